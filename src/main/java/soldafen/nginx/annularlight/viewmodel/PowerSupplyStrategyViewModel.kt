/*
 * Subscribes to notifications from the app's current BLE device and parses power-supply strategy
 * replies into a list of port items sorted by priority for a RecyclerView. It also reports save
 * acknowledgements. read() registers the notify callback. Each matching notification replaces
 * batteryStrategyByteArray and calls initBatteryStrategy, which rebuilds observableList and fires
 * mGetInfoSuccessEvent. The view observes mNotifyEvent, mSaveResultEvent and mGetInfoSuccessEvent
 * to learn the subscription result, the save result and that fresh data is shown.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.LogUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.BatteryStrategy
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.BleNotifyCallback
import unnamed.DataModel
import com.blankj.utilcode.util.ConvertUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.PowerSupplyStrategyItem
import unnamed.SingleLiveEvent

class PowerSupplyStrategyViewModel(application: Application) :
    BaseViewModel<DataModel>(application) {

    /**
     * Last parsed strategy payload. It stays null until a power-supply reply arrives, and
     * initBatteryStrategy does nothing while it is null.
     */
    var batteryStrategyByteArray : BatteryStrategyByteArray? = null
    /**
     * True when byte 1 of the strategy payload is zero; recomputed on every parse.
     */
    var defaultStrategy : Boolean= true

    /**
     * Backs the RecyclerView; it is cleared and refilled in sorted order on each parse.
     */
    var observableList : ObservableList<PowerSupplyStrategyItem?> = ObservableArrayList()

    /**
     * Each item is bound to the layout's viewModel variable.
     */
    var itemBinding :ItemBinding<PowerSupplyStrategyItem> = ItemBinding.of(BR.viewModel,R.layout.recycler_item_strategy_device)

    //设置成功
    var mSaveResultEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    //设置成功
    var mNotifyEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    //获取成功
    var mGetInfoSuccessEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    //设备类型
    var deviceType: ObservableField<Int> = ObservableField(-1)

    /**
     * Wraps the strategy in an item that holds a reference back to this view model.
     */
    fun add(batteryStrategy: BatteryStrategy) {
        val item = PowerSupplyStrategyItem(this, batteryStrategy)
        observableList.add(item)
    }

    /**
     * Builds one entry per port whose slot byte is not 255, then sorts the entries by priority,
     * lowest first. Bytes 2 to 6 are read as unsigned values: toInt().toUByte().toInt() turns a
     * byte of -1 into 255.
     */
    fun initBatteryStrategy(){
        if (batteryStrategyByteArray != null) {
            var list  = ArrayList<BatteryStrategy>()
            defaultStrategy = (batteryStrategyByteArray!!.batteryStrategy[1].toUByte() == 0.toUByte())
            //值为255时不添加该项
            if (batteryStrategyByteArray!!.batteryStrategy[2].toInt().toUByte().toInt() != 255){
                var priority  = batteryStrategyByteArray!!.batteryStrategy[3].toInt().toUByte().toInt()
                // The first port is labelled USB C when byte 3, the USB C2 slot, is 255, and USB
                // C1 otherwise.
                list.add(BatteryStrategy(if (priority == 255) "USB C" else "USB C1",0,1,getPriority(batteryStrategyByteArray!!.batteryStrategy[2].toInt().toUByte().toInt(),1)))
            }
            if (batteryStrategyByteArray!!.batteryStrategy[3].toInt().toUByte().toInt() != 255){
                list.add(BatteryStrategy("USB C2",0,2,getPriority(batteryStrategyByteArray!!.batteryStrategy[3].toInt().toUByte().toInt(),2)))
            }
            if (batteryStrategyByteArray!!.batteryStrategy[4].toInt().toUByte().toInt() != 255){
                list.add(BatteryStrategy("USB A",0,3,getPriority(batteryStrategyByteArray!!.batteryStrategy[4].toInt().toUByte().toInt(),3)))
            }
            if (batteryStrategyByteArray!!.batteryStrategy[5].toInt().toUByte().toInt() != 255){
                list.add(BatteryStrategy("DC V8",0,4,getPriority(batteryStrategyByteArray!!.batteryStrategy[5].toInt().toUByte().toInt(),4)))
            }
            if (batteryStrategyByteArray!!.batteryStrategy[6].toInt().toUByte().toInt() != 255){
                list.add(BatteryStrategy("DC V12",0,5,getPriority(batteryStrategyByteArray!!.batteryStrategy[6].toInt().toUByte().toInt(),5)))
            }
            // Example: bytes 2 to 6 of 0, 2, 255, 1, 255 give USB C1 priority 1 (0 falls back to
            // slot 1), USB C2 priority 2 and DC V8 priority 1, while USB A and DC V12 are skipped.
            // The stable sort keeps insertion order for ties, so the result is USB C1, DC V8, USB
            // C2.
            if (list.size > 1){
                list.sortWith(Comparator { o1: BatteryStrategy, o2: BatteryStrategy ->
                    compareValues(o1.priority, o2.priority)
                })
            }
            // Clearing first replaces the previous entries instead of appending duplicates.
            observableList.clear()
            for (batteryStrategy in list) {
                add(batteryStrategy)
            }
            mGetInfoSuccessEvent.call()
        }
    }

    /**
     * A priority of 0 means unset, so the port's fixed slot number, 1 to 5, is used. Any other
     * value is returned unchanged, even if it equals another port's slot number.
     */
    fun getPriority(priority: Int, defaultPriority: Int): Int {
        if (priority == 0) {
            return defaultPriority
        }
        return priority
    }

    /**
     * Does nothing when no device is stored or its MAC address is empty, so no event fires in that
     * case.
     */
    fun read() {
        if (App.getInstance().mDevice != null && App.getInstance().mDevice!!.mac.isNotEmpty()) {
            BleManager.getInstance().notify(App.getInstance().mDevice!!, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        mNotifyEvent.value = true
                    }

                    override fun onNotifyFailure(exception: BleException) {
                        mNotifyEvent.value = false
                    }

                    override fun onCharacteristicChanged(data: ByteArray) {
                        LogUtils.d("onCharacteristicChanged_PSS:" + ConvertUtils.bytes2HexString(data))
                        if (BleDeviceControl.getInstance().isBatterySaveStrategyCommand(data)) {
                            // A save reply whose byte 4 is zero is reported as success; any other
                            // value is reported as failure.
                            mSaveResultEvent.setValue(data[4] == 0.toByte())
                        } else if (BleDeviceControl.getInstance().isBatteryPowerSupplyCommand(data)) {
                            // Bytes 3 through 10 inclusive, eight bytes, form the strategy
                            // payload. IntRange is inclusive, so a reply shorter than 11 bytes
                            // makes sliceArray throw.
                            val strategyData: ByteArray =  data.sliceArray(IntRange(3, 10))
                            LogUtils.d("onCharacteristicChanged_PSS  strategyData:  " + ConvertUtils.bytes2HexString(strategyData))
                            // Each such reply replaces the stored payload and rebuilds the list,
                            // so the view always shows the latest report.
                            batteryStrategyByteArray = BatteryStrategyByteArray(strategyData)
                            initBatteryStrategy()
                        }
                    }
                })
        }
    }
}
