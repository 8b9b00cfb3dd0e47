/*
 * Drives the control screen for one Bluetooth battery device. The fragment reads the device MAC
 * and scene from its arguments, wires click and seek-bar listeners, and observes
 * BatteryMainContrlViewModel events to update the battery ring, the colours and the loading state.
 * The listeners either write commands through BleDeviceControl or open PortInfoDialog and tip
 * dialogs. A main-looper Handler runs a one-second battery-info polling loop while the fragment is
 * resumed. The same Handler enforces a five-second timeout after the loading mask appears,
 * offering a retry when no battery data arrives. When the current device disconnects, a reconnect
 * dialog appears; confirming it rescans or connects directly under a 12-second timeout. A per-MAC
 * SharedPreferences entry lets the cut-off confirmation be skipped.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import kotlin.jvm.JvmField
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.SettingActivity
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog
import soldafen.nginx.annularlight.ui.ConnectingDialog
import soldafen.nginx.annularlight.viewmodel.BatteryMainContrlViewModel
import unnamed.BatteryMainContrlBinding
import unnamed.BitUtils
import unnamed.BleManager
import unnamed.BleScanCallback
import unnamed.BleDeviceControl
import unnamed.DialogUtils
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.LoadingMaskDialog
import com.lxj.xpopup.XPopup
import unnamed.PortInfoDialog
import unnamed.StatusBarUtils
import unnamed.ToastUtils2

class BatteryMainContrlFragment : PortraitBaseFragment<BatteryMainContrlBinding?, BatteryMainContrlViewModel?>() {
    /**
     * Reconnect prompt, created lazily in openReconnectDialog. The online-state observer and
     * onStop set isClickConfirm before dismissing it in code, so its onDismiss does not finish the
     * activity.
     */
    private var commonCenterTipsDialog: CommonCenterTipsDialog? = null

    private var previousInstructionTipsDialog: CommonCenterTipsDialog? = null

    private var portUnloadTipsDialog: CommonCenterTipsDialog? = null

    /**
     * One instance is reused for every show. showFusionLoadingMaskLayer checks isAdded and
     * isShowing so this DialogFragment is never added twice.
     */
    private val loadingMaskLayout: LoadingMaskDialog = LoadingMaskDialog()

    /**
     * Retry prompt opened by the data timeout. Any later valid battery update (event 1) dismisses
     * it if it was ever created.
     */
    private var getDataFailTipsDialog: CommonCenterTipsDialog? = null

    /**
     * Replaced in initData by the lookup for the argument MAC. Its deviceMac is the preference key
     * for skipping the cut-off tip, and the polling handler checks it before each query.
     */
    var currentDev: LightDevice2 = LightDevice2()

    /**
     * Cleared by onStop when the whole app leaves the foreground. While false, openReconnectDialog
     * returns early; onResume sets it back to true and then calls reconnectDevice.
     */
    var isActive = true

    /**
     * Milliseconds the connecting dialog may stay up before reconOvertimeRun closes it and reopens
     * the reconnect prompt.
     */
    private val RECONNECT_OVERTIME: Long = 12000

    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode,resultCode,data)
    }

    /**
     * Every callback is empty: the previous-instruction prompt only sets a cancel label, so
     * closing it triggers nothing.
     */
    class PreviousInstructionTipListener: CommonCenterTipsDialog.DialogCallback {
        override fun clickConfirm() {}
        override fun clickCancel() {}
        override fun onDismiss() {}
    }

    /**
     * Empty callbacks for the port-unload prompt, which likewise only sets a cancel label.
     */
    class PortUnloadTipListener: CommonCenterTipsDialog.DialogCallback {
        override fun clickConfirm() {}
        override fun clickCancel() {}
        override fun onDismiss() {}
    }

    /**
     * Holds the dialog so that, on confirm, it can read the next-time choice, and holds the
     * fragment so that the choice can be stored against currentDev's MAC.
     */
    class CutOffPowerTipListener(private val dialog: CommonCenterTipsDialog, private val fragment: BatteryMainContrlFragment) : CommonCenterTipsDialog.DialogCallback {

        override fun clickConfirm() {
            // Confirming sends the cut-off-all command to App's current device before the choice
            // is saved.
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().cutOffBatteryAllCommand(),App.getInstance().mDevice)
            // When isShowTipsNextTime() is false, 1 is stored under the MAC. From then on
            // getSetting no longer returns the default -1, and the H listener writes the command
            // without this dialog.
            if(!dialog.isShowTipsNextTime()) {
                fragment.saveSetting(fragment.currentDev.deviceMac,1)
            }
        }

        override fun clickCancel() {}

        override fun onDismiss() {}

    }

    override fun initContentView(inflater: LayoutInflater?,parent: ViewGroup?,savedInstanceState: Bundle?): Int {
        return R.layout.fragment_battery_control
    }

    /**
     * 获取固件版本信息，有可更新固件时在设置按钮上显示角标
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun getFirmwareUpdateInfo() {
        // Needs both the view model and App's current device; otherwise nothing is requested and
        // no badge observer is added.
        this.viewModel?.let {
            val mDevice = App.getInstance().mDevice
            Log.e("YAN_GFIF-SSS-"," App.getInstance().mDevice.lightType == " + mDevice?.lightType )
            if (null != mDevice) {
                viewModel!!.getFirmwareInfo(mDevice)
                val deviceVersion = BleDeviceControl.getInstance().deviceInfo

                // The device-info query is posted 200 ms after the firmware request rather than
                // written in the same step.
                mHandler.postDelayed({ BleDeviceControl.getInstance().write(deviceVersion, mDevice) }, 200)

                // initSettingBadge runs before either branch, so the !! on mBadgeDrawable holds.
                // true attaches the badge to view J; false detaches it.
                viewModel!!.mCanUpdateEvent.observe(this) {
                    initSettingBadge()
                    if (it) {
                        BadgeUtils.attachBadgeDrawable(mBadgeDrawable!!, binding!!.J)
                    } else {
                        BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding!!.J)
                    }
                }
            }
        }
    }

    private var mBadgeDrawable: BadgeDrawable? = null

    /**
     * Builds the badge only on the first call: visible, offset 4 dp on both axes, top-end gravity,
     * red background. Later calls keep the same drawable, so attach and detach act on one object.
     */
    private fun initSettingBadge() {
        if (mBadgeDrawable == null) {
            mBadgeDrawable = BadgeDrawable.create(requireContext())
            mBadgeDrawable!!.isVisible = true
            mBadgeDrawable!!.verticalOffset = SizeUtils.dp2px(4F)
            mBadgeDrawable!!.horizontalOffset = SizeUtils.dp2px(4F)
            mBadgeDrawable!!.badgeGravity = BadgeDrawable.TOP_END
            mBadgeDrawable!!.backgroundColor = resources.getColor(R.color.app_red_FE3347, null)
        }
    }



    override fun initVariableId(): Int {
        return 22
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        val mActivity: Activity? = activity
        if (mActivity != null) {
            StatusBarUtils.setStatusBarTranslucent(mActivity)
        }
        // Applies the status-bar margin and height to g0 even when the activity is null and the
        // translucent call is skipped.
        StatusBarUtils.setStatusBarMarginAndHeight(binding!!.g0, 10f, App.getInstance().mApplication)
        if (arguments != null) {
            // Both arguments must be present once a Bundle exists: a missing "mac" or "scene"
            // throws at the !!.
            viewModel!!.deviceMac = requireArguments().getString("mac")!!
            viewModel!!.scene = requireArguments().getParcelable<SoldafenScene>("scene")!!

            // Only when the device record has a MAC is its showName written into p0.
            currentDev = LightDataHelper.getDeviceByMac(viewModel!!.deviceMac)

            currentDev?.let {
                it.deviceMac?.let { _ ->
                    binding!!.p0.setText(it.showName)
                }
            }
        }

    }

    /**
     * The connecting dialog is created once, and its dismiss listener finishes the host activity.
     * Each call schedules reconOvertimeRun after 12000 ms; hideReconnectLoadingLayout removes that
     * runnable.
     */
    private fun showReconnectLoadingLayout() {
        if (null == mConnectingDialog) {
            mConnectingDialog = context?.let { ConnectingDialog(it) }
            mConnectingDialog!!.setOnDismissListener(object : ConnectingDialog.DismissListener {
                override fun onDismiss() {
                    requireActivity().finish()
                }
            })
        }
        mHandler.postDelayed(reconOvertimeRun, RECONNECT_OVERTIME)

        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(mConnectingDialog)
            .show()
    }

    private var isFirstReconnect: Boolean = true

    /**
     * Checks run in order: no adapter shows a toast; a disabled adapter only requests enabling, so
     * the user must retry after Bluetooth is on; an empty MAC does nothing; an already connected
     * device does nothing.
     */
    private fun reconnectDevice() {
        if (null == BleManager.getInstance().getBluetoothAdapter()) {
            ToastUtils2.showShort(R.string.open_bluetooth_tips)
            return
        }
        if (!BleManager.getInstance().getBluetoothAdapter().isEnabled()) {
            BleManager.getInstance().enableBluetooth()
            return
        }
        if (viewModel!!.deviceMac.isEmpty()) return
        val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(viewModel!!.deviceMac)

        val light = LightDataHelper.getDeviceByMac(viewModel!!.deviceMac)
        val bleDevice = BleDevice(device)
        bleDevice.deviceType = light.deviceType
        LogUtils.e("单设备跳转时设备类型-> ${light.deviceType}")
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            LogUtils.e("准备连接------: \$bleDevice")
            // The shared GATT callback is configured before either connect path, because both the
            // scan result and the direct connect use App's mBleGattCallback.
            App.getInstance().mBleGattCallback.isAuto = false
            App.getInstance().mBleGattCallback.clickMacToConnect = viewModel!!.deviceMac
            LogUtils.e()
            showReconnectLoadingLayout()
            // Devices of type 0 are located by a scan before connecting; every other type is
            // connected by MAC directly.
            if (light.deviceType == 0) {
                rescanDevice()
            } else {
                BleManager.getInstance().connect(viewModel!!.deviceMac, App.getInstance()?.mBleGattCallback)
            }
        }
    }

    private fun hideReconnectLoadingLayout() {
        // Cancelling the timeout first stops a later reconOvertimeRun from reopening the reconnect
        // prompt after the device is back.
        mHandler.removeCallbacks(reconOvertimeRun)
        mConnectingDialog?.let {
            if (it.isShow) {
                mConnectingDialog!!.dismissByCode()
            }
        }
    }

    private fun initView() {
        // loadingEvent is set before initDataEvent registers its observer. Because LiveData hands
        // the latest value to a new observer, the mask still appears once the fragment is started.
        viewModel!!.deviceType.set(App.getInstance().mDevice.deviceType)
        loadingMaskLayout.isShowMinDisplay = false
        viewModel!!.loadingEvent.value = true
        viewModel!!.mContext = requireContext()

        //返回
        binding!!.M.setOnClickListener {
            viewModel!!.finish()
        }

        binding!!.J.setOnClickListener {
            // In a demo scene only a toast is shown. Otherwise SettingActivity receives the MACs,
            // the displayed name, the version and firmware data, health info and strategy bytes.
            if (!App.getInstance().currentScene.isDemoScene) {
                val mBundle = Bundle()
                mBundle.putString("device_mac", App.getInstance().mDevice.mac)
                mBundle.putString("current_mac", viewModel!!.deviceMac)
                mBundle.putString("device_name", binding!!.p0.text.toString())
                mBundle.putParcelable("KEY_DEVICE_VERSION", viewModel!!.mDeviceVersion)
                mBundle.putParcelable("KEY_SERVER_VERSION", viewModel!!.mServerVersion)
                mBundle.putParcelable("KEY_SERVER_JSON", viewModel!!.mFirmwareJsonObject)
                mBundle.putParcelable(KEY_BATTERY_HEALTH_INFO, viewModel!!.healthInfo)
                // The raw strategy bytes are wrapped in BatteryStrategyByteArray so they can
                // travel in the Bundle as a Parcelable.
                val mBatteryStrategyByteArray = BatteryStrategyByteArray(viewModel!!.batteryStrategyData)
                mBundle.putParcelable(KEY_BATTERY_STRATEGY_INFO, mBatteryStrategyByteArray)
                // The request code comes from FlashMainContrlFragment; onActivityResult here only
                // delegates to super.
                startActivityForResult(
                    Intent(context, SettingActivity::class.java).putExtras(mBundle),
                    FlashMainContrlFragment.FLASH_MORE_REQUEST_CODE
                )
            } else {
                ToastUtils2.showShort(R.string.demo_function_tips)
            }
        }

        binding!!.P.setOnClickListener {
            showBatteryCommonTipDialog()
        }

        binding!!.I.setOnClickListener {
            // The text of L is parsed by BitUtils.hexStringToByteArray and sent unchanged as a raw
            // command to App's current device.
            val bytes = BitUtils.hexStringToByteArray(binding!!.L.text.toString())
            BleDeviceControl.getInstance().write(bytes,App.getInstance().mDevice)
        }

        // Each port has two views that open the same info dialog: V/r0 for C1, W/s0 for C2, T/q0
        // for A, R/l0 for DC8, Q/k0 for DC12 and S/m0 for DP.
        binding!!.V.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.C1_PORT_INFO)
        }

        binding!!.r0.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.C1_PORT_INFO)
        }

        binding!!.W.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.C2_PORT_INFO)
        }

        binding!!.s0.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.C2_PORT_INFO)
        }

        binding!!.T.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.A_PORT_INFO)
        }

        binding!!.q0.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.A_PORT_INFO)
        }

        binding!!.R.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.DC8_PORT_INFO)
        }

        binding!!.l0.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.DC8_PORT_INFO)
        }

        binding!!.Q.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.DC12_PORT_INFO)
        }

        binding!!.k0.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.DC12_PORT_INFO)
        }

        binding!!.S.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.DP_PORT_INFO)
        }

        binding!!.m0.setOnClickListener {
            showPortInfoTipDialog(PortInfoDialog.DP_PORT_INFO)
        }

        binding!!.H.setOnClickListener {
            // -1 is the default for a MAC with no stored entry, so the confirmation opens. Any
            // stored value, such as the 1 written by CutOffPowerTipListener, sends the cut-off
            // command immediately.
            if(getSetting(currentDev.deviceMac, -1) == -1) {
                openCutOffPowerSupplyTipsDialog()
            } else {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().cutOffBatteryAllCommand(),App.getInstance().mDevice)
            }
        }

        binding!!.e0.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar,progress: Int,fromUser: Boolean) {
                // Progress is an index into usbCPArray; for example, progress 2 sends
                // usbCPArray[2]. Only user drags write a limit, so progress set from code does not
                // echo back to the device.
                if(fromUser) {
                    viewModel!!.setC1LimitPower(viewModel!!.usbCPArray[progress])
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding!!.f0.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar,progress: Int,fromUser: Boolean) {
                if(fromUser) {
                    // Same index-to-limit mapping for C2, using the shared usbCPArray.
                    viewModel!!.setC2LimitPower(viewModel!!.usbCPArray[progress])
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Both prompts ignore the event value; the event only causes the prompt to open, and an
        // already visible prompt is left as is.
        viewModel!!.mPortUnLoadDialogEvent.observe(this) {
            openPortUnloadTipsDialog()
        }

        viewModel!!.mPreviousInstructionDialogEvent.observe(this) {
            openPreviousInstructionTipsDialog()
        }

        // Both views load the same GIF, cached as a decoded resource on disk.
        Glide.with(binding!!.root).asGif().load(R.drawable.battery_gif_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding!!.N)

        Glide.with(binding!!.root).asGif().load(R.drawable.battery_gif_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding!!.O)

        viewModel!!.mBatteryInfoChangeNotifyEvent.observe(this) {
            // Only event 1 updates the view. Events 2 to 8 match branches that do nothing, and
            // other values fall through.
            when (it) {
                1 -> {
                    val num = viewModel!!.batteryNum.get()
                    num?.let {
                        // A negative or null batteryNum skips the whole update, including the
                        // success flag, so the data timeout can still fire.
                        if(num >= 0) {
                            binding!!.K.setProgress(num)
                            // While chargeState is 1 the ring is green, and i0 is white only for
                            // battTempC in [6, 50). For example, 50 turns i0 to text_tips.
                            if(viewModel!!.chargeState.get() == 1) {
                                binding!!.K.setStrokeColor(resources.getColor(R.color.button_green))
                                if(6 <= viewModel!!.battTempC && viewModel!!.battTempC < 50) {
                                    binding!!.i0.setTextColor(resources.getColor(R.color.color_white))
                                } else {
                                    binding!!.i0.setTextColor(resources.getColor(R.color.text_tips))
                                }
                            } else {
                                // Under chargeState 2 the white range for i0 is [-4, 55); for any
                                // other state i0 keeps its colour. The ring then follows the
                                // level: above 60 white, 21 to 60 yellow, 20 or less red (so 60 is
                                // yellow).
                                if (viewModel!!.chargeState.get() == 2) {
                                    if(-4 <= viewModel!!.battTempC && viewModel!!.battTempC < 55) {
                                        binding!!.i0.setTextColor(resources.getColor(R.color.color_white))
                                    } else {
                                        binding!!.i0.setTextColor(resources.getColor(R.color.text_tips))
                                    }
                                }
                                if (num > 60) {
                                    binding!!.K.setStrokeColor(resources.getColor(R.color.color_white))
                                }else if (num > 20) {
                                    binding!!.K.setStrokeColor(resources.getColor(R.color.app_yellow))
                                } else {
                                    binding!!.K.setStrokeColor(resources.getColor(R.color.red_FE3347))
                                }
                            }
                            // The success flag stops MSG_GET_DATA_OVERTIME from opening the retry
                            // prompt. The mask is hidden here only when mCurrentPortIndex is -1.
                            isGetDataSuccess = true;
                            if(viewModel!!.mCurrentPortIndex == -1) {
                                viewModel!!.loadingEvent.value = false
                            }

                            if(null != getDataFailTipsDialog) {
                                getDataFailTipsDialog!!.dismiss()
                            }
                        }
                    }
                }
                2 -> {

                }
                3 -> {

                }
                4 -> {

                }
                5 -> {

                }
                6 -> {

                }
                7 -> {

                }
                8 -> {

                }
            }
        }

        binding!!.Y.setOnClickListener {
            // C1 and C2 pass their own charge state, and c1ChargeState must be non-null for the !!
            // to hold.
            val cl1cause: Int? = viewModel!!.c1DisconnectCause.get()
            cl1cause?.let {
                openWarnTipsByDisconnectCause(it,viewModel!!.c1ChargeState.get()!!.toInt())
            }
        }

        binding!!.Z.setOnClickListener {
            val cl2cause = viewModel!!.c2DisconnectCause.get()
            cl2cause?.let {
                openWarnTipsByDisconnectCause(it,viewModel!!.c2ChargeState.get()!!.toInt())
            }
        }

        binding!!.X.setOnClickListener {
            // A, DC8, DC12 and DP pass a fixed 2, so cause 2 for these ports always picks
            // OVER_TEMP_1_INFO.
            val aCause = viewModel!!.aDisconnectCause.get()
            aCause?.let {
                openWarnTipsByDisconnectCause(it,2)
            }
        }

        binding!!.b0.setOnClickListener {
            val dc8vCause = viewModel!!.dc8vDisconnectCause.get()
            dc8vCause?.let {
                openWarnTipsByDisconnectCause(it,2)
            }
        }

        binding!!.a0.setOnClickListener {
            val dpCause12v = viewModel!!.dc12vDisconnectCause.get()
            dpCause12v?.let {
                openWarnTipsByDisconnectCause(it,2)
            }
        }

        binding!!.c0.setOnClickListener {
            val dpCause = viewModel!!.dpDtapDisconnectCause.get()
            dpCause?.let {
                openWarnTipsByDisconnectCause(it,2)
            }
        }
    }

    private fun openWarnTipsByDisconnectCause(cause: Int,chargeStatus: Int) {
        // Cause 1 shows the strategy power-outage info. Cause 2 picks OVER_TEMP_2_INFO when
        // chargeStatus is 1 and OVER_TEMP_1_INFO otherwise. Causes 3 and 4 share
        // OVER_CURRENT_INFO, and any other code shows nothing.
        when(cause) {
            1 -> {
                showPortInfoTipDialog(PortInfoDialog.STRATEGY_POWER_OUTAGE_INFO)
            }

            2 -> {
                if (chargeStatus == 1) {
                    showPortInfoTipDialog(PortInfoDialog.OVER_TEMP_2_INFO)
                } else {
                    showPortInfoTipDialog(PortInfoDialog.OVER_TEMP_1_INFO)
                }
            }

            3 -> {
                showPortInfoTipDialog(PortInfoDialog.OVER_CURRENT_INFO)
            }

            4 -> {
                showPortInfoTipDialog(PortInfoDialog.OVER_CURRENT_INFO)
            }
        }
    }


    /**
     * Reset to false each time the mask is actually shown, and set to true by the first valid
     * battery update; MSG_GET_DATA_OVERTIME reads it.
     */
    private var isGetDataSuccess = false;

    private fun attachBaseContext(context: Context) {
        // Called from each onResume, this replaces the fragment resources' configuration with one
        // reset by setToDefaults, keeping the current display metrics.
        val cfg = android.content.res.Configuration()
        cfg.setToDefaults()
        this.resources.updateConfiguration(cfg, this.resources.displayMetrics)
    }

    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The poll writes getBatteryAllInfo only when both currentDev's MAC and App's device
            // are known, but it reschedules itself every mDelayMillis either way. The loop
            // therefore runs until removeCallbacksAndMessages(null) in onPause or on disconnect.
            if (msg.what == MSG_CYCLIC_QUERY_BATTERY_INFO) {
                if (null != currentDev && null != currentDev.deviceMac && null != App.getInstance().mDevice) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryAllInfo(), App.getInstance().mDevice)
                }
                sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_BATTERY_INFO, mDelayMillis)
            } else if(msg.what == MSG_GET_DATA_OVERTIME) {
                // Fires 5000 ms after the mask appears. Without a valid battery update in that
                // time, the mask closes and the retry prompt opens.
                if(!isGetDataSuccess) {
                    hideFusionLoadingMaskLayer()
                    openGetDataFailDialog()
                }
            }
        }
    }

    private fun openGetDataFailDialog() {
        // Created once and reused; a prompt that is already visible is not stacked again.
        if(getDataFailTipsDialog == null) {
            getDataFailTipsDialog = CommonCenterTipsDialog(requireContext())
        }

        getDataFailTipsDialog?.let {
            if (it.isShow) {
                return
            }

            //是否显示警告 ico,标题字体为红色
            it.isShowRed(false)
            it.setContent(getString(R.string.string_get_data_fail_again))
            //取消名字
            it.setCancel(getString(R.string.common_cancel))
            //确认名字
            it.setConfirm(getString(R.string.common_retry))
            //标题
            it.setTitle(null)

            it.setOnClickListener(object : CommonCenterTipsDialog.DialogCallback {
                // Retry writes the query again and sets loadingEvent true. That reopens the mask,
                // which resets the success flag and starts a new five-second timeout.
                override fun clickConfirm() {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryAllInfo(), App.getInstance().mDevice)
                    viewModel!!.loadingEvent.value = true
                }

                override fun clickCancel() {}
                override fun onDismiss() {}
            })

            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asCustom(it)
                .show()
        }
    }

    private fun openPortUnloadTipsDialog() {
        // Opened by the view model's port-unload event. Passing a null confirm label leaves only
        // the confirm-text cancel button.
        if(portUnloadTipsDialog == null) {
            portUnloadTipsDialog = CommonCenterTipsDialog(requireContext())
        }

        if(portUnloadTipsDialog!!.isShow) {
            return
        }

        //是否显示警告 ico,标题字体为红色
        portUnloadTipsDialog!!.isShowRed(false)
        portUnloadTipsDialog!!.setContent(getString(R.string.battery_strategy_c_tips))
        //取消名字
        portUnloadTipsDialog!!.setCancel(getString(R.string.common_confirm))
        //确认名字
        portUnloadTipsDialog!!.setConfirm(null)
        //标题
        portUnloadTipsDialog!!.setTitle(getString(R.string.common_tips))
        portUnloadTipsDialog!!.setOnClickListener(PortUnloadTipListener())
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(portUnloadTipsDialog)
            .show()
    }

    private fun openPreviousInstructionTipsDialog() {
        // Same reuse and single-visible rules as the port-unload prompt, with the
        // previous-instruction text.
        if(previousInstructionTipsDialog == null) {
            previousInstructionTipsDialog = CommonCenterTipsDialog(requireContext())
        }

        if(previousInstructionTipsDialog!!.isShow) {
            return
        }

        //是否显示警告 ico,标题字体为红色
        previousInstructionTipsDialog!!.isShowRed(false)
        previousInstructionTipsDialog!!.setContent(getString(R.string.battery_strategy_p_tips))
        //取消名字
        previousInstructionTipsDialog!!.setCancel(getString(R.string.common_confirm))
        //确认名字
        previousInstructionTipsDialog!!.setConfirm(null)
        //标题
        previousInstructionTipsDialog!!.setTitle(getString(R.string.common_tips))
        previousInstructionTipsDialog!!.setOnClickListener(PreviousInstructionTipListener())
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(previousInstructionTipsDialog)
            .show()
    }

    /**
     * Set before any dismissal that must not finish the activity. The reconnect prompt's onDismiss
     * clears it if set; otherwise that dismissal finishes the activity.
     */
    private var isClickConfirm: Boolean = false

    private var cutOffPowerSupplyTipsDialog: CommonCenterTipsDialog? = null

    private fun openCutOffPowerSupplyTipsDialog() {
        // The next-time option is enabled here; CutOffPowerTipListener reads it on confirm to
        // decide whether to persist the skip.
        if(cutOffPowerSupplyTipsDialog == null) {
            cutOffPowerSupplyTipsDialog = CommonCenterTipsDialog(requireContext())
        }

        cutOffPowerSupplyTipsDialog?.let {
            if (it.isShow) {
                return
            }

            //是否显示警告 ico,标题字体为红色
            it.isShowRed(false)
            it.setContent(getString(R.string.string_cut_off_power_supply_all_tips))
            //取消名字
            it.setCancel(getString(R.string.common_cancel))
            //确认名字
            it.setConfirm(getString(R.string.common_confirm))
            //不在显示下次
            it.setShowNextTips(true)
            it.setTitle(getString(R.string.string_ofen))

            it.setOnClickListener(CutOffPowerTipListener(it, this@BatteryMainContrlFragment))

            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asCustom(it)
                .show()
        }
    }

    private fun openReconnectDialog() {
        // Skipped while the app is in the background; onResume reconnects instead.
        if (!this.isActive) {
            return
        }
        if (null == commonCenterTipsDialog) {
            commonCenterTipsDialog = context?.let { CommonCenterTipsDialog(it) }
        }
        commonCenterTipsDialog!!.let { dialog ->
            if (dialog.isShow) {
                return
            }
            dialog.isShowRed(false)
            dialog.setContent(null)
            dialog.setCancel(getString(R.string.common_cancel))
            dialog.setConfirm(getString(R.string.toastconnect))
            // The first prompt after a connection uses the disconnect title, and later prompts use
            // the reconnect-failed title. isFirstReconnect returns to true only when the current
            // device comes back online.
            if (isFirstReconnect) {
                dialog.setTitle(getString(R.string.string_disconnect))
                isFirstReconnect = false
            } else {
                dialog.setTitle(getString(R.string.string_reconnect_failed_please))
            }

            dialog.setOnClickListener(object : CommonCenterTipsDialog.DialogCallback {
                override fun clickConfirm() {
                    // The flag is set before reconnectDevice so the dismissal that follows a
                    // confirm leaves the activity open.
                    isClickConfirm = true
                    reconnectDevice()
                }

                override fun onDismiss() {
                    if (isClickConfirm) {
                        isClickConfirm = false
                    } else {
                        this@BatteryMainContrlFragment.activity!!.finish()
                    }
                }

                override fun clickCancel() {}
            })
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }

    private fun initDataEvent() {
        // The mask's own dismiss listener sets loadingEvent to false, which keeps this observer
        // and the mask in step when the mask is closed elsewhere.
        viewModel!!.loadingEvent.observe(this, Observer<Boolean?> { aBoolean ->
            if (aBoolean!!) {
                showFusionLoadingMaskLayer()
            } else {
                hideFusionLoadingMaskLayer()
            }
        })

        // Events for other MACs are ignored. On reconnect of the current device, the prompt is
        // closed without finishing the activity, the timeout is cancelled and polling restarts
        // after mDelayMillis.
        viewModel!!.mOnlineStateEvent.observe(this, Observer{ deviceOnlineEvent: LightDevice2 ->
            if (deviceOnlineEvent.isCollect) {
                // 当前设备已重新连接
                if (deviceOnlineEvent.deviceMac == App.getInstance().mDevice.mac) {
                    isFirstReconnect = true
                    commonCenterTipsDialog?.let {
                        if (it.isShow) {
                            isClickConfirm = true
                            it.dismiss()
                        }
                    }
                    hideReconnectLoadingLayout()
                    Toast.makeText(context, resources.getString(R.string.string_connected), Toast.LENGTH_SHORT).show()

                    mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_BATTERY_INFO, mDelayMillis)
                }
            } else {
                // 只处理当前设备的断开
                if (deviceOnlineEvent.deviceMac != App.getInstance().mDevice.mac) {
                    return@Observer
                }
                // While the connecting dialog is visible, a further disconnect event is ignored so
                // the prompt is not shown twice.
                mConnectingDialog?.let {
                    // 避免弹窗多次
                    if (it.isShow) {
                        return@Observer
                    }
                }
                // Removing every message stops polling, the data timeout and the reconnect timeout
                // before the prompt opens.
                mHandler.removeCallbacksAndMessages(null)
                openReconnectDialog()
                hideReconnectLoadingLayout()
            }
        })

        viewModel!!.mNotifyEvent.observe(this,Observer {
            // true queries battery info at once and starts the firmware check 200 ms later; false
            // retries viewModel.read() after one second.
            if(it) {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBatteryAllInfo(),App.getInstance().mDevice)
                mHandler.postDelayed({ getFirmwareUpdateInfo() }, 200)
            } else {
                mHandler.postDelayed({viewModel!!.read()} , 1000)
            }
        })
    }


    private var mConnectingDialog: ConnectingDialog? = null

    private val reconOvertimeRun = Runnable {
        // Runs RECONNECT_OVERTIME after showReconnectLoadingLayout unless
        // hideReconnectLoadingLayout removed it first.
        openReconnectDialog()
        hideReconnectLoadingLayout()
    }

    private fun rescanDevice() {
        // scanRule is set on BleDeviceControl before the scan starts.
        BleDeviceControl.getInstance().scanRule = 3
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(result: BleDevice) {}

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                // Connects to the first result whose MAC equals the target and returns. With no
                // match, and only while the fragment still has a context, it reopens the prompt,
                // shows a toast and closes the connecting dialog.
                for (bleDevice in scanResultList) {
                    if (bleDevice.mac == viewModel!!.deviceMac) {
                        BleManager.getInstance().connect(bleDevice, App.getInstance()?.mBleGattCallback)
                        return
                    }
                }
                if (null == context) return
                openReconnectDialog()
                ToastUtils2.showShort(R.string.scan_devices_tip)
                hideReconnectLoadingLayout()
            }
        })
    }

    private fun showBatteryCommonTipDialog() {
        // A new PortInfoDialog is shown on each tap, fixed to CELL_TEMP_INFO.
        var mDialog = PortInfoDialog()
        mDialog.setDialogType(PortInfoDialog.CELL_TEMP_INFO)
        mDialog.show(requireFragmentManager(),PortInfoDialog::class.java.simpleName)
    }

    private fun showPortInfoTipDialog(dialogType: Int) {
        // A new dialog is created per call, tagged with the class's simple name.
        val mDialog = PortInfoDialog()
        mDialog.setDialogType(dialogType)
        mDialog.show(requireFragmentManager(),PortInfoDialog::class.java.simpleName)
    }

    /**
     * 显示加载
     */
    private fun showFusionLoadingMaskLayer() {
        // The triple check avoids adding the same DialogFragment twice. show is wrapped because
        // committing a fragment transaction after the state is saved throws IllegalStateException.
        if (!DialogUtils.isDialogFragmentShowing(loadingMaskLayout) && !loadingMaskLayout.isShowing() && !loadingMaskLayout.isAdded) {
            loadingMaskLayout.setOnDialogDismissListener {
                viewModel!!.loadingEvent.value = false
            }
            try {
                loadingMaskLayout.show(
                    requireFragmentManager(),
                    loadingMaskLayout::class.java.simpleName
                )
                // The flag reset and the five-second timeout are scheduled only when show
                // succeeded.
                isGetDataSuccess = false
                mHandler.sendEmptyMessageDelayed(MSG_GET_DATA_OVERTIME, 5000)
            } catch (e: java.lang.Exception) {
                LogUtils.e(e)
            }
        }
    }

    /**
     * 隐藏加载
     */
    private fun hideFusionLoadingMaskLayer() {
        try {
            // Dismiss is wrapped for the same state-loss exception that show can raise.
            loadingMaskLayout.dismiss()
        } catch (e: java.lang.Exception) {
            LogUtils.e(e)
        }
    }

    // 判断应用是否在前台
    fun isAppOnForeground(): Boolean {
        val activityManager = requireActivity().applicationContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获得当前应用程序的包名
        val packageName = requireActivity().applicationContext.packageName
        // A null process list counts as background. Otherwise a process named after the package
        // with IMPORTANCE_FOREGROUND must be present.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // 找到其中当前应用的包名，判断是否是前台显示的应用即可
            if (appProcess.processName == packageName
                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }

    override fun onStop() {
        // 应用不在前台时关闭重连弹窗
        if (!isAppOnForeground()) {
            this.isActive = false
            commonCenterTipsDialog?.let {
                if (it.isShow) {
                    isClickConfirm = true
                    it.dismiss()
                }
            }
        }
        super.onStop()
    }

    /**
     * Stores per-key ints in the private SHOW_TIPS_NEXT_TIME_SP file. apply writes asynchronously,
     * and exceptions such as a missing context are printed and ignored.
     */
    fun saveSetting(key: String?, value: Int) {
        try {
            val editor: SharedPreferences.Editor = requireContext().getSharedPreferences(SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE).edit()
            editor.putInt(key, value)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除设置
     *
     * @param key   关键字
     * @param value 未使用
     */
    fun removeSetting(key: String?, value: Int) {
        // Removing the MAC key makes getSetting return the default again, so the cut-off
        // confirmation reappears.
        try {
            val editor: SharedPreferences.Editor = requireContext().getSharedPreferences(SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE).edit()
            editor.remove(key)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 读取设置
     *
     * @param key      关键字
     * @param defValue 默认
     * @return 结果
     */
    private fun getSetting(key: String?, defValue: Int): Int {
        // defValue is returned both for a missing key and when reading throws.
        return try {
            val preferences: SharedPreferences = requireContext().getSharedPreferences(SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE)
            preferences.getInt(key, defValue)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            defValue
        }
    }

    override fun onResume() {
        // Returning from the background reconnects before the view model read and before polling
        // restarts one second later.
        if (!this.isActive) {
            this.isActive = true
            reconnectDevice()
        }
        super.onResume()

        viewModel!!.read()

        mHandler.sendEmptyMessageDelayed(MSG_CYCLIC_QUERY_BATTERY_INFO, mDelayMillis)
        if (null != context) {
            attachBaseContext(context!!)
        }
    }

    override fun onPause() {
        // Clearing currentReadDeviceMac and removing every message and runnable stops polling, the
        // data timeout and the reconnect timeout while paused.
        super.onPause()
        viewModel!!.currentReadDeviceMac = ""
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // initView runs before initDataEvent, so the loadingEvent value set in initView reaches
        // the observer registered afterwards.
        initView()
        initDataEvent()
    }

    companion object {
        /**
         * The two message codes must stay distinct because the handler branches on msg.what;
         * mDelayMillis is both the polling interval and the first delay.
         */
        val MSG_CYCLIC_QUERY_BATTERY_INFO: Int = 1

        val MSG_GET_DATA_OVERTIME = 2

        val mDelayMillis: Long = 1000

        @JvmField
        val SHOW_TIPS_NEXT_TIME_SP = "SHOW_TIPS_NEXT_TIME_SP"

        @JvmField
        val KEY_BATTERY_HEALTH_INFO = "KEY_BATTERY_HEALTH_INFO"

        @JvmField
        val KEY_BATTERY_STRATEGY_INFO = "KEY_BATTERY_STRATEGY_INFO"
    }
}
