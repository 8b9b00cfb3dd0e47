package soldafen.nginx.annularlight.ai

import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import unnamed.ColorPaper
import unnamed.ColorPaper_Table
import unnamed.DeviceFeatureUtils
import unnamed.DeviceSupportUtils
import unnamed.GroupUtils
import unnamed.LightSourceLibrary
import unnamed.SoldafenDevice
import unnamed.SoldafenGroup

// Private helpers that convert device, group, colour and light-source data into the AI control
// structures and parameters.
class AiCustomUtils {
    companion object {
        private const val TAG = "AiCustomUtils"

        private fun cctDataBeanToAiCct(bean: CctDataBean, deviceState: SoldafenDevice?): AiCCTData.WhiteLight {
            val cct = AiCCTData.WhiteLight()
            cct.getCCT().setBrightness(bean.getINT_NUM())
            // The bean stores temperature in hundreds of kelvin, so 56 becomes 5600.
            cct.getCCT().setTemperature(bean.getCCT_NUM() * 100)
            // 色温范围只有一个值时，使用该值作为色温
            if (deviceState != null) {
                val deviceCCT = DeviceFeatureUtils.getDeviceCCTRange(deviceState.getDeviceType())
                // A device whose range has equal lower and upper bounds has a fixed colour
                // temperature. The bean's stored value is then overwritten with that fixed value,
                // so the temperature sent always matches what the lamp can do.
                if (deviceCCT.lower == deviceCCT.upper) { // 色温只有一个值
                    cct.getCCT().setTemperature(deviceCCT.lower)
                }
            }
            // A GM value of -1 marks "no GM set" and is sent as 0. Any other value is a 0..100
            // style slider centred on 50, so 50 becomes 0 and 73 becomes 23.
            cct.getCCT().setGM(if (bean.getGM_NUM() == -1) 0 else bean.getGM_NUM() - 50)
            // Curve types outside 0..4 fall back to "0x00" rather than producing an unknown code.
            cct.getCCT().setTransitionCurve(when (bean.getDimmingCurveType()) {
                0 -> "0x00"
                1 -> "0x01"
                2 -> "0x02"
                3 -> "0x03"
                4 -> "0x04"
                else -> "0x00"
            })
            return cct
        }

        private fun cctDataBeanToAiColorFilter(bean: CctDataBean): AiColorFilterData.WhiteLight {
            val colorFilter = AiColorFilterData.WhiteLight()
            colorFilter.getColorFilter().setBrightness(bean.getINT_NUM())
            // Any type other than 1 is treated as CTB, so an unset or unexpected type still yields
            // a CTB filter.
            if (bean.getCtoOrctbType() == 1) {// CTO
                colorFilter.getColorFilter().setType("CTO")
                colorFilter.getColorFilter().setColorTemperatureType(
                        when (bean.getGelCtoTypePosition()) {
                            0 -> "5"
                            1 -> "0"
                            2 -> "1"
                            3 -> "2"
                            4 -> "3"
                            5 -> "4"
                            else -> "0"
                        }
                )
            } else { // CTB
                colorFilter.getColorFilter().setType("CTB")
                colorFilter.getColorFilter().setColorTemperatureType(
                        when (bean.getGelCtbTypePosition()) {
                            0 -> "5"
                            1 -> "0"
                            2 -> "1"
                            3 -> "2"
                            4 -> "3"
                            5 -> "4"
                            else -> "0"
                        }
                )
            }
            return colorFilter
        }

        private fun cctDataBeanToAiLib(bean: CctDataBean): AiLibSourceData.WhiteLight {
            val aiLib = AiLibSourceData.WhiteLight()
            aiLib.getLightSourceLibrary().setBrightness(bean.getINT_NUM())
            // Same GM rule as the CCT conversion: -1 becomes 0, otherwise the value is shifted by
            // 50 so that 50 sits at the neutral point.
            aiLib.getLightSourceLibrary().setGM(if (bean.getGM_NUM() == -1) 0 else bean.getGM_NUM() - 50)
            val position = bean.getLibType()
            val list = LightSourceLibrary.instance.getLibSources()
            // indexOf returns -1 when the bean's library type is not in the list of library
            // sources, so the light source id becomes the string "-1" rather than failing. The id
            // is the position in that list, not the stored type value itself, so reordering the
            // list changes the id sent.
            val index = list.indexOf(position)
            aiLib.getLightSourceLibrary().setLightSourceId(index.toString())
            return aiLib
        }


        private fun coordinateDataBeanToAiXy(bean: ColorCoordinateDataBean): AiXYData.ColoredLight {
            val xy = AiXYData.ColoredLight()
            xy.getXY().setBrightness(bean.getBrightness())
            // Coordinates are sent as integers scaled by 10000 and truncated, not rounded, so
            // 0.31274 becomes 3127.
            xy.getXY().setxCoordinate((bean.getXCoordinate() * 10000).toInt())
            xy.getXY().setyCoordinate((bean.getYCoordinate() * 10000).toInt())
            return xy
        }


        private fun gelJsonToAiGel(gelJson: GELSJson): AiGELSData.ColoredLight {
            val gel = AiGELSData.ColoredLight()
            // Brands other than ROSCO and LEE are sent as type 1, the ROSCO code. The index lookup
            // below, however, searches the LEE table for them.
            gel.getColorGel().setGelType(when (gelJson.getBrand()) {
                "ROSCO" -> 1
                "LEE" -> 2
                else -> 1
            })
            gel.getColorGel().setBrightness(gelJson.getBrightness())
            // 未找到对应色纸时索引为 -1
            var index = -1
            // Each call runs a database query, so converting many gels costs one query per gel.
            if (gelJson.getBrand() == "ROSCO") {
                val list = SQLite.select().from(ColorPaper::class.java)
                        .where(ColorPaper_Table.brand.eq("ROSCO")).queryList()
                for ((position, gels) in list.withIndex()) {
                    if (gelJson.getName() == gels.getName()) {
                        index = position
                        break
                    }
                }
            } else {
                val list = SQLite.select().from(ColorPaper::class.java)
                        .where(ColorPaper_Table.brand.eq("LEE")).queryList()
                for ((position, gels) in list.withIndex()) {
                    if (gelJson.getName() == gels.getName()) {
                        index = position
                        break
                    }
                }
            }
            gel.getColorGel().getGel().setIndex(index)
            gel.getColorGel().getGel().setGelType(gelJson.getBrand())
            gel.getColorGel().getGel().setColor(gelJson.getName())
            gel.getColorGel().getGel().setCode(gelJson.getNumber())
            gel.getColorGel().getGel().setHue(gelJson.getHue())
            gel.getColorGel().getGel().setSaturation(gelJson.getSaturation())
            return gel
        }

        /**
         * 获取设备控制参数
         */


        private fun getDeviceControlParams(deviceState: SoldafenDevice): ControlParams {
            val params = ControlParams()
            // Model 0 marks single-device control, and 1 marks group control. Both builders fill
            // the same ControlParams fields so the consumer can read either.
            params.controlModel = 0
            params.deviceMac = deviceState.getDeviceMac()
            // 通道号写为零
            params.groupCh = 0
            params.deviceMode = deviceState.getSubDeviceStyle()
            params.deviceType = DeviceFeatureUtils.getDeviceClassify(deviceState.getDeviceType())
            params.connectionType = DeviceFeatureUtils.getConnectionType(deviceState.getDeviceType())
            params.sceneType = DeviceFeatureUtils.getSceneClassify(deviceState.getDeviceType())
            // A negative scene classification means no scene support and is clamped to 0. The page
            // list checks the same value with "> 0", so both agree that no scene page is shown.
            if (params.sceneType < 0) { // 判断是否不支持场景
                params.sceneType = 0
            }
            // 判断是否支持色温功能，如果CCT一样证明不支持
            if (params.deviceType != 5) {
                val deviceCCT = DeviceFeatureUtils.getDeviceCCTRange(deviceState.getDeviceType())
                // When the lookup returns null, cctMode and the range stay at their ControlParams
                // defaults.
                if (deviceCCT != null) {
                    if (deviceCCT.lower == deviceCCT.upper) { // 证明不支持色温调节
                        params.cctMode = 0
                    } else { // 证明支持色温调节
                        params.cctMode = 1
                    }
                    params.minCct = deviceCCT.lower
                    params.maxCct = deviceCCT.upper
                }
            } else {
                params.cctMode = 2
            }
            // 设备命令类型
            params.createDeviceType = DeviceFeatureUtils.getCommandType(deviceState.getDeviceType())
            // 是否支持GM调节：0：不支持;1:支持
            params.supportGm = if (DeviceFeatureUtils.haveGM(deviceState.getDeviceType())) 1 else 0
            // 是否支持HSI（彩光）功能：0：不支持;1:支持
            params.supportHsi = if (DeviceFeatureUtils.supportHSI(deviceState.getDeviceType())) 1 else 0
            // 是否支持RGBCW功能：0：不支持;1:支持
            params.supportRgbcw = if (DeviceFeatureUtils.supportRGBCW(deviceState.getDeviceType())) 1 else 0
            // 是否支持特效滤色片功能：0：不支持;1:支持
            params.supportEffectPicker = if (DeviceFeatureUtils.supportEffcetPicker(deviceState.getDeviceType())) 1 else 0
            // 是否支持OTA功能：0：不支持;1:支持
            params.supportOta = if (DeviceFeatureUtils.getFirmwareUpdateMode(deviceState.getDeviceType()) == 0) 0 else 1
            // 是否支持柔光曲线调节：0：不支持;1:支持
            params.supportCurve = if (DeviceFeatureUtils.supportDC(deviceState.getDeviceType())) 1 else 0
            //  风扇模式 0:不支持 1：支持
            params.supportFanMode = if (DeviceFeatureUtils.supportFanMode(deviceState.getDeviceType())) 1 else 0
            //  风扇模式类型
            params.supportFanModeType = DeviceFeatureUtils.getFanModeType(deviceState.getDeviceType())
            //  支持ColorGels 0:不支持 1：支持
            params.supportGel = if (DeviceFeatureUtils.getGELSClassify(deviceState.getDeviceType()) == 1) 1 else 0
            //  支持XY 0:不支持 1：支持
            params.supportXY = if (DeviceFeatureUtils.supportXY(deviceState.getDeviceType())) 1 else 0
            //  支持PixelEffect 0:不支持 1：支持
            params.supportPixelEffect = if (DeviceFeatureUtils.getPixelEffectClassify(deviceState.getDeviceType()) >= 1) 1 else 0
            //  支持MusicFx 0:不支持 1：支持
            params.supportMusicEffect = if (DeviceSupportUtils.isSupportMusicFx(deviceState.getDeviceType())) 1 else 0
            //  支持Rgb 0:不支持 1：支持
            params.supportRgb = if (DeviceSupportUtils.isNotSupportRGB(deviceState.getDeviceType())) 0 else 1
            // 支持色温盘和光源库 0:不支持 1：支持
            val isSupportaType = DeviceFeatureUtils.getDeviceCCTRange(deviceState.getDeviceMac())
            // The colour temperature plate and the light source library are always switched
            // together. They are off for a fixed temperature or for device class 1.
            if ((isSupportaType.lower == isSupportaType.upper || DeviceFeatureUtils.getDeviceClassify(deviceState.getDeviceType()) == 1)) {
                params.supportColorTemperaturePlate = 0
                params.setSupportLightSourceLibrary(0)
            } else {
                params.supportColorTemperaturePlate = 1
                params.setSupportLightSourceLibrary(1)
            }
            params.supportRgbw = if (DeviceSupportUtils.isSupportRGBW(deviceState.getDeviceType())) 1 else 0
            return params
        }

        /**
         * 获取组控制参数
         */


        private fun getGroupControlParams(groupState: SoldafenGroup): ControlParams {
            val params = ControlParams()
            params.controlModel = 1
            // The group's channel number is used here, while a single device always sends channel
            // 0.
            params.groupCh = GroupUtils.getGroupChannelNum(groupState)
            // Groups always report connection type 0 and command type -1, because no single device
            // type applies.
            params.connectionType = 0
            params.setSceneType(DeviceFeatureUtils.getGroupSceneClassify(groupState.getGroupId()))
            if (params.sceneType < 0) { // 判断是否不支持场景
                params.sceneType = 0
            }
            // 判断是否支持色温功能，如果CCT一样证明不支持
            val deviceCCT = DeviceFeatureUtils.getGroupCCTRange(groupState.getGroupId())
            if (deviceCCT != null) {
                if (deviceCCT.lower == deviceCCT.upper) { // 证明不支持色温调节
                    params.cctMode = 0
                } else { // 证明支持色温调节
                    params.cctMode = 1
                }
                params.minCct = deviceCCT.lower
                params.maxCct = deviceCCT.upper
            } else {
                params.cctMode = 2
            }
            // 设备命令类型
            params.createDeviceType = -1
            // 是否支持GM调节：0：不支持; 1:支持
            params.supportGm = if (DeviceFeatureUtils.getGroupGMState(groupState.getGroupId()) == 2) 1 else 0
            // 是否支持HSI（彩光）功能：0：不支持;1:支持
            params.supportHsi = if (DeviceFeatureUtils.getGroupSupportHSI(groupState.getGroupId())) 1 else 0
            // 是否支持RGBCW功能：0：不支持;1:支持
            params.supportRgbcw = if (DeviceFeatureUtils.getGroupSupportRGBCW(groupState.getGroupId())) 1 else 0
            // 是否支持特效滤色片功能：0：不支持;1:支持
            params.supportEffectPicker = 0
            // 是否支持OTA功能：0：不支持; 1:支持
            params.supportOta = 0
            // 是否支持柔光曲线调节：0：不支持;1:支持
            params.supportCurve = if (DeviceFeatureUtils.getGroupSupportDC(groupState.getGroupId())) 1 else 0
            //  风扇模式 0:不支持 1：支持
            params.supportFanMode = 0
            //  风扇模式类型
            params.supportFanModeType = 0
            //  支持ColorGels 0:不支持 1：支持
            params.supportGel = if (DeviceFeatureUtils.getGroupGELSClassify(groupState.getGroupId()) == 1) 1 else 0
            //  支持XY 0:不支持 1：支持
            params.supportXY = if (DeviceFeatureUtils.getGroupSupportXY(groupState.getGroupId())) 1 else 0
            //  支持PixelEffect 0:不支持 1：支持
            params.supportPixelEffect = if (DeviceFeatureUtils.getGroupPixelEffectClassify(groupState.getGroupId()) >= 1) 1 else 0
            //  支持MusicFx 0:不支持 1：支持
            params.supportMusicEffect = if (DeviceFeatureUtils.getGroupSupportMusicFx(groupState.getGroupId())) 1 else 0
            //  支持Rgb 0:不支持 1：支持
            params.supportRgb = if (DeviceFeatureUtils.getGroupNotSupportRGB(groupState.getGroupId())) 0 else 1
            // 支持色温盘和光源库 0:不支持 1：支持
            val isSupportaType = DeviceFeatureUtils.getGroupCCTRange(groupState.getGroupId())
            // For groups, having a ring light plays the role that device class 1 plays for single
            // devices, and turns off both the plate and the library.
            if ((isSupportaType.lower == isSupportaType.upper || DeviceFeatureUtils.getGroupHaveRing(groupState.getGroupId()))) {
                params.supportColorTemperaturePlate = 0
                params.setSupportLightSourceLibrary(0)
            } else {
                params.supportColorTemperaturePlate = 1
                params.setSupportLightSourceLibrary(1)
            }
            params.supportRgbw = if (DeviceFeatureUtils.getGroupSupportRGBW(groupState.getGroupId())) 1 else 0
            return params
        }

        /**
         * 获取设备支持的所有页面
         */
        private fun getDeviceAllPages(deviceState: SoldafenDevice): List<Int> {
            // This builds the page ids the AI may open, in a fixed order. The CCT page is always
            // first and is always present. The order of the list is the order of the additions
            // below.
            val list = ArrayList<Int>()
            //CCT
            list.add(1)

            //选择光源
            val deviceCCT = DeviceFeatureUtils.getDeviceCCTRange(deviceState.getDeviceMac())
            // The light source library, match and CTO/CTB pages are offered only when the
            // temperature is adjustable and the device is not class 1. Each page can also be
            // excluded on its own.
            if ((deviceCCT.lower != deviceCCT.upper)
                    && DeviceFeatureUtils.getDeviceClassify(deviceState.getDeviceType()) != 1) {
                //光源库
                if (!DeviceSupportUtils.isNotSupportLightSourceLib(deviceState.getDeviceType())) {
                    list.add(14)
                }
                //光源匹配
                if (!DeviceSupportUtils.isNotSupportLightSourceMatch(deviceState.getDeviceType())) {
                    list.add(15)
                }
                //cto ctb
                if (!DeviceSupportUtils.isNotSupportColorTemperatureFilm(deviceState.getDeviceType())) {
                    list.add(16)
                }
            }

            //HSI
            val isSupportHSV = DeviceFeatureUtils.supportHSI(deviceState.getDeviceMac())
            if (isSupportHSV) {
                list.add(2)
            }

            //RGB
            val isNotSupportRGB = DeviceSupportUtils.isNotSupportRGB(deviceState.getDeviceType())
            // The RGB, filter picker and DIY pages all depend on HSI support. Without HSI they are
            // never listed, whatever their own flags say.
            if (isSupportHSV && !isNotSupportRGB) {
                list.add(17)
            }

            //GELS
            if (DeviceFeatureUtils.getGELSClassify(deviceState.getDeviceMac()) == 1) {
                list.add(5)
            }

            //XY
            if (DeviceFeatureUtils.supportXY(deviceState.getDeviceMac())) {
                list.add(30)
            }

            //滤镜点选
            val isNotSupportFilmPoint = DeviceSupportUtils.isNotSupportPicker(deviceState.getDeviceType())
            if (isSupportHSV && !isNotSupportFilmPoint) {
                list.add(18)
            }

            //rgbcw
            val isSNeedRGBCW = DeviceFeatureUtils.supportRGBCW(deviceState.getDeviceMac())
            if (isSNeedRGBCW) {
                list.add(4)
            }

            // RGBW
            val isRWModel = DeviceSupportUtils.isSupportRGBW(deviceState.getDeviceType())
            if (isRWModel) {
                list.add(27)
            }

            //场景
            if (DeviceFeatureUtils.getSceneClassify(deviceState.getDeviceMac()) > 0) {
                list.add(3)
            }

            //像素特效
            if (DeviceFeatureUtils.getPixelEffectClassify(deviceState.getDeviceMac()) > 0) {
                list.add(6)
            }

            //特效自定义
            val isNotSupportDIY = DeviceSupportUtils.isNotSupportDIY(deviceState.getDeviceType())
            if (isSupportHSV && !isNotSupportDIY) {
                list.add(26)
            }

            //特效点选
            val isEffectFilm = DeviceFeatureUtils.isHaveEffectPicker(deviceState.getDeviceMac())
            if (isEffectFilm) {
                list.add(19)
            }

            //music fx
            if (DeviceSupportUtils.isSupportMusicFx(deviceState.getDeviceType())) {
                list.add(24)
            }

            return list
        }

        private fun getGroupAllPages(groupState: SoldafenGroup): List<Int> {
            // The group page list mirrors the device list, with the group equivalents of each
            // check. It has no DIY or effect picker page, matching the group parameters that
            // report the effect picker as unsupported.
            val list = ArrayList<Int>()
            //CCT
            list.add(1)

            //选择光源
            val groupCCT = DeviceFeatureUtils.getGroupCCTRange(groupState.getGroupId())
            if ((groupCCT.lower != groupCCT.upper)
                    && !DeviceFeatureUtils.getGroupHaveRing(groupState.getGroupId())) {
                //光源库
                if (!DeviceFeatureUtils.getGroupNotSupportLightSourceLib(groupState.getGroupId())) {
                    list.add(14)
                }
                //光源匹配
                if (!DeviceFeatureUtils.getGroupNotSupportLightSourceMatch(groupState.getGroupId())) {
                    list.add(15)
                }
                //cto ctb
                if (!DeviceFeatureUtils.getGroupNotSupportCCTFilm(groupState.getGroupId())) {
                    list.add(16)
                }
            }

            //HSI
            val isSupportHSV = DeviceFeatureUtils.getGroupSupportHSI(groupState.getGroupId())
            if (isSupportHSV) {
                list.add(2)
            }

            //RGB
            val isNotSupportRGB = DeviceFeatureUtils.getGroupNotSupportRGB(groupState.getGroupId())
            if (isSupportHSV && !isNotSupportRGB) {
                list.add(17)
            }

            //GELS
            if (DeviceFeatureUtils.getGroupGELSClassify(groupState.getGroupId()) == 1) {
                list.add(5)
            }

            //XY
            if (DeviceFeatureUtils.getGroupSupportXY(groupState.getGroupId())) {
                list.add(30)
            }

            //滤镜点选
            val isNotSupportFilmPoint = DeviceFeatureUtils.getGroupNotSupportPicker(groupState.getGroupId())
            if (isSupportHSV && !isNotSupportFilmPoint) {
                list.add(18)
            }

            //RGBCW
            if (DeviceFeatureUtils.getGroupSupportRGBCW(groupState.getGroupId())) {
                list.add(4)
            }

            // RGBW
            val isRWModel = DeviceFeatureUtils.getGroupSupportRGBW(groupState.getGroupId())
            if (isRWModel) {
                list.add(27)
            }

            //场景
            if (DeviceFeatureUtils.getGroupSceneClassify(groupState.getGroupId()) > 0) {
                list.add(3)
            }

            //像素特效
            if (DeviceFeatureUtils.getGroupPixelEffectClassify(groupState.getGroupId()) > 0) {
                list.add(6)
            }

            //music fx
            if (DeviceFeatureUtils.getGroupSupportMusicFx(groupState.getGroupId())) {
                list.add(24)
            }

            return list
        }

        /**
         * 获取像素色
         */
        private fun getAiPixelColor(color: PixelEffectColor): AiPixelColor {
            val aiPixel = AiPixelColor()
            // Mode 0 is CCT, 1 is hue and saturation, and 2 carries only the mode. Any other mode
            // leaves every field at the AiPixelColor defaults, including the mode definition.
            when (color.getMode()) {
                0 -> {
                    aiPixel.setModeDefinition("0000")
                    // The stored temperature is in hundreds of kelvin, so 32 becomes 3200. GM -1
                    // means unset and is sent as 0, otherwise the value is shifted by 50.
                    aiPixel.setColorTemperature(color.getCct() * 100)
                    if (color.getGm() == -1) {
                        aiPixel.setGM(0)
                    } else {
                        aiPixel.setGM(color.getGm() - 50)
                    }
                }

                1 -> {
                    aiPixel.setModeDefinition("0001")
                    aiPixel.setHue(color.getHue())
                    aiPixel.setSaturation(color.getSaturation())
                }

                2 -> {
                    aiPixel.setModeDefinition("0010")
                }
            }
            return aiPixel
        }
        /**
         * 获取像素效果
         */

        private fun getPixelEffectColor(color: AiPixelColor): PixelEffectColor {
            val pixelEffectColor = PixelEffectColor()
            // This is the reverse of getAiPixelColor. An unknown mode string leaves a default
            // PixelEffectColor.
            when (color.getModeDefinition()) {
                "0000" -> {
                    pixelEffectColor.setMode(0)
                    // Integer division drops any remainder, so 5650 K reads back as 56, which is
                    // 5600 K.
                    pixelEffectColor.setCct(color.getColorTemperature() / 100)
                    // A GM that was sent as 0 because it was unset (-1) comes back as 50, not -1.
                    // A round trip therefore turns "unset" into neutral.
                    pixelEffectColor.setGm(color.getGM() + 50)
                }

                "0001" -> {
                    pixelEffectColor.setMode(1)
                    pixelEffectColor.setHue(color.getHue())
                    pixelEffectColor.setSaturation(color.getSaturation())
                }

                "0010" -> {
                    pixelEffectColor.setMode(2)
                }
            }

            return pixelEffectColor
        }
    }
}
