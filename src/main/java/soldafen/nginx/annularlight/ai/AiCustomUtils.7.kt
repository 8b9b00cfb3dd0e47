package soldafen.nginx.annularlight.ai

import android.graphics.Color
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import unnamed.ColorConvertUtil

/**
 * Converts AI-produced JSON for each light mode into the app's data beans. Every parser returns
 * null instead of throwing when the input cannot be read.
 */
class AiCustomUtils {
    companion object {
        @JvmStatic
        fun parseAiRGBData(aiJsonData: String?, colorType: Int): HsvDataBean? {
            try {
                val hsvDataBean = HsvDataBean()
                hsvDataBean.setFanMode(colorType)
                // If the JSON is null or lacks the coloredLight.rgb path, the field access throws.
                // The catch below turns that into a null result, as in every parser here.
                val aiRGBData = GsonUtils.fromJson(aiJsonData, AiRGBData::class.java)
                val red = aiRGBData.coloredLight.rgb.red
                val green = aiRGBData.coloredLight.rgb.green
                val blue = aiRGBData.coloredLight.rgb.blue

                hsvDataBean.setRGB_HEX(ColorConvertUtil.rgbToHex(red, green, blue))
                val hsv = FloatArray(3)
                // Color.RGBToHSV gives hue in 0..360 and saturation and value in 0..1. Hue is
                // truncated by toInt, and saturation and value are scaled by 100 before
                // truncating, so a saturation of 0.456 becomes 45.
                Color.RGBToHSV(red, green, blue, hsv)

                if (aiJsonData != null) {
                    // The brightness field is detected by a plain substring search of the raw
                    // JSON. Without it, brightness falls back to the HSV value scaled to 0..100,
                    // so a value of 0.5 gives 50.
                    if (!aiJsonData.contains("brightness")) {
                        hsvDataBean.setINT_NUM((hsv[2] * 100).toInt())
                    } else {
                        hsvDataBean.setINT_NUM(aiRGBData.coloredLight.rgb.brightness)
                    }
                }
                hsvDataBean.setHUE_NUM(hsv[0].toInt())
                hsvDataBean.setSAT_NUM((hsv[1] * 100).toInt())
                return hsvDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiRGBData: e-->$e")
            }
            return null
        }

        @JvmStatic
        fun parseAiRGBCWData(aiJsonData: String?, colorType: Int): RGBCWDataBean? {
            return try {
                // The fan mode is set before parsing, but the bean is discarded if parsing fails.
                val data = RGBCWDataBean()
                data.setFanMode(colorType)
                val aiRGBCWData = GsonUtils.fromJson(aiJsonData, AiRGBCWData::class.java)

                // Channel values are copied unchanged, with no clamping or scaling.
                data.setBrightness(aiRGBCWData.coloredLight.rgbcw.brightness)
                data.setRed(aiRGBCWData.coloredLight.rgbcw.red)
                data.setGreen(aiRGBCWData.coloredLight.rgbcw.green)
                data.setBlue(aiRGBCWData.coloredLight.rgbcw.blue)
                data.setCold(aiRGBCWData.coloredLight.rgbcw.coolwhite)
                data.setWarm(aiRGBCWData.coloredLight.rgbcw.warmwhite)
                data
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiRGBCWData: e-->$e")
                null
            }
        }

        @JvmStatic
        fun parseAiXYData(aiJsonData: String?, colorType: Int): ColorCoordinateDataBean? {
            return try {
                val colorCoordinateDataBean = ColorCoordinateDataBean()
                colorCoordinateDataBean.setFanMode(colorType)
                val aiXYData = GsonUtils.fromJson(aiJsonData, AiXYData::class.java)
                colorCoordinateDataBean.setBrightness(aiXYData.coloredLight.xy.brightness)

                // Coordinates arrive scaled by 10000, so 3127 becomes 0.3127.
                colorCoordinateDataBean.setXCoordinate(aiXYData.coloredLight.xy.getxCoordinate() / 10000f)
                colorCoordinateDataBean.setYCoordinate(aiXYData.coloredLight.xy.getyCoordinate() / 10000f)

                colorCoordinateDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiXYData: e-->$e")
                null
            }
        }

        @JvmStatic
        fun parseAiSceneData(aiJsonData: String?, sceneType: Int): SceneDataBean? {
            return try {
                val sceneDataBean = SceneDataBean()
                val aiSceneData = GsonUtils.fromJson(aiJsonData, AiSceneData::class.java)
                val sceneModeV2 = aiSceneData.systemLightEffects.sceneMode.scene
                sceneDataBean.setSCENE_CLASSIFY(sceneType)
                // Integer.decode accepts decimal or "0x"/"#" hex ids. A malformed id throws, the
                // catch below handles it, and the method returns null.
                sceneDataBean.setEFFECT_TYPE(Integer.decode(sceneModeV2.id))
                sceneDataBean.setINT_NUM(sceneModeV2.lightness)
                // Colour temperature is stored in hundreds of kelvin, so 5600 becomes 56.
                sceneDataBean.setCCT_NUM(sceneModeV2.colorTemp / 100)
                // Hue is capped at 360. Values below 0 are not changed.
                sceneDataBean.setHUE_NUM(if (sceneModeV2.hue > 360) 360 else sceneModeV2.hue)
                sceneDataBean.setSAT_NUM(sceneModeV2.saturation)
                sceneDataBean.setRATE_NUM(sceneModeV2.rate)
                // Shifts the incoming green/magenta value up by 50, so 0 becomes 50 and -50
                // becomes 0.
                sceneDataBean.setGM_NUM(sceneModeV2.getGM() + 50)
                sceneDataBean.setEMBER_NUM(sceneModeV2.ember)
                // Colour is set only when the field is present, so the bean keeps its default
                // otherwise.
                if (sceneModeV2.type != null) {
                    sceneDataBean.setCOLOR_NUM(sceneModeV2.type.toInt())
                }
                sceneDataBean.setMODE_NUM(sceneModeV2.effect)
                sceneDataBean.setCCT_HSI_NUM(sceneModeV2.cctOrHsi)

                // Only the lower end of the lightness range is raised and only the upper end is
                // lowered, keeping the pair within 0..100. The parsed object is changed in place
                // before being copied.
                if (sceneModeV2.lightnessBegin < 0) {
                    sceneModeV2.lightnessBegin = 0
                }
                if (sceneModeV2.lightnessEnd > 100) {
                    sceneModeV2.lightnessEnd = 100
                }
                sceneDataBean.setIntMinAndMAX(
                    intArrayOf(
                        sceneModeV2.lightnessBegin,
                        sceneModeV2.lightnessEnd
                    )
                )

                // When both bounds are 0, the range is treated as unset and defaults to 32..56
                // (3200K to 5600K in the same units).
                if (sceneModeV2.colorTempBegin == 0 && sceneModeV2.colorTempEnd == 0) {
                    sceneDataBean.setCctMinAndMAX(intArrayOf(32, 56))
                } else {
                    sceneDataBean.setCctMinAndMAX(
                        intArrayOf(
                            sceneModeV2.colorTempBegin / 100,
                            sceneModeV2.colorTempEnd / 100
                        )
                    )
                }

                // Same clamping for hues, keeping the pair within 0..360.
                if (sceneModeV2.hueBegin < 0) {
                    sceneModeV2.hueBegin = 0
                }
                if (sceneModeV2.hueEnd > 360) {
                    sceneModeV2.hueEnd = 360
                }
                sceneDataBean.setHuesMinAndMAX(intArrayOf(sceneModeV2.hueBegin, sceneModeV2.hueEnd))
                sceneDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiSceneData: e-->$e")
                null
            }
        }

        @JvmStatic
        fun parseAiSceneOldData(aiJsonData: String?): SceneDataBean? {
            return try {
                val sceneDataBean = SceneDataBean()
                // Effect type -1 marks this bean as old-style, which
                // sceneDataBeanToTempNewSceneEntity treats as having no new-scene data.
                sceneDataBean.setEFFECT_TYPE(-1)
                sceneDataBean.setSCENE_CLASSIFY(1)
                val aiSceneOldData = GsonUtils.fromJson(aiJsonData, AiSceneOldData::class.java)
                sceneDataBean.setINT_NUM(aiSceneOldData.systemLightEffects.sceneMode.scene.brightness)
                val id = aiSceneOldData.systemLightEffects.sceneMode.scene.id
                // Ids 1..9 map to type (id-1)/3 and mode (id-1)%3+1, so 5 gives type 1, mode 2.
                // Any other number falls back to type 0, mode 1. A non-numeric id throws and the
                // method returns null.
                when (id.toInt()) {
                    1 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }
                    2 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                    }
                    3 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                    }
                    4 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }
                    5 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                    }
                    6 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(1)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                    }
                    7 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }
                    8 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(2)
                    }
                    9 -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(2)
                        sceneDataBean.setOLD_EFFECT_MODE(3)
                    }
                    else -> {
                        sceneDataBean.setOLD_EFFECT_TYPE(0)
                        sceneDataBean.setOLD_EFFECT_MODE(1)
                    }
                }
                sceneDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiSceneOldData: e-->$e")
                null
            }
        }

        @JvmStatic
        fun parseAiPixel6Data(aiJsonData: String?): PixelEffectJson? {
            return try {
                val data = PixelEffectJson()
                // Pixel effect index 5 goes with Pixel6Model, and parseAiPixel7Data uses 6 for
                // Pixel7Model.
                data.setPixelIdx(5)
                val pixel6Model = Pixel6Model()
                val effects =
                    GsonUtils.fromJson(aiJsonData, AiPixel6Data::class.java).pixelEffects.colorful
                pixel6Model.setBrightness(effects.brightness)
                pixel6Model.setSpeed(effects.speed)
                pixel6Model.setDirection(effects.direction)
                pixel6Model.setRunningStatus(effects.status)

                val effectList: java.util.ArrayList<PixelEffectColor> = java.util.ArrayList()
                // Colours are copied in their JSON order. An empty list gives an empty colour list
                // rather than null.
                for (i in 0 until effects.colors.size) {
                    val aiPixelColor = effects.colors[i]
                    effectList.add(getPixelEffectColor(aiPixelColor))
                }
                pixel6Model.setColorList(effectList)
                data.setPixel6Model(pixel6Model)
                data
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel6Data: e-->$e")
                null
            }
        }

        @JvmStatic
        fun parseAiPixel7Data(aiJsonData: String?): PixelEffectJson? {
            return try {
                val data = PixelEffectJson()
                data.setPixelIdx(6)
                val pixel7Model = Pixel7Model()
                val effects =
                    GsonUtils.fromJson(aiJsonData, AiPixel7Data::class.java).pixelEffects.fire
                // The brightness pair is sent as "min-max" text, so [20, 80] becomes "20-80".
                // Fewer than two entries throws, and the method returns null.
                pixel7Model.setBrightnessRange("" + effects.fireBrightness[0] + "-" + effects.fireBrightness[1])
                pixel7Model.setBackgroundBrightness(effects.backgroundBrightness)
                pixel7Model.setSpeed(effects.speed)
                pixel7Model.setOrientation(effects.orientation)
                pixel7Model.setRunningStatus(effects.status)
                pixel7Model.setFireColor(getPixelEffectColor(effects.fireColor))
                pixel7Model.setBackgroundColor(getPixelEffectColor(effects.backgroundColor))
                data.setPixel7Model(pixel7Model)
                data
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel7Data: e-->$e")
                null
            }
        }

        /**
         * 将SceneDataBean对象转换为TempNewSceneEntity对象
         */
        @JvmStatic
        fun sceneDataBeanToTempNewSceneEntity(
            sceneDataBean: SceneDataBean,
            tempNewSceneEntity: TempNewSceneEntity
        ): TempNewSceneEntity {
            // An effect type of -1 (the value parseAiSceneOldData sets) returns a new empty
            // entity, so the passed-in entity is neither filled nor returned. Other types below
            // 9999 are shifted into the 10000-based range used by the when below (for example 1
            // becomes 10000, 17 becomes 10016). Values of 9999 or more are left as they are.
            var effectType = sceneDataBean.getEFFECT_TYPE()
            if (effectType == -1) {
                return TempNewSceneEntity()
            } else if (effectType < 9999) {
                effectType += 9999
            }
            // A green/magenta value of -1 is replaced with 50 on the caller's SceneDataBean
            // itself. The bean is changed even though it is only an input here.
            if (sceneDataBean.getGM_NUM() == -1) {
                sceneDataBean.setGM_NUM(50)
            }
            // Each branch copies only the fields that effect uses into its sub-object. Types with
            // no branch leave the entity as it was passed in.
            when (effectType) {
                10000 -> {
                    tempNewSceneEntity.lighting.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.lighting.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.lighting.rate= sceneDataBean.getRATE_NUM()
                }
                10001 -> {
                    tempNewSceneEntity.paparazzi.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.paparazzi.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.paparazzi.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.paparazzi.rate= sceneDataBean.getRATE_NUM()
                }
                10002 -> {
                    tempNewSceneEntity.defectiveBulb.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.defectiveBulb.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.defectiveBulb.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.defectiveBulb.rate= sceneDataBean.getRATE_NUM()
                }
                10003 -> {
                    tempNewSceneEntity.explosion.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.explosion.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.explosion.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.explosion.rate= sceneDataBean.getRATE_NUM()
                    tempNewSceneEntity.explosion.amber= sceneDataBean.getEMBER_NUM()
                }
                10004 -> {
                    // Range-based effects read both ends from the two-element arrays built in
                    // parseAiSceneData, so those arrays must hold at least two entries.
                    tempNewSceneEntity.welding.brightness[0]= sceneDataBean.getIntMinAndMAX()[0]
                    tempNewSceneEntity.welding.brightness[1]= sceneDataBean.getIntMinAndMAX()[1]
                    tempNewSceneEntity.welding.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.welding.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.welding.rate= sceneDataBean.getRATE_NUM()
                }
                10005 -> {
                    tempNewSceneEntity.cctFlash.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.cctFlash.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.cctFlash.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.cctFlash.rate= sceneDataBean.getRATE_NUM()
                }
                10006 -> {
                    tempNewSceneEntity.hueFlash.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.hueFlash.hues= sceneDataBean.getHUE_NUM()
                    tempNewSceneEntity.hueFlash.saturation= sceneDataBean.getSAT_NUM()
                    tempNewSceneEntity.hueFlash.rate= sceneDataBean.getRATE_NUM()
                }
                10007 -> {
                    tempNewSceneEntity.cctPulse.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.cctPulse.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.cctPulse.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.cctPulse.rate= sceneDataBean.getRATE_NUM()
                }
                10008 -> {
                    tempNewSceneEntity.huePulse.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.huePulse.hues= sceneDataBean.getHUE_NUM()
                    tempNewSceneEntity.huePulse.saturation= sceneDataBean.getSAT_NUM()
                    tempNewSceneEntity.huePulse.rate= sceneDataBean.getRATE_NUM()
                }
                10009 -> {
                    tempNewSceneEntity.squadCar.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.squadCar.color= sceneDataBean.getCOLOR_NUM()
                    tempNewSceneEntity.squadCar.rate= sceneDataBean.getRATE_NUM()
                }
                10010 -> {
                    tempNewSceneEntity.candleLight.brightness[0]= sceneDataBean.getIntMinAndMAX()[0]
                    tempNewSceneEntity.candleLight.brightness[1]= sceneDataBean.getIntMinAndMAX()[1]
                    tempNewSceneEntity.candleLight.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.candleLight.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.candleLight.rate= sceneDataBean.getRATE_NUM()
                    tempNewSceneEntity.candleLight.amber= sceneDataBean.getEMBER_NUM()
                }
                10011 -> {
                    tempNewSceneEntity.hueLoop.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.hueLoop.hues[0]= sceneDataBean.getHuesMinAndMAX()[0]
                    tempNewSceneEntity.hueLoop.hues[1]= sceneDataBean.getHuesMinAndMAX()[1]
                    tempNewSceneEntity.hueLoop.rate= sceneDataBean.getRATE_NUM()
                }
                10012 -> {
                    tempNewSceneEntity.cctLoop.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.cctLoop.temperature_color[0]= sceneDataBean.getCctMinAndMAX()[0]
                    tempNewSceneEntity.cctLoop.temperature_color[1]= sceneDataBean.getCctMinAndMAX()[1]
                    tempNewSceneEntity.cctLoop.rate= sceneDataBean.getRATE_NUM()
                }
                10013 -> {
                    tempNewSceneEntity.intLoop.brightness[0]= sceneDataBean.getIntMinAndMAX()[0]
                    tempNewSceneEntity.intLoop.brightness[1]= sceneDataBean.getIntMinAndMAX()[1]
                    tempNewSceneEntity.intLoop.cct_hsi_num= sceneDataBean.getCCT_HSI_NUM()
                    tempNewSceneEntity.intLoop.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.intLoop.hues= sceneDataBean.getHUE_NUM()
                    tempNewSceneEntity.intLoop.rate= sceneDataBean.getRATE_NUM()
                }
                10014 -> {
                    tempNewSceneEntity.displayScreen.brightness[0]= sceneDataBean.getIntMinAndMAX()[0]
                    tempNewSceneEntity.displayScreen.brightness[1]= sceneDataBean.getIntMinAndMAX()[1]
                    tempNewSceneEntity.displayScreen.temperature_color= sceneDataBean.getCCT_NUM()
                    tempNewSceneEntity.displayScreen.red_green= sceneDataBean.getGM_NUM()
                    tempNewSceneEntity.displayScreen.rate= sceneDataBean.getRATE_NUM()
                }
                10015 -> {
                    tempNewSceneEntity.fireworks.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.fireworks.mode_num= sceneDataBean.getMODE_NUM()
                    tempNewSceneEntity.fireworks.rate= sceneDataBean.getRATE_NUM()
                    tempNewSceneEntity.fireworks.amber= sceneDataBean.getEMBER_NUM()
                }
                10016 -> {
                    tempNewSceneEntity.party.brightness= sceneDataBean.getINT_NUM()
                    tempNewSceneEntity.party.mode_num= sceneDataBean.getMODE_NUM()
                    tempNewSceneEntity.party.rate= sceneDataBean.getRATE_NUM()
                }
                10017 -> {
                    tempNewSceneEntity.music.brightness= sceneDataBean.getINT_NUM()
                }
            }
            return tempNewSceneEntity
        }

    }
}
