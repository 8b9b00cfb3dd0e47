/*
 * Holds the same kind of mutable effect settings as the other pixel models, which Gson serializes
 * and Parcelize makes parcelable, plus a default constructor.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel1Model(
    var brightness: Int,
    var colorNumber: Int,
    var speed: Int,
    var direction: Int,
    @SerializedName("openState") var runningStatus: Int,
    @SerializedName("arrColorEdit") var colorList: ArrayList<PixelEffectColor>) : Parcelable {
    /**
     * This default differs from the four-entry default above only in the fourth arguments, evenly
     * spaced as 45, 90, 135, 180, while colorNumber 4 still equals the list size.
     */
    constructor() : this(50, 4, 20, 1, RunningStatus.STOP.status, arrayListOf(
        PixelEffectColor(1, null, null, 45, 100, 0),
        PixelEffectColor(1, null, null, 90, 100, 1),
        PixelEffectColor(1, null, null, 135, 100, 2),
        PixelEffectColor(1, null, null, 180, 100, 3)))

    companion object {
        const val KEY = "pixel1Model"
    }
}
