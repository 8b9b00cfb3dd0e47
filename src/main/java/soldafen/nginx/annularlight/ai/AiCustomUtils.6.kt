package soldafen.nginx.annularlight.ai

import android.util.Range
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel1Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel2Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel3Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel4Model
import soldafen.nginx.annularlight.entity.datasync.pixel.Pixel5Model
import unnamed.LightSourceLibrary

/**
 * Converts the JSON that the AI returns into the beans used by the CCT, colour filter, GEL, HSI,
 * light source library and pixel effect screens. Every parser returns null instead of throwing.
 */
class AiCustomUtils {
    companion object {

        // 根据AI结果解析CCT数据
        fun parseAiCCTData(
            aiResult: String?,
            isSupportGM: Boolean,
            isSupportCurve: Boolean,
            deviceFanMode: Int,
            cctRange: Range<Int>
        ): CctDataBean? {
            return try {
                val cctDataBean = CctDataBean()
                // 解析AI结果
                val aiCCTDataBean = GsonUtils.fromJson(aiResult, AiCCTData::class.java)
                // CCT
                cctDataBean.CCT_NUM = aiCCTDataBean.whiteLight.cct.temperature / 100
                // CCT is stored in hundreds of kelvin and clamped to the device range in the same
                // unit. Integer division drops the remainder, so 5650 K becomes 56, and a lower
                // bound of 2700 becomes 27. The upper bound is then checked only when the value is
                // not below the lower one.
                if (cctDataBean.CCT_NUM < cctRange.lower / 100) { // 判断是否小于最小色温
                    cctDataBean.CCT_NUM = cctRange.lower / 100
                } else if (cctDataBean.CCT_NUM > cctRange.upper / 100) { // 判断是否大于最大色温
                    cctDataBean.CCT_NUM = cctRange.upper / 100
                }
                // INT
                cctDataBean.INT_NUM = aiCCTDataBean.whiteLight.cct.brightness
                // GM
                if (isSupportGM) {
                    // The AI sends GM centred on zero, and the bean stores it offset by 50. For
                    // example, -10 becomes 40 and 0 becomes 50. A value of -1 marks a device
                    // without GM.
                    cctDataBean.GM_NUM = aiCCTDataBean.whiteLight.cct.gm + 50
                } else {
                    cctDataBean.GM_NUM = -1
                }
                // 光变曲线
                if (isSupportCurve) {
                    // Integer.decode accepts decimal, "0x"/"#" hex and leading-zero octal strings.
                    // Anything else throws NumberFormatException, which the catch below turns into
                    // a null result.
                    cctDataBean.dimmingCurveType =
                        Integer.decode(aiCCTDataBean.whiteLight.cct.transitionCurve)
                } else {
                    // Devices without curve support always get curve type 0, whatever the AI sent.
                    cctDataBean.dimmingCurveType = 0
                }
                // 电扇模式
                cctDataBean.fanMode = deviceFanMode

                cctDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiCCTData: e-->$e")
                return null
            }
        }

        // 根据AI结果解析色彩滤镜数据
        fun parseAiColorFilterData(
            aiResult: String?,
            isSupportGM: Boolean,
            deviceFanMode: Int
        ): CctDataBean? {
            return try {
                val cctDataBean = CctDataBean()
                if (isSupportGM) {
                    // A colour filter carries no GM from the AI, so a GM-capable device gets the
                    // neutral value 50, the zero point of the +50 offset used elsewhere.
                    cctDataBean.GM_NUM = 50
                } else {
                    cctDataBean.GM_NUM = -1
                }
                // 电扇模式
                cctDataBean.fanMode = deviceFanMode
                // Parsing happens after GM and fan mode are set, but a failure still discards the
                // whole bean through the catch.
                val aiColorFilterData = GsonUtils.fromJson(aiResult, AiColorFilterData::class.java)
                // 光强
                cctDataBean.INT_NUM = aiColorFilterData.whiteLight.colorFilter.brightness
                val filterType = aiColorFilterData.whiteLight.colorFilter.type
                val colorTemperatureType =
                    aiColorFilterData.whiteLight.colorFilter.colorTemperatureType
                // Only the exact string "CTB" selects the CTB branch. Every other value, including
                // null or different letter case, is handled as CTO.
                when (filterType) {
                    "CTB" -> {
                        cctDataBean.ctoOrctbType = 0 // 0-ctb 1-cto
                        // toInt() throws on a non-numeric string, and the catch then returns null.
                        // A numeric code outside 0..5 falls back to the same result as code 0.
                        val padCTBType: Int = when (colorTemperatureType.toInt()) {
                            0 -> {
                                // The stored position is not the AI code. Codes 0..4 map to
                                // positions 1..5 and code 5 maps to position 0. For example, code
                                // 2 gives position 3 and 4300 K, stored as 43.
                                cctDataBean.CCT_NUM = 5600 / 100
                                1
                            }

                            1 -> {
                                cctDataBean.CCT_NUM = 4900 / 100
                                2
                            }

                            2 -> {
                                cctDataBean.CCT_NUM = 4300 / 100
                                3
                            }

                            3 -> {
                                cctDataBean.CCT_NUM = 3600 / 100
                                4
                            }

                            4 -> {
                                cctDataBean.CCT_NUM = 3400 / 100
                                5
                            }

                            5 -> {
                                cctDataBean.CCT_NUM = 3200 / 100
                                0
                            }

                            else -> {
                                cctDataBean.CCT_NUM = 5600 / 100
                                1
                            }
                        }
                        cctDataBean.gelCtbTypePosition = padCTBType
                    }

                    else -> {
                        cctDataBean.ctoOrctbType = 1 // 0-ctb 1-cto
                        // The CTO table runs in the opposite direction from the CTB table: code 0
                        // is 3200 K and code 5 is 5600 K. It uses the same shifted position
                        // scheme, where code 5 maps to position 0.
                        val padCTBType: Int = when (colorTemperatureType.toInt()) {
                            0 -> {
                                cctDataBean.CCT_NUM = 3200 / 100
                                1
                            }

                            1 -> {
                                cctDataBean.CCT_NUM = 3600 / 100
                                2
                            }

                            2 -> {
                                cctDataBean.CCT_NUM = 3800 / 100
                                3
                            }

                            3 -> {
                                cctDataBean.CCT_NUM = 4600 / 100
                                4
                            }

                            4 -> {
                                cctDataBean.CCT_NUM = 5500 / 100
                                5
                            }

                            5 -> {
                                cctDataBean.CCT_NUM = 5600 / 100
                                0
                            }

                            else -> {
                                cctDataBean.CCT_NUM = 3200 / 100
                                1
                            }
                        }
                        // Only gelCtoTypePosition is written here, and gelCtbTypePosition keeps
                        // its default. The CTB branch likewise writes only its own field.
                        cctDataBean.gelCtoTypePosition = padCTBType
                    }
                }
                cctDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiColorFilterData: e-->$e")
                return null
            }
        }

        // 根据AI结果解析GEL数据
        fun parseAiGELData(aiResult: String?, deviceFanMode: Int): GELSJson? {
            return try {
                val gelsJson = GELSJson()
                // 电扇模式
                gelsJson.fanMode = deviceFanMode
                val aiGelsData = GsonUtils.fromJson(aiResult, AiGELSData::class.java)
                // gelType 1 and 2 are the only recognised brands. Any other value leaves brand at
                // whatever GELSJson sets by default.
                if (aiGelsData.coloredLight.colorGel.gelType == 1) {
                    gelsJson.brand = "ROSCO"
                } else if (aiGelsData.coloredLight.colorGel.gelType == 2) {
                    gelsJson.brand = "LEE"
                }
                gelsJson.brightness = aiGelsData.coloredLight.colorGel.brightness
                // Name, code, hue and saturation are copied exactly as they arrive, with no range
                // checks.
                gelsJson.name = aiGelsData.coloredLight.colorGel.gel.color
                gelsJson.number = aiGelsData.coloredLight.colorGel.gel.code
                gelsJson.hue = aiGelsData.coloredLight.colorGel.gel.hue
                gelsJson.saturation = aiGelsData.coloredLight.colorGel.gel.saturation

                gelsJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiGELData: e-->$e")
                return null
            }
        }

        // 根据AI结果解析HSI数据
        fun parseAiHSIData(aiResult: String?, deviceFanMode: Int): HsvDataBean? {
            return try {
                val hsvDataBean = HsvDataBean()
                hsvDataBean.fanMode = deviceFanMode
                // 解析AI结果
                val aiHsiData = GsonUtils.fromJson(aiResult, AiHSIData::class.java)
                // 光强
                hsvDataBean.INT_NUM = aiHsiData.coloredLight.hsi.brightness
                // 色相
                hsvDataBean.HUE_NUM = aiHsiData.coloredLight.hsi.hue
                // 判断色相
                if (hsvDataBean.HUE_NUM > 360) {
                    hsvDataBean.HUE_NUM = 360
                }
                // 饱和度
                hsvDataBean.SAT_NUM = aiHsiData.coloredLight.hsi.saturation

                hsvDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiHSIData: e-->$e")
                return null
            }
        }

        // 根据AI结果解析光源库数据
        fun parseAiLibSourceData(
            aiResult: String?,
            isSupportGM: Boolean,
            deviceFanMode: Int
        ): CctDataBean? {
            return try {
                val cctDataBean = CctDataBean()
                // 解析AI结果
                val aiLibSourceData = GsonUtils.fromJson(aiResult, AiLibSourceData::class.java)
                // INT
                cctDataBean.INT_NUM = aiLibSourceData.whiteLight.lightSourceLibrary.brightness
                // GM
                if (isSupportGM) {
                    cctDataBean.GM_NUM = aiLibSourceData.whiteLight.lightSourceLibrary.gm + 50
                } else {
                    cctDataBean.GM_NUM = -1
                }

                // CCT 光源库
                var libSourceTypeIndex = aiLibSourceData.whiteLight.lightSourceLibrary.lightSourceId.toInt()
                val lightSourceLibrary = LightSourceLibrary

                // An out-of-range id is clamped to the nearest end of libSources instead of
                // failing. For example, with 10 sources, id 15 becomes index 9 and id -3 becomes
                // index 0. If libSources were empty, index -1 would throw and the method would
                // return null.
                if (libSourceTypeIndex > lightSourceLibrary.libSources.size - 1) {
                    libSourceTypeIndex = lightSourceLibrary.libSources.size - 1
                } else if (libSourceTypeIndex < 0) {
                    libSourceTypeIndex = 0
                }
                val lightSourceType = lightSourceLibrary.libSources[libSourceTypeIndex]
                cctDataBean.libType = lightSourceType
                // Element 2 of the library entry is taken as the colour temperature in kelvin.
                // When the entry or element is missing, the null-safe call lets 5500 K be used
                // instead, which is stored as 55.
                cctDataBean.CCT_NUM =
                    (lightSourceLibrary.LIGHT_SOURCE_LIB_DATA_MAP[lightSourceType]?.get(2) ?: 5500) / 100
                // 电扇模式
                cctDataBean.fanMode = deviceFanMode

                cctDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiLibSourceData: e-->$e")
                return null
            }
        }

        // 根据AI结果解析像素1数据
        fun parseAiPixel1Data(aiResult: String?): PixelEffectJson? {
            return try {
                val pixelEffectJson = PixelEffectJson()
                // pixelIdx is zero-based and matches the effect number minus one: pixel1 is 0 and
                // pixel5 is 4. It tells the consumer which of the pixel models is filled in.
                pixelEffectJson.pixelIdx = 0
                val pixel1Model = Pixel1Model()
                val aiPixel1Data = GsonUtils.fromJson(aiResult, AiPixel1Data::class.java)
                val colorReplacement = aiPixel1Data.pixelEffects.colorReplacement
                pixel1Model.brightness = colorReplacement.brightness
                // The colour count is taken from the AI field, not from the size of the colors
                // list below, so the two can differ.
                pixel1Model.setColorNumber(colorReplacement.colorCount)
                pixel1Model.speed = colorReplacement.speed
                pixel1Model.direction = colorReplacement.direction
                pixel1Model.runningStatus = colorReplacement.status

                val colorList = ArrayList<PixelEffectColor>()
                // Colours are converted one by one in their original order. An empty list yields
                // an empty colour list, not an error.
                for (index in colorReplacement.colors.indices) {
                    val aiPixelColor = colorReplacement.colors[index]
                    val pixelEffectColor = getPixelEffectColor(aiPixelColor)
                    colorList.add(pixelEffectColor)
                }
                pixel1Model.setColorList(colorList)

                pixelEffectJson.pixel1Model = pixel1Model
                pixelEffectJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel1Data: e-->$e")
                return null
            }
        }

        // 根据AI结果解析像素2数据
        fun parseAiPixel2Data(aiResult: String?): PixelEffectJson? {
            return try {
                val pixelEffectJson = PixelEffectJson()
                pixelEffectJson.pixelIdx = 1
                val pixel2Model = Pixel2Model()
                val aiPixel2Data = GsonUtils.fromJson(aiResult, AiPixel2Data::class.java)
                val colorAlternate = aiPixel2Data.pixelEffects.colorAlternate
                pixel2Model.brightness = colorAlternate.brightness
                pixel2Model.speed = colorAlternate.speed
                pixel2Model.direction = colorAlternate.direction
                pixel2Model.transition = colorAlternate.transition
                pixel2Model.runningStatus = colorAlternate.status

                val colorList = ArrayList<PixelEffectColor>()
                for (index in colorAlternate.colors.indices) {
                    val aiPixelColor = colorAlternate.colors[index]
                    val pixelEffectColor = getPixelEffectColor(aiPixelColor)
                    colorList.add(pixelEffectColor)
                }
                pixel2Model.colorList = colorList

                pixelEffectJson.pixel2Model = pixel2Model
                pixelEffectJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel2Data: e-->$e")
                return null
            }
        }

        // 根据AI结果解析像素3数据
        fun parseAiPixel3Data(aiResult: String?): PixelEffectJson? {
            return try {
                val pixelEffectJson = PixelEffectJson()
                pixelEffectJson.pixelIdx = 2
                val pixel3Model = Pixel3Model()
                val aiPixel3Data = GsonUtils.fromJson(aiResult, AiPixel3Data::class.java)
                val singleColorMoving = aiPixel3Data.pixelEffects.singleColorMoving
                pixel3Model.colorBrightness = singleColorMoving.colorBrightness
                pixel3Model.backgroundBrightness = singleColorMoving.backgroundBrightness
                pixel3Model.way = singleColorMoving.way
                pixel3Model.speed = singleColorMoving.speed
                pixel3Model.direction = singleColorMoving.direction
                pixel3Model.movement = singleColorMoving.movement
                pixel3Model.runningStatus = singleColorMoving.status

                var leftColorList = ArrayList<PixelEffectColor>()
                // The colours array is read by position. Index 0 is the left colour, the middle
                // element is the background, and the last element is the right colour. An empty
                // array throws IndexOutOfBounds, and the method returns null.
                val pixelEffectLeftColor = getPixelEffectColor(singleColorMoving.colors[0])
                leftColorList.add(pixelEffectLeftColor)
                pixel3Model.leftColorList = leftColorList

                // With size / 2 and an odd length of 3, index 1 is the background colour between
                // left and right. With only one colour, the same element serves as left,
                // background and right.
                val pixelEffectBorderColor = getPixelEffectColor(
                    singleColorMoving.colors[
                        singleColorMoving.colors.size / 2
                    ]
                )
                pixel3Model.backgroundColor = pixelEffectBorderColor

                // A right-hand colour is read only when way is 1. Any other way clears
                // rightColorList to null, so consumers must handle null there.
                if (pixel3Model.way == 1) {
                    var rightColorList = ArrayList<PixelEffectColor>()
                    val pixelEffectRightColor = getPixelEffectColor(
                        singleColorMoving.colors[
                            singleColorMoving.colors.size - 1
                        ]
                    )
                    rightColorList.add(pixelEffectRightColor)
                    pixel3Model.rightColorList = rightColorList
                } else {
                    pixel3Model.rightColorList = null
                }

                pixelEffectJson.pixel3Model = pixel3Model
                pixelEffectJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel3Data: e-->$e")
                return null
            }
        }

        // 根据AI结果解析像素4数据
        fun parseAiPixel4Data(aiResult: String?): PixelEffectJson? {
            return try {
                val pixelEffectJson = PixelEffectJson()
                pixelEffectJson.pixelIdx = 3
                val pixel4Model = Pixel4Model()
                val aiPixel4Data = GsonUtils.fromJson(aiResult, AiPixel4Data::class.java)
                val twoColorMoving = aiPixel4Data.pixelEffects.twoColorMoving
                pixel4Model.colorBrightness = twoColorMoving.colorBrightness
                pixel4Model.backgroundBrightness = twoColorMoving.backgroundBrightness
                pixel4Model.way = twoColorMoving.way
                pixel4Model.speed = twoColorMoving.speed
                pixel4Model.direction = twoColorMoving.direction
                pixel4Model.movement = twoColorMoving.movement
                pixel4Model.runningStatus = twoColorMoving.status

                var leftColorList = ArrayList<PixelEffectColor>()
                // The first two colours form the left pair, so at least two entries are required
                // or the method returns null. With the expected length of 5, size / 2 = 2 picks
                // the middle background colour.
                val pixelEffectLeftColor1 = getPixelEffectColor(twoColorMoving.colors[0])
                leftColorList.add(pixelEffectLeftColor1)
                val pixelEffectLeftColor2 = getPixelEffectColor(twoColorMoving.colors[1])
                leftColorList.add(pixelEffectLeftColor2)
                pixel4Model.leftColorList = leftColorList

                val pixelEffectBorderColor = getPixelEffectColor(
                    twoColorMoving.colors[
                        twoColorMoving.colors.size / 2
                    ]
                )
                pixel4Model.backgroundColor = pixelEffectBorderColor

                if (pixel4Model.way == 1) {
                    var rightColorList = ArrayList<PixelEffectColor>()
                    // The right pair is read as the last two entries in forward order. With 5
                    // colours these are indices 3 and 4.
                    val pixelEffectRightColor1 = getPixelEffectColor(
                        twoColorMoving.colors[
                            twoColorMoving.colors.size - 2
                        ]
                    )
                    rightColorList.add(pixelEffectRightColor1)
                    val pixelEffectRightColor2 = getPixelEffectColor(
                        twoColorMoving.colors[
                            twoColorMoving.colors.size - 1
                        ]
                    )
                    rightColorList.add(pixelEffectRightColor2)
                    pixel4Model.rightColorList = rightColorList
                } else {
                    pixel4Model.rightColorList = null
                }

                pixelEffectJson.pixel4Model = pixel4Model
                pixelEffectJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel4Data: e-->$e")
                return null
            }
        }

        // 根据AI结果解析像素5数据
        fun parseAiPixel5Data(aiResult: String?): PixelEffectJson? {
            return try {
                val pixelEffectJson = PixelEffectJson()
                pixelEffectJson.pixelIdx = 4
                val pixel5Model = Pixel5Model()
                val aiPixel5Data = GsonUtils.fromJson(aiResult, AiPixel5Data::class.java)
                val threeColorMoving = aiPixel5Data.pixelEffects.threeColorMoving
                pixel5Model.colorBrightness = threeColorMoving.colorBrightness
                pixel5Model.backgroundBrightness = threeColorMoving.backgroundBrightness
                pixel5Model.way = threeColorMoving.way
                pixel5Model.speed = threeColorMoving.speed
                pixel5Model.direction = threeColorMoving.direction
                pixel5Model.movement = threeColorMoving.movement
                pixel5Model.runningStatus = threeColorMoving.status

                var leftColorList = ArrayList<PixelEffectColor>()
                // The first three colours form the left group. With the expected length of 7, size
                // / 2 = 3 picks the background and the last three entries, indices 4 to 6, form
                // the right group.
                val pixelEffectLeftColor1 = getPixelEffectColor(threeColorMoving.colors[0])
                leftColorList.add(pixelEffectLeftColor1)
                val pixelEffectLeftColor2 = getPixelEffectColor(threeColorMoving.colors[1])
                leftColorList.add(pixelEffectLeftColor2)
                val pixelEffectLeftColor3 = getPixelEffectColor(threeColorMoving.colors[2])
                leftColorList.add(pixelEffectLeftColor3)
                pixel5Model.leftColorList = leftColorList

                val pixelEffectBorderColor = getPixelEffectColor(
                    threeColorMoving.colors[
                        threeColorMoving.colors.size / 2
                    ]
                )
                pixel5Model.backgroundColor = pixelEffectBorderColor

                if (pixel5Model.way == 1) {
                    var rightColorList = ArrayList<PixelEffectColor>()
                    // size - 3 requires at least three entries. With fewer than seven colours, the
                    // right group overlaps the background or the left group instead of failing.
                    val pixelEffectRightColor1 = getPixelEffectColor(
                        threeColorMoving.colors[
                            threeColorMoving.colors.size - 3
                        ]
                    )
                    rightColorList.add(pixelEffectRightColor1)
                    val pixelEffectRightColor2 = getPixelEffectColor(
                        threeColorMoving.colors[
                            threeColorMoving.colors.size - 2
                        ]
                    )
                    rightColorList.add(pixelEffectRightColor2)
                    val pixelEffectRightColor3 = getPixelEffectColor(
                        threeColorMoving.colors[
                            threeColorMoving.colors.size - 1
                        ]
                    )
                    rightColorList.add(pixelEffectRightColor3)
                    pixel5Model.rightColorList = rightColorList
                } else {
                    pixel5Model.rightColorList = null
                }

                pixelEffectJson.pixel5Model = pixel5Model
                pixelEffectJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel5Data: e-->$e")
                return null
            }
        }
    }
}
