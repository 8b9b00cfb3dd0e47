/*
 * Parcelable, Gson-mapped data class for a pixel effect: brightness, speed, direction, run state,
 * a section type and an editable color list. The no-argument constructor builds a stopped default
 * with four colors.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel8Model(
    var brightness: Int,
    var colorNumber: Int,
    var speed: Int,

    var direction: Int,

    @SerializedName("openState")
    var runningStatus: Int,

    var sectionType: Int = 0,

    @SerializedName("arrColorEdit")
    var colorList: ArrayList<PixelEffectColor>
) : Parcelable {
    /**
     * colorNumber 4 matches the four default colors, whose last arguments run 0 to 3 in list
     * order.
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
            PixelEffectColor(1, null, null, 120, 100, 3),
        )
    )

    companion object {
        const val KEY = "pixel8Model"
    }

    /**
     * Prints sectionType before runningStatus, unlike the declaration order.
     */
    override fun toString(): String {
        return "Pixel8Model(brightness=$brightness, colorNumber=$colorNumber, speed=$speed, direction=$direction, sectionType=$sectionType, runningStatus=$runningStatus, colorList=$colorList)"
    }
}
