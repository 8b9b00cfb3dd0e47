/*
 * Connects, once the scan ends, to the first result whose mac matches and which passes
 * EditDeviceUtil.checkNetworkId, using the app's shared GATT callback; if none qualifies, loading
 * ends with a not-found toast.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.ToastUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.BleManager
import unnamed.BleScanCallback
import unnamed.EditDeviceUtil

class NetworkScanCallback(private val mac: String, private val model: SceneViewModel) : BleScanCallback() {
    override fun onScanStarted(started: Boolean) {
    }

    override fun onScanning(bleDevice: BleDevice) {
    }

    override fun onScanFinished(scanResultList: List<BleDevice>) {
        for (bleDevice in scanResultList) {
            if (bleDevice.mac == mac && EditDeviceUtil.checkNetworkId(bleDevice)) {
                // The flag is raised before connect is called, and only on this matched path.
                model.networkConnecting = true
                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback)
                return
            }
        }
        model.loadingEvent.value = false
        ToastUtils.showShort(R.string.cannot_find_device)
    }

}
