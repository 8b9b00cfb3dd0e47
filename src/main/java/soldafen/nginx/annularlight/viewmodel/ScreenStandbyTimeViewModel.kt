/*
 * Holds the advanced-setting values bound to a settings screen. sendAdvancedSettingData packs them
 * into one device command and writes it over BLE to flashBleDevice. The command format depends on
 * the device flags: the X-system form first, then the Q6 form, otherwise a basic three-value form.
 * flashBleDevice must be assigned before sending, or the lateinit access throws.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl
import unnamed.DataModel
import unnamed.DeviceCommandBuilder

class ScreenStandbyTimeViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    /**
     * Target of every write; must be set by the owning screen before sendAdvancedSettingData runs.
     */
    lateinit var flashBleDevice: BleDevice

    var canUpdate = ObservableField(false)
    var isCallBackPrompt = ObservableField(false)
    var standbyTime = ObservableField(0)
    var powerStep = ObservableField(0)
    var powerDisplayMode = ObservableField(0)
    var screenStandbyTime = ObservableField(0)
    var isQ6Device = ObservableField(false)
    var isSupportXSystem = ObservableField(false)
    var isXSystemOpen = ObservableField(false)

    fun sendAdvancedSettingData() {
        // The X-system check comes first, so a device flagged as both X-system and Q6 gets the
        // seven-value command. The second argument is false in every branch.
        val data = when {
            isSupportXSystem.get() == true -> DeviceCommandBuilder.getInstance().setAdvancedSettingWithXSystem(
                isCallBackPrompt.get()!!, false, standbyTime.get()!!, powerStep.get()!!,
                powerDisplayMode.get()!!, screenStandbyTime.get()!!, isXSystemOpen.get()!!
            )
            isQ6Device.get() == true -> DeviceCommandBuilder.getInstance().setAdvancedSettingQ6(
                isCallBackPrompt.get()!!, false, standbyTime.get()!!, powerStep.get()!!,
                powerDisplayMode.get()!!, screenStandbyTime.get()!!
            )
            else -> DeviceCommandBuilder.getInstance().setAdvancedSetting(
                isCallBackPrompt.get()!!, false, standbyTime.get()!!
            )
        }
        BleDeviceControl.getInstance().write(data, flashBleDevice)
    }

}
