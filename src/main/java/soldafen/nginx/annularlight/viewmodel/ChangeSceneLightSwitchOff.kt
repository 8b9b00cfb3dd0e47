/*
 * Switches a scene's lights off. Each channel number gets its own powerOffInfinity call followed
 * by a 200 ms pause, then all listed Bluetooth devices share one powerOff call.
 */
package soldafen.nginx.annularlight.viewmodel

import kotlinx.coroutines.delay
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl

private suspend fun changeSceneLightSwitchOff(
    channelNumSet: HashSet<Int>,
    bluetoothList: ArrayList<BleDevice>
) {
    channelNumSet.forEach {
        BleDeviceControl.getInstance().powerOffInfinity(it)

        delay(200L)
    }

    if (bluetoothList.isNotEmpty()) {
        BleDeviceControl.getInstance().powerOff(bluetoothList)
    }
}
