/*
 * Holds a second lighting setting as a Parcelable data class for Gson, with runningStatus and
 * colorList read and written under the openState and arrColorEdit keys.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel6Model(
    var brightness: Int = 50,
    var speed: Int = 20,
    var direction: Int = 1,
    @SerializedName(value = "openState")
    var runningStatus: Int,
    @SerializedName(value = "arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>
): Parcelable{
    /**
     * Needed because runningStatus and colorList have no defaults. It repeats the field defaults
     * and adds eight colors whose fourth argument steps by 45 from 0 to 315 and whose last
     * argument numbers them 0 to 7.
     */
    constructor():this(
        brightness = 50,
        speed = 20,
        direction = 1,
        RunningStatus.STOP.status,
        arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2),
            PixelEffectColor(1, null, null, 135, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4),
            PixelEffectColor(1, null, null, 225, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6),
            PixelEffectColor(1, null, null, 315, 100, 7)
        )
    )

    companion object {
        const val KEY = "pixel6Model"
    }
}
