/*
 * Stores pixel effect settings with no colorNumber field, so the count comes only from the list
 * size; Gson uses the serialized names and Parcelize builds the Parcelable code.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel2Model(var brightness: Int,
                       var speed: Int,
                       var direction: Int,
                       @SerializedName("runCurve") var transition: Int,
                       @SerializedName("openState") var runningStatus: Int,
                       @SerializedName("arrColorEdit") var colorList: ArrayList<PixelEffectColor>) : Parcelable {
    /**
     * The default holds eight entries in pairs that share a fourth argument of 0, 90, 180 or 270,
     * with the last argument counting 0 to 7.
     */
    constructor() : this(50, 20, 1, 0, RunningStatus.STOP.status,
        arrayListOf(PixelEffectColor(1, null, null, 0, 100, 0), PixelEffectColor(1, null, null, 0, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2), PixelEffectColor(1, null, null, 90, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4), PixelEffectColor(1, null, null, 180, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6), PixelEffectColor(1, null, null, 270, 100, 7)))

    companion object {
        const val KEY = "pixel2Model"
    }
}
