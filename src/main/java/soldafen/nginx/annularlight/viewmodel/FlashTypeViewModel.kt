/*
 * Holds the BLE device for a flash-type screen and an observable type index that starts at 0.
 * flashBleDevice must be assigned before it is read.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import androidx.databinding.ObservableField

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice

import unnamed.DataModel

class FlashTypeViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    lateinit var flashBleDevice: BleDevice
    var optionIndex = ObservableField<Int>(0) // 闪灯的类型号


    fun initDevices() {
    }

}
