/*
 * Holds one pixel effect's settings in a mutable data class that is Parcelable, so it can be
 * passed through Android bundles. For Gson, runningStatus is read and written under the JSON name
 * "openState" and colorList under "arrColorEdit". The no-argument constructor supplies a complete
 * default state.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel9Model(
    var brightness: Int,
    var colorNumber: Int,
    var speed: Int,
    var direction: Int,
    @SerializedName("openState")
    var runningStatus: Int,
    var brightnessSatType: Int = 0,
    @SerializedName("arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>
) : Parcelable {

    /**
     * Defaults: brightness 50, speed 20, direction 1, stopped, and type 0, with colorNumber 4
     * matching the four list entries. Each call builds a new list, so default instances do not
     * share one.
     */
    constructor() : this(
        50,
        4,
        20,
        1,
        RunningStatus.STOP.status,
        0,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3)
        )
    )

    override fun toString(): String {
        return "Pixel9Model(brightness=$brightness, colorNumber=$colorNumber, speed=$speed, direction=$direction, brightnessSatType=$brightnessSatType, runningStatus=$runningStatus, colorList=$colorList)"
    }

    companion object {
        const val KEY = "pixel9Model"
    }
}
