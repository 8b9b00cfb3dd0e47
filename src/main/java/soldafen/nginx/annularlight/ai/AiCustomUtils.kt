package soldafen.nginx.annularlight.ai

import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import unnamed.ColorPaper
import unnamed.ColorPaper_Table
import unnamed.LightDeviceNames
import unnamed.LightSourceLibs
import soldafen.nginx.annularlight.entity.HsvDataBean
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
import unnamed.ColorTemperatureConverter
import android.util.Log
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import unnamed.DeviceConfigUtil
import unnamed.GroupEntity
import unnamed.JsonUtils
import unnamed.LightDevice2
import unnamed.LightDataHelper
import soldafen.nginx.annularlight.ai.AiGroupList.AiGroup
import soldafen.nginx.annularlight.ai.AiGroupList.AiGroupDevice
import android.util.Range
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import android.graphics.Color
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.GelsNumberTable
import soldafen.nginx.annularlight.entity.EffectType

/**
 * AI自定义工具类
 */
/**
 * Converts AI-produced JSON for each light mode into the app's data beans. Every parser returns
 * null instead of throwing when the input cannot be read.
 */
// Companion helpers that send scene, colour coordinate and power commands to the lights,
// and build the JSON lists for the group and device views.

// Private helpers that convert device, group, colour and light-source data into the AI control
// structures and parameters.
class AiCustomUtils {
    companion object {
        private const val TAG = "AiCustomUtils"

        /**
         * Builds the Ai CCT payload from a stored CCT bean. Device callers pass the light so a
         * fixed-CCT model reports its only CCT. Group callers pass null, which skips that
         * override.
         */
        private fun cctDataBeanToAiCct(bean: CctDataBean, deviceState: LightDevice2?): AiCCTData.WhiteLight {
            val cct = AiCCTData.WhiteLight()
            cct.getCCT().setBrightness(bean.getINT_NUM())
            // CCT_NUM is stored in hundreds of kelvin, so a bean value of 56 becomes 5600 here.
            // parseAiCCTData divides by 100 to go back.
            cct.getCCT().setTemperature(bean.getCCT_NUM() * 100)
            // 色温范围只有一个值时，使用该值作为色温
            if (deviceState != null) {
                // The range is looked up by device type. When lower equals upper, for example
                // 5600..5600, the bean's own CCT is replaced by that single value, whatever
                // CCT_NUM held.
                val deviceCCT = DeviceConfigUtil.getDeviceCCTRange(deviceState.getDeviceType())
                if (deviceCCT.lower == deviceCCT.upper) { // 色温只有一个值
                    cct.getCCT().setTemperature(deviceCCT.lower)
                }
            }
            // GM is stored 0..100 with 50 as neutral and -1 for "no GM". The Ai side is centred on
            // zero, so 60 becomes 10, 50 becomes 0 and -1 becomes 0.
            cct.getCCT().setGM(if (bean.getGM_NUM() == -1) 0 else bean.getGM_NUM() - 50)
            // Dimming curve types 0 to 4 become the strings "0x00" to "0x04", and any other value
            // becomes "0x00". parseAiCCTData reads these back with Integer.decode, so the two must
            // stay in step.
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

        /**
         * Builds the Ai colour-filter payload from a CCT bean in CTO/CTB mode. The stored gel
         * position is mapped to the Ai type string, and parseAiColorFilterData inverts that
         * mapping.
         */
        private fun cctDataBeanToAiColorFilter(bean: CctDataBean): AiColorFilterData.WhiteLight {
            val colorFilter = AiColorFilterData.WhiteLight()
            colorFilter.getColorFilter().setBrightness(bean.getINT_NUM())
            // Only ctoOrctbType 1 selects CTO. Every other value, including an unset bean, falls
            // into the CTB branch.
            if (bean.getCtoOrctbType() == 1) {// CTO
                colorFilter.getColorFilter().setType("CTO")
                // Position 0 maps to "5", and positions 1 to 5 map to "0" to "4".
                // parseAiColorFilterData maps "5" back to position 0 and "0" back to 1, so a value
                // survives the round trip. Unknown positions become "0".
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
                // CTB uses the same position-to-string table as CTO. Only the stored field read
                // differs: gelCtbTypePosition instead of gelCtoTypePosition.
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

        /**
         * Builds the Ai light-source-library payload. Brightness and GM follow the same scaling as
         * the CCT payload.
         */
        private fun cctDataBeanToAiLib(bean: CctDataBean): AiLibSourceData.WhiteLight {
            val aiLib = AiLibSourceData.WhiteLight()
            aiLib.getLightSourceLibrary().setBrightness(bean.getINT_NUM())
            aiLib.getLightSourceLibrary().setGM(if (bean.getGM_NUM() == -1) 0 else bean.getGM_NUM() - 50)
            // libType holds a value from LightSourceLibs.libSources, and the Ai side receives its
            // position in that list as a string. A value not in the list gives indexOf = -1, which
            // is sent as "-1". parseAiLibSourceData clamps such an id to the list bounds when
            // reading it back.
            val position = bean.getLibType()
            val list = LightSourceLibs.libSources
            val index = list.indexOf(position)
            aiLib.getLightSourceLibrary().setLightSourceId(index.toString())
            return aiLib
        }


        /**
         * Builds the Ai XY payload. Coordinates are floats scaled by 10000 and truncated, so
         * 0.31274 becomes 3127. parseAiXYData divides by 10000f to restore them.
         */
        private fun coordinateDataBeanToAiXy(bean: ColorCoordinateDataBean): AiXYData.ColoredLight {
            val xy = AiXYData.ColoredLight()
            xy.getXY().setBrightness(bean.brightness)
            xy.getXY().setxCoordinate((bean.xCoordinate * 10000).toInt())
            xy.getXY().setyCoordinate((bean.yCoordinate * 10000).toInt())
            return xy
        }


        /**
         * Builds the Ai gel payload. The gel's index is its position among all ColorPaper rows of
         * the same brand, as stored in the local DBFlow database.
         */
        private fun gelJsonToAiGel(gelJson: GELSJson): AiGELSData.ColoredLight {
            val gel = AiGELSData.ColoredLight()
            // The first brand string maps to gelType 1 and the second to 2. Any other brand,
            // including null, also becomes 1. parseAiGELData maps 1 and 2 back to the brand
            // strings.
            gel.getColorGel().setGelType(when (gelJson.brand) {
                "ROSCO" -> 1
                "LEE" -> 2
                else -> 1
            })
            gel.getColorGel().setBrightness(gelJson.brightness)
            // 未找到对应色纸时索引为 -1
            var index = -1
            // Only the first brand string queries its own rows. Every other brand value queries
            // the second brand's rows. The scan stops at the first row whose name equals the gel
            // name, and if no row matches, index stays -1.
            if (gelJson.brand == "ROSCO") {
                val list = SQLite.select().from(ColorPaper::class.java)
                        .where(ColorPaper_Table.brand.eq("ROSCO")).queryList()
                for ((position, gels) in list.withIndex()) {
                    if (gelJson.name == gels.getName()) {
                        index = position
                        break
                    }
                }
            } else {
                val list = SQLite.select().from(ColorPaper::class.java)
                        .where(ColorPaper_Table.brand.eq("LEE")).queryList()
                for ((position, gels) in list.withIndex()) {
                    if (gelJson.name == gels.getName()) {
                        index = position
                        break
                    }
                }
            }
            // The gel's descriptive fields are copied as they are, so the Ai side receives the
            // brand string, name, code, hue and saturation without any rescaling.
            gel.getColorGel().getGel().setIndex(index)
            gel.getColorGel().getGel().setGelType(gelJson.brand)
            gel.getColorGel().getGel().setColor(gelJson.name)
            gel.getColorGel().getGel().setCode(gelJson.number)
            gel.getColorGel().getGel().setHue(gelJson.hue)
            gel.getColorGel().getGel().setSaturation(gelJson.saturation)
            return gel
        }

        /**
         * 获取设备控制参数
         */


        private fun getDeviceControlParams(deviceState: LightDevice2): ControlParams {
            // Builds the capability description for one light. Each support flag is 0 or 1,
            // derived from DeviceConfigUtil and LightDeviceNames lookups by device type.
            // getAiDeviceList attaches the result to every entry.
            val params = ControlParams()
            // controlModel 0 marks a single light. getGroupControlParams uses 1. groupCh stays 0
            // because a single light has no group channel.
            params.controlModel = 0
            params.deviceMac = deviceState.getDeviceMac()
            // 通道号写为零
            params.groupCh = 0
            // deviceMode carries the sub-device style unchanged. deviceType carries the device
            // classification, not the raw type code.
            params.deviceMode = deviceState.getSubDeviceStyle()
            params.deviceType = DeviceConfigUtil.getDeviceClassify(deviceState.getDeviceType())
            params.connectionType = DeviceConfigUtil.getConnectionType(deviceState.getDeviceType())
            params.sceneType = DeviceConfigUtil.getSceneClassify(deviceState.getDeviceType())
            // A negative scene classification means no scene support and is reported as 0, so the
            // Ai side never sees a negative sceneType.
            if (params.sceneType < 0) { // 判断是否不支持场景
                params.sceneType = 0
            }
            // 判断是否支持色温功能，如果CCT一样证明不支持
            if (params.deviceType != 5) {
                // Devices whose classification is 5 skip the CCT range and get cctMode 2. For the
                // rest, a fixed range gives cctMode 0 and a span gives 1. For example, 3200..5600
                // yields cctMode 1, minCct 3200 and maxCct 5600.
                val deviceCCT = DeviceConfigUtil.getDeviceCCTRange(deviceState.getDeviceType())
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
                // cctMode 2 leaves minCct and maxCct at the ControlParams defaults.
                params.cctMode = 2
            }
            // 设备命令类型
            params.createDeviceType = DeviceConfigUtil.getCommandType(deviceState.getDeviceType())
            // 是否支持GM调节：0：不支持;1:支持
            params.supportGm = if (DeviceConfigUtil.haveGM(deviceState.getDeviceType())) 1 else 0
            // 是否支持HSI（彩光）功能：0：不支持;1:支持
            params.supportHsi = if (DeviceConfigUtil.supportHSI(deviceState.getDeviceType())) 1 else 0
            // 是否支持RGBCW功能：0：不支持;1:支持
            params.supportRgbcw = if (DeviceConfigUtil.supportRGBCW(deviceState.getDeviceType())) 1 else 0
            // 是否支持特效滤色片功能：0：不支持;1:支持
            params.supportEffectPicker = if (DeviceConfigUtil.supportEffcetPicker(deviceState.getDeviceType())) 1 else 0
            // 是否支持OTA功能：0：不支持;1:支持
            params.supportOta = if (DeviceConfigUtil.getFirmwareUpdateMode(deviceState.getDeviceType()) == 0) 0 else 1
            // 是否支持柔光曲线调节：0：不支持;1:支持
            params.supportCurve = if (DeviceConfigUtil.supportDC(deviceState.getDeviceType())) 1 else 0
            //  风扇模式 0:不支持 1：支持
            params.supportFanMode = if (DeviceConfigUtil.supportFanMode(deviceState.getDeviceType())) 1 else 0
            //  风扇模式类型
            params.supportFanModeType = DeviceConfigUtil.getFanModeType(deviceState.getDeviceType())
            //  支持ColorGels 0:不支持 1：支持
            params.supportGel = if (DeviceConfigUtil.getGELSClassify(deviceState.getDeviceType()) == 1) 1 else 0
            //  支持XY 0:不支持 1：支持
            params.supportXY = if (DeviceConfigUtil.supportXY(deviceState.getDeviceType())) 1 else 0
            //  支持PixelEffect 0:不支持 1：支持
            params.supportPixelEffect = if (DeviceConfigUtil.getPixelEffectClassify(deviceState.getDeviceType()) >= 1) 1 else 0
            //  支持MusicFx 0:不支持 1：支持
            params.supportMusicEffect = if (LightDeviceNames.isSupportMusicFx(deviceState.getDeviceType())) 1 else 0
            //  支持Rgb 0:不支持 1：支持
            params.supportRgb = if (LightDeviceNames.isNotSupportRGB(deviceState.getDeviceType())) 0 else 1
            // 支持色温盘和光源库 0:不支持 1：支持
            val isSupportaType = DeviceConfigUtil.getDeviceCCTRange(deviceState.getDeviceMac())
            // The colour-temperature plate and the light-source library are switched together.
            // Both are off when the CCT range is a single value or the device classification is 1,
            // which is the same condition getDeviceAllPages uses to hide pages 14 to 16.
            if ((isSupportaType.lower == isSupportaType.upper || DeviceConfigUtil.getDeviceClassify(deviceState.getDeviceType()) == 1)) {
                params.supportColorTemperaturePlate = 0
                params.setSupportLightSourceLibrary(0)
            } else {
                params.supportColorTemperaturePlate = 1
                params.setSupportLightSourceLibrary(1)
            }
            // The RGBW flag is the last capability set, and the finished params object is returned
            // without further checks.
            params.supportRgbw = if (LightDeviceNames.isSupportRGBW(deviceState.getDeviceType())) 1 else 0
            return params
        }

        /**
         * 获取组控制参数
         */


        private fun getGroupControlParams(groupState: GroupEntity): ControlParams {
            // Builds the capability description for a group. Each flag comes from a group-wide
            // DeviceConfigUtil query keyed by group id. OTA, effect picker and fan mode are always
            // reported as unsupported for groups.
            val params = ControlParams()
            params.controlModel = 1
            // controlModel 1 marks a group. The channel number comes from LightDataHelper, unlike
            // a single light whose channel is fixed at 0.
            params.groupCh = LightDataHelper.getGroupChannelNum(groupState)
            // Groups always report connectionType 0, whatever connection the member lights use.
            params.connectionType = 0
            params.setSceneType(DeviceConfigUtil.getGroupSceneClassify(groupState.getGroupId()))
            if (params.sceneType < 0) { // 判断是否不支持场景
                params.sceneType = 0
            }
            // 判断是否支持色温功能，如果CCT一样证明不支持
            val deviceCCT = DeviceConfigUtil.getGroupCCTRange(groupState.getGroupId())
            // A null group CCT range gives cctMode 2. Otherwise the fixed-or-spanning rule is the
            // same as for single lights.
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
            params.supportGm = if (DeviceConfigUtil.getGroupGMState(groupState.getGroupId()) == 2) 1 else 0
            // 是否支持HSI（彩光）功能：0：不支持;1:支持
            params.supportHsi = if (DeviceConfigUtil.getGroupSupportHSI(groupState.getGroupId())) 1 else 0
            // 是否支持RGBCW功能：0：不支持;1:支持
            params.supportRgbcw = if (DeviceConfigUtil.getGroupSupportRGBCW(groupState.getGroupId())) 1 else 0
            // 是否支持特效滤色片功能：0：不支持;1:支持
            params.supportEffectPicker = 0
            // 是否支持OTA功能：0：不支持; 1:支持
            params.supportOta = 0
            // 是否支持柔光曲线调节：0：不支持;1:支持
            params.supportCurve = if (DeviceConfigUtil.getGroupSupportDC(groupState.getGroupId())) 1 else 0
            //  风扇模式 0:不支持 1：支持
            params.supportFanMode = 0
            //  风扇模式类型
            params.supportFanModeType = 0
            //  支持ColorGels 0:不支持 1：支持
            params.supportGel = if (DeviceConfigUtil.getGroupGELSClassify(groupState.getGroupId()) == 1) 1 else 0
            //  支持XY 0:不支持 1：支持
            params.supportXY = if (DeviceConfigUtil.getGroupSupportXY(groupState.getGroupId())) 1 else 0
            //  支持PixelEffect 0:不支持 1：支持
            params.supportPixelEffect = if (DeviceConfigUtil.getGroupPixelEffectClassify(groupState.getGroupId()) >= 1) 1 else 0
            //  支持MusicFx 0:不支持 1：支持
            params.supportMusicEffect = if (DeviceConfigUtil.getGroupSupportMusicFx(groupState.getGroupId())) 1 else 0
            //  支持Rgb 0:不支持 1：支持
            params.supportRgb = if (DeviceConfigUtil.getGroupNotSupportRGB(groupState.getGroupId())) 0 else 1
            // 支持色温盘和光源库 0:不支持 1：支持
            val isSupportaType = DeviceConfigUtil.getGroupCCTRange(groupState.getGroupId())
            // For groups, having a ring plays the role that device classification 1 plays for
            // single lights. Either that or a collapsed CCT range turns off both the plate and the
            // library.
            if ((isSupportaType.lower == isSupportaType.upper || DeviceConfigUtil.getGroupHaveRing(groupState.getGroupId()))) {
                params.supportColorTemperaturePlate = 0
                params.setSupportLightSourceLibrary(0)
            } else {
                params.supportColorTemperaturePlate = 1
                params.setSupportLightSourceLibrary(1)
            }
            params.supportRgbw = if (DeviceConfigUtil.getGroupSupportRGBW(groupState.getGroupId())) 1 else 0
            // The result is attached as light_param on each AiGroup built in getAiGroupList.
            return params
        }

        /**
         * 获取设备支持的所有页面
         */
        private fun getDeviceAllPages(deviceState: LightDevice2): List<Int> {
            // Lists the page codes a light supports, in a fixed order. getPageByDevice turns a
            // page code into its position in this list, so reordering or inserting entries changes
            // every client page index after that point. Page 1 (CCT) is always first.
            val list = ArrayList<Int>()
            //CCT
            list.add(1)

            //选择光源
            val deviceCCT = DeviceConfigUtil.getDeviceCCTRange(deviceState.getDeviceMac())
            // Pages 14, 15 and 16 are only considered when the CCT range spans more than one value
            // and the classification is not 1. Each of them can still be excluded by its own
            // LightDeviceNames check.
            if ((deviceCCT.lower != deviceCCT.upper)
                    && DeviceConfigUtil.getDeviceClassify(deviceState.getDeviceType()) != 1) {
                //光源库
                if (!LightDeviceNames.isNotSupportLightSourceLib(deviceState.getDeviceType())) {
                    list.add(14)
                }
                //光源匹配
                if (!LightDeviceNames.isNotSupportLightSourceMatch(deviceState.getDeviceType())) {
                    list.add(15)
                }
                //cto ctb
                if (!LightDeviceNames.isNotSupportColorTemperatureFilm(deviceState.getDeviceType())) {
                    list.add(16)
                }
            }

            //HSI
            val isSupportHSV = DeviceConfigUtil.supportHSI(deviceState.getDeviceMac())
            // HSI support (page 2) also gates the RGB page 17, the picker page 18 and the DIY page
            // 26. A light without HSI never lists those three.
            if (isSupportHSV) {
                list.add(2)
            }

            //RGB
            val isNotSupportRGB = LightDeviceNames.isNotSupportRGB(deviceState.getDeviceType())
            if (isSupportHSV && !isNotSupportRGB) {
                list.add(17)
            }

            //GELS
            if (DeviceConfigUtil.getGELSClassify(deviceState.getDeviceMac()) == 1) {
                // Page 5 is listed only when the gel classification is exactly 1. Other
                // classification values leave it out.
                list.add(5)
            }

            //XY
            if (DeviceConfigUtil.supportXY(deviceState.getDeviceMac())) {
                list.add(30)
            }

            //滤镜点选
            val isNotSupportFilmPoint = LightDeviceNames.isNotSupportPicker(deviceState.getDeviceType())
            if (isSupportHSV && !isNotSupportFilmPoint) {
                list.add(18)
            }

            //rgbcw
            val isSNeedRGBCW = DeviceConfigUtil.supportRGBCW(deviceState.getDeviceMac())
            if (isSNeedRGBCW) {
                list.add(4)
            }

            // RGBW
            val isRWModel = LightDeviceNames.isSupportRGBW(deviceState.getDeviceType())
            if (isRWModel) {
                list.add(27)
            }

            //场景
            if (DeviceConfigUtil.getSceneClassify(deviceState.getDeviceMac()) > 0) {
                // Scene (3) and pixel effect (6) pages need a classification above 0. A
                // classification of 0 or below hides them.
                list.add(3)
            }

            //像素特效
            if (DeviceConfigUtil.getPixelEffectClassify(deviceState.getDeviceMac()) > 0) {
                list.add(6)
            }

            //特效自定义
            val isNotSupportDIY = LightDeviceNames.isNotSupportDIY(deviceState.getDeviceType())
            if (isSupportHSV && !isNotSupportDIY) {
                list.add(26)
            }

            //特效点选
            val isEffectFilm = DeviceConfigUtil.isHaveEffectPicker(deviceState.getDeviceMac())
            // Page 19 depends only on the effect-picker lookup and not on HSI, unlike pages 17, 18
            // and 26.
            if (isEffectFilm) {
                list.add(19)
            }

            //music fx
            if (LightDeviceNames.isSupportMusicFx(deviceState.getDeviceType())) {
                list.add(24)
            }

            // For a light supporting everything, the order is 1, 14, 15, 16, 2, 17, 5, 30, 18, 4,
            // 27, 3, 6, 26, 19, 24.
            return list
        }

        private fun getGroupAllPages(groupState: GroupEntity): List<Int> {
            // This is the group counterpart of getDeviceAllPages, with the same ordering rule for
            // getPageByGroup. It never lists the DIY page 26 or the effect-picker page 19, so
            // those pages can only exist for single lights.
            val list = ArrayList<Int>()
            //CCT
            list.add(1)

            //选择光源
            val groupCCT = DeviceConfigUtil.getGroupCCTRange(groupState.getGroupId())
            // The light-source pages need a spanning CCT range and no ring in the group. This
            // mirrors the classification-1 exclusion used for single lights.
            if ((groupCCT.lower != groupCCT.upper)
                    && !DeviceConfigUtil.getGroupHaveRing(groupState.getGroupId())) {
                //光源库
                if (!DeviceConfigUtil.getGroupNotSupportLightSourceLib(groupState.getGroupId())) {
                    list.add(14)
                }
                //光源匹配
                if (!DeviceConfigUtil.getGroupNotSupportLightSourceMatch(groupState.getGroupId())) {
                    list.add(15)
                }
                //cto ctb
                if (!DeviceConfigUtil.getGroupNotSupportCCTFilm(groupState.getGroupId())) {
                    list.add(16)
                }
            }

            //HSI
            val isSupportHSV = DeviceConfigUtil.getGroupSupportHSI(groupState.getGroupId())
            if (isSupportHSV) {
                list.add(2)
            }

            //RGB
            val isNotSupportRGB = DeviceConfigUtil.getGroupNotSupportRGB(groupState.getGroupId())
            if (isSupportHSV && !isNotSupportRGB) {
                list.add(17)
            }

            //GELS
            if (DeviceConfigUtil.getGroupGELSClassify(groupState.getGroupId()) == 1) {
                list.add(5)
            }

            //XY
            if (DeviceConfigUtil.getGroupSupportXY(groupState.getGroupId())) {
                list.add(30)
            }

            //滤镜点选
            val isNotSupportFilmPoint = DeviceConfigUtil.getGroupNotSupportPicker(groupState.getGroupId())
            if (isSupportHSV && !isNotSupportFilmPoint) {
                list.add(18)
            }

            //RGBCW
            if (DeviceConfigUtil.getGroupSupportRGBCW(groupState.getGroupId())) {
                list.add(4)
            }

            // RGBW
            val isRWModel = DeviceConfigUtil.getGroupSupportRGBW(groupState.getGroupId())
            if (isRWModel) {
                list.add(27)
            }

            //场景
            if (DeviceConfigUtil.getGroupSceneClassify(groupState.getGroupId()) > 0) {
                list.add(3)
            }

            //像素特效
            if (DeviceConfigUtil.getGroupPixelEffectClassify(groupState.getGroupId()) > 0) {
                list.add(6)
            }

            //music fx
            if (DeviceConfigUtil.getGroupSupportMusicFx(groupState.getGroupId())) {
                list.add(24)
            }

            return list
        }

        /**
         * 获取像素色
         */
        private fun getAiPixelColor(color: PixelEffectColor): AiPixelColor {
            // Converts one stored pixel colour to the Ai form. Mode 0 is CCT, 1 is hue/saturation
            // and 2 carries only its mode string. Any other mode returns an AiPixelColor with
            // nothing set.
            val aiPixel = AiPixelColor()
            when (color.mode) {
                0 -> {
                    aiPixel.setModeDefinition("0000")
                    // The same scalings as elsewhere apply: cct 56 becomes 5600, gm 60 becomes 10,
                    // and a gm of -1 becomes 0.
                    aiPixel.setColorTemperature(color.cct * 100)
                    if (color.gm == -1) {
                        aiPixel.setGM(0)
                    } else {
                        aiPixel.setGM(color.gm - 50)
                    }
                }

                1 -> {
                    aiPixel.setModeDefinition("0001")
                    aiPixel.setHue(color.hue)
                    aiPixel.setSaturation(color.saturation)
                }

                // Mode 2 copies no values; only the mode definition "0010" is sent.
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
            // Inverse of getAiPixelColor. It maps "0000", "0001" and "0010" back to modes 0, 1 and
            // 2. Any other mode string returns a default PixelEffectColor.
            val pixelEffectColor = PixelEffectColor()
            when (color.getModeDefinition()) {
                "0000" -> {
                    pixelEffectColor.mode = 0
                    // Integer division drops the last two digits, so 5650 becomes 56. A GM of 0
                    // becomes 50.
                    pixelEffectColor.cct = color.getColorTemperature() / 100
                    pixelEffectColor.gm = color.getGM() + 50
                }

                "0001" -> {
                    pixelEffectColor.mode = 1
                    pixelEffectColor.hue = color.getHue()
                    pixelEffectColor.saturation = color.getSaturation()
                }

                "0010" -> {
                    pixelEffectColor.mode = 2
                }
            }

            return pixelEffectColor
        }


        private fun hsvDataBeanToAiHsi(bean: HsvDataBean): AiHSIData.ColoredLight {
            val light: AiHSIData.ColoredLight = AiHSIData.ColoredLight()
            // HSI values are copied unscaled. Brightness, hue and saturation keep the bean's own
            // ranges.
            light.HSI.brightness = (bean.getINT_NUM())
            light.HSI.hue = (bean.getHUE_NUM())
            light.HSI.saturation = (bean.getSAT_NUM())
            return light
        }

        private fun hsvDataBeanToAiRgb(bean: HsvDataBean): AiRGBData.ColoredLight {
            val light: AiRGBData.ColoredLight = AiRGBData.ColoredLight()
            // Builds the Ai RGB payload. RGB_HEX is used when present, otherwise RGB is computed
            // from hue, saturation and intensity. Any exception in either path falls back to the
            // HSV computation.
            try {
                var list: List<Int?>?
                if (bean.getRGB_HEX().isEmpty()) {
                    // An empty RGB_HEX means no hex colour was ever stored, so the channels are
                    // derived from HSV.
                    list = ColorTemperatureConverter.hsvToRgb2(
                        bean.getHUE_NUM(),
                        bean.getSAT_NUM(), bean.getINT_NUM()
                    )
                    light.RGB.red = list!![0]!!
                    light.RGB.green = list[1]!!
                    light.RGB.blue = list[2]!!
                } else {
                    // A stored hex string takes precedence over the HSV fields. Brightness still
                    // comes from INT_NUM.
                    list = ColorTemperatureConverter.hexToRgb(bean.getRGB_HEX())
                    light.RGB.red = list!![0]!!
                    light.RGB.green = list[1]!!
                    light.RGB.blue = list[2]!!
                }
                light.RGB.brightness = bean.getINT_NUM()
            } catch (e: Exception) {
                // Reached when the hex cannot be converted or the list is null or too short. The
                // HSV-derived colour is used instead, and brightness is again INT_NUM.
                val list = ColorTemperatureConverter.hsvToRgb2(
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

        private fun musicFxJsonToAiMusicFxJson(json: MusicFxJson): AiAudioReactiveLighting.AiMusicFxJson {
            // Converts stored music-effect settings to the Ai form, applying the usual CCT and GM
            // scalings to each range and single value.
            val json1: AiAudioReactiveLighting.AiMusicFxJson = AiAudioReactiveLighting.AiMusicFxJson()
            // Stored frequencies are multiplied by 10, so a stored 20 becomes 200.
            json1.minFrequency = json.minFrequency * 10
            json1.maxFrequency = json.maxFrequency * 10
            json1.selectCCT = (json.selectCCT)
            json1.selectSinglePoint = (json.selectSinglePoint)
            // beatPerMinute is stored as an index into MusicFXControlViewModel.mBpmArray. A valid
            // index sends the array's value, and any out-of-range index sends 600.
            if (json.beatPerMinute >= 0 && json.beatPerMinute < MusicFXControlViewModel.mBpmArray.size) {
                json1.beatPerMinute = (MusicFXControlViewModel.mBpmArray[json.beatPerMinute])
            } else {
                json1.beatPerMinute = (600)
            }
            json1.minHue = (json.minHue)
            json1.maxHue = (json.maxHue)
            json1.rangeSaturation = (json.rangeSaturation)
            // Both ends of the CCT range and the single CCT are scaled from hundreds of kelvin, so
            // 32 becomes 3200.
            json1.minCCT = (json.minCCT * 100)
            json1.maxCCT = (json.maxCCT * 100)
            // Both GM fields use the -1-means-unsupported rule: -1 becomes 0, otherwise the value
            // is shifted down by 50.
            json1.rangeGM = (if (json.rangeGM == -1) 0 else json.rangeGM - 50)
            json1.singleHue = (json.singleHue)
            json1.singleCCT = (json.singleCCT * 100)
            json1.singleGM = (if (json.singleGM == -1) 0 else json.singleGM - 50)
            json1.sensitivity = (json.sensitivity)
            return json1
        }

        private fun pixelEffectJsonToAiPixel1(json: PixelEffectJson): AiPixel1Data.PixelEffects {
            // A missing model is replaced by a fresh Pixel1Model, so the payload is built from
            // that model's defaults instead of failing.
            val pixel: Pixel1Model = json.pixel1Model ?: Pixel1Model()
            val effects: AiPixel1Data.PixelEffects = AiPixel1Data.PixelEffects()
            effects.colorReplacement.brightness = pixel.brightness
            effects.colorReplacement.modeId = "0x01"
            effects.colorReplacement.colorCount = pixel.colorNumber
            effects.colorReplacement.speed = pixel.speed
            effects.colorReplacement.direction = pixel.direction
            effects.colorReplacement.status = pixel.runningStatus
            // Every stored colour is converted in order, so the Ai list has exactly as many
            // entries as colorList.
            val list: ArrayList<AiPixelColor> = ArrayList()
            for (color in pixel.colorList) {
                list.add(getAiPixelColor(color))
            }
            effects.colorReplacement.colors = list
            return effects
        }

        private fun pixelEffectJsonToAiPixel2(json: PixelEffectJson): AiPixel2Data.PixelEffects {
            // Follows the same pattern as mode one: default model on null, scalar fields copied,
            // and every colour converted in order.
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

        private fun pixelEffectJsonToAiPixel3(json: PixelEffectJson): AiPixel3Data.PixelEffects {
            // Builds the single-colour-moving payload as a fixed eight-slot list. Slot 0 holds the
            // left colour, slots 1 to 6 the background and slot 7 the right colour.
            // parseAiPixel3Data reads slots 0, 4 and 7 back on this assumption.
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

            // leftColorList must hold at least one entry. An empty list throws, and nothing in
            // this method catches it.
            list.add(getAiPixelColor(pixel.leftColorList[0]))

            // the six middle slots all share the background color
            val aiBg: AiPixelColor = getAiPixelColor(pixel.backgroundColor)
            // The same AiPixelColor instance is added six times, not six copies.
            for (i in 0..5) {
                list.add(aiBg)
            }

            // A null or empty right list is filled with the last entry of the page's default
            // two-way colour list, so slot 7 is always present.
            if (pixel.rightColorList == null || pixel.rightColorList!!.isEmpty()) {
                val picker: PixelEffectColor = PixelEffectPageCache.SingleColorMoving.TWO_WAY_DEFAULT_COLOR_LIST.last()
                list.add(getAiPixelColor(picker))
            } else {
                list.add(getAiPixelColor(pixel.rightColorList!![0]))
            }

            effects.singleColorMoving.colors = list

            return effects
        }

        private fun pixelEffectJsonToAiPixel4(json: PixelEffectJson): AiPixel4Data.PixelEffects {
            // Builds the two-colour-moving payload. With two left colours, the list is left(2),
            // background(4), right(2), eight entries, which parseAiPixel4Data depends on.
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
            // Four background entries are added, each a fresh conversion of the same background
            // colour.
            for (i in 0..3) {
                list.add(getAiPixelColor(pixel.backgroundColor))
            }
            // With no right colours, default entries 6 and 7 of the page's two-way list fill the
            // last two slots.
            if (pixel.rightColorList == null || pixel.rightColorList!!.isEmpty()) {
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

        private fun pixelEffectJsonToAiPixel5(json: PixelEffectJson): AiPixel5Data.PixelEffects {
            // Builds the three-colour-moving payload. With three left colours, the list is
            // left(3), background(2), right(3), eight entries, which parseAiPixel5Data depends on.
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
            // Only two background entries are added, so the middle index 4 still lands on a
            // background slot.
            for (i in 0..1) {
                list.add(getAiPixelColor(pixel.backgroundColor))
            }
            // With no right colours, default entries 5, 6 and 7 of the page's two-way list fill
            // the last three slots.
            if (pixel.rightColorList == null || pixel.rightColorList!!.isEmpty()) {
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
            // Follows the same pattern as mode one: default model on null, scalar fields copied,
            // and the colour list converted in order.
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

        private fun pixelEffectJsonToAiPixel7(json: PixelEffectJson): AiPixel7Data.PixelEffects {
            // Builds the fire payload. It carries a two-element brightness range, and separate
            // fire and background colours instead of a colour list.
            val pixel: Pixel7Model = json.pixel7Model ?: Pixel7Model()

            val effects: AiPixel7Data.PixelEffects = AiPixel7Data.PixelEffects()
            effects.fire.modeId = "0x07"
            // brightness range is stored as "min-max"; falls back to 50-100 when it can't be parsed
            try {
                // For example, "30-80" gives 30 and 80. A string with extra parts such as
                // "30-80-90" uses the first two. Anything that throws, such as a missing part or a
                // non-number, falls to the 50..100 default.
                val briArr: List<String> = pixel.brightnessRange.split("-")
                val min: Int = briArr[0].toInt()
                val max: Int = briArr[1].toInt()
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
            // A single colour each for fire and background. Both go through getAiPixelColor, so
            // their mode rules apply.
            effects.fire.fireColor = getAiPixelColor(pixel.fireColor)
            effects.fire.backgroundColor = getAiPixelColor(pixel.backgroundColor)

            return effects
        }


        private fun rgbcwDataBeanToAiRgbcw(rgbcwDataBean: RGBCWDataBean): AiRGBCWData.ColoredLight {
            // RGBCW channels are copied one-to-one. The bean's cold and warm fields map to the
            // coolwhite and warmwhite fields.
            val aiRgbcw = AiRGBCWData.ColoredLight()
            aiRgbcw.rgbcw.brightness = rgbcwDataBean.brightness
            aiRgbcw.rgbcw.red = rgbcwDataBean.red
            aiRgbcw.rgbcw.green = rgbcwDataBean.green
            aiRgbcw.rgbcw.blue = rgbcwDataBean.blue
            aiRgbcw.rgbcw.coolwhite = rgbcwDataBean.cold
            aiRgbcw.rgbcw.warmwhite = rgbcwDataBean.warm

            return aiRgbcw
        }

        private fun sceneDataBeanToAiScene(sceneDataBean: SceneDataBean): AiSceneData {

            // Builds the Ai scene payload from a scene bean. The effect id is a two-digit hex
            // string, and a display name is chosen from it.
            val aiScene = AiSceneData()
            // Every payload built here carries this fixed mode string. The old-style scene payload
            // uses "0x88" instead.
            aiScene.systemLightEffects.sceneMode.mode = "0x8B"

            val addSceneData = AiSceneData.Scene()
            // EFFECT_TYPE may arrive offset by 9999, as used by sceneDataBeanToTempNewSceneEntity
            // and sendSceneCommand. The offset is removed by writing to the caller's bean, so the
            // bean itself is changed. For example, 10003 becomes 4.
            if (sceneDataBean.EFFECT_TYPE > 9999)
                sceneDataBean.EFFECT_TYPE = sceneDataBean.EFFECT_TYPE - 9999

            // For example, 4 formats as "0x04" and 10 as "0x0A". parseAiSceneData reads these back
            // with Integer.decode.
            addSceneData.id =
                String.format("0x%02X", sceneDataBean.EFFECT_TYPE)

            Log.e("AiCustomUtils", "sceneDataBeanToAiScene: scene.id-->"+ addSceneData.id)

            addSceneData.lightness = sceneDataBean.INT_NUM
            addSceneData.colorTemp = sceneDataBean.CCT_NUM * 100
            addSceneData.hue = sceneDataBean.HUE_NUM
            addSceneData.saturation = sceneDataBean.SAT_NUM
            addSceneData.rate = sceneDataBean.RATE_NUM
            addSceneData.gm = if (sceneDataBean.GM_NUM == -1) {
                0
            } else {
                sceneDataBean.GM_NUM - 50
            }
            addSceneData.ember = sceneDataBean.EMBER_NUM
            addSceneData.type = "${sceneDataBean.COLOR_NUM}"
            addSceneData.effect = sceneDataBean.MODE_NUM
            addSceneData.cctOrHsi = sceneDataBean.CCT_HSI_NUM
            // The min/max arrays are read at indexes 0 and 1, so each must hold at least two
            // values.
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

            // The single Scene object is stored under sceneMode, and the wrapper is returned.
            aiScene.systemLightEffects.sceneMode.scene = addSceneData
            return aiScene

        }

        private fun sceneDataBeanToAiSceneOld(sceneDataBean: SceneDataBean): AiSceneOldData {

            // Builds the old-style scene payload. OLD_EFFECT_TYPE and OLD_EFFECT_MODE are mapped
            // to an id from "1" to "9".
            val aiScene = AiSceneOldData()
            aiScene.systemLightEffects.sceneMode.mode = "0x88"
            aiScene.systemLightEffects.sceneMode.scene.brightness = sceneDataBean.INT_NUM

            // Old scene id from effect type and mode; anything unmatched maps to "1"
            aiScene.systemLightEffects.sceneMode.scene.id =  when(sceneDataBean.OLD_EFFECT_TYPE) {
                // id = type × 3 + mode. For example, type 1 with mode 2 gives "5". Any type
                // outside 0 to 2, or mode outside 1 to 3, gives "1". sendSceneOldCommand computes
                // the same number for the device command.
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


        /**
         * 获取当前场景下各设备的详细状态
         * @param fragment RGB界面
         */
        fun getAiDeviceList(fragment: RgbMainContrlFragment?): List<Any> {
            // Lists the lights of the current scene as Ai device entries. Each entry's payload
            // belongs to the light's current page. The fragment's live beans are used for the
            // light it is showing, and stored JSON is used for the rest.
            val list = ArrayList<Any>()

            val scene = App.getInstance().currentScene
            // Lights whose deviceType is 0 are skipped, so they never appear in the list.
            LightDataHelper.getLightDeviceByScene(scene).forEach { light ->
                if (light.deviceType == 0) return@forEach

                val aiLight: AiDeviceList.AiLight<*>
                // These are the page codes this light supports. The chosen page must be among
                // them, and otherwise falls back to page 1.
                val smallPages = getDeviceAllPages(light)

                // 若当前为RGB界面，且RGB界面为此设备服务，获取RGB界面的当前页
                val page = if (fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac) {
                    // When the fragment serves this light, its current page wins over the saved
                    // modeType. For example, a saved 5 with a fragment showing 2 gives 2, as long
                    // as 2 is supported.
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

                // Each branch reads that page's state and converts it. Pages 15, 18, 19, 26 and 27
                // keep no state and send empty objects. Unknown pages fall to the CCT branch.
                when(page) {
                    1 -> {
                        // 获取色温数据
                        val cctBean: CctDataBean = when {
                            // The fragment's bean is used only when the fragment serves this same
                            // MAC. Otherwise sceneType 2 selects the second stored slot and any
                            // other value the first.
                            fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.cctDataBean
                            // a light never opened on its control screen has no CCT stored: that screen's defaults
                            else -> JsonUtils.getCctDataJsonToBean(
                                if (light.sceneType == 2) light.cct2 else light.cct1) ?: CctDataBean()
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
                        // Scene classification 1 means the light uses old-style scenes, so the old
                        // payload is built. Every other classification uses the new scene payload.
                        if (DeviceConfigUtil.getSceneClassify(light.deviceMac) == 1) {
                            // 获取旧版模式数据
                            val scene: SceneDataBean = when {
                                fragment?.deviceMac != null && fragment.deviceMac == light.deviceMac -> fragment.oldSceneDataBean
                                else -> {
                                    val oldSceneDataBean: SceneDataBean =
                                        JsonUtils.getSceneDataJsonToBean(
                                            if (light.sceneType == 2) light.scence2 else light.scence1
                                        )
                                    // A stored bean with a real EFFECT_TYPE holds new-style scene
                                    // data. For the old payload it is reset to old type 0, mode 1,
                                    // which sceneDataBeanToAiSceneOld reports as id "1".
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
                            // sceneDataBeanToAiScene may subtract 9999 from EFFECT_TYPE on the
                            // bean passed in, which can be the fragment's own bean.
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
                        // The stored library value is sent as its list position. A value missing
                        // from LightSourceLibs.libSources is sent as "-1".
                        val cctData = cctDataBeanToAiLib(cctBean)
                        aiLight = AiDeviceList.AiLight(cctData) // 色库光源-色温、亮度、双色温、减绿
                    }
                    15 -> {
                        // Light-source matching keeps no saved state, so an empty
                        // AiLightSourceMatching is sent.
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
                        // pixelIdx must be a valid index into PixelEffectType.values(). Otherwise
                        // the lookup throws, and this method has no catch. Enum values with no
                        // branch of their own are sent as mode one.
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
                    // The music-effect page always reads the light's stored musicFx JSON. The
                    // fragment's state is never consulted here.
                    24 -> {
                        val audioReactiveLighting = AiAudioReactiveLighting()
                        val lightControl1 = JsonUtils.convertMusicFxJsonToBean(light.musicFx)
                        val lightControl2 = musicFxJsonToAiMusicFxJson(lightControl1)
                        audioReactiveLighting.setAudioReactiveLighting(lightControl2)
                        aiLight = AiDeviceList.AiLight(audioReactiveLighting) // 音乐律动
                    }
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
                            ) ?: CctDataBean()
                        }
                        val cctData = cctDataBeanToAiCct(cctBean, light)
                        aiLight = AiDeviceList.AiLight(cctData) // 色温、亮度、减绿、双色温、[硬件彩光]
                    }
                }
                // The entry id is the light's MAC. The same value identifies the light in
                // getAllDeviceInfo and in each group's device list.
                aiLight.setId(light.deviceMac)
                // 获取子设备样式
                aiLight.setSubDeviceName(light.subDeviceStyle)
                // 获取灯名称，优先获取用户设置的名称，若为空则使用默认名称
                val modifiedName = light.modifiedName
                // A blank modified name, or the literal text "null", falls back to the device's
                // nickname.
                val lightName = if (modifiedName.isNullOrBlank() || modifiedName == "null") {
                    light.deviceNickName
                }
                else modifiedName
                aiLight.setName(lightName)

                // 获取设备控制的光参数
                aiLight.setLight_param(getDeviceControlParams(light))

                // Offline lights (isCollect false) always report switch status 0, even if
                // isSwitchPower was left true.
                aiLight.setOnline(if (light.isCollect) 1 else 0)
                aiLight.setSwitchStatus(if (light.isCollect && light.isSwitchPower) 1 else 0)
                // 设置电量，不显示电量或设备离线时为-1
                if (DeviceConfigUtil.showBattery(light.deviceType, light.subDeviceStyle)) {
                    // Battery is -1 when the model shows no battery or the light is offline.
                    // Otherwise it is the last stored deviceBattery value.
                    val battery = if (light.isCollect) light.deviceBattery else -1
                    aiLight.setBatteryPower(battery)
                } else
                    aiLight.setBatteryPower(-1)
                list.add(aiLight)
            }

            return list
        }


        /**
         * 获取所有分组列表，与 fragment 当前分组相同的分组使用 fragment 中的数据
         */
        fun getAiGroupList(fragment: RgbMainContrlFragment?): List<Any> {
            // Lists the current scene's groups as Ai group entries. Page selection and payload
            // building follow getAiDeviceList. Groups only read their first stored slot, and each
            // entry also lists its member lights and group capabilities.
            val groupList = mutableListOf<Any>()
            val currentScene = App.getInstance().currentScene
            for (group in LightDataHelper.getGroupByScene(currentScene)) {
                val aiGroup: AiGroup<*>
                // The fragment's current page is used only when the fragment shows this group and
                // the page is one the group supports. Otherwise the group's saved modeType is
                // used, with unsupported pages falling back to 1.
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
                // Unlike the device list, groups have no branches for pages 19 and 26, which
                // getGroupAllPages never lists. Any unlisted page builds the CCT payload.
                when (type) {
                    1 -> { // CCT
                        val deviceLight: AiCCTData.WhiteLight
                        if (fragment != null && fragment.groupId == group.groupId) {
                            // Null is passed as the device, so a group never gets the single-CCT
                            // override from cctDataBeanToAiCct.
                            deviceLight = cctDataBeanToAiCct(fragment.cctDataBean, null)
                        } else {
                            deviceLight = cctDataBeanToAiCct(
                                JsonUtils.getCctDataJsonToBean(group.cct1) ?: CctDataBean(),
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
                        // Here the new scene payload is chosen for every classification except 1,
                        // the same split as in getAiDeviceList.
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
                                // As with single lights, stored new-style scene data is reset to
                                // old type 0, mode 1 before building the old payload.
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
                        // The same pixelIdx precondition as in getAiDeviceList applies: an index
                        // outside PixelEffectType.values() throws.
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

                    // Music-effect state comes only from the group's stored JSON, even when the
                    // fragment shows this group.
                    24 -> { // 音乐律动
                        val deviceLight = AiAudioReactiveLighting()
                        val musicFxJson = JsonUtils.convertMusicFxJsonToBean(group.musicFx)
                        deviceLight.audioReactiveLighting = musicFxJsonToAiMusicFxJson(musicFxJson)
                        aiGroup = AiGroup(deviceLight)
                    }

                    15 -> { // 光源匹配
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
                                JsonUtils.getCctDataJsonToBean(group.cct1) ?: CctDataBean(),
                                null
                            )
                        }
                        aiGroup = AiGroup(deviceLight)
                    }
                }
                // Group ids are numeric and sent as strings, while member lights are identified by
                // MAC.
                aiGroup.id = group.groupId.toString()
                val deviceList = mutableListOf<AiGroupDevice>()
                // Each member gets the same name, online, switch and battery rules as a
                // device-list entry. An empty group gets an empty deviceList, not null.
                val devicesBeans = LightDataHelper.getDevicesByGroup2(group)
                if (devicesBeans.isNotEmpty()) {
                    for (device in devicesBeans) {
                        val deviceInfo = AiGroupDevice()
                        deviceInfo.id = device.deviceMac
                        deviceInfo.subDeviceName = device.subDeviceStyle
                        var name = device.modifiedName
                        if (name.isNullOrBlank() || name == "null") {
                            name = null
                        }
                        if (name == null) {
                            name = device.deviceNickName
                        }
                        deviceInfo.name = name
                        deviceInfo.online = if (device.isCollect) 1 else 0
                        deviceInfo.switchStatus = if (device.isCollect && device.isSwitchPower) 1 else 0
                        if (DeviceConfigUtil.showBattery(
                                device.deviceType,
                                device.subDeviceStyle
                            )
                        ) {
                            deviceInfo.batteryPower = if (device.isCollect) device.deviceBattery else -1
                        } else {
                            deviceInfo.batteryPower = -1
                        }
                        deviceList.add(deviceInfo)
                    }
                }
                aiGroup.deviceList = deviceList
                aiGroup.name = group.groupName
                // Capabilities are computed last, after the payload, members and name are set.
                aiGroup.light_param = getGroupControlParams(group)
                groupList.add(aiGroup)
            }
            return groupList
        }

        /**
         * 获取所有设备id、名称、在线状态、开关状态
         */
        fun getAllDeviceInfo(): List<AiLightControlResultDevice> {
            // Gives a short status list for the current scene's lights. Unlike getAiDeviceList, it
            // does not skip lights whose deviceType is 0.
            val deviceList = mutableListOf<AiLightControlResultDevice>()
            val currentScene = App.getInstance().currentScene
            for (device in LightDataHelper.getLightDeviceByScene(currentScene)) {
                val id = device.deviceMac
                var name = device.modifiedName
                if (name.isNullOrBlank() || name == "null") {
                    name = null
                }
                if (name == null) {
                    name = device.deviceNickName
                }
                // Online and switch flags follow the same rule as the device list: an offline
                // light always reports switch 0.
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
            // Turns a page code into its position in getDeviceAllPages. For example, in the list
            // 1, 14, 15, 16, 2, … page 2 returns 4. A null device or an unsupported page returns
            // 0, the CCT position.
            if (device == null) return 0
            val pageAll = getDeviceAllPages(device)
            val value = pageAll.withIndex().firstOrNull { it.value == page }
            return value?.index ?: 0
        }

        /**
         * 通过服务器页面值查询分组转为客户端页面
         */
        fun getPageByGroup(group: GroupEntity?, page: Int): Int {
            // Group counterpart: the code's position in getGroupAllPages, with 0 for a null group
            // or an unsupported page.
            if (group == null) return 0
            val pageAll = getGroupAllPages(group)
            val value = pageAll.withIndex().firstOrNull { it.value == page }
            return value?.index ?: 0
        }


        // 根据AI结果解析CCT数据
        fun parseAiCCTData(
            aiResult: String?,
            isSupportGM: Boolean,
            isSupportCurve: Boolean,
            deviceFanMode: Int,
            cctRange: Range<Int>
        ): CctDataBean? {
            // Parses an Ai CCT payload into a CctDataBean. CCT is clamped to the device range, GM
            // and dimming curve are kept only if supported, and the caller's fan mode is stored.
            // Any exception returns null.
            return try {
                val cctDataBean = CctDataBean()
                // 解析AI结果
                val aiCCTDataBean = GsonUtils.fromJson(aiResult, AiCCTData::class.java)
                // CCT
                cctDataBean.CCT_NUM = aiCCTDataBean.whiteLight.cct.temperature / 100
                // The bounds are divided by 100 too. With a range of 2700..6500, an Ai value of
                // 7000 becomes 70 and is clamped to 65, and 2000 becomes 20 and is raised to 27.
                if (cctDataBean.CCT_NUM < cctRange.lower / 100) { // 判断是否小于最小色温
                    cctDataBean.CCT_NUM = cctRange.lower / 100
                } else if (cctDataBean.CCT_NUM > cctRange.upper / 100) { // 判断是否大于最大色温
                    cctDataBean.CCT_NUM = cctRange.upper / 100
                }
                // INT
                cctDataBean.INT_NUM = aiCCTDataBean.whiteLight.cct.brightness
                // GM
                if (isSupportGM) {
                    // Ai GM is -50..50 and becomes 0..100, so -10 becomes 40. Without GM support
                    // the bean gets -1, which the send functions turn into 50.
                    cctDataBean.GM_NUM = aiCCTDataBean.whiteLight.cct.gm + 50
                } else {
                    cctDataBean.GM_NUM = -1
                }
                // 光变曲线
                if (isSupportCurve) {
                    // Integer.decode reads the "0x02" form written by cctDataBeanToAiCct as 2. A
                    // string it cannot read throws, and the whole parse returns null.
                    cctDataBean.dimmingCurveType =
                        Integer.decode(aiCCTDataBean.whiteLight.cct.transitionCurve)
                } else {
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
            // Parses an Ai colour-filter payload. The type string picks CTB or CTO, and the
            // colour-temperature type picks both a stored gel position and a fixed CCT.
            return try {
                val cctDataBean = CctDataBean()
                // The filter payload carries no GM value, so a GM-capable device gets the neutral
                // 50 and any other device -1.
                if (isSupportGM) {
                    cctDataBean.GM_NUM = 50
                } else {
                    cctDataBean.GM_NUM = -1
                }
                // 电扇模式
                cctDataBean.fanMode = deviceFanMode
                val aiColorFilterData = GsonUtils.fromJson(aiResult, AiColorFilterData::class.java)
                // 光强
                cctDataBean.INT_NUM = aiColorFilterData.whiteLight.colorFilter.brightness
                val filterType = aiColorFilterData.whiteLight.colorFilter.type
                val colorTemperatureType =
                    aiColorFilterData.whiteLight.colorFilter.colorTemperatureType
                // Only the exact string "CTB" selects CTB. Any other type, including null, is
                // treated as CTO.
                when (filterType) {
                    "CTB" -> {
                        cctDataBean.ctoOrctbType = 0 // 0-ctb 1-cto
                        // For example, "2" sets CCT_NUM 43 and position 3, and "5" sets CCT_NUM 32
                        // and position 0. Unknown numbers behave like "0". A non-numeric string
                        // throws, and the parse returns null.
                        val padCTBType: Int = when (colorTemperatureType.toInt()) {
                            0 -> {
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
                        // The CTO table runs the other way: "0" gives CCT_NUM 32 and position 1,
                        // while "5" gives 56 and position 0. The variable keeps its CTB name, but
                        // the value goes to gelCtoTypePosition.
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
            // Parses an Ai gel payload into a GELSJson, copying brand, brightness, name, code, hue
            // and saturation.
            return try {
                val gelsJson = GELSJson()
                // 电扇模式
                gelsJson.fanMode = deviceFanMode
                val aiGelsData = GsonUtils.fromJson(aiResult, AiGELSData::class.java)
                // gelType 1 and 2 set the two brand strings. Any other value leaves brand as a
                // fresh GELSJson has it.
                if (aiGelsData.coloredLight.colorGel.gelType == 1) {
                    gelsJson.brand = "ROSCO"
                } else if (aiGelsData.coloredLight.colorGel.gelType == 2) {
                    gelsJson.brand = "LEE"
                }
                gelsJson.brightness = aiGelsData.coloredLight.colorGel.brightness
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
            // Parses an Ai HSI payload. Values are copied unscaled, and only hue gets a bound
            // check.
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
                    // Hue is capped at 360 from above only. Negative hue and out-of-range
                    // saturation or brightness pass through unchanged.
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
            // Parses an Ai light-source-library payload. The id string picks an entry of
            // LightSourceLibs.libSources, and the CCT comes from that entry's data.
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
                val lightSourceLibrary = LightSourceLibs

                // The id is clamped to the list bounds. With 10 entries, 15 becomes 9 and -1
                // becomes 0, so the "-1" produced for unknown types reads back as the first entry.
                if (libSourceTypeIndex > lightSourceLibrary.libSources.size - 1) {
                    libSourceTypeIndex = lightSourceLibrary.libSources.size - 1
                } else if (libSourceTypeIndex < 0) {
                    libSourceTypeIndex = 0
                }
                val lightSourceType = lightSourceLibrary.libSources[libSourceTypeIndex]
                // The CCT is element 2 of the entry's data in LIGHT_SOURCE_LIB_DATA_MAP, in
                // kelvin, divided by 100. A missing entry uses 5500, which stores 55.
                cctDataBean.libType = lightSourceType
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
            // Parses an Ai colour-replacement payload into a PixelEffectJson with pixelIdx 0.
            // Every colour in the Ai list is converted back in order.
            return try {
                val pixelEffectJson = PixelEffectJson()
                pixelEffectJson.pixelIdx = 0
                val pixel1Model = Pixel1Model()
                val aiPixel1Data = GsonUtils.fromJson(aiResult, AiPixel1Data::class.java)
                val colorReplacement = aiPixel1Data.pixelEffects.colorReplacement
                pixel1Model.brightness = colorReplacement.brightness
                pixel1Model.colorNumber = colorReplacement.colorCount
                pixel1Model.speed = colorReplacement.speed
                pixel1Model.direction = colorReplacement.direction
                pixel1Model.runningStatus = colorReplacement.status

                val colorList = ArrayList<PixelEffectColor>()
                for (index in colorReplacement.colors.indices) {
                    val aiPixelColor = colorReplacement.colors[index]
                    val pixelEffectColor = getPixelEffectColor(aiPixelColor)
                    colorList.add(pixelEffectColor)
                }
                pixel1Model.colorList = colorList

                pixelEffectJson.pixel1Model = pixel1Model
                pixelEffectJson
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel1Data: e-->$e")
                return null
            }
        }

        // 根据AI结果解析像素2数据
        fun parseAiPixel2Data(aiResult: String?): PixelEffectJson? {
            // Parses an Ai colour-alternate payload into a PixelEffectJson with pixelIdx 1,
            // converting every colour in order.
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
            // Parses an Ai single-colour-moving payload with pixelIdx 2. It reads the eight-slot
            // layout built by pixelEffectJsonToAiPixel3: left colour, six background slots, right
            // colour.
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
                // Slot 0 is the left colour. An empty colour list throws here, and the parse
                // returns null.
                val pixelEffectLeftColor = getPixelEffectColor(singleColorMoving.colors[0])
                leftColorList.add(pixelEffectLeftColor)
                pixel3Model.leftColorList = leftColorList

                // size / 2 picks a background slot: index 4 of the eight-entry layout.
                val pixelEffectBorderColor = getPixelEffectColor(
                    singleColorMoving.colors[
                        singleColorMoving.colors.size / 2
                    ]
                )
                pixel3Model.backgroundColor = pixelEffectBorderColor

                // Only way 1 keeps a right colour, taken from the last slot. Any other way stores
                // null, which the outbound builder replaces with the default right colour.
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
            // Parses an Ai two-colour-moving payload with pixelIdx 3. For eight entries, 0 and 1
            // are left, 4 is background, and 6 and 7 are right when way is 1.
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
                val pixelEffectLeftColor1 = getPixelEffectColor(twoColorMoving.colors[0])
                leftColorList.add(pixelEffectLeftColor1)
                val pixelEffectLeftColor2 = getPixelEffectColor(twoColorMoving.colors[1])
                leftColorList.add(pixelEffectLeftColor2)
                pixel4Model.leftColorList = leftColorList

                // The middle index falls inside the four background slots 2 to 5 of the
                // eight-entry layout.
                val pixelEffectBorderColor = getPixelEffectColor(
                    twoColorMoving.colors[
                        twoColorMoving.colors.size / 2
                    ]
                )
                pixel4Model.backgroundColor = pixelEffectBorderColor

                // The right pair is read from the end of the list, so its position depends only on
                // list size, not on how many left colours were sent.
                if (pixel4Model.way == 1) {
                    var rightColorList = ArrayList<PixelEffectColor>()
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
            // Parses an Ai three-colour-moving payload with pixelIdx 4. For eight entries, 0 to 2
            // are left, 4 is background, and 5 to 7 are right when way is 1.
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
                val pixelEffectLeftColor1 = getPixelEffectColor(threeColorMoving.colors[0])
                leftColorList.add(pixelEffectLeftColor1)
                val pixelEffectLeftColor2 = getPixelEffectColor(threeColorMoving.colors[1])
                leftColorList.add(pixelEffectLeftColor2)
                val pixelEffectLeftColor3 = getPixelEffectColor(threeColorMoving.colors[2])
                leftColorList.add(pixelEffectLeftColor3)
                pixel5Model.leftColorList = leftColorList

                // Index 4 of eight lands on the second of the two background slots, 3 and 4.
                val pixelEffectBorderColor = getPixelEffectColor(
                    threeColorMoving.colors[
                        threeColorMoving.colors.size / 2
                    ]
                )
                pixel5Model.backgroundColor = pixelEffectBorderColor

                // With way 1, the last three entries become the right colours. A list shorter than
                // three throws, and the parse returns null.
                if (pixel5Model.way == 1) {
                    var rightColorList = ArrayList<PixelEffectColor>()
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

        /**
         * Parses an Ai RGB payload into an HsvDataBean. It stores the hex string and the HSV
         * equivalent of the RGB channels. colorType is stored as the fan mode. Returns null on any
         * exception.
         */
        @JvmStatic
        fun parseAiRGBData(aiJsonData: String?, colorType: Int): HsvDataBean? {
            try {
                val hsvDataBean = HsvDataBean()
                hsvDataBean.setFanMode(colorType)
                val aiRGBData = GsonUtils.fromJson(aiJsonData, AiRGBData::class.java)
                val red = aiRGBData.coloredLight.rgb.red
                val green = aiRGBData.coloredLight.rgb.green
                val blue = aiRGBData.coloredLight.rgb.blue

                // The hex string is kept so that hsvDataBeanToAiRgb later sends these exact
                // channels, not ones recomputed from HSV.
                hsvDataBean.setRGB_HEX(ColorTemperatureConverter.rgbToHex(red, green, blue))
                val hsv = FloatArray(3)
                // Color.RGBToHSV gives hue 0..360 and saturation/value 0..1. For example, 255,
                // 128, 0 gives roughly 30, 1 and 1, stored as hue 30, saturation 100 and, when no
                // brightness is sent, intensity 100.
                Color.RGBToHSV(red, green, blue, hsv)

                if (aiJsonData != null) {
                    // This is a plain text search of the raw JSON. If the word "brightness"
                    // appears anywhere, the payload's brightness is used. Otherwise intensity
                    // comes from the colour's HSV value.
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

        /**
         * Parses an Ai RGBCW payload. The six channel values are copied one-to-one, and colorType
         * is stored as the fan mode.
         */
        @JvmStatic
        fun parseAiRGBCWData(aiJsonData: String?, colorType: Int): RGBCWDataBean? {
            return try {
                val data = RGBCWDataBean()
                data.setFanMode(colorType)
                val aiRGBCWData = GsonUtils.fromJson(aiJsonData, AiRGBCWData::class.java)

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

        /**
         * Parses an Ai XY payload. Integer coordinates are divided by 10000f, so 3127 becomes
         * 0.3127.
         */
        @JvmStatic
        fun parseAiXYData(aiJsonData: String?, colorType: Int): ColorCoordinateDataBean? {
            return try {
                val colorCoordinateDataBean = ColorCoordinateDataBean()
                colorCoordinateDataBean.fanMode = colorType
                val aiXYData = GsonUtils.fromJson(aiJsonData, AiXYData::class.java)
                colorCoordinateDataBean.brightness = aiXYData.coloredLight.xy.brightness

                colorCoordinateDataBean.xCoordinate = aiXYData.coloredLight.xy.getxCoordinate() / 10000f
                colorCoordinateDataBean.yCoordinate = aiXYData.coloredLight.xy.getyCoordinate() / 10000f

                colorCoordinateDataBean
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiXYData: e-->$e")
                null
            }
        }

        /**
         * Parses an Ai scene payload into a SceneDataBean. The hex id becomes EFFECT_TYPE, and the
         * CCT, GM, hue and range fields get their usual scalings and bounds.
         */
        @JvmStatic
        fun parseAiSceneData(aiJsonData: String?, sceneType: Int): SceneDataBean? {
            return try {
                val sceneDataBean = SceneDataBean()
                val aiSceneData = GsonUtils.fromJson(aiJsonData, AiSceneData::class.java)
                val sceneModeV2 = aiSceneData.systemLightEffects.sceneMode.scene
                sceneDataBean.setSCENE_CLASSIFY(sceneType)
                // Integer.decode reads "0x04" as 4. This is the un-offset value that
                // sendSceneCommand later adds 9999 to.
                sceneDataBean.setEFFECT_TYPE(Integer.decode(sceneModeV2.id))
                sceneDataBean.setINT_NUM(sceneModeV2.lightness)
                sceneDataBean.setCCT_NUM(sceneModeV2.colorTemp / 100)
                sceneDataBean.setHUE_NUM(if (sceneModeV2.hue > 360) 360 else sceneModeV2.hue)
                sceneDataBean.setSAT_NUM(sceneModeV2.saturation)
                sceneDataBean.setRATE_NUM(sceneModeV2.rate)
                // GM is always shifted by 50 here. Unlike the CCT parser, there is no unsupported
                // case that stores -1.
                sceneDataBean.setGM_NUM(sceneModeV2.getGM() + 50)
                sceneDataBean.setEMBER_NUM(sceneModeV2.ember)
                // type is a numeric string. A missing type leaves COLOR_NUM unset, and a
                // non-numeric one throws.
                if (sceneModeV2.type != null) {
                    sceneDataBean.setCOLOR_NUM(sceneModeV2.type.toInt())
                }
                sceneDataBean.setMODE_NUM(sceneModeV2.effect)
                sceneDataBean.setCCT_HSI_NUM(sceneModeV2.cctOrHsi)

                // The bounds are applied to the parsed Ai object before copying. Lightness begin
                // is raised to at least 0 and end capped at 100.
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

                // A colour-temperature range of 0..0 means none was sent and is stored as 32..56.
                // Otherwise both ends are divided by 100, so 2700..6500 becomes 27..65.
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

                // Hue begin is raised to at least 0 and hue end capped at 360. The other end of
                // each is not checked.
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

        /**
         * Parses an old-style scene payload. EFFECT_TYPE -1 marks old-style data, which
         * sendSceneOldCommand requires. The id "1" to "9" is split back into type and mode.
         */
        @JvmStatic
        fun parseAiSceneOldData(aiJsonData: String?): SceneDataBean? {
            return try {
                val sceneDataBean = SceneDataBean()
                sceneDataBean.setEFFECT_TYPE(-1)
                sceneDataBean.setSCENE_CLASSIFY(1)
                val aiSceneOldData = GsonUtils.fromJson(aiJsonData, AiSceneOldData::class.java)
                sceneDataBean.setINT_NUM(aiSceneOldData.systemLightEffects.sceneMode.scene.brightness)
                val id = aiSceneOldData.systemLightEffects.sceneMode.scene.id
                // This is the inverse of sceneDataBeanToAiSceneOld: id 5 gives type 1, mode 2.
                // Unknown ids give type 0, mode 1, and a non-numeric id throws.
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

        /**
         * Parses an Ai colourful payload into a PixelEffectJson with pixelIdx 5, converting every
         * colour in order.
         */
        @JvmStatic
        fun parseAiPixel6Data(aiJsonData: String?): PixelEffectJson? {
            return try {
                val data = PixelEffectJson()
                data.pixelIdx = 5
                val pixel6Model = Pixel6Model()
                val effects =
                    GsonUtils.fromJson(aiJsonData, AiPixel6Data::class.java).pixelEffects.colorful
                pixel6Model.brightness = effects.brightness
                pixel6Model.speed = effects.speed
                pixel6Model.direction = effects.direction
                pixel6Model.runningStatus = effects.status

                val effectList: java.util.ArrayList<PixelEffectColor> = java.util.ArrayList()
                for (i in 0 until effects.colors.size) {
                    val aiPixelColor = effects.colors[i]
                    effectList.add(getPixelEffectColor(aiPixelColor))
                }
                pixel6Model.colorList = effectList
                data.pixel6Model = pixel6Model
                data
            } catch (e: Exception) {
                LogUtils.e("AiCustomUtils", "parseAiPixel6Data: e-->$e")
                null
            }
        }

        /**
         * Parses an Ai fire payload with pixelIdx 6. The two brightness values are joined back
         * into the "min-max" text that pixelEffectJsonToAiPixel7 splits.
         */
        @JvmStatic
        fun parseAiPixel7Data(aiJsonData: String?): PixelEffectJson? {
            return try {
                val data = PixelEffectJson()
                data.pixelIdx = 6
                val pixel7Model = Pixel7Model()
                val effects =
                    GsonUtils.fromJson(aiJsonData, AiPixel7Data::class.java).pixelEffects.fire
                // For example, 30 and 80 become "30-80". The array needs at least two elements,
                // and otherwise the parse returns null.
                pixel7Model.brightnessRange = "" + effects.fireBrightness[0] + "-" + effects.fireBrightness[1]
                pixel7Model.backgroundBrightness = effects.backgroundBrightness
                pixel7Model.speed = effects.speed
                pixel7Model.orientation = effects.orientation
                pixel7Model.runningStatus = effects.status
                pixel7Model.fireColor = getPixelEffectColor(effects.fireColor)
                pixel7Model.backgroundColor = getPixelEffectColor(effects.backgroundColor)
                data.pixel7Model = pixel7Model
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
            // Copies a scene bean into the matching sub-object of the caller's TempNewSceneEntity.
            // The sub-object is chosen by effect type in the 10000..10017 form. EFFECT_TYPE -1
            // returns a new, empty entity and leaves the passed one untouched.
            var effectType = sceneDataBean.getEFFECT_TYPE()
            // Types below 9999 are treated as un-offset and get 9999 added, so 1 becomes 10000.
            // Values of 9999 and above are used as they are.
            if (effectType == -1) {
                return TempNewSceneEntity()
            } else if (effectType < 9999) {
                effectType += 9999
            }
            // An unsupported GM (-1) is written back to the caller's bean as the neutral 50 before
            // any fields are copied.
            if (sceneDataBean.getGM_NUM() == -1) {
                sceneDataBean.setGM_NUM(50)
            }
            // Each branch copies only the fields that effect uses. For example, 10003 copies
            // brightness, CCT, GM, rate and ember into explosion. A type outside 10000..10017
            // changes nothing and returns the entity unchanged.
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


        /**
         * Sends a CCT bean to each light. The command type chooses between two single-value
         * writes, one five-value write, or a write relayed through the master device. A light
         * whose command type is none of 0, 1 or 2 gets nothing.
         */
        suspend fun sendCctCommand(bean: CctDataBean, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                // Command type 0 takes intensity and CCT as two separate writes, with a 200 ms
                // pause between them.
                when (DeviceConfigUtil.getCommandType(dx.deviceType)) {
                    0 -> {
                        val bytes = intArrayOf(bean.INT_NUM, bean.CCT_NUM)
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setLightValue(0x82, 1, bytes[0]),
                            device
                        )
                        delay(200)
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setLightValue(0x83, 1, bytes[1]),
                            device
                        )
                    }
                    // Command type 1 sends intensity, CCT, GM, curve and INT_UNIT_NUM in one
                    // write. Unsupported GM (-1) is sent as 50.
                    1 -> {
                        val bytes =
                            intArrayOf(bean.INT_NUM,
                                bean.CCT_NUM,
                                if (bean.GM_NUM == -1) 50 else bean.GM_NUM,
                                bean.dimmingCurveType,
                                bean.INT_UNIT_NUM)
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setRGBLightValue(0x87, 5, bytes),
                            device
                        )
                    }
                    // Command type 2 goes through the user's master device, addressed by the
                    // light's MAC. With no master device the light is skipped. After each relayed
                    // write the loop waits 200 ms.
                    2 -> {
                        val bytes =
                            intArrayOf(bean.INT_NUM,
                                bean.CCT_NUM,
                                if (bean.GM_NUM == -1) 50 else bean.GM_NUM,
                                bean.dimmingCurveType,
                                bean.INT_UNIT_NUM)
                        App.getInstance().user.masterDevice?.let {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance()
                                    .setRGB1EffectValue(0x90, 5, 0x87, bytes, dx.deviceMac),
                                App.getInstance().user.masterDevice
                            )
                            delay(200)
                        }
                    }
                }
            }
        }

        /**
         * Sends a gel bean to each light. Command type 2 relays through the master device by MAC,
         * and every other type writes directly to the light. The gel number is first looked up in
         * GelsNumberTable.
         */
        suspend fun sendGelCommand(json: GELSJson, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().createColorPaper24GCommand(
                                dx.deviceMac, json.hue,
                                json.saturation,
                                json.brightness,
                                json.brand,
                                GelsNumberTable.getGELSNumber(json.number),
                                json.decimalBrightness), App.getInstance().user.masterDevice
                        )
                        // Only relayed writes are followed by the 200 ms pause. Direct writes go
                        // out back to back.
                        delay(200)
                    }
                } else {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().createColorPaperBluetoothCommand(
                            json.hue,
                            json.saturation,
                            json.brightness,
                            json.brand,
                            GelsNumberTable.getGELSNumber(json.number),
                            json.decimalBrightness), device
                    )
                }
            }
        }

        /**
         * Sends an HSI bean to each light as five values: the two hue bytes, saturation, intensity
         * and INT_NUM_1000. The relay and direct paths use the same bytes.
         */
        suspend fun sendHsiCommand(bean: HsvDataBean, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                val bytes = IntArray(5)
                // hue is sent as low byte and high byte, each sign-extended
                bytes[0] = (bean.HUE_NUM shl 8 shr 8).toByte().toInt()
                // For hue 300 the low byte is 44 and the high byte 1. For hue 200 the low byte
                // sign-extends to -56 and the high byte is 0.
                bytes[1] = (bean.HUE_NUM shr 8).toByte().toInt()
                bytes[2] = bean.SAT_NUM
                bytes[3] = bean.INT_NUM
                bytes[4] = bean.INT_NUM_1000
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance()
                                .setRGB1EffectValue(0x8F, 5, 0x86, bytes, dx.deviceMac),
                            App.getInstance().user.masterDevice
                        )
                        delay(200)
                    }
                } else {
                    BleDeviceControl.getInstance()
                        .write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 5, bytes),
                            device)
                }
            }
        }

        /**
         * Sends a pixel effect to each light. The effect is split by createPixelEffectData into
         * chunks, each chunk is wrapped in a relay or direct command, and the whole batch is sent
         * in one continuous send.
         */
        suspend fun sendPixelEffectCommand(json: PixelEffectJson, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        // The master device is only checked for presence. The 24G batch call
                        // receives no device argument. An empty chunk list sends nothing and skips
                        // the delay.
                        val bytes =
                            BleDeviceControl.getInstance().createPixelEffectData(json)
                        val arrayList: ArrayList<ByteArray> = arrayListOf()
                        if (bytes.isNotEmpty()) {
                            for (bx in bytes) {
                                val command =
                                    BleDeviceControl.getInstance()
                                        .createPixelEffect24GCommand(dx.deviceMac, bx)
                                arrayList.add(command)
                            }
                            if (arrayList.isNotEmpty()) {
                                BleDeviceControl.getInstance()
                                    .sendContinuityValueTo24G(arrayList)
                                delay(200)
                            }
                        }
                    }
                } else {
                    val bytes =
                        BleDeviceControl.getInstance().createPixelEffectData(json)
                    val arrayList: ArrayList<ByteArray> = arrayListOf()
                    if (bytes.isNotEmpty()) {
                        for (bx in bytes) {
                            val command =
                                BleDeviceControl.getInstance().createPixelEffectBluetoothCommand(bx)
                            arrayList.add(command)
                        }
                        if (arrayList.isNotEmpty()) {
                            BleDeviceControl.getInstance()
                                .sendContinuityValueToDevice(device, arrayList)
                        }
                    }
                }
            }
        }

        /**
         * Sends an RGBCW bean to each light. The command carries the light's MAC when relayed
         * through the master device (command type 2), and is written directly otherwise.
         */
        suspend fun sendRgbcwCommand(bean: RGBCWDataBean, list: List<LightDevice2>) {
            for (dx in list) {
                val device =
                    BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(dx.deviceMac))
                if (DeviceConfigUtil.getCommandType(dx.deviceType) == 2) {
                    App.getInstance().user.masterDevice?.let {
                        val command =
                            BleDeviceControl.getInstance().createRGBCWCommandWithMac(bean.brightness,
                                bean.red, bean.green, bean.blue, bean.cold, bean.warm,
                                dx.deviceMac, bean.decimalBrightness)
                        BleDeviceControl.getInstance().write(command,
                            App.getInstance().user.masterDevice)
                        delay(200)
                    }
                } else {
                    val command =
                        BleDeviceControl.getInstance().createRGBCWCommand(bean.brightness,
                            bean.red,
                            bean.green,
                            bean.blue,
                            bean.cold,
                            bean.warm,
                            bean.decimalBrightness)
                    BleDeviceControl.getInstance().write(command, device)
                }
            }
        }


        /**
         * Sends a new-style scene to each light. The bean's EFFECT_TYPE gets the 9999 offset added
         * and selects the argument layout, and EffectType.getDataLength sets the argument count.
         */
        @JvmStatic
        suspend fun sendSceneCommand(sceneDataBean: SceneDataBean, tempDevices: List<LightDevice2>) {
            for (lightDevice in tempDevices) {
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                // Scene effect types are stored as offsets from the effect command ids
                val effectType = sceneDataBean.getEFFECT_TYPE() + 9999
                // parseAiSceneData stores un-offset ids, so id 4 becomes 10003 here. An id with no
                // branch sends a zero-filled args array of the length EffectType gives.
                val dataLength = EffectType.getDataLength(effectType)
                val args = IntArray(dataLength)
                when (effectType) {
                    10000 -> {
                        args[0] = 1
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCCT_NUM()
                        // In every branch a rate of 0 is sent as 1, and an unsupported GM of -1 is
                        // sent as 50.
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10001, 10002,
                    10005, 10007 -> {
                        // The first argument is the effect number counted from 1, so 10001 sends
                        // 2, 10005 sends 6 and 10007 sends 8.
                        args[0] = effectType - 10000 + 1
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCCT_NUM()
                        args[3] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[4] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10003 -> {
                        args[0] = 4
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCCT_NUM()
                        args[3] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[4] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                        args[5] = sceneDataBean.getEMBER_NUM()
                    }
                    // Effects 10004 and 10014 lead with a brightness range instead of a single
                    // intensity, so 10004 sends 5, then minimum and maximum intensity.
                    10004, 10014 -> {
                        args[0] = effectType - 10000 + 1
                        args[1] = sceneDataBean.intMinAndMAX[0]
                        args[2] = sceneDataBean.intMinAndMAX[1]
                        args[3] = sceneDataBean.getCCT_NUM()
                        args[4] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[5] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10006, 10008 -> {
                        args[0] = effectType - 10000 + 1
                        args[1] = sceneDataBean.getINT_NUM()
                        // args[2] keeps the hue unchanged for any normal value, and args[3] holds
                        // the part above 255. For hue 300 these are 300 and 1.
                        args[2] = sceneDataBean.getHUE_NUM() shl 8 shr 8
                        args[3] = sceneDataBean.getHUE_NUM() shr 8
                        args[4] = sceneDataBean.getSAT_NUM()
                        args[5] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10009 -> {
                        args[0] = 10
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getCOLOR_NUM()
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10010 -> {
                        args[0] = 11
                        args[1] = sceneDataBean.intMinAndMAX[0]
                        args[2] = sceneDataBean.intMinAndMAX[1]
                        args[3] = sceneDataBean.getCCT_NUM()
                        args[4] = if (sceneDataBean.getGM_NUM() == -1) 50 else sceneDataBean.getGM_NUM()
                        args[5] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                        args[6] = sceneDataBean.getEMBER_NUM()
                    }
                    10011 -> {
                        args[0] = 12
                        args[1] = sceneDataBean.getINT_NUM()
                        // Both ends of the hue range are sent the same way, each as a value
                        // followed by its high byte. A range of 20..300 sends 20, 0, 300, 1.
                        args[2] = sceneDataBean.huesMinAndMAX[0] shl 8 shr 8
                        args[3] = sceneDataBean.huesMinAndMAX[0] shr 8
                        args[4] = sceneDataBean.huesMinAndMAX[1] shl 8 shr 8
                        args[5] = sceneDataBean.huesMinAndMAX[1] shr 8
                        args[6] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10012 -> {
                        args[0] = 13
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.cctMinAndMAX[0]
                        args[3] = sceneDataBean.cctMinAndMAX[1]
                        args[4] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    // For 10013, args[1] is 1 only when CCT_HSI_NUM is 1 and 0 otherwise. It is
                    // filled after args[2] and args[3], but the order in the array is what is
                    // sent.
                    10013 -> {
                        args[0] = 14
                        args[2] = sceneDataBean.intMinAndMAX[0]
                        args[3] = sceneDataBean.intMinAndMAX[1]
                        if (sceneDataBean.getCCT_HSI_NUM() == 1) {
                            args[1] = 1
                        } else {
                            args[1] = 0
                        }
                        args[4] = sceneDataBean.getHUE_NUM() shl 8 shr 8
                        args[5] = sceneDataBean.getHUE_NUM() shr 8
                        args[6] = sceneDataBean.getCCT_NUM()
                        args[7] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10015 -> {
                        args[0] = 16
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getMODE_NUM()
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                        args[4] = sceneDataBean.getEMBER_NUM()
                    }
                    10016 -> {
                        args[0] = 17
                        args[1] = sceneDataBean.getINT_NUM()
                        args[2] = sceneDataBean.getMODE_NUM()
                        args[3] = if (sceneDataBean.getRATE_NUM() == 0) 1 else sceneDataBean.getRATE_NUM()
                    }
                    10017 -> {
                        args[0] = 18
                        args[1] = sceneDataBean.getINT_NUM()
                    }
                }
                // Command type 1 writes directly, and command type 2 relays through the master
                // device by the light's MAC with a 200 ms pause. Other command types, including 0,
                // get no scene command.
                when (DeviceConfigUtil.getCommandType(lightDevice.deviceType)) {
                    1 -> {
                        val bs2 = BleDeviceControl.getInstance()
                                .setRGBLightValue(139, dataLength, args)
                        BleDeviceControl.getInstance().write(bs2, bleDevice)
                    }
                    2 -> {
                        val master = App.getInstance().user.masterDevice
                        if (master != null) {
                            val bs2 = BleDeviceControl.getInstance()
                                .setRGB1EffectValue(145,
                                    dataLength, 139, args, bleDevice.mac)
                            BleDeviceControl.getInstance().write(bs2, master)
                            delay(200)
                        }
                    }
                }
            }
        }

        /**
         * Sends an old-style scene as intensity plus a combined effect id. It is not suspending
         * and never delays.
         */
        @JvmStatic
        fun sendSceneOldCommand(sceneDataBean: SceneDataBean, tempDevices: List<LightDevice2>) {
            for (lightDevice in tempDevices) {
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                val commandType = DeviceConfigUtil.getCommandType(lightDevice.deviceType)
                // Only lights with a command type other than 2 get the command, and only when the
                // bean is old-style (EFFECT_TYPE -1). Relay-only lights are skipped.
                if (commandType != 2 && sceneDataBean.getEFFECT_TYPE() == -1) {
                    // The id uses the same type × 3 + mode rule as sceneDataBeanToAiSceneOld. For
                    // example, type 2 with mode 3 gives 9.
                    val effectTypeID = sceneDataBean.getOLD_EFFECT_TYPE() * 3 + sceneDataBean.getOLD_EFFECT_MODE()
                    val bs = BleDeviceControl.getInstance().setRGBLightValue(
                        136,
                        2,
                        intArrayOf(sceneDataBean.getINT_NUM(), effectTypeID))
                    BleDeviceControl.getInstance().write(bs, bleDevice)
                }
            }
        }

        /**
         * Sends XY coordinates as floats with brightness and decimalBrightness. Command type 2
         * relays through the master device by MAC and pauses 200 ms, while other types write
         * directly.
         */
        @JvmStatic
        suspend fun sendXYCommand(cuurentColorDataBean: ColorCoordinateDataBean, tempDevices: MutableList<LightDevice2>) {
            for (lightDevice in tempDevices) {
                val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                val commandType = DeviceConfigUtil.getCommandType(lightDevice.deviceType)
                if (commandType == 2) {
                    val master = App.getInstance().user.masterDevice
                    if (master != null) {
                        val bs1 = BleDeviceControl.getInstance().createColorCoordinateCommand(lightDevice.deviceMac,
                            cuurentColorDataBean.brightness, cuurentColorDataBean.xCoordinate,
                            cuurentColorDataBean.yCoordinate, cuurentColorDataBean.decimalBrightness)
                        BleDeviceControl.getInstance().write(bs1, master)
                        delay(200)
                    }
                } else {
                    val bs = BleDeviceControl.getInstance().createColorCoordinateBluetoothCommand(cuurentColorDataBean.brightness,
                        cuurentColorDataBean.xCoordinate, cuurentColorDataBean.yCoordinate,
                        cuurentColorDataBean.decimalBrightness)
                    BleDeviceControl.getInstance().write(bs, bleDevice)
                }
            }
        }

        /**
         * Switches each light on or off and saves the new state first, but only for online lights.
         * Connection type 1 goes through MAC-addressed commands on the master connection, and
         * other types are written directly to the light.
         */
        @JvmStatic
        suspend fun setPowerStatus(isPower: Boolean, tempDevices: MutableList<LightDevice2>) {
            for (lightDevice in tempDevices) {
                // 保存开关状态
                if (lightDevice.isCollect) {
                    // update() persists the new isSwitchPower, which getAiDeviceList then reports.
                    // Offline lights keep their old stored value.
                    lightDevice.setSwitchPower(isPower)
                    lightDevice.update()
                }
                when (DeviceConfigUtil.getConnectionType(lightDevice.deviceType)) {
                    1 -> {
                        val master = App.getInstance().user.masterDevice
                        if (master != null) {
                            if (isPower) {
                                BleDeviceControl.getInstance().RGB1powerOn(lightDevice.deviceMac)
                            } else {
                                BleDeviceControl.getInstance().RGB1powerOff(lightDevice.deviceMac)
                            }
                        }
                        // The 200 ms pause after each light happens even when there is no master
                        // device and nothing was sent.
                        delay(200)
                    }
                    else -> {
                        val bleDevice = BleDevice(BleManager.getInstance().bluetoothAdapter.getRemoteDevice(lightDevice.deviceMac))
                        if (isPower) {
                            BleDeviceControl.getInstance().powerOn(bleDevice)
                        } else {
                            BleDeviceControl.getInstance().powerOff(bleDevice)
                        }
                    }
                }

            }
        }

        /**
         * Serialises the current group list to JSON and puts a backslash before every single
         * quote, so the text can be placed inside a single-quoted string.
         */
        @JvmStatic
        fun updateGroupList(fagment: RgbMainContrlFragment?): String {
            return GsonUtils.toJson(getAiGroupList(fagment)).replace("'", "\\'")
        }

        /**
         * Serialises the current device list the same way, escaping every single quote with a
         * backslash.
         */
        @JvmStatic
        fun updateOnlineDeviceList(fagment: RgbMainContrlFragment?): String {
            return GsonUtils.toJson(getAiDeviceList(fagment)).replace("'", "\\'")
        }
    }
}
