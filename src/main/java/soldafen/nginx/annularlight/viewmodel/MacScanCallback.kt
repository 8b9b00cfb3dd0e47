/*
 * Acts only when the scan finishes: connects to the first result matching the target mac with the
 * app's shared GATT callback, otherwise ends loading and shows a not-found toast.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.ToastUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.BleManager
import unnamed.BleScanCallback

class MacScanCallback(private val mac: String, private val model: SceneViewModel) : BleScanCallback() {
    override fun onScanStarted(started: Boolean) {
    }

    override fun onScanning(bleDevice: BleDevice) {
    }

    override fun onScanFinished(scanResultList: List<BleDevice>) {
        for (bleDevice in scanResultList) {
            if (bleDevice.mac == mac) {
                BleManager.getInstance().connect(bleDevice,
                        App.getInstance().mBleGattCallback)
                return
            }
        }
        // Reached on an empty result list or when no mac matched.
        model.loadingEvent.value = false
        ToastUtils.showShort(R.string.cannot_find_device)
    }

}
