/*
 * Sends 2.4G channel, group and ID settings to every selected BLE device, then sends each device a
 * switch to trigger mode 0 after a 200 ms delay. ch, grp and id must be set before
 * send24GParameterData is called.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Handler

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.FlashLightDevice

import unnamed.BleDeviceControl
import unnamed.DataModel
import unnamed.DeviceCommandBuilder

class FlashChannelSyncViewModel(application: Application) : BaseViewModel<DataModel>(application) {


    lateinit var currentFlashLightDevice: FlashLightDevice
    /**
     * The defaults are group 0, channel 1 and id 0.
     */
    var grp: Int = 0
    var mCurrentSelcetDevices: java.util.ArrayList<BleDevice> = ArrayList()
    var ch: Int = 1
    var id = ObservableField(0)



    fun send24GParameterData() {
        for (device in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance()
                    .set24GParameter(ch, grp, id.get()!!),
                device
            )

        }
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread. The device list is read again when the
        // delayed block runs.
        Handler().postDelayed({
            for (device in mCurrentSelcetDevices) {
                BleDeviceControl.getInstance().write(
                    DeviceCommandBuilder.getInstance()
                        .switchTriggerMode(0),
                    device
                )
            }
        }, 200)


    }


}
