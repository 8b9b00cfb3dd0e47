/*
 * Lets the user choose between the default and a custom power-supply strategy for the device's
 * ports, and writes the choice over BLE. On start the view model reads the current strategy.
 * mGetInfoSuccessEvent then sets the two toggle texts and shows or hides the draggable port list
 * to match defaultStrategy. Dragging reorders viewModel.observableList in place, and the save
 * button turns that order into priorities, pads them to five ports, sorts them by port and writes
 * them with a mode flag. Save results show a dialog, and mNotifyEvent either requests power supply
 * info or retries read after a second.
 */
package soldafen.nginx.annularlight.activity.smartbattery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.BatteryStrategy
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel
import unnamed.BleDeviceControl
import unnamed.MsgDialogFragment
import unnamed.PowerSupplyStrategyBinding
import unnamed.StatusBarUtils
import unnamed.UiHandler

class PowerSupplyStrategyActivity : BaseActivity<PowerSupplyStrategyBinding, PowerSupplyStrategyViewModel>() {

    /**
     * Main-looper handler shared by the result dialogs and by the one-second delayed re-read, so
     * both run on the UI thread.
     */
    private val mHandler: UiHandler<*> = UiHandler<Any?>(Looper.getMainLooper())

    private fun finishByResult() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.layout, 10f, App.getInstance().mApplication)
        // Only when extras are present: read() is started before the passed strategy bytes are
        // stored on the view model.
        intent.extras?.let {
            viewModel.read()
            viewModel.batteryStrategyByteArray = it.getParcelable<BatteryStrategyByteArray>(BatteryMainContrlFragment.KEY_BATTERY_STRATEGY_INFO)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_power_supply_strategy
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initOnClickEvents() {
        binding.iconView.setOnClickListener {
            finishByResult()
        }

        // defaultStrategy is set on every tap, but the views change only when this toggle was not
        // yet active, so repeated taps cause no redraw.
        binding.secondText.setOnClickListener {
            viewModel.defaultStrategy = true
            if (!binding.secondText.isActivated) {
                binding.secondText.isActivated = true
                binding.firstText.isActivated = false
                binding.firstText.setTextColor(resources.getColor(R.color.color_686868))
                binding.secondText.setTextColor(resources.getColor(R.color.color_2574e0))
                binding.list.visibility = View.GONE
                binding.fourthText.visibility = View.GONE
                binding.thirdText.text = getString(R.string.default_4_port_power)
            }
        }

        binding.firstText.setOnClickListener {
            viewModel.defaultStrategy = false
            if (!binding.firstText.isActivated) {
                binding.firstText.isActivated = true
                binding.secondText.isActivated = false
                binding.firstText.setTextColor(resources.getColor(R.color.color_2574e0))
                binding.secondText.setTextColor(resources.getColor(R.color.color_686868))
                binding.list.visibility = View.VISIBLE
                binding.fourthText.visibility = View.VISIBLE
                binding.thirdText.text = getString(R.string.custom_4_port_power)
            }
        }

        // Builds the payload from the list's current on-screen order: the first row gets priority
        // 1, the second gets 2, and so on. A null row or a null strategyField value throws through
        // !!.
        binding.fifthText.setOnClickListener {
            val strategyList: MutableList<BatteryStrategy> = ArrayList()
            var i = 0
            for (batteryStrategy in viewModel.observableList) {
                i += 1
                val item = batteryStrategy!!.strategyField.get()
                item?.priority = i
                strategyList.add(item!!)
            }

            // 只有四个接口时补上 USB C2，按5口进行传输
            if (strategyList.size == 4) strategyList.add(BatteryStrategy("USB C2", 1, 2, 255))
            // Example: rows shown with portIndex 2,0,1,3 get priorities 1,2,3,4. After sorting by
            // portIndex, the bytes hold the priorities of ports 0,1,2,3, that is 2,3,1,4, with the
            // USB C2 entry placed by its own portIndex.
            if (strategyList.size > 1) {
                Collections.sort(strategyList, PortIndexComparator())
            }
            var index = 0
            // Fixed at five bytes: fewer strategies leave trailing zeros, and more than five would
            // index past the end.
            val data = ByteArray(5)
            for (strategy in strategyList) {
                data[index] = strategy.priority.toByte()
                index++
            }
            BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance()
                    .setBatteryStrategy(if (!viewModel.defaultStrategy) 1 else 0, data),
                App.getInstance().mDevice
            )
        }

        viewModel.mSaveResultEvent.observe(this) {
            if (it)
                showMsgDialog(mHandler, R.mipmap.success, getString(R.string.battery_save_successful))
            else
                showMsgDialog(mHandler, R.mipmap.icon_failed_poperties, getString(R.string.battery_save_failed))
        }

        viewModel.mNotifyEvent.observe(this) {
            if (it) {
                BleDeviceControl.getInstance()
                    .write(BleDeviceControl.getInstance().batteryPowerSupplyInfo, App.getInstance().mDevice)
            } else {
                // A false event retries read() after 1000 ms, and each later false event schedules
                // another retry.
                mHandler.postDelayed({ viewModel.read() }, 1000)
            }
        }
        // Repeats the toggle handlers' view changes so the screen matches the strategy read from
        // the device; defaultStrategy itself is not changed here.
        viewModel.mGetInfoSuccessEvent.observe(this) {
            if (viewModel.defaultStrategy) {
                binding.secondText.isActivated = true
                binding.firstText.isActivated = false
                binding.firstText.setTextColor(resources.getColor(R.color.color_686868))
                binding.secondText.setTextColor(resources.getColor(R.color.color_2574e0))
                binding.list.visibility = View.GONE
                binding.fourthText.visibility = View.GONE
                binding.thirdText.text = getString(R.string.default_4_port_power)
            } else {
                binding.firstText.isActivated = true
                binding.secondText.isActivated = false
                binding.firstText.setTextColor(resources.getColor(R.color.color_2574e0))
                binding.secondText.setTextColor(resources.getColor(R.color.color_686868))
                binding.list.visibility = View.VISIBLE
                binding.fourthText.visibility = View.VISIBLE
                binding.thirdText.text = getString(R.string.custom_4_port_power)
            }
        }
    }

    private fun initView() {
        initOnClickEvents()
        viewModel.deviceType.set(App.getInstance().mDevice.deviceType)

        val simpleCallback: ItemTouchHelper.Callback =
            object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // ItemTouchHelper calls onMove once per row crossed, so swapping the two
                    // positions in the backing list keeps it in the same order as the screen,
                    // which the save handler then reads.
                    val fromPosition: Int = viewHolder.getAdapterPosition()
                    val toPosition: Int = target.getAdapterPosition()

                    Collections.swap(viewModel.observableList, fromPosition, toPosition)
                    binding.list.getAdapter()?.notifyItemMoved(fromPosition, toPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Vertical drag only; zero swipe flags leave onSwiped unused.
                    return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                }
            }
        val helper = ItemTouchHelper(simpleCallback)
        helper.attachToRecyclerView(binding.list)
    }

    override fun onBackPressed() {
        // 响应系统返回按键
        finishByResult()
    }

    private fun showMsgDialog(handler: Handler, iconId: Int, msg: String) {
        val msgDialogFragment = MsgDialogFragment(handler, iconId, msg)
        // The same tag is used for both the success and the failure dialog.
        msgDialogFragment.show(supportFragmentManager, "BatteryStrategySaveDialog")
    }

}
