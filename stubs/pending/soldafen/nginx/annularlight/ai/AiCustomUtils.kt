// Placeholder for AiCustomUtils (the AI assistant's parsers and light commands), built only while the real one (ai/AiCustomUtils.kt) is out of the build: parses nothing, sends nothing.
package soldafen.nginx.annularlight.ai

import android.util.Range
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import unnamed.GroupEntity
import unnamed.LightDevice2

class AiCustomUtils {
    companion object {
        val allDeviceInfo: List<AiLightControlResultDevice> get() = emptyList()
        fun getPageByDevice(device: LightDevice2?, page: Int): Int = page
        fun getPageByGroup(group: GroupEntity?, page: Int): Int = page
        fun parseAiCCTData(aiResult: String?, isSupportGM: Boolean, isSupportCurve: Boolean, deviceFanMode: Int, cctRange: Range<Int>): CctDataBean? = null
        fun parseAiColorFilterData(aiResult: String?, isSupportGM: Boolean, deviceFanMode: Int): CctDataBean? = null
        fun parseAiGELData(aiResult: String?, deviceFanMode: Int): GELSJson? = null
        fun parseAiHSIData(aiResult: String?, deviceFanMode: Int): HsvDataBean? = null
        fun parseAiLibSourceData(aiResult: String?, isSupportGM: Boolean, deviceFanMode: Int): CctDataBean? = null
        fun parseAiPixel1Data(aiResult: String?): PixelEffectJson? = null
        fun parseAiPixel2Data(aiResult: String?): PixelEffectJson? = null
        fun parseAiPixel3Data(aiResult: String?): PixelEffectJson? = null
        fun parseAiPixel4Data(aiResult: String?): PixelEffectJson? = null
        fun parseAiPixel5Data(aiResult: String?): PixelEffectJson? = null
        fun parseAiPixel6Data(aiJsonData: String?): PixelEffectJson? = null
        fun parseAiPixel7Data(aiJsonData: String?): PixelEffectJson? = null
        fun parseAiRGBData(aiJsonData: String?, colorType: Int): HsvDataBean? = null
        fun parseAiRGBCWData(aiJsonData: String?, colorType: Int): RGBCWDataBean? = null
        fun parseAiXYData(aiJsonData: String?, colorType: Int): ColorCoordinateDataBean? = null
        fun parseAiSceneData(aiJsonData: String?, sceneType: Int): SceneDataBean? = null
        fun parseAiSceneOldData(aiJsonData: String?): SceneDataBean? = null
        fun sceneDataBeanToTempNewSceneEntity(sceneDataBean: SceneDataBean, tempNewSceneEntity: TempNewSceneEntity): TempNewSceneEntity = tempNewSceneEntity
        suspend fun sendCctCommand(bean: CctDataBean, list: List<LightDevice2?>) {}
        suspend fun sendGelCommand(json: GELSJson, list: List<LightDevice2?>) {}
        suspend fun sendHsiCommand(bean: HsvDataBean, list: List<LightDevice2?>) {}
        suspend fun sendPixelEffectCommand(json: PixelEffectJson, list: List<LightDevice2?>) {}
        suspend fun sendRgbcwCommand(bean: RGBCWDataBean, list: List<LightDevice2?>) {}
        suspend fun sendSceneCommand(sceneDataBean: SceneDataBean, tempDevices: List<LightDevice2?>) {}
        fun sendSceneOldCommand(sceneDataBean: SceneDataBean, tempDevices: List<LightDevice2?>) {}
        suspend fun sendXYCommand(cuurentColorDataBean: ColorCoordinateDataBean, tempDevices: MutableList<LightDevice2?>) {}
        suspend fun setPowerStatus(isPower: Boolean, tempDevices: MutableList<LightDevice2?>) {}
    }
}
