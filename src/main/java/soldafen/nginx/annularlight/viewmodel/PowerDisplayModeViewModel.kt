/*
 * Holds the prompt, standby, power step, power display and screen-off settings as observable
 * fields and packs them into one advanced-setting command for the connected BLE device.
 * sendAdvancedSettingData reads every field when it is called. The fields and flashBleDevice must
 * be set first, and the two device-type flags decide which command layout is built.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl
import unnamed.DataModel
import unnamed.DeviceCommandBuilder

/**
 * 屏显模式控制
 */
class PowerDisplayModeViewModel(
    application: Application,
) : BaseViewModel<DataModel>(application) {

    //提示音开关 false关闭  true 开启
    var isCallBackPrompt: ObservableField<Boolean?> = ObservableField(false)
    //待机时间
    var standbyTime: ObservableField<Int?> = ObservableField(0)
    //电量步长
    var powerStep: ObservableField<Int?> = ObservableField(0)
    //电量显示
    var powerDisplayMode: ObservableField<Int?> = ObservableField(0)
    //息屏时间
    var screenStandbyTime: ObservableField<Int?> = ObservableField(0)
    //是否为Q6设备
    var isQ6Device: ObservableField<Boolean?> = ObservableField(false)
    //是否为支持X系统
    var isSupportXSystem: ObservableField<Boolean?> = ObservableField(false)
    //X系统开关
    var isXSystemOpen: ObservableField<Boolean?> = ObservableField(false)

    //当前连接的蓝牙出设备
    lateinit var flashBleDevice: BleDevice


    //组合指令发送
    fun sendAdvancedSettingData() {
        // The builder variant depends on the device flags. X-system support wins over the Q6 flag,
        // so a device with both flags gets the X-system layout. The plain layout carries only the
        // prompt flag and standby time. Every branch passes false as its second argument, and
        // flashBleDevice is the write target; if it was never assigned, the lateinit access
        // throws.
        BleDeviceControl.getInstance().write(
            if (isSupportXSystem.get() == true) {
                // The fields are declared nullable, so each !! throws NullPointerException if its
                // bound value was set to null.
                DeviceCommandBuilder.getInstance().setAdvancedSettingWithXSystem(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                    powerStep.get()!!,
                    powerDisplayMode.get()!!,
                    screenStandbyTime.get()!!,
                    isXSystemOpen.get()!!
                )
            } else if (isQ6Device.get() == true)
                DeviceCommandBuilder.getInstance().setAdvancedSettingQ6(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                    powerStep.get()!!,
                    powerDisplayMode.get()!!,
                    screenStandbyTime.get()!!,
                )
            else
                DeviceCommandBuilder.getInstance().setAdvancedSetting(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                ), flashBleDevice
        )
    }
}
