/*
 * Holds an observable option index starting at 0 and a BLE device that, being lateinit, must be
 * assigned before it is read.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import unnamed.DataModel

class OptionViewModel : BaseViewModel<DataModel> {

    constructor(application: Application) : super(application)

    lateinit var flashBleDevice:BleDevice

    fun initDevices() {
    }

    var optionIndex = ObservableField<Int>(0)


}
