package soldafen.nginx.annularlight.ai

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.DeviceConfigUtil
import unnamed.JsonUtils
import unnamed.LightDataHelper

/**
 * AI自定义工具类
 */
class AiCustomUtils {
    companion object {

        /**
         * 获取当前场景下各设备的详细状态
         * @param fragment RGB界面
         */
        fun getAiDeviceList(fragment: RgbMainContrlFragment?): List<Any> {
            // Each entry is an AiDeviceList.AiLight. The element type is Any so that lights
            // carrying different payload types can share one list.
            val list = ArrayList<Any>()

            val scene = App.getInstance().currentScene
            LightDataHelper.getLightDeviceByScene(scene).forEach { light ->
                if (light.deviceType == 0) return@forEach

                val aiLight: AiDeviceList.AiLight<*>
                val smallPages = getDeviceAllPages(light)

                // 若当前为RGB界面，且RGB界面为此设备服务，获取RGB界面的当前页
                val page = if (fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac) {
                    val rgbPage = fragment.currentServerType
                    // 若当前RGB界面的页面已经隐藏，则显示CCT页
                    if (rgbPage in smallPages) {
                        rgbPage
                    } else 1
                } else {
                    // 若为其他界面，则获取该设备的保存页
                    val mode = if (light.modeType in smallPages) light.modeType
                    else 1
                    mode
                }

                when(page) {
                    1 -> {
                        // 获取色温数据
                        val cctBean: CctDataBean = when {
                            // Data held by the RGB screen takes priority over the stored JSON only
                            // when that screen serves this same device. Both mac values are
                            // compared, and a null fragment mac never matches. The same rule is
                            // used by every page below.
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.cctDataBean
                            else -> JsonUtils.getCctDataJsonToBean(
                                if (light.sceneType == 2) light.cct2 else light.cct1)
                        }
                        val cctData = cctDataBeanToAiCct(cctBean, light)
                        aiLight = AiDeviceList.AiLight(cctData) // 色温、亮度、减绿、双色温、 // 硬件彩光
                    }
                    2 -> {
                        // 获取HSI数据
                        val hsi: HsvDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.hsvDataBean
                            else -> JsonUtils.getHsvDataJsonToBean(
                                if (light.sceneType == 2) light.hsi2 else light.hsi1
                            )
                        }
                        val hsiData = hsvDataBeanToAiHsi(hsi)
                        aiLight = AiDeviceList.AiLight(hsiData) // HSI
                    }
                    3 -> {
                        if (DeviceConfigUtil.getSceneClassify(light.deviceMac) == 1) {
                            // 获取旧版模式数据
                            val scene: SceneDataBean = when {
                                fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.oldSceneDataBean
                                else -> {
                                    val oldSceneDataBean: SceneDataBean =
                                        JsonUtils.getSceneDataJsonToBean(
                                            if (light.sceneType == 2) light.scence2 else light.scence1
                                        )
                                    // A saved scene that is not already in the standard form is
                                    // rewritten in memory before conversion: EFFECT_TYPE -1,
                                    // OLD_EFFECT_TYPE 0 and OLD_EFFECT_MODE 1. The live scene from
                                    // the fragment skips this and is converted as it stands.
                                    if (oldSceneDataBean.EFFECT_TYPE != -1) {
                                        // 修改为标准模式数据
                                        oldSceneDataBean.EFFECT_TYPE = -1
                                        oldSceneDataBean.OLD_EFFECT_TYPE = 0
                                        oldSceneDataBean.OLD_EFFECT_MODE = 1
                                    }
                                    oldSceneDataBean
                                }
                            }
                            val oldSceneData = sceneDataBeanToAiSceneOld(scene)
                            aiLight = AiDeviceList.AiLight(oldSceneData) // 旧版模式
                        } else {
                            // 获取模式数据
                            val scene: SceneDataBean = when {
                                fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.sceneDataBean
                                else -> JsonUtils.getSceneDataJsonToBean(
                                        if (light.sceneType == 2) light.scence2 else light.scence1
                                    )
                            }
                            val sceneData = sceneDataBeanToAiScene(scene)
                            aiLight = AiDeviceList.AiLight(sceneData) // 模式
                        }
                    }
                    4 -> {
                        // 获取RGBCW数据
                        val rgbcw: RGBCWDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.rgbcwDataBean
                            else -> JsonUtils.getRGBCWDataJsonToBean(
                                if (light.sceneType == 2) light.rgbcw2 else light.rgbcw1
                            )
                        }
                        val rgbcwData = rgbcwDataBeanToAiRgbcw(rgbcw)
                        aiLight = AiDeviceList.AiLight(rgbcwData) // 通用RGB
                    }
                    5 -> {
                        // 获取GELS数据
                        val gels: GELSJson = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.gelsJson
                            else -> JsonUtils.convertGELSJsonToBean(
                                if (light.sceneType == 2) light.gels2 else light.gels1
                            )
                        }
                        val gelsData = gelJsonToAiGel(gels)
                        aiLight = AiDeviceList.AiLight(gelsData) // GEL
                    }
                    14 -> {
                        val cctBean: CctDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.cctLibDataBean
                            else -> JsonUtils.getCctDataJsonToBean(
                                if (light.sceneType == 2) light.cctlib2 else light.cctlib1
                            )
                        }
                        val cctData = cctDataBeanToAiLib(cctBean)
                        aiLight = AiDeviceList.AiLight(cctData) // 色库光源-色温、亮度、双色温、减绿
                    }
                    15 -> {
                        // Light-source matching keeps no saved state either, so it sends a fresh
                        // empty object.
                        aiLight = AiDeviceList.AiLight(AiLightSourceMatching()) // 光源匹配
                    }
                    16 -> {
                        val cctCtobBean: CctDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.cctCtobDataBean
                            else -> JsonUtils.getCctDataJsonToBean(
                                if (light.sceneType == 2) light.cctctob2 else light.cctctob1
                            )
                        }
                        val cctCtobData = cctDataBeanToAiColorFilter(cctCtobBean)
                        aiLight = AiDeviceList.AiLight(cctCtobData) // 滤色镜库-色温、压缩系数、双色温、减绿
                    }
                    17 -> {
                        val hsvRgb: HsvDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.hsvRgbDataBean
                            else -> JsonUtils.getHsvDataJsonToBean(
                                if (light.sceneType == 2) light.hsirgb2 else light.hsirgb1
                            )
                        }
                        val hsvRgbData = hsvDataBeanToAiRgb(hsvRgb)
                        aiLight = AiDeviceList.AiLight(hsvRgbData) // RGB
                    }
                    30 -> {
                        val coordinate: ColorCoordinateDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.xyData
                            else -> JsonUtils.getColorCoordinateDataJsonToBean(
                                if (light.sceneType == 2) light.colorCoordinate2 else light.colorCoordinate1
                            )
                        }
                        val coordinateData = coordinateDataBeanToAiXy(coordinate)
                        aiLight = AiDeviceList.AiLight(coordinateData) // XY坐标
                    }
                    6 -> {
                        val pixelEffect: PixelEffectJson = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.pixelEffectJson
                            else -> JsonUtils.convertPixelEffectJsonToBean(
                                if (light.sceneType == 2) light.pixel2 else light.pixel1
                            )
                        }

                        // 区分不同的幻光特效
                        val pixelEffectType = PixelEffectType.values()[pixelEffect.pixelIdx]
                        // PixelEffectType.values() is indexed directly by pixelIdx, so an index
                        // outside the enum's range throws instead of reaching the else branch; the
                        // else branch only covers enum entries not listed here, which fall back to
                        // the colour-gradient conversion.
                        aiLight = when(pixelEffectType) {
                            PixelEffectType.ColorReplacement -> {
                                // 彩光渐变
                                val pixelEffect1 = pixelEffectJsonToAiPixel1(pixelEffect)
                               AiDeviceList.AiLight(pixelEffect1)
                            }
                            PixelEffectType.ColorAlternate -> {
                                // 双色交变
                                val pixelEffect2 = pixelEffectJsonToAiPixel2(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect2)
                            }
                            PixelEffectType.SingleColorMoving -> {
                                // 追光
                                val pixelEffect3 = pixelEffectJsonToAiPixel3(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect3)
                            }
                            PixelEffectType.TwoColorMoving -> {
                                // 双色追光
                                val pixelEffect4 = pixelEffectJsonToAiPixel4(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect4)
                            }
                            PixelEffectType.ThreeColorMoving -> {
                                // 三色追光
                                val pixelEffect5 = pixelEffectJsonToAiPixel5(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect5)
                            }
                            PixelEffectType.Colorful -> {
                                // 彩光随机
                                val pixelEffect6 = pixelEffectJsonToAiPixel6(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect6)
                            }
                            PixelEffectType.Fire -> {
                                // 火焰
                                val pixelEffect7 = pixelEffectJsonToAiPixel7(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect7)
                            }
                            else -> {
                                // 其他数据默认为彩光渐变
                                val pixelEffect1 = pixelEffectJsonToAiPixel1(pixelEffect)
                                AiDeviceList.AiLight(pixelEffect1)
                            }
                        }
                    }
                    24 -> {
                        val audioReactiveLighting = AiAudioReactiveLighting()
                        // Music-reactive data is always read from the stored musicFx, even when
                        // the RGB screen is showing this device, and it has no second
                        // per-sceneType copy.
                        val lightControl1 = JsonUtils.convertMusicFxJsonToBean(light.musicFx)
                        val lightControl2 = musicFxJsonToAiMusicFxJson(lightControl1)
                        audioReactiveLighting.setAudioReactiveLighting(lightControl2)
                        aiLight = AiDeviceList.AiLight(audioReactiveLighting) // 音乐律动
                    }
                    // Pages 19, 26, 27 and 18 keep no saved state, so each sends a fresh empty
                    // object.
                    19 -> {
                        // 该属性无记忆效果，无保存数据
                        aiLight = AiDeviceList.AiLight(AiLightingCapture()) // 灯光捕捉
                    }
                    26 -> {
                        // 该属性无记忆效果，无保存数据
                        aiLight = AiDeviceList.AiLight(AiDiyEffects()) // DIY效果
                    }
                    27 -> {
                        // 该属性无记忆效果，无保存数据
                        aiLight = AiDeviceList.AiLight(AiRgbwData()) // RGBW双光源
                    }
                    18 -> {
                        // 该属性无记忆效果，无保存数据
                        aiLight = AiDeviceList.AiLight(AiColorPicker()) // 取色器
                    }
                    else -> {
                        // 默认为CCT色温数据
                        val cctBean: CctDataBean = when {
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.cctDataBean
                            else -> JsonUtils.getCctDataJsonToBean(
                                if (light.sceneType == 2) light.cct2 else light.cct1
                            )
                        }
                        val cctData = cctDataBeanToAiCct(cctBean, light)
                        aiLight = AiDeviceList.AiLight(cctData) // 色温、亮度、减绿、双色温、[硬件彩光]
                    }
                }
                // Id, name, parameters, online, power and battery are set after the page branch,
                // so every page type carries the same common fields.
                aiLight.setId(light.deviceMac)
                // 获取子设备样式
                aiLight.setSubDeviceName(light.subDeviceStyle)
                // 获取灯名称，优先获取用户设置的名称，若为空则使用默认名称
                val modifiedName = light.modifiedName
                // The literal string "null" is treated like a missing custom name, so a null that
                // was saved as text never shows as the light's name.
                val lightName = if (modifiedName.isNullOrBlank() || modifiedName == "null") {
                    light.deviceNickName
                }
                else modifiedName
                aiLight.setName(lightName)

                // 获取设备控制的光参数
                aiLight.setLight_param(getDeviceControlParams(light))

                // Online status follows isCollect alone. Power is reported as 1 only when the
                // light is both connected and switched on, so an offline light always reads as
                // off.
                aiLight.setOnline(if (light.isCollect) 1 else 0)
                aiLight.setSwitchStatus(if (light.isCollect && light.isSwitchPower) 1 else 0)
                // 设置电量，不显示电量或设备离线时为-1
                if (DeviceConfigUtil.showBattery(light.deviceType, light.subDeviceStyle)) {
                    val battery = if (light.isCollect) light.deviceBattery else -1
                    aiLight.setBatteryPower(battery)
                } else
                    aiLight.setBatteryPower(-1)
                list.add(aiLight)
            }

            // Lights are returned in the order of the current scene's device list. The list is
            // empty when the scene has no lights or only deviceType 0 entries.
            return list
        }
    }
}
