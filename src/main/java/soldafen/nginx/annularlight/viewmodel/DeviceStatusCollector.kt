/*
 * Handles each BleDevice emitted after a DeviceConnectStatusEvent. On the first emission, if the
 * user has no master device, it starts the master-disconnect scan for the current scene. Six
 * seconds later it refreshes and starts the offline scan for the event's device. Otherwise that
 * offline scan starts at once.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import unnamed.EditDeviceUtil

class DeviceStatusCollector(private val model: SceneViewModel, private val event: DeviceConnectStatusEvent) : FlowCollector<BleDevice> {
    private var emitIndex = 0
    override suspend fun emit(value: BleDevice) {
        // emitIndex counts emissions. A negative value means the Int counter wrapped, and that is
        // reported as an ArithmeticException.
        val index = emitIndex++
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        if (index == 0 && App.getInstance().user.getMasterDevice() == null) {
            // scene.value must be non-null here and must be a SoldafenScene, or the !! or the cast
            // throws.
            val scence = model.scene.value!!
            EditDeviceUtil.startScanMasterDisconnect((scence as SoldafenScene))
            model.handler.postDelayed({
                model.refreshEvent.call()
                model.startScanByDeviceOffline(event.device.deviceMac)
            }, 6000L)
        } else {
            // The emitted BleDevice itself is not read; both branches work from event.device.
            model.startScanByDeviceOffline(event.device.deviceMac)
        }
    }
}
