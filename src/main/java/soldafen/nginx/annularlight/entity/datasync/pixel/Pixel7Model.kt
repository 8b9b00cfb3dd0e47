/*
 * Parcelable data class holding seven mutable settings for one pixel effect. Gson reads and writes
 * it under the JSON keys in its SerializedName annotations. The no-argument constructor supplies a
 * stopped default state.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.RunningStatus

/**
 * Annotated properties use different JSON keys, for example orientation maps to "fireDirection",
 * so changing an annotation value changes the serialized format.
 */
@Parcelize
data class Pixel7Model(
    var brightnessRange: String,
    @SerializedName("brightnessBg")
    var backgroundBrightness: Int,
    var speed: Int,

    @SerializedName("fireDirection")
    var orientation: Int,
    @SerializedName("openState")
    var runningStatus: Int,

    @SerializedName("fireColorModel")
    var fireColor: PixelEffectColor,
    @SerializedName("fireColorBgModel")
    var backgroundColor: PixelEffectColor
) : Parcelable {
    /**
     * Defaults are brightness range as the text "50-100", background brightness 50, speed 10,
     * orientation 0, stopped status and PixelEffectPageCache.Fire's two default colors.
     */
    constructor() : this(
        "50-100",
        50,
        10,
        0,
        RunningStatus.STOP.status,
        PixelEffectPageCache.Fire.DEFAULT_FIRE_COLOR,
        PixelEffectPageCache.Fire.DEFAULT_BACKGROUND_COLOR
    )

    companion object {
        const val KEY = "pixel7Model"
    }

    override fun toString(): String {
        return "Pixel7Model(brightnessRange='$brightnessRange', backgroundBrightness=$backgroundBrightness, speed=$speed, orientation=$orientation, runningStatus=$runningStatus, fireColor=$fireColor, backgroundColor=$backgroundColor)"
    }
}
