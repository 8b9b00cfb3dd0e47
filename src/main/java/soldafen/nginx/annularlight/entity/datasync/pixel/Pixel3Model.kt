/*
 * Holds one pixel effect's settings as a mutable data class. Gson reads and writes it under the
 * JSON keys named in SerializedName, and Parcelize builds its Parcelable code from the primary
 * constructor's properties.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel3Model(
    @SerializedName("brightness")
    var colorBrightness: Int,
    @SerializedName("brightnessBg")
    var backgroundBrightness: Int,
    @SerializedName("runWay")
    var way: Int,
    var speed: Int,
    var direction: Int,
    @SerializedName("runStyle")
    var movement: Int,
    @SerializedName("openState")
    var runningStatus: Int,
    var leftColorList: ArrayList<PixelEffectColor>,
    var backgroundColor: PixelEffectColor,
    var rightColorList: ArrayList<PixelEffectColor>?
) : Parcelable {
    /**
     * KEY is a fixed string shared through the companion object; nothing in this class reads it.
     */
    companion object {
        const val KEY = "pixel3Model"
    }

    /**
     * Gives a starting state of brightness 50 on both layers, speed 20, direction 1, STOP status,
     * one left color and a null right list. rightColorList is the only property that may be null.
     */
    constructor() : this(
        50, 50, 0,
        20, 1, 0,
        RunningStatus.STOP.status,
        arrayListOf(PixelEffectColor(1, null, null, 0, 100, 0)),
        PixelEffectColor(0, 55, 50, null, null, 1), null
    )

}
