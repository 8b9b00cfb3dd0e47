package soldafen.nginx.annularlight.ai

import android.util.Log
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean

class AiCustomUtils {

    companion object {

        /**
         * Copies brightness and the five channels unchanged; the bean's cold and warm fields
         * become coolwhite and warmwhite.
         */
        private fun rgbcwDataBeanToAiRgbcw(rgbcwDataBean: RGBCWDataBean): AiRGBCWData.ColoredLight {
            val aiRgbcw = AiRGBCWData.ColoredLight()
            aiRgbcw.rgbcw.brightness = rgbcwDataBean.brightness
            aiRgbcw.rgbcw.red = rgbcwDataBean.red
            aiRgbcw.rgbcw.green = rgbcwDataBean.green
            aiRgbcw.rgbcw.blue = rgbcwDataBean.blue
            aiRgbcw.rgbcw.coolwhite = rgbcwDataBean.cold
            aiRgbcw.rgbcw.warmwhite = rgbcwDataBean.warm

            return aiRgbcw
        }

        /**
         * Builds a payload in scene mode "0x8B" holding exactly one scene.
         */
        private fun sceneDataBeanToAiScene(sceneDataBean: SceneDataBean): AiSceneData {

            val aiScene = AiSceneData()
            aiScene.systemLightEffects.sceneMode.mode = "0x8B"

            val addSceneData = AiSceneData.Scene()
            // EFFECT_TYPE is rewritten on the passed bean itself, so values above 9999 come back
            // reduced by 9999 for the caller too; e.g. 10003 becomes 4 and maps to "0x04".
            if (sceneDataBean.EFFECT_TYPE > 9999)
                sceneDataBean.EFFECT_TYPE = sceneDataBean.EFFECT_TYPE - 9999

            // Formats as uppercase hex with at least two digits, e.g. 10 gives "0x0A", so the id
            // matches the uppercase keys of the name table below.
            addSceneData.id =
                String.format("0x%02X", sceneDataBean.EFFECT_TYPE)

            Log.e("AiCustomUtils", "sceneDataBeanToAiScene: scene.id-->"+ addSceneData.id)

            addSceneData.lightness = sceneDataBean.INT_NUM
            // CCT_NUM is scaled by 100, e.g. 56 becomes 5600.
            addSceneData.colorTemp = sceneDataBean.CCT_NUM * 100
            addSceneData.hue = sceneDataBean.HUE_NUM
            addSceneData.saturation = sceneDataBean.SAT_NUM
            addSceneData.rate = sceneDataBean.RATE_NUM
            // A GM_NUM of -1 gives 0; any other value is shifted down by 50, e.g. 50 gives 0 and
            // 100 gives 50.
            addSceneData.gm = if (sceneDataBean.GM_NUM == -1) {
                0
            } else {
                sceneDataBean.GM_NUM - 50
            }
            addSceneData.ember = sceneDataBean.EMBER_NUM
            addSceneData.type = "${sceneDataBean.COLOR_NUM}"
            addSceneData.effect = sceneDataBean.MODE_NUM
            addSceneData.cctOrHsi = sceneDataBean.CCT_HSI_NUM
            // Each range getter returns a pair as begin at index 0 and end at index 1, and is
            // called once per index.
            addSceneData.lightnessBegin = sceneDataBean.getIntMinAndMAX()[0]
            addSceneData.lightnessEnd = sceneDataBean.getIntMinAndMAX()[1]
            addSceneData.colorTempBegin = sceneDataBean.getCctMinAndMAX()[0]
            addSceneData.colorTempEnd = sceneDataBean.getCctMinAndMAX()[1]
            addSceneData.hueBegin = sceneDataBean.getHuesMinAndMAX()[0]
            addSceneData.hueEnd = sceneDataBean.getHuesMinAndMAX()[1]

            // Unknown or missing ids fall back to "lightning"
            addSceneData.name = when(addSceneData.id){
                "0x01" -> "lightning"//闪电
                "0x02" -> "paparazzi"//狗仔队
                "0x03" -> "badBulb"//坏灯泡
                "0x04" -> "explosion"//爆炸
                "0x05" -> "welding"//电焊
                "0x06" -> "colorTempFlash"//色温闪烁
                "0x07" -> "colorFlash"//彩光闪烁
                "0x08" -> "colorTempPulse"//色温脉冲
                "0x09" -> "colorPulse"//彩光脉冲
                "0x0A" -> "policeCar"//警车
                "0x0B" -> "Candlelight"//烛光
                "0x0C" -> "colorLoop"//彩光循环
                "0x0D" -> "colorTempLoop"//色温循环
                "0x0E" -> "brightnessLoop"//亮度循环
                "0x0F" -> "screen"//屏幕
                "0x10" -> "fireworks"//烟火
                "0x11" -> "party"//派对
                "0x12" -> "music"//音乐
                else ->{"lightning"}
            }

            aiScene.systemLightEffects.sceneMode.scene = addSceneData
            return aiScene

        }

        /**
         * Builds a payload in scene mode "0x88" carrying only brightness and a numeric id from "1"
         * to "9".
         */
        private fun sceneDataBeanToAiSceneOld(sceneDataBean: SceneDataBean): AiSceneOldData {

            val aiScene = AiSceneOldData()
            aiScene.systemLightEffects.sceneMode.mode = "0x88"
            aiScene.systemLightEffects.sceneMode.scene.brightness = sceneDataBean.INT_NUM

            // Old scene id from effect type and mode; anything unmatched maps to "1"
            aiScene.systemLightEffects.sceneMode.scene.id =  when(sceneDataBean.OLD_EFFECT_TYPE) {
                0 -> {
                    when (sceneDataBean.OLD_EFFECT_MODE) {
                        1 -> {
                            "1"
                        }
                        2 -> {
                            "2"
                        }
                        3 -> {
                            "3"
                        }else -> {
                            "1"
                        }
                    }
                }
                1-> {
                    when (sceneDataBean.OLD_EFFECT_MODE) {
                        1 -> {
                            "4"
                        }
                        2 -> {
                            "5"
                        }
                        3 -> {
                            "6"
                        }else -> {
                            "1"
                        }
                    }
                }
                2->{
                    when (sceneDataBean.OLD_EFFECT_MODE) {
                        1 -> {
                            "7"
                        }
                        2 -> {
                            "8"
                        }
                        3 -> {
                            "9"
                        }else -> {
                            "1"
                        }
                    }
                }
                else -> {"1"}
            }

            return aiScene

        }

    }

}
