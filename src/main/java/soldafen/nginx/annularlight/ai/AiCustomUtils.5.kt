package soldafen.nginx.annularlight.ai

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.ai.AiGroupList.AiGroup
import soldafen.nginx.annularlight.ai.AiGroupList.AiGroupDevice
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.GroupEntity
import unnamed.DeviceConfigUtil
import unnamed.JsonUtils

class AiCustomUtils {

    companion object {

        /**
         * 获取所有分组列表，与 fragment 当前分组相同的分组使用 fragment 中的数据
         */
        fun getAiGroupList(fragment: RgbMainContrlFragment?): List<Any> {
            // Every element added is an AiGroup. The list is typed Any only so that groups with
            // different light data types can share it.
            val groupList = mutableListOf<Any>()
            // Only groups in the app's current scene are listed.
            val currentScene = App.getInstance().currentScene
            for (group in LightDataHelper.getGroupByScene(currentScene)) {
                val aiGroup: AiGroup<*>
                // When the fragment is showing this group, its current page decides the mode;
                // every other group uses its stored modeType. Either way, a mode missing from the
                // group's supported pages falls back to 1 (CCT), so later branches only see pages
                // the group offers.
                val type: Int = if (fragment != null && fragment.groupId == group.groupId) {
                    val modes = getGroupAllPages(group)
                    val mode = fragment.currentServerType
                    if (modes.contains(mode)) {
                        mode
                    } else {
                        1                     // 不在支持的页面中时回退为 CCT
                    }
                } else {
                    val modes = getGroupAllPages(group)
                    val mode = group.modeType
                    if (modes.contains(mode)) {
                        mode
                    } else {
                        1                     // 不在支持的页面中时回退为 CCT
                    }
                }
                when (type) {
                    1 -> { // CCT
                        val deviceLight: AiCCTData.WhiteLight
                        // The group open in the fragment reports the fragment's in-memory bean
                        // rather than the stored JSON. The same split is repeated in every mode
                        // branch below, so both sources must stay convertible by the same
                        // function.
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = cctDataBeanToAiCct(fragment.cctDataBean, null)
                        } else {
                            deviceLight = cctDataBeanToAiCct(
                                JsonUtils.getCctDataJsonToBean(group.cct1),
                                null
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    2 -> { // HSI
                        val deviceLight: AiHSIData.ColoredLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = hsvDataBeanToAiHsi(fragment.hsvDataBean)
                        } else {
                            deviceLight = hsvDataBeanToAiHsi(
                                JsonUtils.getHsvDataJsonToBean(group.hsi1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    3 -> { // 场景
                        // A scene classify value of 1 selects the old scene format. Any other
                        // value, including unknown ones, uses the newer AiSceneData.
                        if (DeviceConfigUtil.getGroupSceneClassify(group.groupId) != 1) {
                            val deviceLight: AiSceneData
                            if (fragment != null && fragment.groupId == group.groupId) {
                                deviceLight = sceneDataBeanToAiScene(fragment.sceneDataBean)
                            } else {
                                deviceLight = sceneDataBeanToAiScene(
                                    JsonUtils.getSceneDataJsonToBean(group.scene1)
                                )
                            }
                            aiGroup = AiGroup(deviceLight)
                        } else {
                            val deviceLight: AiSceneOldData
                            if (fragment != null && fragment.groupId == group.groupId) {
                                deviceLight = sceneDataBeanToAiSceneOld(fragment.oldSceneDataBean)
                            } else {
                                val sceneData = JsonUtils.getSceneDataJsonToBean(group.scene1)
                                // Old-style scene groups may have stored JSON in the newer format.
                                // When EFFECT_TYPE is not -1, the bean is switched to old-scene
                                // defaults (EFFECT_TYPE -1, OLD_EFFECT_TYPE 0, OLD_EFFECT_MODE 1)
                                // before conversion. The fragment branch skips this and converts
                                // oldSceneDataBean as it is.
                                if (sceneData.EFFECT_TYPE != -1) {
                                    sceneData.EFFECT_TYPE = -1
                                    sceneData.OLD_EFFECT_TYPE = 0
                                    sceneData.OLD_EFFECT_MODE = 1                   // 重置为老场景的默认类型
                                }
                                deviceLight = sceneDataBeanToAiSceneOld(sceneData)
                            }
                            aiGroup = AiGroup(deviceLight)
                        }
                    }

                    4 -> { // RGBCW
                        val deviceLight: AiRGBCWData.ColoredLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = rgbcwDataBeanToAiRgbcw(fragment.rgbcwDataBean)
                        } else {
                            deviceLight = rgbcwDataBeanToAiRgbcw(
                                JsonUtils.getRGBCWDataJsonToBean(group.rgbcw1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    5 -> { // GELS
                        val deviceLight: AiGELSData.ColoredLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = gelJsonToAiGel(fragment.gelsJson)
                        } else {
                            deviceLight = gelJsonToAiGel(
                                JsonUtils.convertGELSJsonToBean(group.gels1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    6 -> { // 像素特效
                        val json: PixelEffectJson
                        if (fragment != null && fragment.groupId == group.groupId) {
                            json = fragment.pixelEffectJson
                        } else {
                            json = JsonUtils.convertPixelEffectJsonToBean(group.pixel1)
                        }
                        // pixelIdx is used directly as the ordinal of PixelEffectType. A value
                        // below zero or past the last constant throws, and there is no range check
                        // here.
                        val type = PixelEffectType.values()[json.pixelIdx]
                        when (type) {
                            PixelEffectType.ColorReplacement -> {
                                val deviceLight = pixelEffectJsonToAiPixel1(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            PixelEffectType.ColorAlternate -> {
                                val deviceLight = pixelEffectJsonToAiPixel2(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            PixelEffectType.SingleColorMoving -> {
                                val deviceLight = pixelEffectJsonToAiPixel3(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            PixelEffectType.TwoColorMoving -> {
                                val deviceLight = pixelEffectJsonToAiPixel4(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            PixelEffectType.ThreeColorMoving -> {
                                val deviceLight = pixelEffectJsonToAiPixel5(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            PixelEffectType.Colorful -> {
                                val deviceLight = pixelEffectJsonToAiPixel6(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            PixelEffectType.Fire -> {
                                val deviceLight = pixelEffectJsonToAiPixel7(json)
                                aiGroup = AiGroup(deviceLight)
                            }

                            else -> {
                                val deviceLight = pixelEffectJsonToAiPixel1(json)
                                aiGroup = AiGroup(deviceLight)
                            }
                        }
                    }

                    30 -> { // XY 色坐标
                        val deviceLight: AiXYData.ColoredLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = coordinateDataBeanToAiXy(fragment.xyData)
                        } else {
                            deviceLight = coordinateDataBeanToAiXy(
                                JsonUtils.getColorCoordinateDataJsonToBean(group.colorCoordinate1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    24 -> { // 音乐律动
                        val deviceLight = AiAudioReactiveLighting()
                        // Music mode always reads the stored group.musicFx, even for the group
                        // open in the fragment.
                        val musicFxJson = JsonUtils.convertMusicFxJsonToBean(group.musicFx)
                        deviceLight.audioReactiveLighting = musicFxJsonToAiMusicFxJson(musicFxJson)
                        aiGroup = AiGroup(deviceLight)
                    }

                    15 -> { // 光源匹配
                        // Light-source matching, color picker and RGBW carry no parameters. Only
                        // an empty object of the matching type is sent.
                        val deviceLight = AiLightSourceMatching()
                        aiGroup = AiGroup(deviceLight)
                    }

                    18 -> { // 取色
                        val deviceLight = AiColorPicker()
                        aiGroup = AiGroup(deviceLight)
                    }

                    27 -> { // RGBW
                        val deviceLight = AiRgbwData()
                        aiGroup = AiGroup(deviceLight)
                    }

                    16 -> { // 色纸 CCT
                        val deviceLight: AiColorFilterData.WhiteLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = cctDataBeanToAiColorFilter(fragment.cctCtobDataBean)
                        } else {
                            deviceLight = cctDataBeanToAiColorFilter(
                                JsonUtils.getCctDataJsonToBean(group.cctctob1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    14 -> { // 光源库 CCT
                        val deviceLight: AiLibSourceData.WhiteLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = cctDataBeanToAiLib(fragment.cctLibDataBean)
                        } else {
                            deviceLight = cctDataBeanToAiLib(
                                JsonUtils.getCctDataJsonToBean(group.cctlib1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    17 -> { // HSI RGB
                        val deviceLight: AiRGBData.ColoredLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = hsvDataBeanToAiRgb(fragment.hsvRgbDataBean)
                        } else {
                            deviceLight = hsvDataBeanToAiRgb(
                                JsonUtils.getHsvDataJsonToBean(group.hsirgb1)
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }

                    else -> {
                        val deviceLight: AiCCTData.WhiteLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            deviceLight = cctDataBeanToAiCct(fragment.cctDataBean, null)
                        } else {
                            deviceLight = cctDataBeanToAiCct(
                                JsonUtils.getCctDataJsonToBean(group.cct1),
                                null
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }
                }
                // The group id is sent as a string. Device ids are MAC addresses.
                aiGroup.id = group.groupId.toString()
                val deviceList = mutableListOf<AiGroupDevice>()
                val devicesBeans = LightDataHelper.getDevicesByGroup2(group)
                // A group with no devices still gets an empty device list, never null.
                if (devicesBeans.isNotEmpty()) {
                    for (device in devicesBeans) {
                        val deviceInfo = AiGroupDevice()
                        deviceInfo.id = device.deviceMac
                        deviceInfo.subDeviceName = device.subDeviceStyle
                        var name = device.modifiedName
                        // A blank name, or the literal text "null", counts as no custom name, so
                        // the device nickname is used instead. The result can still be null if the
                        // nickname is null.
                        if (name.isNullOrBlank() || name == "null") {
                            name = null
                        }
                        if (name == null) {
                            name = device.deviceNickName
                        }
                        deviceInfo.name = name
                        // Online status follows isCollect. The switch reads 1 only when the device
                        // is both online and powered, so an offline device always reports 0.
                        deviceInfo.online = if (device.isCollect) 1 else 0
                        deviceInfo.switchStatus = if (device.isCollect && device.isSwitchPower) 1 else 0
                        if (DeviceConfigUtil.showBattery(
                                device.deviceType,
                                device.subDeviceStyle
                            )
                        ) {
                            // Battery is -1 when the device type does not show a battery or the
                            // device is offline. An actual reading is sent only for online devices
                            // that show a battery.
                            deviceInfo.batteryPower = if (device.isCollect) device.deviceBattery else -1
                        } else {
                            deviceInfo.batteryPower = -1
                        }
                        deviceList.add(deviceInfo)
                    }
                }
                aiGroup.deviceList = deviceList
                aiGroup.name = group.groupName
                aiGroup.light_param = getGroupControlParams(group)
                groupList.add(aiGroup)
            }
            return groupList
        }

        /**
         * 获取所有设备id、名称、在线状态、开关状态
         */
        fun getAllDeviceInfo(): List<AiLightControlResultDevice> {
            val deviceList = mutableListOf<AiLightControlResultDevice>()
            val currentScene = App.getInstance().currentScene
            // As with groups, only devices of the current scene are returned. Names, online state
            // and switch state follow the same rules as in getAiGroupList. Battery is not included
            // here.
            for (device in LightDataHelper.getLightDeviceByScene(currentScene)) {
                val id = device.deviceMac
                var name = device.modifiedName
                if (name.isNullOrBlank() || name == "null") {
                    name = null
                }
                if (name == null) {
                    name = device.deviceNickName
                }
                val onLine = if (device.isCollect) 1 else 0
                val switchStatus = if (device.isCollect && device.isSwitchPower) 1 else 0
                deviceList.add(AiLightControlResultDevice(id, name, onLine, switchStatus))
            }
            return deviceList
        }

        /**
         * 通过服务器页面值查询设备转为客户端页面
         */
        fun getPageByDevice(device: LightDevice2?, page: Int): Int {
            if (device == null) return 0
            val pageAll = getDeviceAllPages(device)
            // The client page is the position of the server page value in the device's page list.
            // For example, with pages [1, 2, 4], server page 4 maps to client page 2.
            val value = pageAll.withIndex().firstOrNull { it.value == page }
            // A null device or an unknown page both return 0, which cannot be told apart from a
            // real match on the first page.
            return value?.index ?: 0
        }

        /**
         * 通过服务器页面值查询分组转为客户端页面
         */
        fun getPageByGroup(group: GroupEntity?, page: Int): Int {
            if (group == null) return 0
            val pageAll = getGroupAllPages(group)
            // The same mapping as getPageByDevice, but over the group's page list. A null group or
            // a missing page returns 0.
            val value = pageAll.withIndex().firstOrNull { it.value == page }
            return value?.index ?: 0
        }
    }
}
