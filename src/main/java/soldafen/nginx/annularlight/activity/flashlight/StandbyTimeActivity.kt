/*
 * Screen where the user picks one of five standby options for a flash device. initData copies the
 * current settings and the BLE device from the launching intent's extras into the view model, then
 * shows or hides one row based on device type. Each row click stores an index from 0 to 4 in
 * standbyTime and sends the settings at once. Leaving by back or the header image returns
 * standbyTime to the caller with RESULT_OK.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.view.View
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.StandbyTimeViewModel
import unnamed.StandbyTimeBinding
import unnamed.StatusBarUtils

class StandbyTimeActivity : BaseActivity<StandbyTimeBinding, StandbyTimeViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_standby_time
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Only STANDBY_TIME is written by this activity. The extras read in initData use other literal
     * keys such as "standbyTime", so callers must send those names.
     */
    companion object {
        val IS_CALLBACK_PROMPT = "IS_CALLBACK_PROMPT"
        val STANDBY_TIME = "STANDBY_TIME"
        val POWER_STEP = "POWER_STEP"
        val POWER_DISPLAY_MODE = "POWER_DISPLAY_MODE"
        val SCREEN_STANDBY_TIME = "SCREEN_STANDBY_TIME"
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)

        intent.extras?.apply {
            viewModel.isCallBackPrompt.set(getBoolean("isCallBackPrompt"))
            viewModel.standbyTime.set(getInt("standbyTime"))
            viewModel.powerStep.set(getInt("powerStep"))
            viewModel.powerDisplayMode.set(getInt("powerDisplayMode"))
            viewModel.screenStandbyTime.set(getInt("screenStandbyTime"))

            // The caller must put the device under KEY_FLASH_BLE_DEVICE. If it is missing,
            // getParcelable returns null and the !! throws, so the screen fails to start.
            viewModel.flashBleDevice = getParcelable<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!!
            // 114 is the Q6 device type
            viewModel.isQ6Device.set(viewModel.flashBleDevice.deviceType == 114)
            viewModel.isSupportXSystem.set(getBoolean("key_x_system_support"))
            viewModel.isXSystemOpen.set(getBoolean("key_x_system_state"))
        }

        // This check uses the app-wide App device, not flashBleDevice from the extras. With type
        // 235, the index-0 row is hidden.
        if (DeviceSupport.isSupport5Min(App.getInstance().mDevice.deviceType)) {
            binding.rowSecond.visibility = View.VISIBLE
        } else {
            binding.rowSecond.visibility = View.GONE
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    /**
     * Back goes through finishByResult so the result is set before finishing. Default back
     * handling would close the screen without calling setResult.
     */
    override fun onBackPressed() {
        finishByResult()
    }

    /**
     * Only standbyTime is returned. The other values copied in initData are not sent back.
     */
    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(STANDBY_TIME, viewModel.standbyTime.get())
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }

    private fun initOnClickEvents() {
        binding.imageSixth.setOnClickListener {
            finishByResult()
        }

        // Indices do not follow the row names: rowSecond is 0, rowFirst is 1, and rowThird to
        // rowFifth are 2 to 4. Each click sends the settings right away instead of waiting for
        // exit.
        binding.rowSecond.setOnClickListener {
            viewModel.standbyTime.set(0)
            viewModel.sendAdvancedSettingData() }

        binding.rowFirst.setOnClickListener {
            viewModel.standbyTime.set(1)
            viewModel.sendAdvancedSettingData()
        }

        binding.rowThird.setOnClickListener {
            viewModel.standbyTime.set(2)
            viewModel.sendAdvancedSettingData() }

        binding.rowFourth.setOnClickListener {
            viewModel.standbyTime.set(3)
            viewModel.sendAdvancedSettingData() }

        binding.rowFifth.setOnClickListener {
            viewModel.standbyTime.set(4)
            viewModel.sendAdvancedSettingData() }
    }

}
