/*
 * Holds the same mutable settings shape as Pixel3Model, with the same JSON key mapping and
 * Parcelable support. Only its KEY string and the defaults from its no-arg constructor differ.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel4Model(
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
     * Its KEY value differs from Pixel3Model's, so each model has its own key.
     */
    companion object {
        const val KEY = "pixel4Model"
    }


    /**
     * Matches Pixel3Model's defaults except for two things: the left list starts with two
     * PixelEffectColor entries, and the background color's last argument is 2 instead of 1.
     * rightColorList again starts as null.
     */
    constructor() : this(
        50, 50, 0,
        20, 1, 0,
        RunningStatus.STOP.status,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 60, 100, 1)
        ),
        PixelEffectColor(0, 55, 50, null, null, 2), null)

}
