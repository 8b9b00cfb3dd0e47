/*
 * Holds a device's advanced settings as observable fields, all starting at false or 0, and sends
 * them to the device over BLE. sendAdvancedSettingData reads the current field values, builds one
 * command with the builder format the flags select, and writes it to flashBleDevice.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl
import unnamed.DataModel
import unnamed.DeviceCommandBuilder

class StandbyTimeViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    var canUpdate:ObservableField<Boolean> = ObservableField(false)
    var isCallBackPrompt:ObservableField<Boolean> = ObservableField(false)
    var standbyTime:ObservableField<Int> = ObservableField(0)
    var powerStep:ObservableField<Int> = ObservableField(0)
    var powerDisplayMode:ObservableField<Int> = ObservableField(0)
    var screenStandbyTime:ObservableField<Int> = ObservableField(0)
    var isQ6Device:ObservableField<Boolean> = ObservableField(false)
    var isSupportXSystem:ObservableField<Boolean> = ObservableField(false)
    var isXSystemOpen:ObservableField<Boolean> = ObservableField(false)
    /**
     * Must be assigned before sendAdvancedSettingData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flashBleDevice:BleDevice

    fun sendAdvancedSettingData() {
        // X-system support takes precedence over the Q6 command format
        val data: ByteArray? = when {
            // Each !! depends on the field still holding a value; setting any field to null makes
            // this throw NullPointerException. The second argument is false in all three branches.
            isSupportXSystem.get() == true -> DeviceCommandBuilder.getInstance().setAdvancedSettingWithXSystem(
                isCallBackPrompt.get()!!,
                false,
                standbyTime.get()!!,
                powerStep.get()!!,
                powerDisplayMode.get()!!,
                screenStandbyTime.get()!!,
                isXSystemOpen.get()!!
            )
            // Used only when X-system is unsupported. This format carries the power and screen
            // values but not isXSystemOpen.
            isQ6Device.get() == true -> DeviceCommandBuilder.getInstance().setAdvancedSettingQ6(
                isCallBackPrompt.get()!!,
                false,
                standbyTime.get()!!,
                powerStep.get()!!,
                powerDisplayMode.get()!!,
                screenStandbyTime.get()!!
            )
            else -> DeviceCommandBuilder.getInstance()
                .setAdvancedSetting(isCallBackPrompt.get()!!, false, standbyTime.get()!!)
        }
        BleDeviceControl.getInstance().write(data, flashBleDevice)
    }
}
