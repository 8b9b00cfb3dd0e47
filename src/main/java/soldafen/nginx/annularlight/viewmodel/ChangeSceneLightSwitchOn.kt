/*
 * Switches a scene's lights on. Each channel number gets its own powerOnInfinity call followed by
 * a 200 ms pause, then all listed Bluetooth devices share one powerOn call.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl

private suspend fun changeSceneLightSwitchOn(
    channelNumSet: HashSet<Int>,
    bluetoothList: ArrayList<BleDevice>
) {
    channelNumSet.forEach {
        BleDeviceControl.getInstance().powerOnInfinity(it)
        delay(200L)
    }

    if (bluetoothList.isNotEmpty()) {
        BleDeviceControl.getInstance().powerOn(bluetoothList)
    }
}
