package soldafen.nginx.annularlight.fragment

import android.util.Log
import android.util.Range
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog
import soldafen.nginx.annularlight.ai.AiCustomUtils
import soldafen.nginx.annularlight.ai.AiDirectBackData
import soldafen.nginx.annularlight.ai.AiPowerData
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.DeviceConfigUtil
import unnamed.FragmentSceneBinding
import unnamed.GroupEntity
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.LightDevice2

/**
 * Screen for scenes that also applies light-control results returned by the AI assistant dialog.
 */
class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {
    companion object

    /** Ai助手Dialog */
    private var aiAssistantBottomDialog: AiAssistantBottomDialog? = null

    /** 灯光控制指令解析 */
    private suspend fun runDirectBack(directBackJson: String?) {
        // A null reply is ignored, so no result notification goes back to the dialog.
        if (directBackJson == null) return
        try {
            // The reply is a JSON array; each element targets one light or one group and is
            // applied in list order.
            val type = object : TypeToken<ArrayList<AiDirectBackData>>() {}.type
            // A malformed reply throws here and lands in the catch at the end, so nothing is
            // applied and no result is sent.
            val baseObjList = GsonUtils.fromJson<ArrayList<AiDirectBackData>>(directBackJson, type)
            LogUtils.e("SceneFragment", "onDirectBack: baseObjList-->$baseObjList")
            // Entries are independent: each one resolves its own targets, mode and commands, and a
            // later entry for the same light overrides an earlier one.
            for (baseObj in baseObjList) {
                // 1. 设备信息数据获取
                val lightFixtureParametersToJson = GsonUtils.toJson(baseObj.light_fixture_parameters)
                // Left null for types other than "light"; the null-safe apply blocks below then
                // skip saving, though the command is still sent to an empty list.
                var deviceByMac: LightDevice2? = null
                var groupByMac: GroupEntity? = null
                /** 控制设备列表 包含分组 */
                val controlDeviceList = ArrayList<LightDevice2?>()
                /** 是否是分组 */
                val isGroup: Boolean = when (baseObj.type) {
                    "light" -> {
                        deviceByMac =
                            LightDataHelper.getDeviceByMac(baseObj.device_id)
                        // A missing device is still added as null, so the send helpers receive a
                        // list that may hold null entries.
                        controlDeviceList.add(deviceByMac)
                        false
                    }

                    "group" -> {
                        // device_id holds a numeric group id here; a non-numeric value throws
                        // NumberFormatException and is caught at the end.
                        groupByMac = LightDataHelper.getGroupByGroupId(
                            baseObj.device_id.toInt()
                        )
                        // The group's member devices become the command targets, while the saved
                        // mode state is written once on the group itself.
                        controlDeviceList.addAll(
                            LightDataHelper.getDevicesByGroup2(groupByMac)
                        )
                        true
                    }

                    else -> {
                        // Unknown types fall into the single-device path below, where deviceByMac
                        // is still null and the !! throws.
                        false
                    }
                }
                // 2.设备信息数据获取
                /** 是否存在绿品 */
                var haveGM = false
                /** 支持双色温 */
                var supportDC = false
                /** 风扇类型 */
                var fanModeType = 0
                /** 色温范围 */
                var deviceCCTRange: Range<Int>
                // Capabilities come from the group config or the device type, because the parsers
                // clamp and shape values against them.
                if (isGroup) {
                    // Reached only for type "group"; a failed group lookup makes the !! throw into
                    // the outer catch, so later entries in the list are skipped.
                    haveGM =
                        DeviceConfigUtil.getGroupGMState(groupByMac!!.groupId) == 2
                    supportDC = DeviceConfigUtil.getGroupSupportDC(groupByMac.groupId)
                    deviceCCTRange = DeviceConfigUtil.getGroupCCTRange(groupByMac.groupId)
                } else {
                    // deviceByMac may be null when the "light" lookup finds no device; the !! then
                    // throws and the catch below ends the whole batch, not just this entry.
                    haveGM = DeviceConfigUtil.haveGM(deviceByMac!!.deviceType)
                    supportDC = DeviceConfigUtil.supportDC(deviceByMac.deviceType)
                    fanModeType = DeviceConfigUtil.getFanModeType(deviceByMac.deviceType)
                    deviceCCTRange = DeviceConfigUtil.getDeviceCCTRange(deviceByMac.deviceType)
                }
                //判断是开灯还是关灯
                if (lightFixtureParametersToJson.contains("power") &&
                    lightFixtureParametersToJson.contains("status")) {
                    // The branch is picked by substring search on the serialized parameters, so
                    // the order of checks matters: a payload with both power and a colour mode is
                    // handled only as a power change.
                    val aiLightPowerObj = GsonUtils.fromJson<AiPowerData>(
                        lightFixtureParametersToJson,
                        AiPowerData::class.java
                    )
                    // Any status other than "on" or "off" changes nothing, but the refresh below
                    // still fires.
                    if (aiLightPowerObj.power.status == "on") {
                        // 开灯
                        AiCustomUtils.setPowerStatus(true, controlDeviceList)
                    } else if (aiLightPowerObj.power.status == "off") {
                        // 关灯
                        AiCustomUtils.setPowerStatus(false, controlDeviceList)
                    }
                    //发起化刷新数据通知
                    viewModel.refreshEvent.postValue(null)
                } else if (lightFixtureParametersToJson.contains("whiteLight")) {
                    //控制白光
                    if (lightFixtureParametersToJson.contains("CCT")) {
                        //CCT
                        val cctDataBean = AiCustomUtils.parseAiCCTData(
                            lightFixtureParametersToJson,
                            haveGM,
                            supportDC,
                            fanModeType,
                            deviceCCTRange
                        )
                        // A null parse result skips both saving and sending, so the light keeps
                        // its previous mode.
                        if (cctDataBean != null) {
                            // The pattern below repeats for each mode: save the parsed values as
                            // slot 1, give slot 2 a default only when it is empty, record the page
                            // and mode number, persist, then send.
                            if (isGroup) {
                                groupByMac?.apply {
                                    cct1 = GsonUtils.toJson(cctDataBean)
                                    // Slot 2 is filled once with defaults so the second preset is
                                    // never read as null; an existing slot 2 is kept.
                                    if (cct2 == null) {
                                        cct2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    // The page index is looked up with the same mode number
                                    // written to modeType, so the two must be changed together.
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 1)
                                    // Mode 1 is CCT; the source library uses 14 and the colour
                                    // filter 16, each paired with its own page lookup.
                                    modeType = 1
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    cct1 = GsonUtils.toJson(cctDataBean)
                                    if (cct2 == null) {
                                        cct2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByDevice(deviceByMac, 1)
                                    modeType = 1
                                }?.update()
                            }
                            // Sent after update() so the stored state already matches what the
                            // light receives.
                            AiCustomUtils.sendCctCommand(cctDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("lightSourceLibrary")) {
                        //光源库
                        val libSourceDataBean = AiCustomUtils.parseAiLibSourceData(
                            lightFixtureParametersToJson, haveGM, fanModeType
                        )
                        // The source library reuses the CCT command path and keeps its slots in
                        // cctlib1/cctlib2.
                        if (libSourceDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    cctlib1 = GsonUtils.toJson(libSourceDataBean)
                                    if (cctlib2 == null) {
                                        cctlib2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByGroup(groupByMac, 14)
                                    modeType = 14
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    cctlib1 = GsonUtils.toJson(libSourceDataBean)
                                    if (cctlib2 == null) {
                                        cctlib2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByDevice(deviceByMac, 14)
                                    modeType = 14
                                }?.update()
                            }
                            AiCustomUtils.sendCctCommand(
                                libSourceDataBean, controlDeviceList
                            )
                        }
                    } else if (lightFixtureParametersToJson.contains("colorFilter")) {
                        //色彩滤镜
                        val colorFilterDataBean = AiCustomUtils.parseAiColorFilterData(
                            lightFixtureParametersToJson, haveGM, fanModeType
                        )
                        // The colour filter also goes through the CCT command, with its slots in
                        // cctctob1/cctctob2.
                        if (colorFilterDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    cctctob1 = GsonUtils.toJson(colorFilterDataBean)
                                    if (cctctob2 == null) {
                                        cctctob2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByGroup(groupByMac, 16)
                                    modeType = 16
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    cctctob1 = GsonUtils.toJson(colorFilterDataBean)
                                    if (cctctob2 == null) {
                                        cctctob2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByDevice(deviceByMac, 16)
                                    modeType = 16
                                }?.update()
                            }
                            AiCustomUtils.sendCctCommand(
                                colorFilterDataBean, controlDeviceList
                            )
                        }
                    }
                } else if (lightFixtureParametersToJson.contains("coloredLight")) {
                    //彩色光
                    if (lightFixtureParametersToJson.contains("HSI")) {
                        //HSI
                        val hsiDataBean =
                            AiCustomUtils.parseAiHSIData(lightFixtureParametersToJson, fanModeType)
                        // HSI and RGB both send through sendHsiCommand but keep separate slots
                        // (hsi and hsirgb) and modes 2 and 17.
                        if (hsiDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    hsi1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsi2 == null) {
                                        hsi2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 2)
                                    modeType = 2
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    hsi1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsi2 == null) {
                                        hsi2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 2)
                                    modeType = 2
                                }?.update()
                            }
                            AiCustomUtils.sendHsiCommand(hsiDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("RGBCW") &&
                        lightFixtureParametersToJson.contains("coolwhite")) {
                        //RGBCW
                        val rgbcwDataBean = AiCustomUtils.parseAiRGBCWData(
                            lightFixtureParametersToJson, fanModeType
                        )
                        if (rgbcwDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    // RGBCW uses JsonUtils for its JSON instead of Gson, for both
                                    // the parsed value and the default.
                                    rgbcw1 = JsonUtils.getRGBCWBeanToJson(rgbcwDataBean)
                                    if (rgbcw2 == null) {
                                        rgbcw2 = JsonUtils.getRGBCWBeanToJson(RGBCWDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 4)
                                    modeType = 4
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    rgbcw1 = JsonUtils.getRGBCWBeanToJson(rgbcwDataBean)
                                    if (rgbcw2 == null) {
                                        rgbcw2 = JsonUtils.getRGBCWBeanToJson(RGBCWDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 4)
                                    modeType = 4
                                }?.update()
                            }
                            AiCustomUtils.sendRgbcwCommand(rgbcwDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("RGB")) {
                        //RGB
                        val hsiDataBean =
                            AiCustomUtils.parseAiRGBData(lightFixtureParametersToJson, fanModeType)
                        if (hsiDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    hsirgb1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsirgb2 == null) {
                                        hsirgb2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 17)
                                    modeType = 17
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    hsirgb1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsirgb2 == null) {
                                        hsirgb2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 17)
                                    modeType = 17
                                }?.update()
                            }
                            AiCustomUtils.sendHsiCommand(hsiDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("colorGel")) {
                        //色卡GEL
                        val gelsJsons =
                            AiCustomUtils.parseAiGELData(lightFixtureParametersToJson, fanModeType)
                        // Gel cards use mode 5 and keep their slots in gels1/gels2.
                        if (gelsJsons != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    gels1 = GsonUtils.toJson(gelsJsons)
                                    if (gels2 == null) {
                                        gels2 = GsonUtils.toJson(GELSJson())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 5)
                                    modeType = 5
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    gels1 = GsonUtils.toJson(gelsJsons)
                                    if (gels2 == null) {
                                        gels2 = GsonUtils.toJson(GELSJson())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 5)
                                    modeType = 5
                                }?.update()
                            }
                            AiCustomUtils.sendGelCommand(gelsJsons, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("XY")) {
                        //XY
                        val colorCoordinateDataBean = AiCustomUtils.parseAiXYData(
                            lightFixtureParametersToJson, fanModeType
                        )
                        // Colour coordinates use mode 30 and keep their slots in
                        // colorCoordinate1/colorCoordinate2.
                        if (colorCoordinateDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    colorCoordinate1 = GsonUtils.toJson(colorCoordinateDataBean)
                                    if (colorCoordinate2 == null) {
                                        colorCoordinate2 = GsonUtils.toJson(ColorCoordinateDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 30)
                                    modeType = 30
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    colorCoordinate1 = GsonUtils.toJson(colorCoordinateDataBean)
                                    if (colorCoordinate2 == null) {
                                        colorCoordinate2 = GsonUtils.toJson(ColorCoordinateDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 30)
                                    modeType = 30
                                }?.update()
                            }
                            AiCustomUtils.sendXYCommand(colorCoordinateDataBean, controlDeviceList)
                        }
                    }
                } else if (lightFixtureParametersToJson.contains("systemLightEffects")) {
                    //系统灯效
                    if (lightFixtureParametersToJson.contains("0x88")) {
                        //旧场景
                        val scene88DataBean =
                            AiCustomUtils.parseAiSceneOldData(lightFixtureParametersToJson)
                        if (scene88DataBean != null) {
                            // Defaults to 1 when the group or device is missing, so the old-format
                            // scene is still sent in that case.
                            var sceneType = 1
                            if (isGroup) {
                                if (groupByMac != null)
                                    sceneType = DeviceConfigUtil.getGroupSceneClassify(groupByMac.groupId)
                            } else {
                                if (deviceByMac != null)
                                    sceneType = DeviceConfigUtil.getSceneClassify(deviceByMac.deviceType)
                            }
                            // Old-format (0x88) scenes are applied only when the target's scene
                            // class is 1; otherwise the result is dropped without any save or
                            // send.
                            if (sceneType == 1) {
                                if (isGroup) {
                                    groupByMac?.apply {
                                        // Groups store scenes in scene1 while devices use the
                                        // differently spelled scence1; the two fields are not
                                        // interchangeable.
                                        scene1 = GsonUtils.toJson(scene88DataBean)
                                        pagerType = AiCustomUtils.getPageByGroup(groupByMac, 3)
                                        modeType = 3
                                    }?.update()
                                } else {
                                    deviceByMac?.apply {
                                        scence1 = GsonUtils.toJson(scene88DataBean)
                                        pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 3)
                                        modeType = 3
                                    }?.update()
                                }
                                AiCustomUtils.sendSceneOldCommand(
                                    scene88DataBean, controlDeviceList
                                )
                            }
                        }
                    } else if (lightFixtureParametersToJson.contains("0x8B")) {
                        //新场景
                        val scene8BDataBean = AiCustomUtils.parseAiSceneData(
                            lightFixtureParametersToJson, RgbMainContrlFragment.sceneClassify
                        )
                        if (scene8BDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    scene1 = GsonUtils.toJson(scene8BDataBean)
                                    // The current temp entity is read before tempScene1 is
                                    // replaced, so fields the new scene does not carry are merged
                                    // from the old one.
                                    var sceneObj = JsonUtils.getTempNewSceneEntity(tempScene1)
                                    tempScene1 = GsonUtils.toJson(AiCustomUtils.sceneDataBeanToTempNewSceneEntity(
                                        scene8BDataBean, sceneObj
                                    ))// temp要放在scene后面
                                    // Slot 2 and its temp copy are defaulted together so they
                                    // never get out of step.
                                    if (scene2 == null) {
                                        scene2 = GsonUtils.toJson(SceneDataBean())
                                        tempScene2 = GsonUtils.toJson(TempNewSceneEntity())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 3)
                                    modeType = 3
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    scence1 = GsonUtils.toJson(scene8BDataBean)
                                    var sceneObj = JsonUtils.getTempNewSceneEntity(tempScene1)
                                    tempScene1 = GsonUtils.toJson(AiCustomUtils.sceneDataBeanToTempNewSceneEntity(
                                        scene8BDataBean, sceneObj
                                    ))// temp要放在scene后面
                                    if (scence2 == null) {
                                        scence2 = GsonUtils.toJson(SceneDataBean())
                                        tempScene2 = GsonUtils.toJson(TempNewSceneEntity())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 3)
                                    modeType = 3
                                }?.update()
                            }
                            AiCustomUtils.sendSceneCommand(
                                scene8BDataBean, controlDeviceList
                            )
                        }
                    }
                } else if (lightFixtureParametersToJson.contains("pixelEffects")) {
                    //像素灯
                    var pixel: PixelEffectJson? = null
                    // Only the first matching effect name is parsed; a payload naming none leaves
                    // pixel null and nothing is sent.
                    if (lightFixtureParametersToJson.contains("colorReplacement")) {
                        // 色彩替换
                        pixel = AiCustomUtils.parseAiPixel1Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("colorAlternate")) {
                        // 色彩交替
                        pixel = AiCustomUtils.parseAiPixel2Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("singleColorMoving")) {
                        // 单色运动
                        pixel = AiCustomUtils.parseAiPixel3Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("twoColorMoving")) {
                        // 双色运动
                        pixel = AiCustomUtils.parseAiPixel4Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("threeColorMoving")) {
                        // 三色运动
                        pixel = AiCustomUtils.parseAiPixel5Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("colorful")) {
                        // 多彩
                        pixel = AiCustomUtils.parseAiPixel6Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("fire")) {
                        // 火焰
                        pixel = AiCustomUtils.parseAiPixel7Data(lightFixtureParametersToJson)
                    }
                    // All pixel effects share mode 6 and the pixel1/pixel2 slots, whichever effect
                    // was parsed.
                    if (pixel != null) {
                        if (isGroup) {
                            groupByMac?.apply {
                                pixel1 = GsonUtils.toJson(pixel)
                                if (pixel2 == null) {
                                    pixel2 = GsonUtils.toJson(PixelEffectJson())
                                }
                                pagerType = AiCustomUtils.getPageByGroup(groupByMac, 6)
                                modeType = 6
                            }?.update()
                        } else {
                            deviceByMac?.apply {
                                pixel1 = GsonUtils.toJson(pixel)
                                if (pixel2 == null) {
                                    pixel2 = GsonUtils.toJson(PixelEffectJson())
                                }
                                pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 6)
                                modeType = 6
                            }?.update()
                        }
                        AiCustomUtils.sendPixelEffectCommand(pixel, controlDeviceList)
                    }
                }
            }
            // AI 灯控执行结果通知
            val lightControlResultDevice = AiCustomUtils.allDeviceInfo
            // Sent once after every entry is applied; if no dialog is open the result is dropped.
            aiAssistantBottomDialog?.apply {
                //Ai 灯控执行结果通知
                sendLightControlResultReturn(lightControlResultDevice)
            }
        } catch (e: Exception) {
            // Any failure stops the rest of the batch and skips the result notification; entries
            // already applied stay applied.
            Log.e("SceneFragment", "runDirectBack: e-->$e")
        }
    }

}
