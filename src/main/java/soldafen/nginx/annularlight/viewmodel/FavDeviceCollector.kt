/*
 * Turns each collected LightDevice2 into a FusionFavDevItemJson and appends it to favList. It also
 * counts emissions in the shared IntRef, so the caller can read how many devices were seen. The
 * device's modeString is parsed as ControlModeJson, and the parse result picks the entry's mode
 * and content.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import soldafen.nginx.annularlight.entity.ControlModeJson
import soldafen.nginx.annularlight.entity.FusionFavDevItemJson
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import unnamed.LightDevice2

private class FavDeviceCollector<T>(
    private val count: Ref.IntRef,
    private val favList: ArrayList<FusionFavDevItemJson>
) : FlowCollector<LightDevice2> {
    override suspend fun emit(value: LightDevice2) {
        val json = GsonUtils.fromJson(value.modeString, ControlModeJson::class.java)
        // The count rises for every device, including those whose mode string parses to null.
        ++count.element
        if (json != null) {
            // On a successful parse, the entry keeps the device's modeType and uses the mode
            // string for that mode and scene type. Power is stored as 1 for on and 0 for off.
            favList.add(
                FusionFavDevItemJson(
                    value.deviceMac,
                    value.modeType,
                    json.getModeStringByType(value.modeType, value.sceneType),
                    if (value.isSwitchPower) 1 else 0
                )
            )
        } else {
            // If parsing returns null, the entry falls back to mode 1 with a default CCTJson
            // serialized as its content.
            favList.add(
                FusionFavDevItemJson(
                    value.deviceMac,
                    1,
                    GsonUtils.toJson(CCTJson()),
                    if (value.isSwitchPower) 1 else 0
                )
            )
        }
    }
}
