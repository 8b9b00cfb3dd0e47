/*
 * Lets the user pick the remaining-power display mode of a flashlight BLE device and sends the
 * choice at once. initData copies the launching intent's advanced-setting values, the X-system
 * flags and the target device into the view model, next to the mode the user changes. The two
 * items each set powerDisplayMode and call sendAdvancedSettingData. The back image and the back
 * key both return the current mode to the caller.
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
import soldafen.nginx.annularlight.viewmodel.PowerDisplayModeViewModel
import unnamed.PowerDisplayModeBinding
import unnamed.StatusBarUtils

/**
 * 剩余电量显示模式页
 */
class PowerDisplayModeActivity : BaseActivity<PowerDisplayModeBinding, PowerDisplayModeViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_power_display_mode
    }

    override fun initVariableId(): Int {
        return 22
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        var bundle = intent.extras
        // Without extras nothing is copied, and flashBleDevice is never assigned here.
        if (bundle != null) {
            viewModel.isCallBackPrompt.set(bundle.getBoolean("isCallBackPrompt"))
            viewModel.standbyTime.set(bundle.getInt("standbyTime"))
            viewModel.powerStep.set(bundle.getInt("powerStep"))
            viewModel.powerDisplayMode.set(bundle.getInt("powerDisplayMode"))
            viewModel.screenStandbyTime.set(bundle.getInt("screenStandbyTime"))
            // The extras must hold a BleDevice under KEY_FLASH_BLE_DEVICE, or the !! throws before
            // deviceType is read on the next line.
            viewModel.flashBleDevice = bundle.getParcelable<Parcelable>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!! as BleDevice
            // device type 114 is the Q6
            viewModel.isQ6Device.set(viewModel.flashBleDevice.deviceType == 114)
            viewModel.isSupportXSystem.set(bundle.getBoolean("key_x_system_support"))
            viewModel.isXSystemOpen.set(bundle.getBoolean("key_x_system_state"))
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
        binding.backImage.setOnClickListener {
            finishByResult()
        }
        // itemLayout1 maps to mode 1 and itemLayout2 to mode 0. Each tap stores the mode before
        // sending, and that stored value is what finishByResult later returns.
        binding.itemLayout1.setOnClickListener {
            viewModel.powerDisplayMode.set(1)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout2.setOnClickListener {
            viewModel.powerDisplayMode.set(0)
            viewModel.sendAdvancedSettingData()
        }
    }

    override fun onBackPressed() {
        finishByResult()
    }

    /**
     * The result uses StandbyTimeActivity's key and is RESULT_OK on every exit, whether or not an
     * item was tapped.
     */
    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(StandbyTimeActivity.POWER_DISPLAY_MODE, viewModel.powerDisplayMode.get())
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

}
