/*
 * Settings screen for one light device: it copies the launch extras into SettingViewModel, shows
 * or hides rows by device type, and sends Bluetooth commands for DMX, booster, double-light mode,
 * scheduled tasks and firmware info. Delayed work runs through mUiHandler, whose message codes can
 * chain: SET_DMX_SWITCH queues GET_DMX_GROUP_INFO, and SET_BSCK can queue UPDATE_UI_DELETE_DEVICE.
 * Rename, temperature unit and delete change the stored LightDevice2 records and then start a
 * silent scene sync. Back navigation is taken over: onBackPressed is empty and onKeyDown plus the
 * back icon decide where to go. soldafenDevices is loaded at the end of initData and is searched
 * by the rename, unit and delete code.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.DeviceWifiStateFragment;
import soldafen.nginx.annularlight.fragment.NodeListFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.fragment.WifiConnectFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;

import unnamed.AdjustTipDialog;
import unnamed.ActivitySettingBinding;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleWriteCallback;
import unnamed.CommonDialog;
import unnamed.DeleteConfirmDialog;
import unnamed.DeviceConfigUtil;
import unnamed.DialogUtils;
import unnamed.EditDeviceUtil;
import unnamed.InputDialog2;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.ManualParamRepository;
import unnamed.Messenger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils2;

/**
 * binding and viewModel used throughout are inherited from BaseActivity and typed by the two
 * generic arguments; initContentView and initVariableId supply the layout and the binding variable
 * id.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    public static final String TAG = "TAG_SettingActivity";
    /**
     * Public extra keys that initData reads; all but KEY_BATCH_CONTROL_LIST are read with
     * getBoolean, so a missing key counts as false.
     */
    public static final String KEY_SHOW_INSTRUCTIONS = "KEY_SHOW_INSTRUCTIONS";
    public static final String KEY_SUPPORT_DIRECTION = "KEY_SUPPORT_DIRECTION";
    public static final String KEY_FORWARD_DIRECTION = "KEY_FORWARD_DIRECTION";
    public static final String KEY_SUPPORT_SHOOT_HISTORY = "KEY_SUPPORT_SHOOT_HISTORY";
    public static final String KEY_SUPPORT_BATCH_CONTROL = "KEY_SUPPORT_BATCH_CONTROL";
    public static final String KEY_OPEN_BATCH_CONTROL = "KEY_OPEN_BATCH_CONTROL";
    /**
     * Parcelable list of batch-control entries, read only when KEY_SUPPORT_BATCH_CONTROL is true.
     */
    public static final String KEY_BATCH_CONTROL_LIST = "KEY_BATCH_CONTROL_LIST";

    /**
     * What-codes for mUiHandler messages; they only need to differ from each other. UPDATE_UI,
     * UPDATE_UI_DELETE_DEVICE_BACK and UPDATE_UI_RENAME_SUCCESS reach cases with empty bodies.
     */
    private static final int UPDATE_UI = 0x2710;
    private static final int UPDATE_UI_DELETE_DEVICE = 0x2711;
    private static final int UPDATE_UI_RENAME_SUCCESS = 0x2712;
    private static final int UPDATE_UI_DELETE_DEVICE_BACK = 0x2713;
    private static final int GET_DMX_GROUP_INFO = 0x2714;
    private static final int SET_DMX_SWITCH = 0x2715;
    private static final int SET_BSCK = 0x2716;
    private static final int TIME_OUT = 0x2717;
    private static final int GET_SCHEDULED_TASKS = 0x2718;

    /**
     * SharedPreferences file name and key under which getHourlySystem reads the phone's
     * hour-system setting.
     */
    public static final String KEY_HOURLY_SYSTEM_SP = "KEY_HOURLY_SYSTEM_SP";
    public static final String LOCAL_PHONE = "LOCAL_PHONE_SP";

    /**
     * isFromGl picks the Wi-Fi row over the node list row and gates the Wi-Fi click;
     * isWifiConnected picks the title text and the static loading flag.
     */
    boolean isFromGl, isWifiConnected;

    private List<LightDevice2> soldafenDevices;
    /**
     * A new dialog is created on each delete request; the field only keeps the latest instance.
     */
    private DeleteConfirmDialog delDialog;
    /**
     * These two dialogs are single instances reused across calls; their show helpers check
     * isDialogFragmentShowing first, so a second show is skipped while one is up.
     */
    private final CommonDialog mLocationDialog = new CommonDialog();
    private final AdjustTipDialog mERSettingTipDialog = new AdjustTipDialog();

    /**
     * These request codes keep the location-permission callback apart from the scheduled-task
     * screen result.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final int REQUEST_CODE_SCHEDULED_TASK = 2;

    /**
     * The body is left empty, so default back handling never finishes this activity. The
     * onBackPressed calls inside mUiHandler therefore have no effect of their own.
     */
    @Override
    public void onBackPressed() {
        //返回逻辑由按键和点击事件处理
    }

    /**
     * The Handler is built without a Looper argument, so it runs on the looper of the thread that
     * constructs the activity, the main thread. That is why its cases can touch binding directly.
     * Every delayed Bluetooth write in this class is queued here, which also lets removeMessages
     * cancel pending steps.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent 500 ms after initData for DMX-capable types, and 200 ms after each DMX
                // switch write.
                case GET_DMX_GROUP_INFO:
                    Log.e(TAG, "GET_DMX_GROUP_INFO------>");
                    BleDeviceControl.getInstance().queryLightDmxMode(App.getInstance().mDevice, 0);
                    break;
                // Writes the current dmxEnabled value, then queries the DMX mode again 200 ms
                // later.
                case SET_DMX_SWITCH:
                    BleDeviceControl.getInstance().setLightDmxSwicth(App.getInstance().mDevice, viewModel.dmxEnabled.get());
                    mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 200);
                    break;
                case UPDATE_UI:
                    break;
                case UPDATE_UI_DELETE_DEVICE_BACK:
                    break;
                // Hides the loading overlay and opens SceneFragment with the current scene and
                // KEY_IS_FROM_CONTROL_DELETE set. It is reached after a delete, from SET_BSCK and
                // from dmxChangeEvent.
                case UPDATE_UI_DELETE_DEVICE:
                    binding.loadingView.setVisibility(View.GONE);
                    Log.e(TAG, "UPDAT_UI_DELETE_DEVICE->");
                    onBackPressed();

                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("KEY_SCENE", App.getInstance().currentScene);
                    bundle1.putBoolean("KEY_IS_FROM_CONTROL_DELETE", true);
                    startContainerActivity(SceneFragment.class.getCanonicalName(), bundle1);
                    break;
                // With DMX on, or with batteryPercent equal to 1, this goes on to the scene
                // screen; in any other case it calls the empty onBackPressed.
                case SET_BSCK:
                    Log.e(TAG, "SET_BSCK----->");
                    if (viewModel.dmxEnabled.get()) {
                        mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
                    } else if (viewModel.batteryPercent.get() == 0x01) {
                        mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
                    } else {
                        onBackPressed();
                    }
                    break;
                case UPDATE_UI_RENAME_SUCCESS:
                    break;
                // Hides the loading overlay 1500 ms after a DMX switch change, unless dmxEvent
                // removed this message first.
                case TIME_OUT:
                    binding.loadingView.setVisibility(View.GONE);
                    break;
                // Sends the scheduled-task query for connectedMac through the user's master device
                // when there is one, otherwise through App's current device.
                case GET_SCHEDULED_TASKS:
                    BleDevice device = App.getInstance().mDevice;
                    if (App.getInstance().user.getMasterDevice() != null) {
                        device = App.getInstance().user.getMasterDevice();
                    }
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getScheduledTasks(viewModel.connectedMac), device);
                    break;
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * All device-specific setup runs only when the launch intent has extras. The booster switch,
     * the double-light listeners and soldafenDevices are set up in every case.
     */
    @Override
    public void initData() {
        //初始化沉浸式
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleLayout, 10, App.getInstance().mApplication);

        //解析参数
        Bundle extras = getIntent().getExtras();
        // extras is null when the intent carries none, so every read below stays inside this
        // check.
        if (getIntent().getExtras() != null) {
            viewModel.currentMac = extras.getString("device_mac");
            // currentMac and connectedMac come from different keys; the device lookups, writes and
            // saves below all use connectedMac.
            viewModel.connectedMac = extras.getString("current_mac");
            // versionText gets the device name; the rename dialog starts from it and renameDevice
            // replaces it.
            viewModel.versionText.set(extras.getString("device_name"));
            viewModel.scheduledTasks = extras.getParcelable("BUNDLE_KEY_SCHEDULED_TASKS");
            // The scheduled-task click calls methods on scheduledTasks with no null check, so that
            // row expects this parcelable to be present.
            viewModel.scheduledTasksLoaded.set(viewModel.scheduledTasks != null);
            viewModel.batteryHealthInfo = extras.getParcelable(BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO);
            viewModel.batteryStrategy = extras.getParcelable(BatteryMainContrlFragment.KEY_BATTERY_STRATEGY_INFO);
            // A missing is_dmx_come reads as 0 and turns firstDmxCheck off; any other value leaves
            // it as the view model set it.
            int isDmxCome = extras.getInt("is_dmx_come", 0);
            if (isDmxCome == 0x00) {
                viewModel.firstDmxCheck = false;
            }

            // Stored record for connectedMac. It is null for an unknown MAC, and then every
            // type-based check below falls to its else case.
            LightDevice2 device = LightDataHelper.getDeviceByMac(viewModel.connectedMac);
            viewModel.firstDmxToggle = true;

            // The firmware row is hidden when the type has no update mode, and type 14 also needs
            // App's new-function-device flag. A KEY_DEVICE_VERSION extra further down makes it
            // visible anyway.
            if (device != null && DeviceConfigUtil.getFirmwareUpdateMode(device.getDeviceType()) != 0) {
                if (device.getDeviceType() == 14) {
                    if (App.getInstance().isHasNewFunctionDevice()) {
                        binding.llVersion.setVisibility(View.VISIBLE);
                    } else {
                        binding.llVersion.setVisibility(View.GONE);
                    }
                } else {
                    binding.llVersion.setVisibility(View.VISIBLE);
                }
            } else {
                binding.llVersion.setVisibility(View.GONE);
            }

            viewModel.showInstructions.set(extras.getBoolean(KEY_SHOW_INSTRUCTIONS));
            viewModel.supportDirection.set(extras.getBoolean(KEY_SUPPORT_DIRECTION));
            viewModel.reverseDirection.set(extras.getBoolean(KEY_FORWARD_DIRECTION));
            viewModel.supportShootHistory.set(extras.getBoolean(KEY_SUPPORT_SHOOT_HISTORY));
            viewModel.supportBatchControl.set(extras.getBoolean(KEY_SUPPORT_BATCH_CONTROL));
            viewModel.batchControlOpen.set(extras.getBoolean(KEY_OPEN_BATCH_CONTROL));
            // Boolean.TRUE.equals copes with a null observable value. The list is cleared and
            // refilled only for supported devices, and addAll expects KEY_BATCH_CONTROL_LIST to be
            // present in that case.
            if (Boolean.TRUE.equals(viewModel.supportBatchControl.get())) {
                viewModel.batchControlList.clear();
                viewModel.batchControlList.addAll(extras.getParcelableArrayList(KEY_BATCH_CONTROL_LIST));
            }
            // One branch per device type, and only the first matching type applies. Types that
            // reach the final else get supportBooster false; the listed types leave it as it was.
            if (device != null && device.getDeviceType() == 23) {
                viewModel.showInstructions.set(true);
                // Falls back to the LENGTH_80 tag code when the extra is missing; the loop stops
                // at the first track whose tag code matches.
                int trackTagCode = extras.getInt("BUNDLE_KEY_TRACK_TAG_CODE", ERTrack.LENGTH_80.getTagCode());
                for (ERTrack track : ERTrack.values()) {
                    if (track.getTagCode() == trackTagCode) {
                        break;
                    }
                }
            } else if (device != null && (device.getDeviceType() == 28 || device.getDeviceType() == 47 || device.getDeviceType() == 80 || device.getDeviceType() == 81 || device.getDeviceType() == 99)) {
                // For booster types, read() runs here and again after this chain. boosterEnabled
                // comes from the isBooster extra, while the switch itself is later set from
                // RgbMainContrlFragment.isBooster.
                viewModel.read();
                viewModel.supportBooster.set(true);
                viewModel.boosterEnabled.set(extras.getBoolean("isBooster"));
            } else if (device != null && (device.getDeviceType() == 35 || device.getDeviceType() == 41 || device.getDeviceType() == 93)) {
                viewModel.showInstructions.set(true);
                viewModel.showBattery.set(true);
                // batteryLevel is passed on unchanged to VersionActivity by the firmware row
                // click; a missing key gives 0.
                viewModel.batteryLevel = extras.getInt("KEY_BATTERY");

            } else if (device != null && device.getDeviceType() == 48) {
                viewModel.showInstructions.set(true);

            } else if (device != null && (device.getDeviceType() == 61)) {
                viewModel.showInstructions.set(true);
                viewModel.supportDoubleLight.set(true);
                // Type 61 shows the double-light picker and paints the mode held in
                // RgbMainContrlFragment.doubleLightState, without writing it to the device.
                setDoubleLightState(RgbMainContrlFragment.doubleLightState, false);
            } else if (device != null && (device.getDeviceType() == 62)) {
                viewModel.showInstructions.set(true);

            } else if (device != null && (device.getDeviceType() == 73)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && device.getDeviceType() == 98) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 216)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 83)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 94)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 100)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 101)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 102)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 90)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 95)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 113)) {
                // Types 113, 237, 212 and 213 show the extra settings section instead of the
                // instructions.
                viewModel.showExtraSettings.set(true);
            } else if (device != null && (device.getDeviceType() == 237)) {
                viewModel.showExtraSettings.set(true);
            } else if (device != null && (device.getDeviceType() == 204)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 209)) {
                viewModel.showInstructions.set(true);
            } else if (device != null && (device.getDeviceType() == 212)) {
                viewModel.showExtraSettings.set(true);
            } else if (device != null && (device.getDeviceType() == 213)) {
                viewModel.showExtraSettings.set(true);
            } else {
                viewModel.supportBooster.set(false);
            }
            // A known device version is shown from its three codes, for example 1, 4 and 2 as
            // "1.4.2". Without one, getFirmwareUpdateInfo asks the device.
            viewModel.deviceVersion = (FirmwareVersion) extras.getParcelable("KEY_DEVICE_VERSION");
            if (viewModel.deviceVersion != null) {
                binding.version.setText(String.format("%d.%d.%d", viewModel.deviceVersion.getFirstVersionCode(), viewModel.deviceVersion.getSecondVersionCode(), viewModel.deviceVersion.getThirdVersionCode()));
                binding.llVersion.setVisibility(View.VISIBLE);
            } else {
                LogUtils.d("发出请求");
                getFirmwareUpdateInfo();
            }
            viewModel.serverVersion = (FirmwareVersion) extras.getParcelable("KEY_SERVER_VERSION");
            viewModel.firmwareJson = extras.getParcelable("KEY_SERVER_JSON");
            // checkForUpdate runs after the device version, server version and JSON from this
            // intent are stored, so it sees those values.
            viewModel.checkForUpdate();

            Log.e(TAG, viewModel.currentMac + "--" + viewModel.versionText.get());

            // Fan-mode support also decides whether onResume pushes the stored temperature unit
            // into toggleEvent.
            if (device != null && DeviceConfigUtil.supportFanMode(device.getDeviceType())) {
                viewModel.supportFanMode.set(true);
            } else {
                viewModel.supportFanMode.set(false);
            }

            //从GL进入
            isFromGl = extras.getBoolean("FROM_GL", false);
            //wifi在线状态
            isWifiConnected = extras.getBoolean("WIFI_SATE", false);
            Log.e(TAG, "initData: deviceMac = " + viewModel.connectedMac + ",deviceName=" + viewModel.versionText.get());

            // When launched from GL, the Wi-Fi row replaces the node list row, and only then does
            // the Wi-Fi click act.
            if (isFromGl) {
                binding.llNodeList.setVisibility(View.GONE);
                binding.llWifi.setVisibility(View.VISIBLE);
            } else {
                binding.llNodeList.setVisibility(View.VISIBLE);
                binding.llWifi.setVisibility(View.GONE);
            }

            // isLoading is static in SettingViewModel, so the value set here is the one the Wi-Fi
            // click reads. True opens the Wi-Fi state screen; false starts the connect flow.
            if (isWifiConnected) {
                viewModel.titleText.set(getResources().getString(R.string.online));
                viewModel.isLoading.set(true);
            } else {
                viewModel.titleText.set(getResources().getString(R.string.manage_wifi_connections));
                viewModel.isLoading.set(false);
            }
            // DMX types 96 and 208 start from the isHaveDmx extra and query the device's DMX mode
            // after 500 ms.
            if (device != null && (device.getDeviceType() == 96 || device.getDeviceType() == 208)) {
                viewModel.supportDmx.set(true);
                viewModel.dmxEnabled.set(extras.getBoolean("isHaveDmx"));
                mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 500);
            } else {
                viewModel.supportDmx.set(false);
            }

            // read() and the scheduled-task query, 100 ms later, run for every device once extras
            // exist.
            viewModel.read();
            mUiHandler.sendEmptyMessageDelayed(GET_SCHEDULED_TASKS, 100);
        }
        // setChecked runs before the listener is attached, so the initial state sends nothing; the
        // booster and double-light wiring below is set up even without extras.
        binding.switchBooster.setChecked(RgbMainContrlFragment.isBooster);
        binding.switchBooster.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Booster writes go out through the first infinity device and are skipped when that
            // list is empty.
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getBoosterDataByMac(viewModel.connectedMac, isChecked), App.getInstance().user.mInfinityDeviceList.get(0)), 200);
            }
        });


        // Each mode click updates the shared static first, then repaints and sends; clicking the
        // mode that is already active does nothing.
        binding.llDoubleLight.setOnClickListener(v -> {
            if (RgbMainContrlFragment.doubleLightState != 0) {
                RgbMainContrlFragment.doubleLightState = 0;
                setDoubleLightState(0, true);
            }
        });

        binding.llFillUp.setOnClickListener(v -> {
            if (RgbMainContrlFragment.doubleLightState != 1) {
                RgbMainContrlFragment.doubleLightState = 1;
                setDoubleLightState(1, true);
            }
        });

        binding.llBeautyLamp.setOnClickListener(v -> {
            if (RgbMainContrlFragment.doubleLightState != 2) {
                RgbMainContrlFragment.doubleLightState = 2;
                setDoubleLightState(2, true);
            }
        });
        // Loaded last, after the extras are handled; getDeviceForMac, renameDevice and
        // saveDeviceTempUnit search this list.
        soldafenDevices = LightDataHelper.getAllDevice();
    }

    @Override
    public void initViewObservable() {
        // initView reads the ids again and attaches the click listeners before the observers below
        // are added.
        initView();
        viewModel.collectStatusEvent.observe(this, isCollect -> {
            if (isCollect)
                Toast.makeText(this, getResources().getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, getResources().getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        });
        // A true event shows the mode-2 adjust tip dialog; a false one dismisses it if it is
        // showing.
        viewModel.autoAbTrackingEvent.observe(this, isEnabled -> {
            if (isEnabled) {
                showAdjustDialog();
            } else {
                hideAdjustDialog();
            }
        });
        // Fills the denied-permission list now, so the Wi-Fi click knows whether it has to ask.
        checkLocationPermission();

        // Fired by the Wi-Fi click when location is missing; the dialog's confirm button then
        // requests the denied permissions.
        viewModel.getRequestPermissionEvent().observe(this, unused -> {
            //弹窗提醒
            openLocationPermission(viewModel.getPermissionDeniedList());
        });

        // true means Celsius: the unit label changes and the record stores 0, while false stores
        // 1. onResume fires this with the stored unit, so opening the screen writes the same value
        // back and syncs.
        viewModel.toggleEvent.observe(this, aBoolean -> {
            if (aBoolean)
                binding.tvTempUnit.setText("℃");
            else
                binding.tvTempUnit.setText("℉");
            saveDeviceTempUnit(viewModel.connectedMac, aBoolean ? 0 : 1);
        });

        // A DMX report cancels the pending TIME_OUT, hides loading and moves the switch.
        // setChecked calls the change listener only when the state differs, and that listener then
        // sends another SET_DMX_SWITCH and TIME_OUT.
        viewModel.dmxEvent.observe(this, aBoolean -> {
            Log.e(TAG, "mSwicthEvent------>" + aBoolean);
            mUiHandler.removeMessages(TIME_OUT);
            binding.loadingView.setVisibility(View.GONE);
            binding.switchSettingDmx.setChecked(aBoolean);
        });
        // Any DMX change event leads to the scene screen through UPDATE_UI_DELETE_DEVICE, whatever
        // its value.
        viewModel.dmxChangeEvent.observe(this, aBoolean -> {
            mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the scheduled-task screen counts, and data must then be
        // non-null. isHasRead true rereads the settings; in either case the task list is queried
        // again 100 ms later.
        if (requestCode == REQUEST_CODE_SCHEDULED_TASK && resultCode == Activity.RESULT_OK) {
            boolean hasConfigChanged = data.getBooleanExtra("isHasRead", false);
            if (hasConfigChanged) {
                viewModel.read();
            }
            mUiHandler.sendEmptyMessageDelayed(GET_SCHEDULED_TASKS, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registered callback body is empty, so on Android 13 and newer a back gesture
        // reaching it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //拦截系统返回手势
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, () -> {
            });
        }

        // Any sender of the TagSettingActivityFinish token closes this screen.
        Messenger.getDefault().register(this, "TagSettingActivityFinish", this::finish);

    }

    private void initView() {

        // Repeats the id reads from initData and also stores is_dmx_come in batteryPercent, which
        // the back icon and SET_BSCK compare with 1.
        if (getIntent().getExtras() != null) {
            viewModel.currentMac = getIntent().getExtras().getString("device_mac");
            viewModel.connectedMac = getIntent().getExtras().getString("current_mac");
            viewModel.versionText.set(getIntent().getExtras().getString("device_name"));
            viewModel.batteryPercent.set(getIntent().getExtras().getInt("is_dmx_come", 0));
            Log.e(TAG, viewModel.currentMac + "--" + viewModel.connectedMac + "---" + viewModel.versionText);
        }

        initOnClickListener();

    }

    private void initOnClickListener() {
        // The four cases by dmxEnabled and batteryPercent: on with 1 finishes; on without 1, or
        // off with 1, goes through SET_BSCK to the scene screen; off without 1 refreshes the
        // control page and finishes.
        binding.ivBack.setOnClickListener(v -> {
            if (viewModel.dmxEnabled.get()) {
                if (viewModel.batteryPercent.get() == 0x01) {
                    finish();
                } else {
                    mUiHandler.sendEmptyMessage(SET_BSCK);
                }
            } else {
                if (viewModel.batteryPercent.get() == 0x01) {
                    mUiHandler.sendEmptyMessage(SET_BSCK);
                } else {
                    //返回主页面，重新刷新
                    Messenger.getDefault().sendNoMsg("messenger_update_control_page_name");
                    finish();
                }
            }
        });

        // Passes the firmware state the screen holds, including versions that may be null, to
        // VersionActivity.
        binding.llVersion.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", viewModel.connectedMac);
            bundle.putString("device_name", viewModel.versionText.get());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.deviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.serverVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.firmwareJson);
            bundle.putInt("KEY_BATTERY", viewModel.batteryLevel);
            startActivity(VersionActivity.class, bundle);
        });

        binding.llNodeList.setOnClickListener(view1 -> {
            String deviceMac = viewModel.connectedMac;
            String deviceName = viewModel.versionText.get();
            Bundle bundle = new Bundle();
            bundle.putString("device_mac", deviceMac);
            bundle.putString("device_name", deviceName);
            startContainerActivity(NodeListFragment.class.getCanonicalName());
        });

        // Type 0 opens the rename dialog; the rename path does not read the device passed, so a
        // null lookup result is harmless there.
        binding.llRename.setOnClickListener(view -> {
            toShowDialogConnctStation(0, 0, getDeviceForMac(viewModel.connectedMac));
        });

        // The confirm handler reads the device's type and MAC, so this lookup must find a record.
        binding.tvDeleteDevice.setOnClickListener(view -> {
            showMultiDeleteDialog(getDeviceForMac(viewModel.connectedMac));
        });

        binding.llWifi.setOnClickListener(view11 -> {
            // Acts only when launched from GL. Offline with location granted opens the connect
            // screen, offline without it fires the permission event, and online opens the Wi-Fi
            // state screen.
            if (isFromGl) {
                if (!SettingViewModel.isLoading.get()) {

                    if (viewModel.isPermissionGranted()) {
                        //获取wifi列表，跳转到配置页面
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_GL", true);
                        bundle.putString("current_mac", viewModel.connectedMac);
                        LogUtils.e();
                        startContainerActivity(WifiConnectFragment.class.getCanonicalName(), bundle);
                    } else {
                        viewModel.getRequestPermissionEvent().setValue(null);
                    }

                } else {
                    //在线，跳转到wifi详情界面
                    Bundle bundle = new Bundle();
                    bundle.putString("current_mac", viewModel.connectedMac);
                    LogUtils.e();
                    startContainerActivity(DeviceWifiStateFragment.class.getCanonicalName(), bundle);
                }
            }
        });

        // Every toggle, whether from the user or from setChecked in dmxEvent, stores the value and
        // shows loading only when turning on. It then writes after 50 ms and arms a 1500 ms
        // TIME_OUT.
        binding.switchSettingDmx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e(TAG, "switchSettingDmx-------->" + b);
                viewModel.dmxEnabled.set(b);
                if (b) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                mUiHandler.sendEmptyMessageDelayed(SET_DMX_SWITCH, 50);
                mUiHandler.sendEmptyMessageDelayed(TIME_OUT, 1500);
            }
        });

        binding.llScheduledTasks.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("current_mac", viewModel.connectedMac);
            // The hour system defaults to 1 when unset. With 0, the AM/PM flag comes from the
            // first two characters of the time, e.g. "14:30" gives 14 and so 1, "09:15" gives 0.
            // An empty time keeps 0, and non-digit leading characters make Integer.valueOf throw.
            int isHour = getHourlySystem(1);
            viewModel.scheduledTasks.setHourlySystem(isHour);
            if (isHour == 0) {
                viewModel.scheduledTasks.setAmPm(0);
                if (!viewModel.scheduledTasks.getTime().equals("")) {
                    Integer itime = Integer.valueOf(viewModel.scheduledTasks.getTime().substring(0, 2));
                    if (itime >= 12) {
                        viewModel.scheduledTasks.setAmPm(1);
                    } else {
                        viewModel.scheduledTasks.setAmPm(0);
                    }
                }
            }
            bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasks);
            Intent it = new Intent(this, ScheduledTasksActivity.class).putExtras(bundle);
            // Opened for a result so onActivityResult can reread the settings when the task screen
            // returns.
            startActivityForResult(it, REQUEST_CODE_SCHEDULED_TASK);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled, and key repeats fall through. It refreshes the
        // control page, then closes the screen.
        if (event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            //返回主页面，重新刷新
            Messenger.getDefault().sendNoMsg("messenger_update_control_page_name");
            finish();
            return true; // 表示已经处理了系统返回键的点击事件，系统不会再执行默认的返回操作
        }

        return super.onKeyDown(keyCode, event); // 继续执行系统默认的返回键点击事件处理
    }

    /**
     * 恢复默认设置
     */
    private void restoreDefaultSetting(View view) {

        // Runs only when BleManager reports connectedMac as connected, yet the write goes to App's
        // current device. A failed write is ignored; a successful one is logged as hex.
        if (BleManager.getInstance().isConnected(viewModel.connectedMac)) {
            byte[] bytes = BleDeviceControl.getInstance().setLightValue(0xF5, 0x01, 0xcc);
            BleManager.getInstance().write(App.getInstance().mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400002-B5A3-F393-E0A9-E50E24DCCA99", bytes, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.e(TAG, "onWriteSuccess: 恢复默认设置指令-->" + ConvertUtils.bytes2HexString(bytes) + " ,发送成功");
                        }

                        @Override
                        public void onWriteFailure(BleException e) {

                        }
                    });
        } else {
            Toast.makeText(this, "请先连接设备 或 将设备切换为主设备", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the track flag, master label and temperature unit follow the
        // stored data at that moment.
        LightDevice2 device = LightDataHelper.getDeviceByMac(viewModel.connectedMac);
        if (device != null && device.getDeviceType() == 23) {
            viewModel.isTrackDevice.set(true);
        } else {
            viewModel.isTrackDevice.set(false);
        }
        // For connection type 1, the label reads master device only when the infinity list is
        // non-empty and the master's MAC equals this device's MAC; otherwise it shows the link
        // list label.
        if (device != null && DeviceConfigUtil.getConnectionType(device.getDeviceType()) == 1) {
            viewModel.isInfinityDevice.set(true);
            if (App.getInstance().user.mInfinityDeviceList != null
                    && App.getInstance().user.mInfinityDeviceList.size() > 0
                    && App.getInstance().user.getMasterDevice() != null
                    && device.getDeviceMac().equals(App.getInstance().user.getMasterDevice().getMac())) {
                viewModel.titleLabel.set(getResources().getString(R.string.buib350_master_device));
            } else {
                viewModel.titleLabel.set(getResources().getString(R.string.buib350_link_list));
            }
            binding.llMasterDevice.setVisibility(View.VISIBLE);
        } else {
            viewModel.isInfinityDevice.set(false);
            binding.llMasterDevice.setVisibility(View.GONE);
        }

        // supportFanMode stays false unless initData set it, so only fan-mode devices get here. A
        // tempUnitType of 0 maps to true, which means Celsius.
        if (device != null && viewModel.supportFanMode.get()) {
            viewModel.toggleEvent.setValue(device.getTempUnitType() == 0);
        }
    }

    private void showMultiDeleteDialog(final LightDevice2 deviceInfo) {
        delDialog = new DeleteConfirmDialog();
        delDialog.setOnPositiveButtonListener(() -> {
            // Connection type 1 devices go through delete24GBleDeviceList; others go through
            // delOldBleDevice, and type 23 first drops its stored page status.
            if (DeviceConfigUtil.getConnectionType(deviceInfo.getDeviceType()) == 1) {
                List<LightDevice2> mDeleteDevices = new ArrayList<>();
                mDeleteDevices.add(deviceInfo);
                //删除设备
                EditDeviceUtil.delete24GBleDeviceList(mDeleteDevices);
            } else {
                if (deviceInfo.getDeviceType() == 23) {
                    ManualParamRepository.deletePageStatusByMac(deviceInfo.getDeviceMac());
                    EditDeviceUtil.delOldBleDevice(deviceInfo);//删除旧版的设备
                } else {
                    EditDeviceUtil.delOldBleDevice(deviceInfo);//删除旧版的设备
                }
            }
            // The sync starts at once; when the offline callback runs, it removes any queued
            // UPDATE_UI_DELETE_DEVICE.
            DataSyncUtils.INSTANCE.syncSceneSilently();
            DataSyncUtils.INSTANCE.setOfflineCallback(() -> {
                mUiHandler.removeMessages(UPDATE_UI_DELETE_DEVICE);
                return null;
            });

            // The per-MAC tip flag is removed together with the device.
            removeSetting(deviceInfo.getDeviceMac());
            // After 2500 ms the BLE link is closed if it is still open, then the scene screen
            // opens; the overlay shown below stays up until then.
            mUiHandler.postDelayed(() -> {
                if (BleManager.getInstance().isConnected(deviceInfo.getDeviceMac())) {
                    BleManager.getInstance().disconnect(deviceInfo.getDeviceMac());
                }
                mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE);
            }, 2500);
            binding.loadingView.setVisibility(View.VISIBLE);

        });
        delDialog.show(getSupportFragmentManager(), DeleteConfirmDialog.class.getSimpleName());
    }

    private void removeSetting(String mac) {
        try {
            // Removes the mac key from the battery fragment's tip preferences; apply writes in the
            // background, and any exception is only printed.
            SharedPreferences sharedPreferences = getSharedPreferences(BatteryMainContrlFragment.SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(mac);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LightDevice2 getDeviceForMac(String mac) {
        // Linear search by exact, case-sensitive MAC. It returns the first match, or null when
        // nothing matches or the list is empty; soldafenDevices itself must be loaded.
        if (soldafenDevices.size() > 0) {
            for (final LightDevice2 State : soldafenDevices) {
                if (State.getDeviceMac().equals(mac)) {
                    return State;
                }
            }
        }
        return null;
    }

    public void toShowDialogConnctStation(int MESH_TYPE_SEND, final int type, final LightDevice2 deviceInfo) {
        // MESH_TYPE_SEND goes straight to InputDialog2. Type 0 renames, starting from the current
        // name; type 1 confirms a delete and needs deviceInfo non-null. Any other type shows an
        // untitled dialog whose confirm only dismisses it.
        final InputDialog2 dialog = new InputDialog2(this, MESH_TYPE_SEND, 0);
        if (type == 0) {
            dialog.setTitle(getResources().getString(R.string.rename_device));
            dialog.setEditText(viewModel.versionText.get());
        } else if (type == 1) {
            dialog.setCount(getResources().getString(R.string.device_delete_key));
            dialog.setYex(getResources().getString(R.string.delete_a));
        }
        dialog.setYesOnclickListener(null, new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String name) {

                if (type == 0) {
                    // The title updates before renameDevice checks the length.
                    viewModel.versionText.set(name);
                    //重命名设备
                    renameDevice(viewModel.connectedMac, name);
                } else if (type == 1) {
                    //删除设备
                    if (DeviceConfigUtil.getConnectionType(deviceInfo.getDeviceType()) == 1) {
                        List<LightDevice2> mDeleteDeviceList = new ArrayList<>();
                        mDeleteDeviceList.add(deviceInfo);
                        EditDeviceUtil.delete24GBleDeviceList(mDeleteDeviceList);
                    } else {
                        EditDeviceUtil.delOldBleDevice(deviceInfo);//删除旧版的设备
                    }
                    // The delete waits 2500 ms for the sync, then opens the scene screen.
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DELETE_DEVICE, 2500);
                }
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener(null, new InputDialog2.NoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 重命名设备
     */
    private void renameDevice(String mac, String renameDeviceName) {
        // A non-empty name is saved on the first record with this MAC. A record still marked ADD
        // keeps that status; any other becomes EDIT. An empty name only shows a toast, and the
        // rename-success message is sent either way.
        if (renameDeviceName.length() > 0) {

            for (final LightDevice2 State : soldafenDevices) {
                if (State.getDeviceMac().equals(mac)) {
                    State.setModifiedName(renameDeviceName);//设置修改的名字
                    if (State.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        State.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    State.update();
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    break;
                }
            }

        } else {
            ToastUtils2.showShort(R.string.input_cannot_empty);
        }
        mUiHandler.sendEmptyMessage(UPDATE_UI_RENAME_SUCCESS);
    }

    /**
     * 更新设备的温度单位设置（℉，℃）
     */
    private void saveDeviceTempUnit(String mac, int mIsCelsius) {
        // Values from 2 up are ignored; toggleEvent only passes 0 for Celsius or 1 for Fahrenheit.
        // The status handling matches renameDevice.
        if (mIsCelsius < 2) {

            for (final LightDevice2 State : soldafenDevices) {
                if (State.getDeviceMac().equals(mac)) {
                    State.setTempUnitType(mIsCelsius);//设置温度单位
                    if (State.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                        State.setRealStatus(DataSyncStatus.EDIT.getCode());
                    }
                    State.update();
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                    break;
                }
            }

        }
    }

    /**
     * 给设备发送设置双灯状态的指令
     */
    private void setDoubleLightState(int doubleLightState, boolean isSend) {
        // Modes 0, 1 and 2 select the double light, fill-up and beauty lamp rows; any other value
        // leaves the rows untouched.
        switch (doubleLightState) {
            case 0:
                binding.llDoubleLight.setSelected(true);
                binding.ivDoubleLightSelected.setVisibility(View.VISIBLE);
                binding.llFillUp.setSelected(false);
                binding.ivFillUpSelected.setVisibility(View.GONE);
                binding.llBeautyLamp.setSelected(false);
                binding.ivBeautyLampSelected.setVisibility(View.GONE);
                break;
            case 1:
                binding.llDoubleLight.setSelected(false);
                binding.ivDoubleLightSelected.setVisibility(View.GONE);
                binding.llFillUp.setSelected(true);
                binding.ivFillUpSelected.setVisibility(View.VISIBLE);
                binding.llBeautyLamp.setSelected(false);
                binding.ivBeautyLampSelected.setVisibility(View.GONE);
                break;
            case 2:
                binding.llDoubleLight.setSelected(false);
                binding.ivDoubleLightSelected.setVisibility(View.GONE);
                binding.llFillUp.setSelected(false);
                binding.ivFillUpSelected.setVisibility(View.GONE);
                binding.llBeautyLamp.setSelected(true);
                binding.ivBeautyLampSelected.setVisibility(View.VISIBLE);
                break;
        }
        // The write sends RgbMainContrlFragment.doubleLightState, not the parameter, so callers
        // set that static first, as the click listeners do. getRemoteDevice throws
        // IllegalArgumentException if connectedMac is not a valid address.
        if (isSend) {
            BleDevice device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.connectedMac));
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setDoubleLightState(RgbMainContrlFragment.doubleLightState, viewModel.connectedMac), device), 200);
        }
    }

    private void openLocationPermission(List<String> deniedList) {
        // Returns early while the shared dialog is up, so repeated taps don't stack it. Confirm
        // requests exactly the permissions passed in; cancel just closes it.
        if (DialogUtils.isDialogFragmentShowing(mLocationDialog)) {
            return;
        }
        mLocationDialog.setTitle(R.string.permission_warning);
        mLocationDialog.setTitleTextColor(getResources().getColor(R.color.color_333333, null));
        mLocationDialog.setMessageText(R.string.permission_location_tip);
        mLocationDialog.setOnNegativeButtonListener(R.string.cancel, null);
        mLocationDialog.setOnPositiveButtonListener(R.string.sure, getResources().getColor(R.color.color_ff6622, null), () -> {
            requestPermissions(deniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        });
        mLocationDialog.show(getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void onPermissionGranted(String permission) {
        // Only fine location has an action: opening the Wi-Fi connect screen, as the Wi-Fi click
        // does when already granted.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                //获取wifi列表，跳转到配置页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_GL", true);
                bundle.putString("current_mac", viewModel.connectedMac);
                startContainerActivity(WifiConnectFragment.class.getCanonicalName(), bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted entry is handled on its own, and denials simply fall through. The denied
        // list is rebuilt afterwards for any request code, so isPermissionGranted reflects the new
        // state.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }
        checkLocationPermission();
    }


    private void checkLocationPermission() {
        // Cleared first so that a permission granted since the last check drops out. Granted is
        // true only when nothing is denied.
        viewModel.getPermissionDeniedList().clear();
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                viewModel.getPermissionDeniedList().add(permission);
            }
        }
        viewModel.setPermissionGranted(viewModel.getPermissionDeniedList().isEmpty());
    }

    private void showAdjustDialog() {
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            return;
        }
        // Mode 2 is set on the shared tip dialog every time it is shown.
        mERSettingTipDialog.setMode(2);
        mERSettingTipDialog.show(getSupportFragmentManager(), AdjustTipDialog.class.getSimpleName());
    }

    private void hideAdjustDialog() {
        if (DialogUtils.isDialogFragmentShowing(mERSettingTipDialog)) {
            mERSettingTipDialog.dismiss();
        }
    }

    private int getHourlySystem(int defaultSystem) {
        try {
            // Returns the stored value, or defaultSystem when the key is missing or the read
            // throws.
            SharedPreferences sp = this.getSharedPreferences(KEY_HOURLY_SYSTEM_SP, Context.MODE_PRIVATE);
            return sp.getInt(LOCAL_PHONE, defaultSystem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultSystem;
    }

    private void getFirmwareUpdateInfo() {
        // Called from initData only when no device version came in the extras.
        if (this.viewModel == null) {
            return;
        }
        LightDevice2 device = LightDataHelper.getDeviceByMac(viewModel.connectedMac);
        if (device != null) {
            BleDevice bleDevice = null;
            // Connection type 1 devices are looked up in the infinity list, others among
            // BleManager's connected devices, matching the MAC while ignoring case. With no match,
            // nothing is requested.
            if (DeviceConfigUtil.getConnectionType(device.getDeviceType()) == 1) {
                for (BleDevice bleDevice1 : App.getInstance().user.mInfinityDeviceList) {
                    if (bleDevice1.getMac().equalsIgnoreCase(device.getDeviceMac())) {
                        bleDevice = bleDevice1;
                        break;
                    }
                }
            } else {
                for (BleDevice bleDevice1 : BleManager.getInstance().getAllConnectedDevice()) {
                    if (bleDevice1.getMac().equalsIgnoreCase(device.getDeviceMac())) {
                        bleDevice = bleDevice1;
                        break;
                    }
                }
            }
            LogUtils.e(bleDevice);
            if (bleDevice != null) {
                this.viewModel.getFirmwareInfo(bleDevice);
            } else {
                return;
            }
            byte[] order;
            BleDevice mDeviceItem;
            // This check uses the BleDevice's light type, not the stored device type.
            // Infinity-routed requests name connectedMac and go out through the first infinity
            // device; direct ones send the plain info command to the device itself.
            if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                order = BleDeviceControl.getInstance().getDeviceInfoByMac(viewModel.connectedMac);
                mDeviceItem = App.getInstance().user.mInfinityDeviceList.get(0);
            } else {
                order = BleDeviceControl.getInstance().getDeviceInfo();
                mDeviceItem = bleDevice;
            }
            byte[] finalOrder = order;
            BleDevice finalMDeviceItem = mDeviceItem;
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(finalOrder, finalMDeviceItem), 200);
            // Each update event refreshes the version label from deviceVersion when it is set,
            // e.g. codes 2, 0 and 15 show as "2.0.15".
            viewModel.updateAvailableEvent.observe(this, aBoolean -> {
                if (this.viewModel.deviceVersion != null) {
                    binding.version.setText(String.format("%d.%d.%d", viewModel.deviceVersion.getFirstVersionCode(), viewModel.deviceVersion.getSecondVersionCode(), viewModel.deviceVersion.getThirdVersionCode()));
                }
            });
        }


    }

}
