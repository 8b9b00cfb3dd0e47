/*
 * Lets the user pick which connected lights join batch control and turn batch mode on or off, then
 * broadcasts the choice when the screen closes. Launch extras seed the switch state and the
 * preselected devices. initData builds the device list from the BLE manager's connected devices.
 * initView hands that list and the shared checkedSet to the adapter, where the user edits the
 * selection. onDestroy reads the switch and checkedSet back and posts them as a BatchControlEvent.
 */
package soldafen.nginx.annularlight.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.event.BatchControlEvent
import soldafen.nginx.annularlight.viewmodel.BatchControlViewModel
import unnamed.BatchControlAdapter
import unnamed.BleManager
import androidx.core.content.ContextCompat
import unnamed.ControlBindingBase
import unnamed.StatusBarUtils

class BatchControlActivity : BaseActivity<ControlBindingBase, BatchControlViewModel>() {
    /**
     * Intent extra keys: a Boolean for the initial switch state and a Parcelable list of devices
     * to pre-check.
     */
    companion object {
        const val KEY_OPEN_BATCH_CONTROL = "KEY_OPEN_BATCH_CONTROL"
        const val KEY_BATCH_CONTROL_LIST = "KEY_BATCH_CONTROL_LIST"
    }

    var openStatus = false
    var mAdapter = BatchControlAdapter()
    var allList = arrayListOf<BleDevice>()
    /**
     * The same set object is given to the adapter, so the ticks made in the list are exactly what
     * onDestroy reads back.
     */
    var checkedSet = hashSetOf<BleDevice>()

    override fun initParam() {
        super.initParam()
        if (intent != null) {
            openStatus = intent.getBooleanExtra(KEY_OPEN_BATCH_CONTROL, false)
            val batchIds = intent.getParcelableArrayListExtra<BleDevice>(KEY_BATCH_CONTROL_LIST)
            if (!batchIds.isNullOrEmpty()) {
                // The current device is kept out of the checkable set; onDestroy adds it back only
                // when the switch is on.
                batchIds.remove(App.getInstance().mDevice)
                checkedSet.addAll(batchIds)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.batchSwitch.isChecked = openStatus
        // The mask view is visible exactly when batch mode is off, both at start and after every
        // toggle of the switch.
        binding.maskView.visibility = if (openStatus) View.GONE else View.VISIBLE
        binding.batchSwitch.setOnCheckedListener { isChecked ->
            binding.maskView.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        mAdapter.checkedSet = checkedSet
        // This assigns the list reference held right now; because initData replaces allList with a
        // new list, the adapter sees the connected devices only if initData has already run.
        mAdapter.dataList = allList
        binding.deviceList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.divider_list)?.let {
                    setDrawable(it)
                }
            })
            adapter = mAdapter
        }
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.toolbar, 10f, App.getInstance().mApplication)
        allList = BleManager.getInstance().allConnectedDevice as ArrayList<BleDevice>
        // keep only devices of type 36, excluding the current device
        val filterList = arrayListOf<BleDevice>().apply {
            add(App.getInstance().mDevice)
            allList.forEach {
                if (it.deviceType != 36) {
                    add(it)
                }
            }
        }
        // Example: connected [current(36), A(36), B(12)] gives filterList [current, B], leaving
        // allList as [A].
        allList.removeAll(filterList.toSet())
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_batch_control

    override fun initVariableId() = 22

    override fun onDestroy() {
        super.onDestroy()
        val selectList = arrayListOf<BleDevice>().apply {
            addAll(mAdapter.checkedSet)
            // Example: checked {A, B} with the switch on posts true with [A, B, current]; with the
            // switch off it posts false with [A, B].
            if (binding.batchSwitch.isChecked) {
                add(App.getInstance().mDevice)
            }
        }
        // fire trigger batch control event.
        BusUtils.post("TagBatchControlEvent", BatchControlEvent(binding.batchSwitch.isChecked, selectList))
    }
}
