package soldafen.nginx.annularlight.ai

import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectPageCache
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel6Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel7Model
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel
import unnamed.ColorConvertUtil

/**
 * Converts the app's stored light, music and pixel-effect settings into the Ai* data classes. Each
 * converter builds a fresh Ai* object and copies fields across, rescaling where the two sides use
 * different units.
 */
class AiCustomUtils {
    companion object {

        private fun hsvDataBeanToAiHsi(bean: HsvDataBean): AiHSIData.ColoredLight {
            val light: AiHSIData.ColoredLight = AiHSIData.ColoredLight()
            light.HSI.brightness = (bean.getINT_NUM())
            light.HSI.hue = (bean.getHUE_NUM())
            light.HSI.saturation = (bean.getSAT_NUM())
            return light
        }

        /**
         * Builds an RGB light from a stored HSV bean. A non-empty RGB_HEX string takes priority
         * over the hue, saturation and intensity numbers.
         */
        private fun hsvDataBeanToAiRgb(bean: HsvDataBean): AiRGBData.ColoredLight {
            val light: AiRGBData.ColoredLight = AiRGBData.ColoredLight()
            // Any exception from the hex parse or the list indexing is caught here, so a bad hex
            // string falls back to the HSV conversion.
            try {
                var list: MutableList<Int?>?
                if (bean.getRGB_HEX().isEmpty()) {
                    list = ColorConvertUtil.ColorTemperatureConverter.hsvToRgb2(
                        bean.getHUE_NUM(),
                        bean.getSAT_NUM(), bean.getINT_NUM()
                    )
                    // Exactly three components (red, green, blue) are expected in this order. A
                    // shorter or null list throws, and the catch block takes over.
                    light.RGB.red = list!![0]!!
                    light.RGB.green = list[1]!!
                    light.RGB.blue = list[2]!!
                } else {
                    list = ColorConvertUtil.ColorTemperatureConverter.hexToRgb(bean.getRGB_HEX())
                    light.RGB.red = list!![0]!!
                    light.RGB.green = list[1]!!
                    light.RGB.blue = list[2]!!
                }
                light.RGB.brightness = bean.getINT_NUM()
            } catch (e: Exception) {
                // This fallback runs outside any try, so if the HSV conversion itself fails, the
                // exception reaches the caller.
                val list = ColorConvertUtil.ColorTemperatureConverter.hsvToRgb2(
                    bean.getHUE_NUM(),
                    bean.getSAT_NUM(),
                    bean.getINT_NUM()
                )
                light.RGB.red = list[0]!!
                light.RGB.green = list[1]!!
                light.RGB.blue = list[2]!!
                light.RGB.brightness = bean.getINT_NUM()
            }
            return light
        }

        /**
         * Rescales the stored music-effect fields into the units the Ai model uses.
         */
        private fun musicFxJsonToAiMusicFxJson(json: MusicFxJson): AiAudioReactiveLighting.AiMusicFxJson {
            val json1: AiAudioReactiveLighting.AiMusicFxJson = AiAudioReactiveLighting.AiMusicFxJson()
            // Frequencies are multiplied by 10, so a stored 5 becomes 50.
            json1.minFrequency = json.minFrequency * 10
            json1.maxFrequency = json.maxFrequency * 10
            json1.selectCCT = (json.selectCCT)
            json1.selectSinglePoint = (json.selectSinglePoint)
            // The stored beatPerMinute is an index into mBpmArray, not a BPM value. An index
            // outside the array yields 600.
            if (json.beatPerMinute >= 0 && json.beatPerMinute < MusicFXControlViewModel.mBpmArray.size) {
                json1.beatPerMinute = (MusicFXControlViewModel.mBpmArray[json.beatPerMinute])
            } else {
                json1.beatPerMinute = (600)
            }
            json1.minHue = (json.minHue)
            json1.maxHue = (json.maxHue)
            json1.rangeSaturation = (json.rangeSaturation)
            // Stored CCT values are in hundreds, so a stored 56 becomes 5600.
            json1.minCCT = (json.minCCT * 100)
            json1.maxCCT = (json.maxCCT * 100)
            // The stored GM is offset by 50, so 0..100 maps to -50..50 (a stored 30 becomes -20).
            // A value of -1 means unset and maps to 0.
            json1.rangeGM = (if (json.rangeGM == -1) 0 else json.rangeGM - 50)
            json1.singleHue = (json.singleHue)
            json1.singleCCT = (json.singleCCT * 100)
            json1.singleGM = (if (json.singleGM == -1) 0 else json.singleGM - 50)
            json1.sensitivity = (json.sensitivity)
            return json1
        }

        /**
         * Each pixel converter falls back to a default model when the JSON's model is null, so a
         * missing model never throws here. The effect's hex-like modeId string is set directly in
         * each converter.
         */
        private fun pixelEffectJsonToAiPixel1(json: PixelEffectJson): AiPixel1Data.PixelEffects {
            val pixel: Pixel1Model = json.pixel1Model ?: Pixel1Model()
            val effects: AiPixel1Data.PixelEffects = AiPixel1Data.PixelEffects()
            effects.colorReplacement.brightness = pixel.brightness
            effects.colorReplacement.modeId = "0x01"
            effects.colorReplacement.colorCount = pixel.colorNumber
            effects.colorReplacement.speed = pixel.speed
            effects.colorReplacement.direction = pixel.direction
            effects.colorReplacement.status = pixel.runningStatus
            val list: ArrayList<AiPixelColor> = ArrayList()
            for (color in pixel.colorList) {
                list.add(getAiPixelColor(color))
            }
            effects.colorReplacement.colors = list
            return effects
        }

        private fun pixelEffectJsonToAiPixel2(json: PixelEffectJson): AiPixel2Data.PixelEffects {
            val pixel: Pixel2Model = json.pixel2Model ?: Pixel2Model()
            val effects: AiPixel2Data.PixelEffects = AiPixel2Data.PixelEffects()
            effects.colorAlternate.modeId = "0x02"
            effects.colorAlternate.brightness = pixel.brightness
            effects.colorAlternate.speed = pixel.speed
            effects.colorAlternate.direction = pixel.direction
            effects.colorAlternate.transition = pixel.transition
            effects.colorAlternate.status = pixel.runningStatus

            val list: ArrayList<AiPixelColor> = ArrayList()
            for (color in pixel.colorList) {
                list.add(getAiPixelColor(color))
            }
            effects.colorAlternate.colors = list
            return effects
        }

        /**
         * Always produces eight colors: the first left color, six copies of the background color,
         * then one right color.
         */
        private fun pixelEffectJsonToAiPixel3(json: PixelEffectJson): AiPixel3Data.PixelEffects {
            val pixel: Pixel3Model = json.pixel3Model ?: Pixel3Model()

            val effects: AiPixel3Data.PixelEffects = AiPixel3Data.PixelEffects()
            effects.singleColorMoving.modeId = "0x03"
            effects.singleColorMoving.colorBrightness = pixel.colorBrightness
            effects.singleColorMoving.backgroundBrightness = pixel.backgroundBrightness
            effects.singleColorMoving.way = pixel.way
            effects.singleColorMoving.direction = pixel.direction
            effects.singleColorMoving.speed = pixel.speed
            effects.singleColorMoving.movement = pixel.movement
            effects.singleColorMoving.status = pixel.runningStatus
            val list: ArrayList<AiPixelColor> = ArrayList()

            // Throws if leftColorList is empty, because only index 0 is read and nothing guards
            // it.
            list.add(getAiPixelColor(pixel.leftColorList[0]))

            // the six middle slots all share the background color
            val aiBg: AiPixelColor = getAiPixelColor(pixel.backgroundColor)
            for (i in 0..5) {
                list.add(aiBg)
            }

            // A null or empty right list falls back to the last entry of the single-color default
            // list.
            if (pixel.rightColorList == null || pixel.rightColorList!!.isEmpty()) {
                val picker: PixelEffectColor = PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.last()
                list.add(getAiPixelColor(picker))
            } else {
                // Only the first right color is used, even if the list holds more.
                list.add(getAiPixelColor(pixel.rightColorList!![0]))
            }

            effects.singleColorMoving.colors = list

            return effects
        }

        /**
         * Left colors, then four copies of the background color, then the right colors. The total
         * length depends on the sizes of the left and right lists.
         */
        private fun pixelEffectJsonToAiPixel4(json: PixelEffectJson): AiPixel4Data.PixelEffects {
            val pixel: Pixel4Model = json.pixel4Model ?: Pixel4Model()

            val effects: AiPixel4Data.PixelEffects = AiPixel4Data.PixelEffects()
            effects.twoColorMoving.modeId = "0x04"
            effects.twoColorMoving.colorBrightness = pixel.colorBrightness
            effects.twoColorMoving.backgroundBrightness = pixel.backgroundBrightness
            effects.twoColorMoving.way = pixel.way
            effects.twoColorMoving.direction = pixel.direction
            effects.twoColorMoving.speed = pixel.speed
            effects.twoColorMoving.movement = pixel.movement
            effects.twoColorMoving.status = pixel.runningStatus

            val list: ArrayList<AiPixelColor> = ArrayList()
            for (color in pixel.leftColorList) {
                list.add(getAiPixelColor(color))
            }
            for (i in 0..3) {
                list.add(getAiPixelColor(pixel.backgroundColor))
            }
            if (pixel.rightColorList == null || pixel.rightColorList!!.isEmpty()) {
                // Default positions 6 and 7 fill the two right slots when no right colors are
                // stored. The default list must hold at least eight entries.
                val picker1: PixelEffectColor = PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[6]
                list.add(getAiPixelColor(picker1))
                val picker2: PixelEffectColor = PixelEffectPageCache.TwoColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[7]
                list.add(getAiPixelColor(picker2))
            } else {
                for (color in pixel.rightColorList!!) {
                    list.add(getAiPixelColor(color))
                }
            }
            effects.twoColorMoving.colors = list
            return effects
        }

        /**
         * Left colors, then two copies of the background color, then the right colors.
         */
        private fun pixelEffectJsonToAiPixel5(json: PixelEffectJson): AiPixel5Data.PixelEffects {
            val pixel: Pixel5Model = json.pixel5Model ?: Pixel5Model()

            val effects: AiPixel5Data.PixelEffects = AiPixel5Data.PixelEffects()
            effects.threeColorMoving.modeId = "0x05"
            effects.threeColorMoving.colorBrightness = pixel.colorBrightness
            effects.threeColorMoving.backgroundBrightness = pixel.backgroundBrightness
            effects.threeColorMoving.way = pixel.way
            effects.threeColorMoving.direction = pixel.direction
            effects.threeColorMoving.speed = pixel.speed
            effects.threeColorMoving.movement = pixel.movement
            effects.threeColorMoving.status = pixel.runningStatus

            val list: ArrayList<AiPixelColor> = ArrayList()
            for (color in pixel.leftColorList) {
                list.add(getAiPixelColor(color))
            }
            for (i in 0..1) {
                list.add(getAiPixelColor(pixel.backgroundColor))
            }
            if (pixel.rightColorList == null || pixel.rightColorList!!.isEmpty()) {
                // Default positions 5, 6 and 7 fill the three right slots when no right colors are
                // stored. The default list must hold at least eight entries.
                val picker1: PixelEffectColor = PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[5]
                list.add(getAiPixelColor(picker1))
                val picker2: PixelEffectColor = PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[6]
                list.add(getAiPixelColor(picker2))
                val picker3: PixelEffectColor = PixelEffectPageCache.ThreeColorMoving.TWO_WAY_DEFAULT_COLOR_LIST[7]
                list.add(getAiPixelColor(picker3))
            } else {
                for (color in pixel.rightColorList!!) {
                    list.add(getAiPixelColor(color))
                }
            }
            effects.threeColorMoving.colors = list

            return effects
        }

        private fun pixelEffectJsonToAiPixel6(json: PixelEffectJson): AiPixel6Data.PixelEffects {
            val pixel: Pixel6Model = json.pixel6Model ?: Pixel6Model()

            val effects: AiPixel6Data.PixelEffects = AiPixel6Data.PixelEffects()
            effects.colorful.modeId = "0x06"
            effects.colorful.brightness = pixel.brightness
            effects.colorful.speed = pixel.speed
            effects.colorful.direction = pixel.direction
            effects.colorful.status = pixel.runningStatus

            val list: ArrayList<AiPixelColor> = ArrayList()
            for (color in pixel.colorList) {
                list.add(getAiPixelColor(color))
            }
            effects.colorful.colors = list

            return effects
        }

        /**
         * Builds the fire effect, which has one fire color and one background color instead of a
         * color list.
         */
        private fun pixelEffectJsonToAiPixel7(json: PixelEffectJson): AiPixel7Data.PixelEffects {
            val pixel: Pixel7Model = json.pixel7Model ?: Pixel7Model()

            val effects: AiPixel7Data.PixelEffects = AiPixel7Data.PixelEffects()
            effects.fire.modeId = "0x07"
            // brightness range is stored as "min-max"; falls back to 50-100 when it can't be parsed
            try {
                // A value such as "30-80" yields 30 and 80. Missing parts or non-numeric text
                // throw, and the catch block applies 50 and 100. Extra parts after the second are
                // ignored.
                val briArr: List<String> = pixel.brightnessRange.split("-")
                val min: Int = briArr[0].toInt()
                val max: Int = briArr[1].toInt()
                // The min is written before the max is checked. If the max fails to parse, both
                // values are overwritten by the fallback.
                effects.fire.fireBrightness[0] = min
                effects.fire.fireBrightness[1] = max
            } catch (e: Exception) {
                effects.fire.fireBrightness[0] = 50
                effects.fire.fireBrightness[1] = 100
            }
            effects.fire.backgroundBrightness = pixel.backgroundBrightness
            effects.fire.speed = pixel.speed
            effects.fire.orientation = pixel.orientation
            effects.fire.status = pixel.runningStatus
            effects.fire.fireColor = getAiPixelColor(pixel.fireColor)
            effects.fire.backgroundColor = getAiPixelColor(pixel.backgroundColor)

            return effects
        }
    }
}
