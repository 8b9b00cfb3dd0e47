/*
 * Holds the light's settings for each control mode as nullable Gson-mapped fields, mostly in pairs
 * with slot 1 and slot 2, and only musicFx has a single slot. A stored JSON string becomes an
 * instance through fromJson. getModeStringByType then picks one mode and slot and serializes just
 * that field back to JSON. Any key missing from the input leaves its field at the null default.
 */
package soldafen.nginx.annularlight.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson
import soldafen.nginx.annularlight.entity.datasync.RGBJson
import soldafen.nginx.annularlight.entity.datasync.RGBWJson
import soldafen.nginx.annularlight.entity.datasync.SceneJson

class ControlModeJson {
    /**
     * Each SerializedName value is the JSON key, so renaming a property keeps old data readable as
     * long as the annotation string stays the same.
     */
    @SerializedName("rgb1")
    var rgb1: RGBJson? = null

    @SerializedName("rgb2")
    var rgb2: RGBJson? = null

    @SerializedName("cct1")
    var cct1: CCTJson? = null

    @SerializedName("cct2")
    var cct2: CCTJson? = null

    @SerializedName("hsi1")
    var hsi1: HSIJson? = null

    @SerializedName("hsi2")
    var hsi2: HSIJson? = null


    @SerializedName("fx1")
    var fx1: SceneJson? = null

    @SerializedName("fx2")
    var fx2: SceneJson? = null

    @SerializedName("rgbcw1")
    var rgbcw1: RGBCWJson? = null

    @SerializedName("rgbcw2")
    var rgbcw2: RGBCWJson? = null

    /**
     * The keys cf1 and cf2 hold GELSJson, and getModeStringByType reaches them through modeType 5.
     */
    @SerializedName("cf1")
    var cf1: GELSJson? = null

    @SerializedName("cf2")
    var cf2: GELSJson? = null

    @SerializedName("fxpx1")
    var fxpx1: PixelEffectJson? = null

    @SerializedName("fxpx2")
    var fxpx2: PixelEffectJson? = null

    //12路
    @SerializedName("fxpx12_1")
    var fxpx12_1: PixelEffect12Json? = null

    @SerializedName("fxpx12_2")
    var fxpx12_2: PixelEffect12Json? = null


    @SerializedName("musicFx")
    var musicFx: MusicFxJson? = null

    @SerializedName("xy1")
    var xy1: ColorCoordinateDataBean? = null

    @SerializedName("xy2")
    var xy2: ColorCoordinateDataBean? = null

    /**
     * The property name cctcto_b1 differs from its key "cctctob1", so the key, not the property
     * name, must match the stored JSON.
     */
    @SerializedName("cctctob1")
    var cctcto_b1: CCT_CTO_BJson? = null

    @SerializedName("cctctob2")
    var cctcto_b2: CCT_CTO_BJson? = null


    @SerializedName("rgbw1")
    var rgbw1: RGBWJson? = null

    @SerializedName("rgbw2")
    var rgbw2: RGBWJson? = null

    @SerializedName("cctlib1")
    var cctlib1: CCTLibJson? = null

    @SerializedName("cctlib2")
    var cctlib2: CCTLibJson? = null

    @SerializedName("diy1")
    var diy1: DIYEffectJson? = null

    @SerializedName("diy2")
    var diy2: DIYEffectJson? = null

    /**
     * Maps a numeric modeType to one field pair and uses whichPatt to choose the slot. Only
     * whichPatt 2 selects slot 2, and every other value, including 0, 1 or 3, falls back to slot
     * 1. For example, modeType 15 with whichPatt 3 serializes cct1. A modeType with no branch
     * returns an empty string instead of JSON.
     */
    fun getModeStringByType(modeType: Int, whichPatt: Int): String {
        return when (modeType) {
            // Modes 1 and 15 both resolve to the same CCT pair, so they read and write identical
            // data.
            1,
            15,
            -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(cct2)
                } else {
                    GsonUtils.toJson(cct1)
                }
            }

            // Modes 2 and 18 share the HSI pair in the same way.
            2,
            18,
            -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(hsi2)
                } else {
                    GsonUtils.toJson(hsi1)
                }
            }

            17 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(rgb2)
                } else {
                    GsonUtils.toJson(rgb1)
                }
            }

            3 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(fx2)
                } else {
                    GsonUtils.toJson(fx1)
                }
            }

            5 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(cf2)
                } else {
                    GsonUtils.toJson(cf1)
                }
            }

            6 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(fxpx2)
                } else {
                    GsonUtils.toJson(fxpx1)
                }
            }

            14 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(cctlib2)
                } else {
                    GsonUtils.toJson(cctlib1)
                }
            }

            16 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(cctcto_b2)
                } else {
                    GsonUtils.toJson(cctcto_b1)
                }
            }

            // Mode 30 serializes the colour coordinate pair xy1 and xy2.
            30 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(xy2)
                } else {
                    GsonUtils.toJson(xy1)
                }
            }

            // Mode 25 uses the 12-channel pixel effect pair, which is kept apart from the fxpx
            // pair used by mode 6.
            25 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(fxpx12_2)
                } else {
                    GsonUtils.toJson(fxpx12_1)
                }
            }

            4 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(rgbcw2)
                } else {
                    GsonUtils.toJson(rgbcw1)
                }
            }

            27 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(rgbw2)
                } else {
                    GsonUtils.toJson(rgbw1)
                }
            }

            26 -> {
                if (whichPatt == 2) {
                    GsonUtils.toJson(diy2)
                } else {
                    GsonUtils.toJson(diy1)
                }
            }

            else -> ""
        }
    }

    companion object {
        @JvmStatic
        fun fromJson(modeStr: String): ControlModeJson {
            return GsonUtils.fromJson(modeStr, ControlModeJson::class.java)
        }
    }


    /**
     * Lists all 27 fields in an order different from their declaration, relying on each nested
     * type's own toString. A new field is not included here unless it is added to this string by
     * hand.
     */
    override fun toString(): String {
        return "ControlModeJson(cct1=$cct1, cct2=$cct2, hsi1=$hsi1, hsi2=$hsi2, fx1=$fx1, fx2=$fx2, rgbcw1=$rgbcw1, rgbcw2=$rgbcw2, cf1=$cf1, cf2=$cf2, fxpx1=$fxpx1, fxpx2=$fxpx2,fxpx12_1=${fxpx12_1}, fxpx12_2=${fxpx12_2}, musicFx=$musicFx, xy1=$xy1, xy2=$xy2, cctlib1=$cctlib1, cctlib2=$cctlib2, cctcto_b1=$cctcto_b1, cctcto_b2=$cctcto_b2, rgb1=$rgb1, rgb2=$rgb2, diy1=$diy1, diy2=$diy2, rgbw1=$rgbw1, rgbw2=$rgbw2)"
    }

}
