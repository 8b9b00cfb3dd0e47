/*
 * Keeps one lamp's settings in step with the device over BLE. read() registers a notify callback
 * that copies each recognized payload into currentFlashLightDevice, then fires mRefreshEvent so
 * the screen redraws. send24GParameterData() goes the other way: it builds a command from the same
 * object's ch, grp and id and writes it to flashBleDevice. Both lateinit fields must be assigned
 * before either method runs.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.LogUtils

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.FlashLightDevice

import unnamed.DeviceCommandBuilder
import unnamed.BleNotifyCallback
import unnamed.BleManager
import unnamed.BleDeviceControl
import unnamed.ByteConverter
import unnamed.DataModel
import com.blankj.utilcode.util.ConvertUtils
import unnamed.SingleLiveEvent

class FlashSettingViewModel(application: Application):BaseViewModel<DataModel>(application) {
    lateinit var flashBleDevice: BleDevice // 当前灯具对象
    lateinit var currentFlashLightDevice: FlashLightDevice // 当前状态对象
    var triggerMethod= ObservableField<Int>(0) // 触发方式
    var mStartflashMode=0
    var currentMac: String? =null // 当前选中灯mac地址
    var mRefreshEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>() // 刷新界面
    var mServerVersion: FirmwareVersion? = null // 服务器上的固件版本
    var mDeviceVersion: FirmwareVersion? = null // 灯具上的固件版本
    var mFirmwareJsonObject: FirmwareJsonObject? = null
    var deviceName=ObservableField<String>()

    /**
     * Registers the callback on flashBleDevice for the fixed service and characteristic UUIDs, so
     * flashBleDevice must be set first or the access throws UninitializedPropertyAccessException.
     */
    fun read(){
        BleManager.getInstance().notify(flashBleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", object : BleNotifyCallback() {
            override fun onNotifySuccess() {
            }

            override fun onNotifyFailure(exception: BleException) {
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                LogUtils.e("onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data))
                // The type checks run in order and only the first match is applied. Values start
                // at index 3, so data[3] == 1 turns burst mode on and any other value turns it
                // off.
                if (DeviceCommandBuilder.getInstance().isBurstModeCommand(data)){
                    val burst = data[3]
                    currentFlashLightDevice.isBurstMode= burst == 1.toByte()
                }else if (DeviceCommandBuilder.getInstance().isTimeLapseCommand(data)){
                    val time_lapse = data[3]
                    // ByteConverter joins the two bytes after the on/off flag into the delay
                    // stored on the device object.
                    val time_lapse_delay = ByteConverter.byte2Array2Int(data[4], data[5])
                    currentFlashLightDevice.isTimeLapse= time_lapse == 1.toByte()
                    currentFlashLightDevice.timeLapseDelay= time_lapse_delay

                }else if (DeviceCommandBuilder.getInstance().isCCTModeCommand(data)){
                    val cct = data[3] // 01 色温 00白光
                    currentFlashLightDevice.isCCTMode= cct == 1.toByte()

                }else if (DeviceCommandBuilder.getInstance().isMOTIFModeCommand(data)){
                    val motif = data[3]
                    currentFlashLightDevice.setMOTIFMode(motif.toInt())

                }else if (DeviceCommandBuilder.getInstance().is24GModeCommand(data)){
                    // Channel, group and id come from indices 3 to 5. Byte.toInt() sign-extends,
                    // so a byte such as 0x80 is stored as -128.
                    val ch = data[3]
                    val grp = data[4]
                    val id = data[5]
                    currentFlashLightDevice.ch = ch.toInt()
                    currentFlashLightDevice.grp = grp.toInt()
                    currentFlashLightDevice.id = id.toInt()

                }else if (DeviceCommandBuilder.getInstance().isTriggerModeCommand(data)){
                    // This local shadows the triggerMethod ObservableField, so only the device
                    // object is updated, not the bound field.
                    val triggerMethod = data[3]
                    currentFlashLightDevice.triggerMethod = triggerMethod.toInt()

                }else if (DeviceCommandBuilder.getInstance().isAdvancedSettingCommand(data)){
                    // Bytes 3 and 4 are on/off flags where only 1 means on. Bytes 5 to 8 are
                    // stored as plain ints.
                    val callBackPrompt = data[3].toInt() == 1
                    val operationPrompt = data[4] == 1.toByte() // 设备 0: off 1: on
                    val standbyTime = data[5]
                    val powerStep = data[6]
                    val powerDisplayMode = data[7]
                    val screenStandbyTime = data[8]
                    currentFlashLightDevice.callBackPrompt = callBackPrompt
                    currentFlashLightDevice.operationPrompt = operationPrompt
                    currentFlashLightDevice.standbyTime = standbyTime.toInt()
                    currentFlashLightDevice.powerStep = powerStep.toInt()
                    currentFlashLightDevice.powerDisplayMode = powerDisplayMode.toInt()
                    currentFlashLightDevice.screenStandbyTime = screenStandbyTime.toInt()
                }
                // Fires after every payload, including ones that no branch recognized, so
                // observers cannot assume that a field changed.
                mRefreshEvent.call()
            }
        })
    }

    fun send24GParameterData() { // 私有协议参数
        // Reads ch, grp and id from currentFlashLightDevice at call time, so set them there before
        // calling.
        val data: ByteArray? = DeviceCommandBuilder.getInstance().set24GParameter(currentFlashLightDevice.ch, currentFlashLightDevice.grp, currentFlashLightDevice.id)
        BleDeviceControl.getInstance().write(data, flashBleDevice)
    }
}
