/*
 * Emits every device in the current user's mInfinityDeviceList into the given collector, in list
 * order, suspending whenever the collector suspends.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App

suspend fun emitInfinityDevices(collector: FlowCollector<BleDevice>) {
    val infinityDeviceList = App.getInstance().user.mInfinityDeviceList

    infinityDeviceList.forEach {
        collector.emit(it)
    }
}
