/*
 * Sends one mask-cut shoot command to each selected device, pairing device i with mAltList[i].
 * This means mAltList must be set and hold at least as many entries as mCurrentSelcetDevices
 * before sending.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import unnamed.BleDeviceControl
import unnamed.DataModel
import unnamed.DeviceCommandBuilder

class MaskCutShootViewModel : BaseViewModel<DataModel> {

    constructor(application: Application) : super(application)

    var isOpen = ObservableField<Boolean>(false)

    var mUnits: Int = 2

    lateinit var mAltList: IntArray

    var mCurrentSelcetDevices = ArrayList<BleDevice>()


    fun sendMaskCutShootData() {
        for (i in  mCurrentSelcetDevices.indices) {
            // mUnits is offset by 2, so the default of 2 sends 0.
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().setMaskCutShoot(isOpen.get() == true, mUnits-2,mAltList[i]),mCurrentSelcetDevices[i])
        }
    }

}
