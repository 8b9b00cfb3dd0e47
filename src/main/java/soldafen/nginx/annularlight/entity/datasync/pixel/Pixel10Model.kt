/*
 * Holds one pixel effect's settings as a mutable data class that Gson maps to JSON and Android
 * passes between components as a Parcelable, with a no-argument default.
 */
package soldafen.nginx.annularlight.entity.datasync.pixel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus

@Parcelize
data class Pixel10Model(var brightness: Int,
                       var colorNumber: Int,
                       var speed: Int,
                       var direction: Int,
                       @SerializedName("openState") var runningStatus: Int,
                       @SerializedName("arrColorEdit") var colorList: ArrayList<PixelEffectColor>) : Parcelable {

    /**
     * The default state is stopped, with colorNumber 4 matching the four list entries; each
     * entry's last argument counts 0 to 3, and its fourth argument differs per entry.
     */
    constructor() : this(50, 4, 20, 1, RunningStatus.STOP.status, arrayListOf(
        PixelEffectColor(1, null, null, 0, 100, 0),
        PixelEffectColor(1, null, null, 45, 100, 1),
        PixelEffectColor(1, null, null, 60, 100, 2),
        PixelEffectColor(1, null, null, 120, 100, 3))
    )

    companion object {
        const val KEY = "pixel10Model"
    }
}
