/*
 * BLE command callback whose only effect is an error-level log once sending finishes; state
 * changes and notifications are ignored.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl

class SceneSendCallback() : BleDeviceControl.BleCallback {
    override fun callback(state: Int) {

    }

    override fun onNotify(device: BleDevice?, bs: ByteArray?) {
    }

    override fun sendOver() {
        LogUtils.e("场景 8C指令发送完成")
    }
}
