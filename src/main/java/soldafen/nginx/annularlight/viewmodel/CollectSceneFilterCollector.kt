/*
 * A flow collector that passes a LightDevice2 downstream only when DeviceConfigUtil classifies its
 * device type as something other than 5, 6 or 7. All other devices are dropped silently.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DeviceConfigUtil
import unnamed.LightDevice2

class CollectSceneFilterCollector<T>(private val downstream: FlowCollector<LightDevice2>) :
    FlowCollector<LightDevice2> {

    override suspend fun emit(value: LightDevice2) {
        if (DeviceConfigUtil.getDeviceClassify(value.deviceType) != 5 && (DeviceConfigUtil.getDeviceClassify(value.deviceType) != 6 && DeviceConfigUtil.getDeviceClassify(value.deviceType) != 7)) {
            downstream.emit(value)
        }
    }
}
