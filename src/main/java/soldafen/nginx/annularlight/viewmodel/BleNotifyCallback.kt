/*
 * Handles notification frames from one BLE light, writes the parsed state into the stored device
 * record and asks the SceneViewModel to refresh. A frame must start with 0x78. It is then tested
 * separately against power-state, DMX-mode and battery patterns, so one frame can update several
 * fields. sendOver posts a GroupStateReflushEvent on RxBus.
 */
package soldafen.nginx.annularlight.viewmodel

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.event.GroupStateReflushEvent
import unnamed.BleDeviceControl
import unnamed.DeviceCommandBuilder
import unnamed.LightDataHelper
import unnamed.RxBus

class BleNotifyCallback
(
    private val device: BleDevice,
    private val model: SceneViewModel
) : BleDeviceControl.BleCallback {
    /**
     * 设备回调通知
     */
    override fun onNotify(notifyDevice: BleDevice, data: ByteArray) {
        LogUtils.e("onCharacteristicChanged : notify = BLE---" + ConvertUtils.bytes2HexString(data))
        if (data[0] != 0x78.toByte()) {
            return
        }

        // 设备开关状态回包
        if (data.size >= 5 && data[1].toInt() == 0x02 || DeviceCommandBuilder.getInstance().isStandbyStatusCommand(data)) {
            val ledDevice = LightDataHelper.getDeviceByMac(this.device.mac)
            LogUtils.e("获取最新设备" + this.device.nickName)
            // A fourth byte of 0x01 means on, and any other value means off. isCollect is set in
            // both branches. If no stored device matches the MAC, nothing is written, but the
            // refresh still fires.
            if (data[3].toInt() == 0x01) {
                ledDevice?.let {
                    it.isSwitchPower = true
                    it.isCollect = true
                    it.update()
                }
            } else {
                ledDevice?.let {
                    it.isSwitchPower = false
                    it.isCollect = true
                    it.update()
                }
            }

            model.refreshEvent.call()
        }

        if (data[1] == 0x15.toByte()) {
            LogUtils.e("0x15: queryLightDmxMode-----------")
            val ledDevice = LightDataHelper.getDeviceByMac(device.mac)
            if (ledDevice != null) {
                // DMX is on only when the fifth byte is 0x01.
                ledDevice.isSwitchDmx = data[4] == 0x01.toByte()
                ledDevice.update()
            }
        }

        if (BleDeviceControl.getInstance().isDeviceBatteryCommand(data)) {
            // Battery frames name their device by MAC in bytes 3 to 8, so the record is looked up
            // by that address rather than by this callback's device.
            val macPiecesByte = byteArrayOf(data[3], data[4], data[5], data[6], data[7], data[8])
            val addr = BleDeviceControl.getInstance().getMacString(macPiecesByte)
            val ledDevice = LightDataHelper.getDeviceByMac(addr)
            val battery = BleDeviceControl.getInstance().parseBattery(data)
            // The battery level is stored and the refresh fires only when a record with a non-null
            // MAC exists.
            if (ledDevice != null && ledDevice.deviceMac != null) {
                LogUtils.e("isDeviceBatteryCommand: 接收蓝牙返回->NUM---Scence---ble" + ConvertUtils.bytes2HexString(data))
                ledDevice.deviceBattery = battery
                ledDevice.update()
                model.refreshEvent.call()
            }
        }
    }

    /**
     * 发送数据全部结束回调
     */
    override fun sendOver() {
        LogUtils.e("sendOver: 数据发送完成，可通知GroupsFragment更新-----------")
        RxBus.getDefault().post(GroupStateReflushEvent())
    }

    override fun callback(type: Int) {}
}
