/*
 * Translates saved light effects and favorites between the app's local data beans (CCT, HSI,
 * RGBCW, scene, colour coordinate) and the JSON shapes exchanged with the server. The four entry
 * points, localToServer and serverToLocal, are each overloaded for UserLightEffect and
 * UserLightFavorites. They map the entity's type through EffectTypeConverter.localType2ServerType
 * to a SERVER_TYPE code, then read one string field of the entity and write another. Outbound,
 * stored bean JSON is parsed by JsonUtils, copied into a server model such as CCTJson or
 * SceneJson, and serialized. Inbound, server JSON is parsed with Gson, copied back into a bean and
 * serialized again through JsonUtils. Scenes need three helpers run in order, and several readers
 * accept a fanModeIdx key in place of fanMode.
 */
package soldafen.nginx.annularlight.entity.datasync

import android.graphics.Color
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.datasync.scene.Scene10Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene11Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene12Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene13Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene14Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene15Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene16Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene17Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene18Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene1Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene2Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene3Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene4Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene5Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene6Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene7Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene8Model
import soldafen.nginx.annularlight.entity.datasync.scene.Scene9Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld1Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld2Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld3Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld4Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld5Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld6Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld7Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld8Model
import soldafen.nginx.annularlight.entity.datasync.scene.SceneOld9Model

import unnamed.EffectTypeConverter
import com.google.gson.JsonParser
import unnamed.JsonUtils
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * Holds no mutable state of its own; every function works only on its arguments and the entities
 * passed in, so calls can come in any order.
 */
object FavEffectStringUtil {
    /**
     * Server effect type codes, compared against the result of
     * EffectTypeConverter.localType2ServerType. Only CCT, HSI, SCENE, RGBCW, LIB, MATCH,
     * CTO_OR_CTB, RGB and COLOR_PICKER trigger a conversion in both directions. XY triggers one
     * only when decoding a UserLightEffect, and COLOREFFECT_PICKER has an empty branch. Every
     * other code leaves the strings as they are, apart from the fanModeIdx rename in
     * serverToLocal(UserLightEffect).
     */
    const val SERVER_TYPE_CCT = 1
    const val SERVER_TYPE_HSI = 2
    const val SERVER_TYPE_SCENE = 3
    const val SERVER_TYPE_RGBCW = 4
    const val SERVER_TYPE_GELS = 5
    const val SERVER_TYPE_PIXEL = 6
    const val SERVER_TYPE_ER1_MANUAL = 7
    const val SERVER_TYPE_ER1_80CM_REALTIME = 8
    const val SERVER_TYPE_ER1_80CM_TIMELAPSE = 9
    const val SERVER_TYPE_ER1_100CM_REALTIME = 10
    const val SERVER_TYPE_ER1_100CM_TIMELAPSE = 11
    const val SERVER_TYPE_ER1_120CM_REALTIME = 12
    const val SERVER_TYPE_ER1_120CM_TIMELAPSE = 13
    const val SERVER_TYPE_LIB = 14
    const val SERVER_TYPE_MATCH = 15
    const val SERVER_TYPE_CTO_OR_CTB = 16
    const val SERVER_TYPE_RGB = 17
    const val SERVER_TYPE_COLOR_PICKER = 18
    const val SERVER_TYPE_COLOREFFECT_PICKER = 19
    const val SERVER_TYPE_DL200_MANUAL = 20
    const val SERVER_TYPE_DL200_REALTIME = 21
    const val SERVER_TYPE_DL200_TIMELAPSE = 22
    const val SERVER_TYPE_DL200_TIMELAPSE_SHOOT_HISTORY = 23
    const val SERVER_TYPE_MUSIC_FX = 24
    const val SERVER_TYPE_PIXEL_12 = 25
    const val SERVER_TYPE_DIY_LIGHT = 26
    const val SERVER_TYPE_RGBW = 27

    //DL300设备属性
    const val SERVER_TYPE_DL300_MANUAL = 40
    const val SERVER_TYPE_DL300_REALTIME = 41
    const val SERVER_TYPE_DL300_TIMELAPSE = 42
    const val SERVER_TYPE_DL300_TIMELAPSE_SHOOT_HISTORY = 43

    //DL400设备属性
    const val SERVER_TYPE_DL400_MANUAL = 45
    const val SERVER_TYPE_DL400_REALTIME = 46
    const val SERVER_TYPE_DL400_TIMELAPSE = 47
    const val SERVER_TYPE_DL400_TIMELAPSE_SHOOT_HISTORY = 48

    const val SERVER_TYPE_DMX = 50
    /**
     * Matched only by serverToLocal(UserLightEffect), which decodes it with the colour-coordinate
     * reader.
     */
    const val SERVER_TYPE_XY = 30

    const val SERVER_TYPE_LIGHT_MAP = 60

    /**
     * 收藏或推荐获取cctjson
     * @param cctDataBean
     * @return
     */
    fun convertToCCTJsonString(cctDataBean: CctDataBean): String {
        return JsonUtils.getJsonString(convertToCCTJson(cctDataBean))
    }

    /**
     * 本地CCT转成请求服务器的json类
     * @param cctDataBean
     * @return
     */
    fun convertToCCTJson(cctDataBean: CctDataBean): CCTJson {
        // Copies every CCT bean field one to one into a fresh CCTJson; the only derived value is
        // isSupportGM.
        var cctJson = CCTJson()
        cctJson.cct = cctDataBean.CCT_NUM
        cctJson.brightness = cctDataBean.INT_NUM
        cctJson.gm = cctDataBean.GM_NUM
        cctJson.cctViewType = cctDataBean.cctViewType
        cctJson.dimmingCurveType = cctDataBean.dimmingCurveType
        cctJson.fanMode = cctDataBean.fanMode
        cctJson.libType = cctDataBean.libType
        cctJson.ctbOrCtoType = cctDataBean.ctoOrctbType
        cctJson.ctbIndex = cctDataBean.gelCtbTypePosition
        cctJson.ctoIndex = cctDataBean.gelCtoTypePosition
        cctJson.decimalBrightness = cctDataBean.INT_UNIT_NUM
        // gm == -1 marks a value without green-magenta adjustment. GM_NUM -1 yields isSupportGM
        // false, and convertToCctDataBeanString turns false back into -1, so the sentinel survives
        // a round trip. Any other value, e.g. 5, gives true and is restored as 5.
        cctJson.isSupportGM = cctJson.gm != -1
        return cctJson
    }


    /**
     * 本地HSI转成请求服务器的json类
     * @param hsvDataBean
     * @return
     */
    fun convertToHSIJsonString(hsvDataBean: HsvDataBean): String {
        return JsonUtils.getJsonString(convertToHSIJson(hsvDataBean))
    }

