/*
 * Edits the advanced settings of a flash BLE device and reports the edited values back to the page
 * that opened it. `initData` copies the settings, the device and the firmware data from the launch
 * extras into the view model's observables. It then either shows the known firmware version or
 * asks the device and server for it. Three rows open child pages with request codes, and
 * `onActivityResult` copies each child's returned value back into the view model and its label.
 * The two switches update the view model and send the settings at once. Both the header button and
 * the back key finish through `finishByResult`, so the caller gets all the settings with
 * `RESULT_OK`.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.LogUtils
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.VersionActivity
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel
import unnamed.DeviceCommandBuilder
import unnamed.BleDeviceControl
import unnamed.FlashAdvancedSettingBinding
import unnamed.StatusBarUtils

/**
 *
 * 文件描述：自定义闪光灯的高级设置页
 */
class FlashAdvancedSettingActivity : BaseActivity<FlashAdvancedSettingBinding, FlashAdvancedSettingViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_advanced_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * These request codes tell `onActivityResult` which child page answered, so the three values
     * must stay distinct.
     */
    companion object
    {
        //闪光灯屏幕待机时间配置
        val STANDBY_TIME_REQUEST_CODE = 1
        //电源显示配置
        val POWER_DISPLAY_MODE_REQUEST_CODE = 2
        //屏幕待机时间配置
        val SCREEN_STANDBY_TIME_REQUEST_CODE = 3
    }

    /**
     * Packs the current values under `StandbyTimeActivity`'s key names so that the caller receives
     * every setting, including ones it did not change. The header button and `onBackPressed` both
     * end here.
     */
    private fun finishByResult()
    {
        val intent=Intent()
        intent.putExtra(
            StandbyTimeActivity.IS_CALLBACK_PROMPT,
            viewModel.isCallBackPrompt.get()
        )
        intent.putExtra(
            StandbyTimeActivity.STANDBY_TIME,
            viewModel.standbyTime.get()
        )
        intent.putExtra(
            StandbyTimeActivity.POWER_STEP,
            viewModel.powerStep.get()
        )

        intent.putExtra(
            StandbyTimeActivity.POWER_DISPLAY_MODE,
            viewModel.powerDisplayMode.get()
        )

        intent.putExtra(
            StandbyTimeActivity.SCREEN_STANDBY_TIME,
            viewModel.screenStandbyTime.get()
        )


        // The result has to be set before the page finishes, or the caller would receive it
        // without these extras.
        setResult(RESULT_OK,intent)
        viewModel.finish()
    }

    /**
     * 请求固件最新信息并读取设备版本，收到结果后刷新版本显示
     */
    private fun getFirmwareUpdateInfo() {
        if (viewModel != null) {
            if (viewModel.flashBleDevice != null) {
                //发送请求获取固件最新信息
                viewModel.getFirmwareInfo(viewModel.flashBleDevice)
                // The firmware info request is sent first, and the version-read command is written
                // to the device 200 ms later. `Handler()` with no argument posts to the looper of
                // the calling (main) thread.
                Handler().postDelayed(
                    {
                        BleDeviceControl.getInstance()
                            .write(
                                DeviceCommandBuilder.getInstance().getDeviceVersion(),
                                viewModel.flashBleDevice
                            )
                    },
                    200
                )
                //获取到最新版本，要更新UI
                viewModel.mCanUpdateEvent.observe(this,
                    {
                            sequenceNumber ->
                        if (viewModel.mDeviceVersion != null) {
                            // Formats three codes such as 1, 4 and 2 as "1.4.2".
                            binding.versionText.text = java.lang.String.format(
                                "%d.%d.%d",
                                viewModel.mDeviceVersion!!.firstVersionCode,
                                viewModel.mDeviceVersion!!.secondVersionCode,
                                viewModel.mDeviceVersion!!.thirdVersionCode
                            )
                            binding.versionLayout.visibility = View.VISIBLE
                        }
                    }
                )
            }
        }
    }


    private fun initOnClickEvents()
    {
        //返回
        binding.headerImage.setOnClickListener(){
            finishByResult()
        }
        //闪光灯屏幕待机时间配置
        binding.standbyTimeLayout.setOnClickListener(){

            // Each child page gets the same full settings bundle from `getNextActivityBundle`, so
            // it can show the current values.
            startActivityForResult(Intent(this,StandbyTimeActivity::class.java).putExtras(getNextActivityBundle()),
                STANDBY_TIME_REQUEST_CODE)
        }
        //屏幕功率配置
        binding.powerDisplayModeLayout.setOnClickListener(){

            startActivityForResult(Intent(this,PowerDisplayModeActivity::class.java).putExtras(getNextActivityBundle()),
                POWER_DISPLAY_MODE_REQUEST_CODE)
        }

        //屏幕待机时间配置
        binding.screenStandbyTimeLayout.setOnClickListener(){

            startActivityForResult(Intent(this,ScreenStandbyTimeActivity::class.java).putExtras(getNextActivityBundle()),
               SCREEN_STANDBY_TIME_REQUEST_CODE)
        }
        //设备声音提示开关
        binding.callBackPromptSwitch.setOnCheckedChangeListener(){
            // Each toggle stores the new state and then pushes the whole settings set to the
            // device, not just this switch.
            compoundButton: CompoundButton, b: Boolean ->
            viewModel.isCallBackPrompt.set(b)
            viewModel.sendAdvancedSettingData()
        }
        //FAQ
        binding.faqLayout.setOnClickListener(){
            startActivity(FlashFAQActivity::class.java)
        }
        //X System
        binding.xSystemSwitch.setOnCheckedChangeListener(){
            compoundButton: CompoundButton, b: Boolean ->
            viewModel.isXSystemOpen.set(b)
            viewModel.sendAdvancedSettingData()
        }
        //版本页
        binding.versionLayout.setOnClickListener()
        {
            // Unlike the back paths, this path sets no result, so the caller gets the default
            // canceled result. The bundle carries the device, the version data and the battery
            // level to `VersionActivity`.
            finish()
            val bundle = Bundle()
            bundle.putString("device_mac", viewModel.flashBleDevice.mac)
            bundle.putString("device_name", viewModel.flashBleDevice.nickName)
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersion)
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersion)
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObject)
            bundle.putInt("KEY_BATTERY", viewModel.currentBattery)
            startActivity(VersionActivity::class.java, bundle)
        }
    }

    /**
     * Every `!!` throws if that observable is still null, so the observables must already be
     * filled by `initData`.
     */
    fun getNextActivityBundle(): Bundle
    {
        val bundle=Bundle()
        bundle.putBoolean("isCallBackPrompt",viewModel.isCallBackPrompt.get()!!)
        bundle.putInt("standbyTime",viewModel.standbyTime.get()!!)
        bundle.putInt("powerStep",viewModel.powerStep.get()!!)
        bundle.putInt("powerDisplayMode",viewModel.powerDisplayMode.get()!!)
        bundle.putInt("screenStandbyTime",viewModel.screenStandbyTime.get()!!)
        bundle.putParcelable(
            FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE,
            viewModel.flashBleDevice
        )
        //是否支持X System
        bundle.putBoolean(
            "key_x_system_support",
            viewModel.isSupportXSystem.get()!!
        )
        //X System开关状态
        bundle.putInt(
            "key_x_system_state",
            if (viewModel.isXSystemOpen.get()!!) 1 else 0
        )
        return bundle
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.rlTitle,
            10f,
            App.getInstance().mApplication!!
        )
        // The view model is set up before the extras are copied into its observables.
        viewModel.initData(this)
        val bundle: Bundle? = intent.extras
        bundle?.let {
            // Missing keys give `false` or 0, the Bundle getters' defaults.
            viewModel.isCallBackPrompt.set(it.getBoolean("isCallBackPrompt"))
            viewModel.standbyTime.set(it.getInt("standbyTime"))
            viewModel.powerStep.set(it.getInt("powerStep"))
            viewModel.powerDisplayMode.set(it.getInt("powerDisplayMode"))
            viewModel.screenStandbyTime.set(it.getInt("screenStandbyTime"))

            // The device extra is required: a missing value throws at `!!`, and a non-`BleDevice`
            // parcelable fails the cast.
            viewModel.flashBleDevice = it.getParcelable<Parcelable>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!! as BleDevice

            viewModel.mDeviceVersion = it.getParcelable<FirmwareVersion>("KEY_DEVICE_VERSION")
            viewModel.isQ6Device.set(viewModel.flashBleDevice.deviceType == 114)

            // The version is shown only when all three codes differ from -1. For example, 2, -1, 0
            // or a null version leads instead to `read()` plus `getFirmwareUpdateInfo()`.
            if (viewModel.mDeviceVersion != null) {
                if (viewModel.mDeviceVersion!!.firstVersionCode != -1 &&
                    viewModel.mDeviceVersion!!.secondVersionCode != -1 &&
                    viewModel.mDeviceVersion!!.thirdVersionCode != -1
                ) {
                    binding.versionText.text = java.lang.String.format(
                        "%d.%d.%d",
                        viewModel.mDeviceVersion!!.firstVersionCode,
                        viewModel.mDeviceVersion!!.secondVersionCode,
                        viewModel.mDeviceVersion!!.thirdVersionCode
                    )
                    //显示版本页的按钮
                    binding.versionLayout.visibility = View.VISIBLE
                } else {
                    LogUtils.d("发出请求")
                    //查询一下自己的固件版本号
                    viewModel.read()
                    getFirmwareUpdateInfo()
                }
            } else {
                LogUtils.d("发出请求")
                //查询一下自己的固件版本号
                viewModel.read()
                getFirmwareUpdateInfo()
            }

            viewModel.mServerVersion = it.getParcelable<FirmwareVersion>("KEY_SERVER_VERSION")
            viewModel.mFirmwareJsonObject = it.getParcelable<FirmwareJsonObject>("KEY_SERVER_JSON")
            //先显示升级
            viewModel.checkForUpdate()
            // If the key is absent, the default of 0 leaves X System off.
            val mode = it.getInt("key_x_system_state", 0)
            viewModel.isXSystemOpen.set(mode == 1)
        }
        //是否支持X System
        viewModel.isSupportXSystem.set(
            DeviceSupport.isSupportXSystem(
                viewModel.flashBleDevice.deviceType
            )
        )
        // The power display row is shown only for device types that `DeviceSupport.isSupportUnit`
        // accepts, and is hidden otherwise.
        if (DeviceSupport.isSupportUnit(viewModel.flashBleDevice.deviceType)) binding.powerDisplayModeLayout.visibility =
            View.VISIBLE else binding.powerDisplayModeLayout.visibility = View.GONE
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled child pages are ignored, which leaves the earlier value in place.
        if(resultCode== RESULT_OK)
        {
            //闪光灯屏幕待机时间配置
            if(requestCode == STANDBY_TIME_REQUEST_CODE)
            {

                // A missing extra gives 0, and a null `data` stores null. The label text comes
                // from the view model's tip, which is read after the new value is set.
                viewModel.standbyTime.set(data?.getIntExtra(StandbyTimeActivity.STANDBY_TIME,0))
                binding.standbyTimeText.text=viewModel.standbyTimeTip
            }
            //电源显示模式
            else if(requestCode == POWER_DISPLAY_MODE_REQUEST_CODE)
            {
                viewModel.powerDisplayMode.set(data?.getIntExtra(StandbyTimeActivity.POWER_DISPLAY_MODE,0))
                // Mode 0 shows `value1`; any other value, null included, shows `value2`.
                binding.powerDisplayModeText.text=if(viewModel.powerDisplayMode.get()==0) getString(R.string.flash_advanced_setting_power_display_value1) else getString(
                    R.string.flash_advanced_setting_power_display_value2)
            }
            //屏幕待机时间配置
            else if(requestCode == SCREEN_STANDBY_TIME_REQUEST_CODE)
            {
                viewModel.screenStandbyTime.set(data?.getIntExtra(StandbyTimeActivity.SCREEN_STANDBY_TIME,0))
                // As with the standby time, the label is refreshed from the view model's tip only
                // after the new value is stored.
                binding.screenStandbyTimeText.text=viewModel.screenStandbyTimeTip

            }
        }


    }


    private fun initView()
    {
        initOnClickEvents()
    }

    /**
     * `super` is not called here, so the back key always returns through `finishByResult` with the
     * current settings.
     */
    override fun onBackPressed() {
        finishByResult()
    }
}
