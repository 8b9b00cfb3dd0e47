/*
 * Shows a two-choice option page for a flashlight BLE device and writes the chosen option to that
 * device as soon as a row is tapped. initData fills the title, labels, descriptions, command type,
 * preselected index and target BleDevice from the launching intent's extras into the view and the
 * view model. initViewObservable then wires the clicks. Each option tap stores the index in
 * viewModel.optionIndex and sends one command picked by mCommandType. Leaving by the first item or
 * the back key returns the last stored index to the caller.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.OptionViewModel
import unnamed.BleDeviceControl
import unnamed.DeviceCommandBuilder
import unnamed.OptionActivityBinding
import unnamed.StatusBarUtils

/**
 * 选项页
 */
class OptionActivity : BaseActivity<OptionActivityBinding, OptionViewModel>() {

    /**
     * Read from the "commandType" extra. optionSelectEvent handles 0, 1 and 2; with any other
     * value a tap only updates the index and writes nothing to the device.
     */
    var mCommandType = 0  //0:爆闪模式， 1：CCT模式

    companion object {
        /**
         * Result extra key under which finishByResult returns the index. OPTION_INDEX_1 and
         * OPTION_INDEX_2 are the values the two option rows pass.
         */
        val OPTION_INDEX = "OPTION_INDEX"
        val OPTION_INDEX_1 = 0
        val OPTION_INDEX_2 = 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_option
    }

    override fun initVariableId(): Int {
        return 22
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        var bundle = intent.extras
        viewModel.initDevices()
        if (bundle != null) {
            mCommandType = bundle.getInt("commandType")
            binding.optionTitleText.text = bundle.getString("optionTitle")
            binding.option1Text.text = bundle.getString("option1")
            binding.option2Text.text = bundle.getString("option2")
            binding.optionDesText.text = bundle.getString("optionDes")
            // Sub-descriptions are set only when "isShowSubDes" is true; otherwise those views
            // keep their layout text.
            if (bundle.getBoolean("isShowSubDes")) {
                binding.subDes1Text.text = bundle.getString("subDes1")
                binding.subDes2Text.text = bundle.getString("subDes2")
            }
            viewModel.optionIndex.set(bundle.getInt("selectedIndex"))
            // The extras must hold a BleDevice under KEY_FLASH_BLE_DEVICE, or the !! throws here.
            // Every write in optionSelectEvent targets this device.
            viewModel.flashBleDevice = bundle.getParcelable<Parcelable>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!! as BleDevice
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun initOnClickEvents() {
        // The first item acts as a back button: it returns the current index instead of choosing
        // one.
        binding.itemLayout1.setOnClickListener {
            finishByResult()
        }
        binding.itemLayout2.setOnClickListener {
            optionSelectEvent(OPTION_INDEX_1)
        }
        binding.itemLayout3.setOnClickListener {
            optionSelectEvent(OPTION_INDEX_2)
        }
    }

    /**
     * Modes 0 and 1 send a boolean that is true only for OPTION_INDEX_1. For example, tapping the
     * third row passes 1, which sends false. Mode 2 passes the raw index instead.
     */
    fun optionSelectEvent(selectedIndex: Int) {
        viewModel.optionIndex.set(selectedIndex)
        when (mCommandType) {
            0 -> BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().switchBurstMode(selectedIndex == OPTION_INDEX_1), viewModel.flashBleDevice)
            1 -> BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().switchCCTMode(selectedIndex == OPTION_INDEX_1), viewModel.flashBleDevice)
            2 -> BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().switchMOTIFMode(selectedIndex), viewModel.flashBleDevice)
        }

    }

    override fun onBackPressed() {
        finishByResult()
    }

    /**
     * Both exits end here, so the caller always gets RESULT_OK with the index, even if no option
     * was tapped.
     */
    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(OPTION_INDEX, viewModel.optionIndex.get())
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

}
