/*
 * Holds one color setting for a pixel effect: a mode (MODE_CCT, MODE_HSI or MODE_BLACK), the cct,
 * gm, hue and saturation values and an index. Gson reads and writes mode, saturation and index
 * under the names colorType, sat and colorIdx, and @Parcelize makes the class parcelable.
 */
package soldafen.nginx.annularlight.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PixelEffectColor(
    @SerializedName("colorType")
    var mode: Int = MODE_CCT,
    var cct: Int = 55,
    var gm: Int = 50,
    var hue: Int = 210,
    @SerializedName("sat")
    var saturation: Int = 100,
    @SerializedName("colorIdx")
    var index: Int = 0
) : Parcelable, Cloneable{

    // Null arguments fall back to the primary constructor's defaults
    constructor(mode: Int?, cct: Int?, gm: Int?, hue: Int?, saturation: Int?, index: Int?) : this() {
        // The 0 here equals MODE_CCT, the primary constructor's default mode.
        this.mode = mode ?: 0
        this.cct = cct ?: 55
        this.gm = gm ?: 50
        this.hue = hue ?: 210
        this.saturation = saturation ?: 100
        this.index = index ?: 0
    }

    /**
     * Maps nulls the same way as the six-argument form, but always sets index to 0.
     */
    constructor(mode: Int?, cct: Int?, gm: Int?, hue: Int?, saturation: Int?) : this() {
        this.mode = mode ?: 0
        this.cct = cct ?: 55
        this.gm = gm ?: 50
        this.hue = hue ?: 210
        this.saturation = saturation ?: 100
        this.index = 0
    }

    companion object {
        const val MODE_CCT = 0
        const val MODE_HSI = 1
        const val MODE_BLACK = 2
    }

    /**
     * Builds a new instance from the six current values, so later edits to the copy leave this one
     * unchanged.
     */
    public override fun clone(): PixelEffectColor {
        return PixelEffectColor(
            mode = this.mode,
            cct = this.cct,
            gm = this.gm,
            hue = this.hue,
            saturation = this.saturation,
            index = this.index
        )
    }

    override fun toString(): String {
        return "PixelEffectColor(mode=$mode, cct=$cct, gm=$gm, hue=$hue, saturation=$saturation, index=$index)"
    }
}
