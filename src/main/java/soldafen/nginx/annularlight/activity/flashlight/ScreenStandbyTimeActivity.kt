/*
 * Lets the user pick the screen standby setting of a flashlight BLE device and sends each choice
 * at once. initData copies the launching intent's advanced-setting values, the X-system flags and
 * the target device into the view model. Seven items each store one screenStandbyTime value and
 * call sendAdvancedSettingData. The back image and the back key return the last stored value to
 * the caller under StandbyTimeActivity.SCREEN_STANDBY_TIME.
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
import soldafen.nginx.annularlight.viewmodel.ScreenStandbyTimeViewModel
import unnamed.ScreenStandbyTimeBinding
import unnamed.StatusBarUtils

/**
 * 屏幕待机时长页
 */
class ScreenStandbyTimeActivity : BaseActivity<ScreenStandbyTimeBinding, ScreenStandbyTimeViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_screen_standby_time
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
            // deviceType is read below.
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

    /**
     * Item numbers do not match the stored values. itemLayout5 sets 1, itemLayout1 to itemLayout4
     * set 2 to 5, itemLayout6 sets 6 and itemLayout7 sets 0. For example, tapping itemLayout3
     * stores 4. When editing the layout, keep this mapping, because the value, not the view id, is
     * what is stored and returned.
     */
    private fun initOnClickEvents() {
        binding.backImage.setOnClickListener {
            finishByResult()
        }
        // Each tap stores the value before calling sendAdvancedSettingData. Nothing checks whether
        // the value changed, so tapping the current choice sends again.
        binding.itemLayout5.setOnClickListener {
            viewModel.screenStandbyTime.set(1)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout1.setOnClickListener {
            viewModel.screenStandbyTime.set(2)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout2.setOnClickListener {
            viewModel.screenStandbyTime.set(3)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout3.setOnClickListener {
            viewModel.screenStandbyTime.set(4)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout4.setOnClickListener {
            viewModel.screenStandbyTime.set(5)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout6.setOnClickListener {
            viewModel.screenStandbyTime.set(6)
            viewModel.sendAdvancedSettingData()
        }
        binding.itemLayout7.setOnClickListener {
            viewModel.screenStandbyTime.set(0)
            viewModel.sendAdvancedSettingData()
        }
    }

    override fun onBackPressed() {
        finishByResult()
    }

    /**
     * RESULT_OK is set on every exit, so the caller receives the current value even if no item was
     * tapped.
     */
    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra(StandbyTimeActivity.SCREEN_STANDBY_TIME, viewModel.screenStandbyTime.get())
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

}
