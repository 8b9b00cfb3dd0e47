/*
 * Passes to the downstream collector only those BLE devices whose mac LightDataHelper maps to a
 * scene device; all others are silently dropped.
 */
package soldafen.nginx.annularlight.viewmodel

import soldafen.clj.fastble.data.BleDevice
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LightDataHelper

@Suppress("UNCHECKED_CAST")
class FilteredCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<BleDevice> {
    override suspend fun emit(value: BleDevice) {
        if (LightDataHelper.getSceneDeviceByMac(value.mac) != null) {
            downstream.emit(value as T)
        }
    }

}