    /**
     * 本地HSI转成请求服务器的json类
     * @param hsvDataBean
     * @return
     */
    fun convertToHSIJson(hsvDataBean: HsvDataBean): HSIJson {

        // Field-for-field copy; INT_NUM_1000 becomes decimalBrightness, which
        // convertToHsvDataBeanString copies back into INT_NUM_1000.
        var hsiJson = HSIJson()
        hsiJson.brightness = hsvDataBean.INT_NUM
        hsiJson.hue = hsvDataBean.HUE_NUM
        hsiJson.saturation = hsvDataBean.SAT_NUM
        hsiJson.fanMode = hsvDataBean.fanMode
        hsiJson.decimalBrightness = hsvDataBean.INT_NUM_1000
        return hsiJson
    }

    /**
     * 本地RGBCW转成请求服务器的json类
     * @param rgbcwDataBean
     * @return
     */
    fun convertToRGBCWJsonString(rgbcwDataBean: RGBCWDataBean?): String {
        // A null bean is replaced by a default RGBCWDataBean, so the result is always a full RGBCW
        // object built from defaults rather than an empty string.
        val bean = rgbcwDataBean ?: RGBCWDataBean()
        val rgbcwJson = RGBCWJson()
        rgbcwJson.apply {
            brightness = bean.brightness
            red = bean.red
            green = bean.green
            blue = bean.blue
            // The bean's cold and warm channels are sent under the short names c and w, which
            // convertToRGBCWDataBeanString maps back.
            c = bean.cold
            w = bean.warm
            fanMode = bean.fanMode
            decimalBrightness = bean.decimalBrightness
        }
        return JsonUtils.getJsonString(rgbcwJson)
    }

    /**
     * 本地RGB转成请求服务器的json类
     * @param hsvDataBean
     * @return
     */
    fun convertToRGBJson(hsvDataBean: HsvDataBean): RGBJson {
        // Unlike convertToHSIJson, only brightness, hue and saturation are copied; fan mode and
        // decimal brightness are not set on RGBJson here.
        var rgbJson = RGBJson()
        rgbJson.brightness = hsvDataBean.INT_NUM
        rgbJson.hue = hsvDataBean.HUE_NUM
        rgbJson.saturation = hsvDataBean.SAT_NUM
        return rgbJson
    }

    /**
     * 场景数据转成json
     */
    fun convertToSceneJsonString(bean: SceneDataBean): String {
        // collectNo and prevRunIdx are fixed for every outgoing scene, and fanMode is the only
        // bean field copied directly; everything else comes from the three helpers below.
        var sceneJson = SceneJson()
        sceneJson.apply {
            collectNo = "1" //全部都是"1"
            prevRunIdx = -1  //全部都是"-1"
            fanMode = bean.fanMode
        }

        //场景等级，场景索引，特殊场景
        handleSceneSpecialType(sceneJson, bean)
        // Must follow handleSceneSpecialType, which sets the sceneSpecialType this switch reads
        // and normalizes EFFECT_TYPE. handleServerSceneJson then needs both category and index, so
        // the three calls cannot be reordered.
        handleSceneIdx(sceneJson, bean)
        // The returned string is the Gson serialization of sceneJson after the model matching its
        // category and index has been attached.
        return handleServerSceneJson(sceneJson, bean)
    }

    /**
     * Derives the scene category code. EFFECT_TYPE -1 denotes an old-style effect and gives 1.
     * Otherwise EFFECT_TYPE is normalized first, 18 forces 3, and other effects map SCENE_CLASSIFY
     * 1, 3, 4 and 5 unchanged, 6 to 7 and anything else to 2. Example: EFFECT_TYPE 10003 with
     * SCENE_CLASSIFY 6 becomes EFFECT_TYPE 4 and category 7.
     */
    private fun handleSceneSpecialType(sceneJson: SceneJson, sceneDataBean: SceneDataBean) {
        var sceneSpecialType :Int
        if (sceneDataBean.EFFECT_TYPE == -1) {
            sceneSpecialType = 1
        } else {
            // Writes back into the caller's bean: a value of 10000 or more is shifted so that
            // 10000 becomes 1 and 10017 becomes 18, and the bean keeps the shifted value after
            // this call returns.
            if (sceneDataBean.EFFECT_TYPE >= 10000) {
                sceneDataBean.EFFECT_TYPE = sceneDataBean.EFFECT_TYPE - 10000 + 1
            }

            // Effect 18 is classed as 3 regardless of SCENE_CLASSIFY; handleSceneIdx later turns
            // it into index 17, the brightness-only Scene18Model.
            if (sceneDataBean.EFFECT_TYPE == 18) {
                sceneSpecialType = 3
            } else {
                sceneSpecialType = when (sceneDataBean.SCENE_CLASSIFY) {
                    1 -> 1
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    6 -> 7
                    else -> 2
                }
            }
        }
        // Every path assigns one of 1, 2, 3, 4, 5 or 7; the code 6 is never produced here, though
        // the readers accept it.
        sceneJson.sceneSpecialType = sceneSpecialType
    }

    /**
     *  场景索引：
     *      sceneSpecialType == 1 时按 OLD_EFFECT_TYPE(0/1/2) 和 OLD_EFFECT_MODE(1/2/其他) 映射为 0-8
     *      sceneSpecialType 为 2-7 时为 EFFECT_TYPE - 1
     */
    private fun handleSceneIdx(sceneJson: SceneJson, sceneDataBean: SceneDataBean) {
        // Stays 0 when sceneSpecialType is outside 1 to 7, or when OLD_EFFECT_TYPE is not 0, 1 or
        // 2. For category 1 the index is three times OLD_EFFECT_TYPE plus the mode slot. For
        // example, OLD_EFFECT_TYPE 1 with OLD_EFFECT_MODE 2 gives 3 + 1 = 4, which selects
        // SceneOld5Model.
        var sceneIdx = 0
        when (sceneJson.sceneSpecialType) {
            1 -> {
                when (sceneDataBean.OLD_EFFECT_TYPE) {
                    0 -> {
                        sceneIdx = when (sceneDataBean.OLD_EFFECT_MODE) {
                            // Modes 1 and 2 have their own slots; every other mode falls into the
                            // third, including 3, which is what convertToSceneDataBeanString
                            // writes back.
                            1 -> 0
                            2 -> 1
                            else -> 2
                        }
                    }
                    1 -> {
                        sceneIdx = when (sceneDataBean.OLD_EFFECT_MODE) {
                            1 -> 3
                            2 -> 4
                            else -> 5
                        }
                    }
                    2 -> {
                        sceneIdx = when (sceneDataBean.OLD_EFFECT_MODE) {
                            1 -> 6
                            2 -> 7
                            else -> 8
                        }
                    }
                }
            }
            2, 3, 4, 5, 6, 7 -> {
                // Repeats the normalization so this method also works on a bean that has not
                // passed through handleSceneSpecialType; a value already brought below 10000 is
                // left alone.
                if (sceneDataBean.EFFECT_TYPE >= 10000) {
                    sceneDataBean.EFFECT_TYPE = sceneDataBean.EFFECT_TYPE - 10000 + 1
                }
                // The index is the one-based effect number minus one: EFFECT_TYPE 4 gives sceneIdx
                // 3 and selects Scene4Model in handleServerSceneJson.
                sceneIdx = sceneDataBean.EFFECT_TYPE - 1
            }
        }
        // Example: category 1 with OLD_EFFECT_TYPE 2 and OLD_EFFECT_MODE 1 stores 6, which selects
        // SceneOld7Model.
        sceneJson.sceneIdx = sceneIdx
    }

