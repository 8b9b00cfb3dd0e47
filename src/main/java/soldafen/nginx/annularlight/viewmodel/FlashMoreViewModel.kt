/*
 * Holds state for a flash screen and has no logic: a mask-cutout flag, the selected BLE devices,
 * the current lamp object and two settings, with mUnits starting at 2.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.entity.FlashLightDevice

import unnamed.DataModel

class FlashMoreViewModel(application: Application) : BaseViewModel<DataModel>(application) {
    var mIsMaskCutShootOpen = false //是否打开遮罩抠图模式
    var mCurrentSelcetDevices: ArrayList<BleDevice> = ArrayList()
    lateinit var currentFlashLightDevice: FlashLightDevice // 当前灯具对象
    var mUnits = 2
    lateinit var mAltList: IntArray

}