    /**
     * 不同type转成不同的json
     * 判断是否支持GM
     */
    private fun handleServerSceneJson(sceneJson: SceneJson, sceneDataBean: SceneDataBean): String {
        // Attaches at most one model to sceneJson, chosen by category and sceneIdx, and fills it
        // from the bean; an index with no branch leaves every model unset. Category 1 uses the
        // SceneOld models, which carry only brightness. Categories 2 to 7 share Scene1Model to
        // Scene18Model, in index order.
        when (sceneJson.sceneSpecialType) {
            1 -> {
                sceneJson.apply {
                    // Old-style scenes always report no GM support.
                    isSupportGM = false
                    when (sceneIdx) {
                        0 -> {
                            sceneOld1Model = SceneOld1Model()
                            sceneOld1Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        1 -> {
                            sceneOld2Model = SceneOld2Model()
                            sceneOld2Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        2 -> {
                            sceneOld3Model = SceneOld3Model()
                            sceneOld3Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        3 -> {
                            sceneOld4Model = SceneOld4Model()
                            sceneOld4Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        4 -> {
                            sceneOld5Model = SceneOld5Model()
                            sceneOld5Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        5 -> {
                            sceneOld6Model = SceneOld6Model()
                            sceneOld6Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        6 -> {
                            sceneOld7Model = SceneOld7Model()
                            sceneOld7Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        7 -> {
                            sceneOld8Model = SceneOld8Model()
                            sceneOld8Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                        8 -> {
                            sceneOld9Model = SceneOld9Model()
                            sceneOld9Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                    }
                }
            }
            2, 3, 4, 5, 6, 7 -> {
                sceneJson.apply {
                    // Reset to false first. Only branches whose model carries a gm value overwrite
                    // it, using the same -1 sentinel as the CCT path, so HSI, colour-type and
                    // brightness-only scenes always report false.
                    isSupportGM = false
                    when (sceneIdx) {
                        0 -> {
                            scene1Model = Scene1Model()
                            scene1Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                cct = sceneDataBean.CCT_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        1 -> {
                            scene2Model = Scene2Model()
                            scene2Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                            // GM_NUM 10 gives true and is read back as 10; GM_NUM -1 gives false,
                            // and the reader then writes -1 without consulting gm.
                            isSupportGM = scene2Model?.gm != -1
                        }
                        2 -> {
                            scene3Model = Scene3Model()
                            scene3Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                            isSupportGM = scene3Model?.gm != -1

                        }
                        3 -> {
                            scene4Model = Scene4Model()
                            scene4Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                                ember = sceneDataBean.EMBER_NUM
                            }
                            isSupportGM = scene4Model?.gm != -1
                        }
                        4 -> {
                            scene5Model = Scene5Model()
                            scene5Model?.apply {
                                // The two brightness bounds travel as one text field: intMinAndMAX
                                // [20, 80] becomes "20-80". The array must hold at least two
                                // entries, and the reader splits on every dash, so the bounds are
                                // expected to be non-negative.
                                brightnessRange = "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                            isSupportGM = scene5Model?.gm != -1
                        }
                        5 -> {
                            scene6Model = Scene6Model()
                            scene6Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                            isSupportGM = scene6Model?.gm != -1

                        }
                        6 -> {
                            scene7Model = Scene7Model()
                            scene7Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                hue = sceneDataBean.HUE_NUM
                                saturation = sceneDataBean.SAT_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        7 -> {
                            scene8Model = Scene8Model()
                            scene8Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                            isSupportGM = scene8Model?.gm != -1

                        }
                        8 -> {
                            scene9Model = Scene9Model()
                            scene9Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                hue = sceneDataBean.HUE_NUM
                                saturation = sceneDataBean.SAT_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        9 -> {
                            scene10Model = Scene10Model()
                            scene10Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                // colorType is taken from COLOR_NUM for Scene10Model, whereas
                                // Scene16Model and Scene17Model fill the same-named field from
                                // MODE_NUM; the reader mirrors this split.
                                colorType = sceneDataBean.COLOR_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        10 -> {
                            scene11Model = Scene11Model()
                            scene11Model?.apply {
                                brightnessRange = "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                                ember = sceneDataBean.EMBER_NUM
                            }
                            isSupportGM = scene11Model?.gm != -1

                        }
                        11 -> {
                            scene12Model = Scene12Model()
                            scene12Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                // Hue bounds use the same "min-max" text form, e.g. huesMinAndMAX
                                // [0, 120] gives "0-120".
                                hueRange = "${sceneDataBean.huesMinAndMAX[0]}-${sceneDataBean.huesMinAndMAX[1]}"
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        12 -> {
                            scene13Model = Scene13Model()
                            scene13Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                // CCT bounds use the same form, e.g. cctMinAndMAX [3200, 5600]
                                // gives "3200-5600".
                                cctRange = "${sceneDataBean.cctMinAndMAX[0]}-${sceneDataBean.cctMinAndMAX[1]}"
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        13 -> {
                            scene14Model = Scene14Model()
                            scene14Model?.apply {
                                // Scene14Model holds a CCT half and a hue half, and both
                                // brightness ranges and both speeds are filled from the same
                                // intMinAndMAX and RATE_NUM. The reader restores them only from
                                // mode and the CCT-side fields plus hue.
                                mode = sceneDataBean.CCT_HSI_NUM
                                brightnessRangeCct = "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                                cct = sceneDataBean.CCT_NUM
                                speedCct = sceneDataBean.RATE_NUM
                                brightnessRangeHue = "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                                hue = sceneDataBean.HUE_NUM
                                speedHue = sceneDataBean.RATE_NUM
                            }
                        }
                        14 -> {
                            scene15Model = Scene15Model()
                            scene15Model?.apply {
                                brightnessRange = "${sceneDataBean.intMinAndMAX[0]}-${sceneDataBean.intMinAndMAX[1]}"
                                cct = sceneDataBean.CCT_NUM
                                gm = sceneDataBean.GM_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                            isSupportGM = scene15Model?.gm != -1
                        }
                        15 -> {
                            scene16Model = Scene16Model()
                            scene16Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                colorType = sceneDataBean.MODE_NUM
                                speed = sceneDataBean.RATE_NUM
                                ember = sceneDataBean.EMBER_NUM
                            }
                        }
                        16 -> {
                            scene17Model = Scene17Model()
                            scene17Model?.apply {
                                brightness = sceneDataBean.INT_NUM
                                colorType = sceneDataBean.MODE_NUM
                                speed = sceneDataBean.RATE_NUM
                            }
                        }
                        17 -> {
                            scene18Model = Scene18Model()
                            scene18Model?.apply {
                                // Index 17 is reached only through EFFECT_TYPE 18, which
                                // handleSceneSpecialType classes as 3; only brightness is kept.
                                brightness = sceneDataBean.INT_NUM
                            }
                        }
                    }
                }
            }
        }
        // The string is produced only here; convertToSceneJson calls this method for its effect on
        // sceneJson and ignores the return value.
        return GsonUtils.toJson(sceneJson)
    }

    /**
     * 场景数据json装成本地数据
     */
    fun convertToSceneDataBeanString(jsonStr: String?): String {
        // Inverse of the scene writer: reads server scene JSON and returns the local SceneDataBean
        // serialized by JsonUtils. Null input gives an empty string rather than a bean.
        if (jsonStr == null) {
            return ""
        }

        var sceneJson = SceneJson()
        LogUtils.d("src", jsonStr)
        // A Gson failure is only logged and leaves a default SceneJson, so processing continues
        // with that object's default category and index.
        try {
            sceneJson = GsonUtils.fromJson(jsonStr, SceneJson::class.java)
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
        LogUtils.d(sceneJson)
        val sceneDataBean = SceneDataBean()
        // This second parse sits outside the try blocks, so text that is not a JSON object throws
        // out of this method even though the Gson failure above was swallowed.
        val jsonObject = JsonParser.parseString(jsonStr).asJsonObject
        LogUtils.d(jsonObject)
        // The bean's fanMode is set only here, from the fanModeIdx key; a plain fanMode key is
        // read into sceneJson by Gson but is not copied to the bean.
        if (jsonObject.get("fanModeIdx") != null) {
            sceneJson.fanMode = jsonObject.get("fanModeIdx").asInt
            sceneDataBean.fanMode = sceneJson.fanMode
        }
        // GM_NUM is restored from gm only when the flag is exactly true; in every other case the
        // branches below write -1.
        var isJpGm = false
        if (sceneJson.isSupportGM == true) {
            isJpGm = true
        }

        // Any exception in the mapping, such as a missing old model or an unparsable range, is
        // logged, and the partly filled bean is still serialized and returned.
        try {
            when (sceneJson.sceneSpecialType) {
                1 -> {
                    when (sceneJson.sceneIdx) {
                        // Each old-style index restores the EFFECT_TYPE -1 marker and the
                        // OLD_EFFECT_TYPE / OLD_EFFECT_MODE pair that handleSceneIdx encodes, with
                        // mode 3 standing for the writer's third slot. For example, index 4
                        // becomes OLD_EFFECT_TYPE 1 and OLD_EFFECT_MODE 2.
                        0 -> {
                            sceneDataBean.apply {
                                val sceneOld1Model = sceneJson.sceneOld1Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 0
                                OLD_EFFECT_MODE = 1
                                // The !! runs after the three type fields are set. A missing
                                // SceneOld1Model therefore throws into the catch below and leaves
                                // a bean with those fields but default brightness; the same holds
                                // for the other old indices.
                                INT_NUM = sceneOld1Model!!.brightness
                            }
                        }
                        1 -> {
                            sceneDataBean.apply {
                                val sceneOld2Model = sceneJson.sceneOld2Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 0
                                OLD_EFFECT_MODE = 2
                                INT_NUM = sceneOld2Model!!.brightness
                            }
                        }
                        2 -> {
                            sceneDataBean.apply {
                                val sceneOld3Model = sceneJson.sceneOld3Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 0
                                OLD_EFFECT_MODE = 3
                                INT_NUM = sceneOld3Model!!.brightness
                            }
                        }
                        3 -> {
                            sceneDataBean.apply {
                                val sceneOld4Model = sceneJson.sceneOld4Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 1
                                OLD_EFFECT_MODE = 1
                                INT_NUM = sceneOld4Model!!.brightness
                            }
                        }
                        4 -> {
                            sceneDataBean.apply {
                                val sceneOld5Model = sceneJson.sceneOld5Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 1
                                OLD_EFFECT_MODE = 2
                                INT_NUM = sceneOld5Model!!.brightness
                            }
                        }
                        5 -> {
                            sceneDataBean.apply {
                                val sceneOld6Model = sceneJson.sceneOld6Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 1
                                OLD_EFFECT_MODE = 3
                                INT_NUM = sceneOld6Model!!.brightness
                            }
                        }
                        6 -> {
                            sceneDataBean.apply {
                                val sceneOld7Model = sceneJson.sceneOld7Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 2
                                OLD_EFFECT_MODE = 1
                                INT_NUM = sceneOld7Model!!.brightness
                            }
                        }
                        7 -> {
                            sceneDataBean.apply {
                                val sceneOld8Model = sceneJson.sceneOld8Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 2
                                OLD_EFFECT_MODE = 2
                                INT_NUM = sceneOld8Model!!.brightness
                            }
                        }
                        8 -> {
                            sceneDataBean.apply {
                                val sceneOld9Model = sceneJson.sceneOld9Model
                                EFFECT_TYPE = -1
                                OLD_EFFECT_TYPE = 2
                                OLD_EFFECT_MODE = 3
                                INT_NUM = sceneOld9Model!!.brightness
                            }
                        }
                    }
                }
                2, 3, 4, 5, 6, 7 -> {
                    val sceneIdey = sceneJson.sceneIdx
                    // Reverses handleSceneIdx: sceneIdx 3 gives EFFECT_TYPE 4, and sceneIdx 17
                    // gives 18.
                    sceneDataBean.EFFECT_TYPE = sceneIdey + 1

                    // Maps the category back to SCENE_CLASSIFY: 3, 4 and 5 are kept, 7 becomes 6
                    // (the writer turned 6 into 7), 6 becomes 4, and 2 or any other code becomes
                    // 2. An effect 18 stored as category 3 therefore comes back with
                    // SCENE_CLASSIFY 3.
                    sceneDataBean.SCENE_CLASSIFY = when (sceneJson.sceneSpecialType) {
                        3 -> 3
                        5 -> 5
                        7 -> 6
                        4 -> 4
                        6 -> 4
                        else -> 2
                    }


                    when (sceneJson.sceneIdx) {
                        0 -> {
                            val brightness2 = sceneJson.scene1Model
                            // New-style models are read with ?.run. A missing model just leaves
                            // the bean's value fields at their defaults, while EFFECT_TYPE and
                            // SCENE_CLASSIFY set above remain.
                            brightness2?.run {
                                sceneDataBean.apply {
                                    INT_NUM = brightness2.brightness
                                    CCT_NUM = brightness2.cct
                                    RATE_NUM = brightness2.speed
                                }
                            }

                        }
                        1 -> {
                            val brightness2 = sceneJson.scene2Model
                            brightness2?.run {
                                sceneDataBean.apply {
                                    INT_NUM = brightness2.brightness
                                    CCT_NUM = brightness2.cct
                                    GM_NUM = if (isJpGm) brightness2.gm else -1
                                    RATE_NUM = brightness2.speed
                                }
                            }
                        }
                        2 -> {
                            val brightness2 = sceneJson.scene3Model
                            brightness2?.run {
                                sceneDataBean.apply {
                                    INT_NUM = brightness2.brightness
                                    CCT_NUM = brightness2.cct
                                    GM_NUM = if (isJpGm) brightness2.gm else -1
                                    RATE_NUM = brightness2.speed
                                }
                            }
                        }
                        3 -> {
                            val brightness2 = sceneJson.scene4Model
                            brightness2?.run {
                                sceneDataBean.apply {
                                    INT_NUM = brightness2.brightness
                                    CCT_NUM = brightness2.cct
                                    GM_NUM = if (isJpGm) brightness2.gm else -1
                                    RATE_NUM = brightness2.speed
                                    EMBER_NUM = brightness2.ember
                                }
                            }
                        }
                        4 -> {
                            val bcct = sceneJson.scene5Model
                            bcct?.run {
                                sceneDataBean.apply {
                                    // Percent signs are stripped before splitting, so "20%-80%"
                                    // and "20-80" both give [20, 80]. A string without a dash
                                    // makes range[1] throw, and the outer catch logs it.
                                    val range =
                                        brightnessRange.replace("%", "").split("-")
                                    // A new array replaces the bean's intMinAndMAX instead of
                                    // writing into the existing one.
                                    val ints = intArrayOf(range[0].toInt(), range[1].toInt())
                                    intMinAndMAX = ints
                                    CCT_NUM = cct
                                    GM_NUM = if (isJpGm) gm else -1
                                    RATE_NUM = speed
                                }
                            }
                        }
                        5 -> {
                            val brightness2 = sceneJson.scene6Model
                            brightness2?.run {
                                sceneDataBean.apply {
                                    INT_NUM = brightness2.brightness
                                    CCT_NUM = brightness2.cct
                                    GM_NUM = if (isJpGm) brightness2.gm else -1
                                    RATE_NUM = brightness2.speed
                                }
                            }
                        }
                        6 -> {
                            val hsvData = sceneJson.scene7Model
                            hsvData?.run {
                                sceneDataBean.apply {
                                    INT_NUM = hsvData.brightness
                                    HUE_NUM = hsvData.hue
                                    SAT_NUM = hsvData.saturation
                                    RATE_NUM = hsvData.speed
                                }
                            }
                        }
                        7 -> {
                            val brightness2 = sceneJson.scene8Model
                            brightness2?.run {
                                sceneDataBean.apply {
                                    INT_NUM = brightness2.brightness
                                    CCT_NUM = brightness2.cct
                                    GM_NUM = if (isJpGm) brightness2.gm else -1
                                    RATE_NUM = brightness2.speed
                                }
                            }
                        }
                        8 -> {
                            val hsvData = sceneJson.scene9Model
                            hsvData?.run {
                                sceneDataBean.apply {
                                    INT_NUM = hsvData.brightness
                                    HUE_NUM = hsvData.hue
                                    SAT_NUM = hsvData.saturation
                                    RATE_NUM = hsvData.speed
                                }
                            }
                        }
                        9 -> {
                            val rgbData = sceneJson.scene10Model
                            rgbData?.run {
                                sceneDataBean.apply {
                                    INT_NUM = rgbData.brightness
                                    COLOR_NUM = rgbData.colorType
                                    RATE_NUM = rgbData.speed
                                }
                            }
                        }
                        10 -> {
                            val bcct = sceneJson.scene11Model
                            bcct?.run {
                                sceneDataBean.apply {
                                    val range =
                                        brightnessRange.replace("%", "").split("-")
                                    val ints = intArrayOf(range[0].toInt(), range[1].toInt())
                                    intMinAndMAX = ints
                                    CCT_NUM = cct
                                    GM_NUM = if (isJpGm) gm else -1
                                    RATE_NUM = speed
                                    EMBER_NUM = ember
                                }
                            }
                        }
                        11 -> {
                            val bhue = sceneJson.scene12Model
                            bhue?.run {
                                sceneDataBean.apply {
                                    // Hue and CCT ranges are split without stripping percent
                                    // signs, so they must be plain "min-max" numbers such as
                                    // "0-120".
                                    val range = hueRange.split("-")
                                    INT_NUM = brightness
                                    huesMinAndMAX = intArrayOf(range[0].toInt(), range[1].toInt())
                                    RATE_NUM = speed
                                }
                            }
                        }
                        12 -> {
                            val bcct = sceneJson.scene13Model
                            bcct?.run {
                                sceneDataBean.apply {
                                    // This local val shadows the bean's intMinAndMAX inside apply;
                                    // only cctMinAndMAX is assigned, and the bean's intMinAndMAX
                                    // is left untouched.
                                    val intMinAndMAX = cctRange.split("-")
                                    INT_NUM = brightness
                                    cctMinAndMAX = intArrayOf(intMinAndMAX[0].toInt(), intMinAndMAX[1].toInt())
                                    RATE_NUM = speed
                                }
                            }
                        }
                        13 -> {
                            val ehue = sceneJson.scene14Model
                            ehue?.run {
                                sceneDataBean.apply {
                                    val range =
                                        brightnessRangeCct.split("-")
                                    // Only the CCT-side range and speed are read back;
                                    // brightnessRangeHue and speedHue are ignored. This matches
                                    // the writer, which fills both halves from the same bean
                                    // fields.
                                    CCT_HSI_NUM = mode
                                    intMinAndMAX = intArrayOf(range[0].toInt(), range[1].toInt())
                                    CCT_NUM = cct
                                    RATE_NUM = speedCct
                                    HUE_NUM = hue
                                }
                            }
                        }
                        14 -> {
                            val bcct = sceneJson.scene15Model
                            bcct?.run {
                                sceneDataBean.apply {
                                    val range =
                                        brightnessRange.replace("%", "").split("-")
                                    var ints = intArrayOf(range[0].toInt(), range[1].toInt())
                                    intMinAndMAX = ints
                                    CCT_NUM = cct
                                    GM_NUM = if (isJpGm) gm else -1
                                    RATE_NUM = speed
                                }
                            }
                        }
                        15 -> {
                            val rgbData = sceneJson.scene16Model
                            rgbData?.run {
                                sceneDataBean.apply {
                                    INT_NUM = rgbData.brightness
                                    // colorType returns to MODE_NUM here and for index 16, but to
                                    // COLOR_NUM for index 9, mirroring the writer.
                                    MODE_NUM = rgbData.colorType
                                    RATE_NUM = rgbData.speed
                                    EMBER_NUM = rgbData.ember
                                }
                            }
                        }
                        16 -> {
                            val rgbData = sceneJson.scene17Model
                            rgbData?.run {

                                sceneDataBean.apply {
                                    INT_NUM = rgbData.brightness
                                    MODE_NUM = rgbData.colorType
                                    RATE_NUM = rgbData.speed
                                }
                            }
                        }
                        17 -> {
                            val rgbData = sceneJson.scene18Model
                            rgbData?.run {
                                sceneDataBean.apply {
                                    INT_NUM = rgbData.brightness
                                }
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        } finally {
            // Runs on both success and caught failure; the return below then serializes whatever
            // the bean holds at that point.
            LogUtils.d(sceneDataBean.toString())
        }
        // The result is local bean JSON, which serverToLocal stores in colorEffect or
        // favoriteString's counterpart field.
        return JsonUtils.getSceneBeanToJson(sceneDataBean)
    }

    /**
     * 本地场景数据转成请求服务器的json类
     *
     * @param bean
     * @return
     */
    fun convertToSceneJson(bean: SceneDataBean): SceneJson {


        // Builds the same SceneJson as convertToSceneJsonString but returns the object instead of
        // text; like that path, it normalizes EFFECT_TYPE in the caller's bean.
        var sceneJson = SceneJson()

        sceneJson.apply {
            collectNo = "1" //全部都是"1"
            prevRunIdx = -1  //全部都是"-1"
            fanMode = bean.fanMode

            // The helpers receive sceneJson explicitly, and the string returned by
            // handleServerSceneJson is discarded; only the model it attaches to sceneJson matters.
            handleSceneSpecialType(sceneJson, bean)
            handleSceneIdx(sceneJson, bean)
            handleServerSceneJson(sceneJson, bean)
        }

        return sceneJson
    }

    /**
     * 颜色坐标数据转成json
     */
    private fun convertToColorCoordinateDataBeanString(jsonStr: String?): String {
        // Reached only from serverToLocal(UserLightEffect) for SERVER_TYPE_XY, which stores the
        // result back into effectString.
        if (jsonStr == null) {
            return ""
        }
        // The key is renamed by plain text replacement before Gson parsing, so every occurrence of
        // fanModeIdx in the string, including inside values, becomes fanMode.
        var colorCoordiateIOSJson =
            GsonUtils.fromJson(if (jsonStr.contains("fanModeIdx")) jsonStr.replace("fanModeIdx", "fanMode") else jsonStr, ColorCoordiateIOSJson::class.java)
        val colorCoordiateDataBean = ColorCoordinateDataBean()
        colorCoordiateDataBean.apply {
            brightness = colorCoordiateIOSJson.brightness
            // 固定使用"."作为小数点，保证可以再解析成Float
            var decimalFormat = DecimalFormat("00.0000", DecimalFormatSymbols(Locale.US))
            // A fixed US symbol set keeps "." as the decimal separator so toFloat can parse the
            // text, and the pattern keeps four fraction digits. For example, 0.312713 formats as
            // "00.3127" and becomes 0.3127.
            xCoordinate = decimalFormat.format(colorCoordiateIOSJson.xCoordinate).toFloat()
            yCoordinate = decimalFormat.format(colorCoordiateIOSJson.yCoordinate).toFloat()

            decimalBrightness = colorCoordiateIOSJson.decimalBrightness
            fanMode = colorCoordiateIOSJson.fanMode
            r = colorCoordiateIOSJson.r
            g = colorCoordiateIOSJson.g
            b = colorCoordiateIOSJson.b
            // color is derived from the same r, g and b through Color.rgb, which packs them into
            // one opaque ARGB int.
            color = Color.rgb(colorCoordiateIOSJson.r, colorCoordiateIOSJson.g, colorCoordiateIOSJson.b)
        }
        return JsonUtils.convertCCDBeanToJson(colorCoordiateDataBean)
    }

    /**
     * cct 类型收藏 获取本地对象
     */
    fun convertToCctDataBeanString(jsonStr: String?): String {
        if (jsonStr == null) {
            return ""
        }

        // Some payloads name the field curve. It is renamed to dimmingCurveType only when the text
        // lacks dimmingCurveType, and the rename is a raw substring replacement over the whole
        // string.
        var newJsonStr = if (jsonStr.contains("dimmingCurveType") || !jsonStr.contains("curve")) jsonStr else jsonStr.replace("curve", "dimmingCurveType")
        // Gson parsing here is not guarded, so malformed text throws to the caller of
        // serverToLocal.
        var cctJson = GsonUtils.fromJson(newJsonStr, CCTJson::class.java)

        val bean = CctDataBean()
        bean.apply {
            INT_NUM = cctJson.brightness
            INT_UNIT_NUM = cctJson.decimalBrightness
            CCT_NUM = cctJson.cct
            // Reverses the sentinel from convertToCCTJson: without isSupportGM the bean gets
            // GM_NUM -1, whatever gm holds.
            GM_NUM = if (cctJson.isSupportGM) cctJson.gm else -1
            cctViewType = cctJson.cctViewType
            dimmingCurveType = cctJson.dimmingCurveType
            fanMode = cctJson.fanMode
            libType = cctJson.libType
            ctoOrctbType = cctJson.ctbOrCtoType
            gelCtbTypePosition = cctJson.ctbIndex

            gelCtoTypePosition = cctJson.ctoIndex
        }
        // This log prints the bean before the fanModeIdx override below, so it can show a
        // different fanMode than the returned JSON.
        Log.e("FavEffectStringUtil", "device---zhuang--->" + JsonUtils.getCctBeanToJson(bean))
        // 从原始JSON字符串中读取fanModeIdx
        val jsonObject = JsonParser.parseString(jsonStr).asJsonObject
        if (jsonObject.get("fanModeIdx") != null) {
            bean.fanMode = jsonObject.get("fanModeIdx").asInt
        }
        return JsonUtils.getCctBeanToJson(bean)
    }

    /**
     * 本地CCT转成CCTLibJson
     */
    fun convertToCCTLibJson(cctDataBean: CctDataBean): CCTLibJson {
        // Same field copy as convertToCCTJson but into CCTLibJson, and without the isSupportGM
        // step.
        var cctJson = CCTLibJson()
        cctJson.apply {
            cct = cctDataBean.CCT_NUM
            brightness = cctDataBean.INT_NUM
            gm = cctDataBean.GM_NUM
            cctViewType = cctDataBean.cctViewType
            dimmingCurveType = cctDataBean.dimmingCurveType
            fanMode = cctDataBean.fanMode
            libType = cctDataBean.libType
            ctbOrCtoType = cctDataBean.ctoOrctbType
            ctoIndex = cctDataBean.gelCtoTypePosition
            ctbIndex = cctDataBean.gelCtbTypePosition
            decimalBrightness = cctDataBean.INT_UNIT_NUM
        }
        return cctJson
    }

    /**
     * 本地CCT转成CCT_CTO_BJson
     */
    fun convertToCCTCtobJson(cctDataBean: CctDataBean): CCT_CTO_BJson {
        // Copies the same fields as convertToCCTLibJson except decimalBrightness, which is not set
        // on CCT_CTO_BJson here.
        var cctJson = CCT_CTO_BJson()
        cctJson.apply {
            cct = cctDataBean.CCT_NUM
            brightness = cctDataBean.INT_NUM
            gm = cctDataBean.GM_NUM
            cctViewType = cctDataBean.cctViewType
            dimmingCurveType = cctDataBean.dimmingCurveType
            fanMode = cctDataBean.fanMode
            libType = cctDataBean.libType
            ctbOrCtoType = cctDataBean.ctoOrctbType
            ctbIndex = cctDataBean.gelCtbTypePosition
            ctoIndex = cctDataBean.gelCtoTypePosition
        }
        return cctJson
    }


    /**
     * HSI 类型收藏 获取本地对象
     */
    fun convertToHsvDataBeanString(jsonStr: String?): String {
        if (jsonStr == null) {
            return ""
        }

        // Gson parsing is not guarded here, so malformed text throws to the caller, unlike the
        // scene reader, which logs Gson failures.
        var hsiJson = GsonUtils.fromJson(jsonStr, HSIJson::class.java)

        var bean: HsvDataBean = HsvDataBean()
        bean.apply {
            INT_NUM = hsiJson.brightness
            HUE_NUM = hsiJson.hue
            SAT_NUM = hsiJson.saturation
            fanMode = hsiJson.fanMode
            // decimalBrightness returns to INT_NUM_1000, mirroring convertToHSIJson.
            INT_NUM_1000 = hsiJson.decimalBrightness
        }
        // 从原始JSON字符串中读取fanModeIdx
        val jsonObject = JsonParser.parseString(jsonStr).asJsonObject
        if (jsonObject.get("fanModeIdx") != null) {
            bean.fanMode = jsonObject.get("fanModeIdx").asInt
        }
        return JsonUtils.getHsvBeanToJson(bean)
    }


    /**
     * 收藏或推荐获取HSIJson
     * @param hsvData
     * @return
     */
    fun convertToHSIJsonString(hsvData: String?): String = hsvData?.let { convertToHSIJsonString(JsonUtils.getHsvDataJsonToBean(hsvData)) } ?: ""


    /**
     * 收藏或推荐获取CCTJson
     */
    fun convertToCCTJsonString(cctData: String?): String = cctData?.let { convertToCCTJsonString(JsonUtils.getCctDataJsonToBean(cctData)) } ?: ""


    /**
     * 收藏或推荐获取CCTJson
     */
    fun convertToCCTJson(cctData: String?): CCTJson = cctData?.let { convertToCCTJson(JsonUtils.getCctDataJsonToBean(cctData)) } ?: CCTJson()

    /**
     * 服务器RGBCW json转成本地数据json
     */
    fun convertToRGBCWDataBeanString(jsonStr: String?): String {
        // Inverse of convertToRGBCWJsonString: c and w return to cold and warm, and fanModeIdx, if
        // present, overrides fanMode after the copy. Null input gives an empty string.
        if (jsonStr == null) {
            return ""
        }
        var rgbcwJson = GsonUtils.fromJson(jsonStr, RGBCWJson::class.java)

        val rgbcwDataBean = RGBCWDataBean().apply {
            brightness = rgbcwJson.brightness
            red = rgbcwJson.red
            green = rgbcwJson.green
            blue = rgbcwJson.blue
            cold = rgbcwJson.c
            warm = rgbcwJson.w
            fanMode = rgbcwJson.fanMode
            decimalBrightness = rgbcwJson.decimalBrightness
        }
        // 兼容fanModeIdx字段
        val jsonObject = JsonParser.parseString(jsonStr).asJsonObject
        if (jsonObject.get("fanModeIdx") != null) {
            rgbcwDataBean.fanMode = jsonObject.get("fanModeIdx").asInt
        }

        return JsonUtils.getRGBCWBeanToJson(rgbcwDataBean)
    }

    /**
     * 本地RGBCW json转成请求服务器的json字符串
     */
    fun convertToRGBCWJsonString(jsonStr: String?): String {
        if (jsonStr == null) {
            return ""
        }
        // Parses the stored bean JSON with JsonUtils and delegates to the bean overload, which
        // substitutes a default bean when given null.
        return convertToRGBCWJsonString(JsonUtils.getRGBCWDataJsonToBean(jsonStr))
    }


    /**
     * 本地HSI json转成请求服务器的json类
     */
    fun convertToHSIJson(hsvJson: String?): HSIJson {
        // Null gives an empty HSIJson rather than an empty string, like the other object-returning
        // overloads.
        if (hsvJson == null) {
            return HSIJson()
        }

        var hsvData = JsonUtils.getHsvDataJsonToBean(hsvJson)

        return convertToHSIJson(hsvData)
    }

    /**
     * 本地场景json转成请求服务器的json字符串
     */
    fun convertToSceneJsonString(jsonStr: String?) : String {
        // Null yields an empty string. Otherwise the freshly parsed bean goes through the three
        // scene helpers, so the EFFECT_TYPE normalization affects only this parsed copy, not the
        // stored text.
        if (jsonStr == null) {
            return ""
        }
        val sceneDataBean = JsonUtils.getSceneDataJsonToBean(jsonStr)
        return convertToSceneJsonString(sceneDataBean)
    }

    /**
     * 本地场景json转成请求服务器的json类
     */
    fun convertToSceneJson(jsonStr: String?) : SceneJson {
        // Null yields a default SceneJson with no model attached.
        if (jsonStr == null) {
            return SceneJson()
        }
        val sceneDataBean = JsonUtils.getSceneDataJsonToBean(jsonStr)
        return convertToSceneJson(sceneDataBean)
    }


    //收藏\推荐转化
    fun localToServer(effect: UserLightEffect) {
        // Fills effectString from the local string field that matches the server code; types
        // without a branch, including SERVER_TYPE_XY, leave effectString unchanged.
        var tmpType: Int
        //收藏
        Log.e("JSON", "device---zhuang--->effect.type--${effect.type}")
        tmpType = EffectTypeConverter.localType2ServerType(effect.type)
        when (tmpType) {
            SERVER_TYPE_HSI -> {
                effect.effectString = convertToHSIJsonString(effect.colorHsv)
            }
            SERVER_TYPE_SCENE -> {
                effect.effectString = convertToSceneJsonString(effect.colorEffect)
            }
            SERVER_TYPE_RGBCW -> {
                effect.effectString = convertToRGBCWJsonString(effect.rgbcwString)
            }
            SERVER_TYPE_CCT -> {
                effect.effectString = convertToCCTJsonString(effect.colorCct)
            }
            // LIB, MATCH and CTO_OR_CTB share the CCT payload with SERVER_TYPE_CCT, so all four
            // produce identical CCTJson text from colorCct.
            SERVER_TYPE_LIB -> {
                effect.effectString = convertToCCTJsonString(effect.colorCct)
            }
            SERVER_TYPE_MATCH -> {
                effect.effectString = convertToCCTJsonString(effect.colorCct)
            }

            SERVER_TYPE_CTO_OR_CTB -> {
                effect.effectString = convertToCCTJsonString(effect.colorCct)
            }

            SERVER_TYPE_COLOR_PICKER -> {
                effect.effectString = convertToHSIJsonString(effect.colorHsv)
            }

            // HSI, colour picker and RGB all go through the HSI converter, so RGB effects are sent
            // in HSIJson form, not through convertToRGBJson.
            SERVER_TYPE_RGB -> {
                effect.effectString = convertToHSIJsonString(effect.colorHsv)
            }


            else -> {
            }
        }
    }

    //使用收藏\推荐数据
    fun serverToLocal(effect: UserLightEffect) {
        //使用
        Log.e("FavEffectStringUtil", "device---zhuang--->effect.type--${effect.type}")
        // Inverse of localToServer: decodes effectString into the local field for that code. A
        // null effectString makes the converters return an empty string, which then replaces the
        // local field.
        when (EffectTypeConverter.localType2ServerType(effect.type)) {
            SERVER_TYPE_HSI -> {
                effect.colorHsv = convertToHsvDataBeanString(effect.effectString)
            }
            SERVER_TYPE_SCENE -> {
                effect.colorEffect = convertToSceneDataBeanString(effect.effectString)
            }

            SERVER_TYPE_RGBCW -> {
                effect.rgbcwString = convertToRGBCWDataBeanString(effect.effectString)
            }
            SERVER_TYPE_CCT -> {
                effect.colorCct = convertToCctDataBeanString(effect.effectString)
            }
            SERVER_TYPE_CTO_OR_CTB -> {
                effect.colorCct = convertToCctDataBeanString(effect.effectString)
            }

            SERVER_TYPE_COLOR_PICKER -> {
                effect.colorHsv = convertToHsvDataBeanString(effect.effectString)
            }

            SERVER_TYPE_RGB -> {
                effect.colorHsv = convertToHsvDataBeanString(effect.effectString)
            }

            SERVER_TYPE_LIB -> {
                effect.colorCct = convertToCctDataBeanString(effect.effectString)
            }
            // Colour-coordinate effects have no separate local field here; the decoded bean JSON
            // replaces effectString itself.
            SERVER_TYPE_XY -> {
                effect.effectString = convertToColorCoordinateDataBeanString(effect.effectString)
            }
            SERVER_TYPE_MATCH -> {
                effect.colorCct = convertToCctDataBeanString(effect.effectString)
            }
            else -> {
                // For every unhandled code the only change is a text rename of fanModeIdx to
                // fanMode, applied to all occurrences in the string.
                if (effect.effectString.contains("fanModeIdx")) {
                    effect.effectString = effect.effectString.replace("fanModeIdx", "fanMode")
                }
            }
        }

    }

    //收藏\推荐转化 与 localToServer 传入参数不同
    fun localToServer(fav: UserLightFavorites) {
        var tmpType: Int
        //收藏
        Log.e("beng->fu", "device---zhuang--->effect.type--${fav.type}")
        // Same routing as localToServer(UserLightEffect), but the result goes to favoriteString;
        // unhandled codes leave favoriteString as it was.
        tmpType = EffectTypeConverter.localType2ServerType(fav.type)
        when (tmpType) {
            SERVER_TYPE_HSI -> {
                fav.favoriteString = convertToHSIJsonString(fav.colorHsv)
            }
            SERVER_TYPE_SCENE -> {
                fav.favoriteString = convertToSceneJsonString(fav.colorEffect)
            }


            SERVER_TYPE_RGBCW -> {
                fav.favoriteString = convertToRGBCWJsonString(fav.rgbcwString)
            }
            SERVER_TYPE_CCT -> {
                fav.favoriteString = convertToCCTJsonString(fav.colorCct)
            }
            SERVER_TYPE_LIB -> {
                fav.favoriteString = convertToCCTJsonString(fav.colorCct)
            }
            SERVER_TYPE_MATCH -> {
                fav.favoriteString = convertToCCTJsonString(fav.colorCct)
            }

            SERVER_TYPE_CTO_OR_CTB -> {
                fav.favoriteString = convertToCCTJsonString(fav.colorCct)
            }

            SERVER_TYPE_COLOR_PICKER -> {
                fav.favoriteString = convertToHSIJsonString(fav.colorHsv)
            }

            SERVER_TYPE_RGB -> {
                fav.favoriteString = convertToHSIJsonString(fav.colorHsv)
            }

            else -> {
            }
        }
    }

    //使用收藏\推荐数据 与 serverToLocal 传入参数不同
    fun serverToLocal(fav: UserLightFavorites) {
        //使用
        Log.e("FavEffectStringUtil", "device---zhuang--->effect.type--${fav.type}")
        // Differs from the UserLightEffect overload: SERVER_TYPE_XY has no branch, and unlisted
        // codes get no fanModeIdx rename, so their favoriteString is left exactly as received.
        when (EffectTypeConverter.localType2ServerType(fav.type)) {
            SERVER_TYPE_HSI -> {
                fav.colorHsv = convertToHsvDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_SCENE -> {
                fav.colorEffect = convertToSceneDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_RGBCW -> {
                fav.rgbcwString = convertToRGBCWDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_CCT -> {
                fav.colorCct = convertToCctDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_CTO_OR_CTB -> {
                fav.colorCct = convertToCctDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_COLOR_PICKER -> {
                fav.colorHsv = convertToHsvDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_RGB -> {
                fav.colorHsv = convertToHsvDataBeanString(fav.favoriteString)
            }
            // Matched explicitly but does nothing, the same outcome as any unlisted code in this
            // overload.
            SERVER_TYPE_COLOREFFECT_PICKER -> {

            }
            SERVER_TYPE_LIB -> {
                fav.colorCct = convertToCctDataBeanString(fav.favoriteString)
            }
            SERVER_TYPE_MATCH -> {
                fav.colorCct = convertToCctDataBeanString(fav.favoriteString)
            }
        }

    }


}
