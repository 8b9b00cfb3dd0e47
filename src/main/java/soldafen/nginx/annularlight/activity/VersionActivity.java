/*
 * Shows a connected light's firmware version and starts a firmware update. initData reads the MAC,
 * name, battery level, version records and server firmware record from the launching intent. It
 * then finds the matching BleDevice and subscribes to its notifications, and for most device kinds
 * it also queries the OTA type and starts battery polling. The notify listener in setReadListener
 * keeps the battery level, the charging flag and the server record's update type current, and also
 * applies online/offline reports to the shared device list. update() packs these values into a
 * FirmwareUpdateDialog's arguments, so they reflect whatever notifications arrived before the
 * button was pressed.
 */
package soldafen.nginx.annularlight.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.viewmodel.VersionViewModel;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.AnnularLightCommandUtil;
import unnamed.DeviceConfigUtil;
import unnamed.EffectFileUtils;
import unnamed.FirmwareUpdateDialog;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.ProductDescHelper;
import unnamed.SimpleDialogFragment;
import unnamed.StatusBarUtils;
import unnamed.UpgradeRemindDialog;
import unnamed.VersionBinding;

public class VersionActivity extends BaseActivity<VersionBinding, VersionViewModel> {
    private static final String TAG = "TAG_" + VersionActivity.class.getSimpleName();

    /**
     * These are the intent extra keys read in initData, so callers must use them when starting
     * this screen. The MAC and name are read instead under the literal keys device_mac and
     * device_name.
     */
    public static final String KEY_BATTERY = "KEY_BATTERY";
    public static final String KEY_DEVICE_VERSION = "KEY_DEVICE_VERSION";
    public static final String KEY_SERVER_VERSION = "KEY_SERVER_VERSION";
    public static final String KEY_SERVER_JSON = "KEY_SERVER_JSON";
    /**
     * This main-looper handler delays the OTA type query by 500 ms and queues update() after a
     * button click.
     */
    @SuppressLint("HandlerLeak")
    public Handler mUiHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_version;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.itemLayout4, 10, App.getInstance().mApplication);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 连接设备的MAC地址
            viewModel.macAddress = bundle.getString("device_mac");
            // 连接设备的名称
            viewModel.firmwareName = bundle.getString("device_name");
            // 电池电量
            viewModel.batteryThreshold = (int) bundle.getInt(KEY_BATTERY);
            viewModel.latestVersion = bundle.getParcelable(KEY_DEVICE_VERSION);
            if (viewModel.latestVersion != null) {
                // The three version codes are joined with dots, so codes 1, 2 and 3 show as 1.2.3.
                binding.textView1.setText(String.format("%d.%d.%d",
                        viewModel.latestVersion.getFirstVersionCode(),
                        viewModel.latestVersion.getSecondVersionCode(),
                        viewModel.latestVersion.getThirdVersionCode()
                ));
            }
            // 服务器最新固件版本号
            viewModel.currentVersion = bundle.getParcelable(KEY_SERVER_VERSION);
            // The server record is shown only when present, but checkForUpdate runs for every
            // non-null bundle either way.
            viewModel.firmwareJson = bundle.getParcelable(KEY_SERVER_JSON);
            if (viewModel.firmwareJson != null) {
                // 显示固件信息
                viewModel.showFirmwareInfo();
            }
            // 请求固件更新信息
            viewModel.checkForUpdate();
        }
        // Device lookup runs only for a non-blank MAC, and the connection type decides which list
        // is searched for the live BleDevice.
        if (!StringUtils.isTrimEmpty(viewModel.macAddress)) {
            LogUtils.e(viewModel.macAddress);
            LightDevice2 device = LightDataHelper.getDeviceByMac(viewModel.macAddress);
            // 设备
            BleDevice bleDevice = null;
            // 获取连接设备
            if (DeviceConfigUtil.getConnectionType(device.getDeviceType()) == 1) {
                List<BleDevice> devices = App.getInstance().user.mInfinityDeviceList;
                for (BleDevice blueTooth : devices) {
                    if (viewModel.macAddress.equals(blueTooth.getMac())) {
                        bleDevice = blueTooth;
                        break;
                    }
                }
            } else {
                List<BleDevice> devices =
                        BleManager.getInstance().getAllConnectedDevice();
                for (BleDevice blueTooth : devices) {
                    if (viewModel.macAddress.equals(blueTooth.getMac())) {
                        bleDevice = blueTooth;
                        break;
                    }
                }
            }
            LogUtils.e(bleDevice, BleManager.getInstance().isConnected(bleDevice));
            // With no match, viewModel.device stays unset and no notification listener is
            // registered, so battery and OTA replies never arrive.
            if (bleDevice != null) {
                viewModel.device = bleDevice;
                // 显示设备型号
                viewModel.statusText.set(ProductDescHelper.getProductDesc(this, bleDevice.getLightType()));
                // 监听数据
                setReadListener(bleDevice);
            }
            // For connection types other than 1, the update button is disabled when BleManager
            // reports the device as not connected. Type 1 devices leave the button enabled.
            if (DeviceConfigUtil.getConnectionType(device.getDeviceType()) != 1) {
                if (!BleManager.getInstance().isConnected(bleDevice)) {
                    binding.updateButton.setEnabled(false);
                }
            }
        }
        // 分类为 7 的设备及 DL200/DL300/DL400 不查询OTA类型，也不检查电量
        if (viewModel.device == null || viewModel.device.getProjectName() == null
                || DeviceConfigUtil.getDeviceClassify(viewModel.device.getDeviceType()) != 7
                && !viewModel.device.getProjectName().contains("DL200")
                && !viewModel.device.getProjectName().contains("DL300")
                && !viewModel.device.getProjectName().contains("DL400")) {
            // Because && binds tighter than ||, this block runs when the device is unset, has no
            // project name, or is neither classify 7 nor a DL200/DL300/DL400. For example, a
            // classify-7 device with an unrelated name skips it, while an unset device still
            // enters.
            LightDevice2 device = LightDataHelper.getDeviceByMac(viewModel.macAddress);
            // After 500 ms the OTA type query is written. Its reply is handled in the OTA branch
            // of the notify listener, which sets the update type that update() later sends.
            mUiHandler.postDelayed(() ->
                    // 检查设备OTA类型
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().checkOtaType(device.getDeviceType()), viewModel.device), 500);
            // Classify-6 devices still get the OTA query, but no battery polling.
            if (viewModel.device != null && DeviceConfigUtil.getDeviceClassify(viewModel.device.getDeviceType()) != 6) {
                // 开始电池电量检查
                viewModel.startBatteryChecker();
            }
        }
    }

    @Override
    public void initViewObservable() {
        initView();
        // The RL45B reminder dialog appears only on a true update result, and only for a device
        // whose project name contains RL45B.
        viewModel.updateResult.observe(VersionActivity.this, aBoolean -> {
            if (aBoolean) {
                if (viewModel.device != null &&
                        viewModel.device.getProjectName() != null && viewModel.device.getProjectName().contains("RL45B")) {
                    new UpgradeRemindDialog().show(getSupportFragmentManager(), "rl45b_upgrade_remind_dialog");
                }
            }
        });
    }

    /**
     * Creates the zip folder in internal storage and copies the bundled zip assets into it. It
     * then sets the firmware file path that update() passes as KEY_FILE_PATH.
     */
    private void initView() {
        // 设置文件解压目录
        String desDir = getFilesDir().getPath() + "/" + "zip";
        // 创建根目录
        EffectFileUtils.makeRootDirectory(desDir);
        // 拷贝Zip到根目录下
        EffectFileUtils.copyFilesFromAssets(this, "zip", desDir);
        // 设置固件的绝对路径
        viewModel.firmwareDescription = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SL90_V100.bin";
        initOnclickListener();
    }

    private void initOnclickListener() {
        binding.iconImage4.setOnClickListener(v -> onBackPressed());
        binding.updateButton.setOnClickListener(v -> {
            // Traced through: a level of 25 while not charging opens the low-battery dialog, which
            // calls update() only on confirm. A level of 26, or any level while batteryEnabled
            // (filled from isCharging) is true, goes straight to update().
            if (viewModel.batteryThreshold <= 25 && !viewModel.batteryEnabled) {
                // 显示电量过低弹窗
                showBatteryTooLowDialog();
            } else {
                // A zero delay still defers update() to a later pass of the main looper, after
                // this click callback has returned.
                mUiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新
                        update();
                    }
                }, 0);
            }
        });
    }

    /**
     * 显示电量过低弹窗
     */
    private void showBatteryTooLowDialog() {
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setOnPositiveButtonListener(this::update);
        dialog.show(getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
    }

    /**
     * Builds the dialog arguments from the view model's current values. Version fields are added
     * only when the version record exists, and download fields only when the server record exists
     * with a true result status.
     */
    private void update() {
        Bundle args = new Bundle();
        args.putString("KEY_MAC", viewModel.macAddress);
        args.putString("KEY_NAME", viewModel.firmwareName);
        args.putString("KEY_FILE_PATH", viewModel.firmwareDescription);
        args.putParcelable("KEY_DEVICE", viewModel.device);
        if (viewModel.currentVersion != null) {
            args.putInt("KEY_FIRST_VERSION", viewModel.currentVersion.getFirstVersionCode());
            args.putInt("KEY_SECOND_VERSION", viewModel.currentVersion.getSecondVersionCode());
            args.putInt("KEY_THIRD_VERSION", viewModel.currentVersion.getThirdVersionCode());
        }
        if (viewModel.firmwareJson != null && viewModel.firmwareJson.isResultStatus()) {
            args.putString("KEY_DOWNLOAD_URL", viewModel.firmwareJson.getResultData().getDownloadUrl());
            args.putLong("KEY_DOWNLOAD_SIZE", viewModel.firmwareJson.getResultData().getPackageSize());
            // By the time this runs, the update type may already have been overwritten with OTA or
            // OTA_PRO by the listener's OTA reply branch.
            args.putString("KEY_UPDATE_TYPE", viewModel.firmwareJson.getResultData().getUpdateType());
        }
        FirmwareUpdateDialog dialog = new FirmwareUpdateDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        // Battery polling stops once the update dialog is shown.
        viewModel.stopBatteryChecker();
    }

    /**
     * 获取电池容量
     */
    private void setReadListener(BleDevice device) {
        // 订阅特征值
        BleManager.getInstance().notify(
                device,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    // Subscription success and failure are ignored, so a failed notify leaves the
                    // battery level as it came from the intent.
                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                    }

                    // Each notification is tested against the command kinds in a fixed order, and
                    // only the first match is handled: device battery, online status, annular
                    // light battery, then OTA type.
                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // 检查蓝牙通知返回的是否是电量指令
                        if (BleDeviceControl.getInstance().isDeviceBatteryCommand(data)) {
                            // 获取电池电量
                            viewModel.batteryThreshold = BleDeviceControl.getInstance().parseBattery(data);
                            // 检查是否正在充电
                            viewModel.batteryEnabled = BleDeviceControl.getInstance().isCharging(data);
                            // This flag is set on every parsed battery reading, from either
                            // battery format.
                            viewModel.checkingEnabled = true;
                            LogUtils.d("当前电量 " + viewModel.batteryThreshold);
                        } else if (BleDeviceControl.isDeviceOnlineStatusCommand(data)) {
                            // 获取设备MAC
                            String mac = BleDeviceControl.getDeviceOnlineStatusMac(data);
                            LightDevice2 device1 = LightDataHelper.getDeviceByMac(mac);
                            // Reports for MACs without a stored LightDevice2 are dropped before
                            // any flag or list changes.
                            if (device1 == null) return;
                            // 解析设备在线状态
                            boolean status = BleDeviceControl.parseDeviceOnlineStatus(data);
                            OnlineStatus onlineStatus = status ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                            // 判断设备是否上线
                            if (status) {
                                device1.setCollect(true);
                                device1.setSwitchPower(true);
                                // 设备集合
                                List<BleDevice> devices = App.getInstance().user.mInfinityDeviceList;
                                // 遍历发现设备的MAC地址是否一致
                                boolean hasDevice = false;
                                // The MAC is added to the shared list only when absent, so
                                // repeated online reports leave one entry per MAC.
                                for (BleDevice bleDevice : devices) {
                                    if (bleDevice.getMac().equals(mac)) {
                                        hasDevice = true;
                                        break;
                                    }
                                }
                                if (!hasDevice) {
                                    App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac)));
                                }
                                // The toast appears only when the report concerns the device this
                                // screen shows; reports about other devices update silently.
                                if (mac.equals(viewModel.macAddress)) {
                                    Toast.makeText(VersionActivity.this, getResources().getString(R.string.device_online_status_1), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                device1.setCollect(false);
                                device1.setSwitchPower(false);
                                // 设备集合
                                List<BleDevice> devices = App.getInstance().user.mInfinityDeviceList;
                                for (BleDevice d : devices) {
                                    if (d.getMac().equals(mac)) {
                                        // Breaking right after the remove stops the loop before
                                        // the for-each iterator advances over the changed list.
                                        App.getInstance().user.mInfinityDeviceList.remove(d);
                                        break;
                                    }
                                }
                                if (mac.equals(viewModel.macAddress)) {
                                    Toast.makeText(VersionActivity.this, getResources().getString(R.string.device_online_status_2), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // device1.update() runs after both flags change, and only then is the
                            // status event posted on the bus tag for other listeners.
                            device1.update();
                            // 设备上线/离线通知
                            BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(onlineStatus, device1));
                        } else if (AnnularLightCommandUtil.Companion.isBatteryCommand(data)) {
                            // 获取电池电量
                            viewModel.batteryThreshold = AnnularLightCommandUtil.Companion.parseBattery(data);
                            // This battery format carries no charging flag, so batteryEnabled
                            // keeps its previous value.
                            viewModel.checkingEnabled = true;
                            LogUtils.d("当前电量 " + viewModel.batteryThreshold);
                        } else if (BleDeviceControl.getInstance().isOtaProCommand(data) && viewModel.firmwareJson != null) {
                            if (BleDeviceControl.getInstance().isOtaPro(data)) {
                                // OTA PRO类型升级
                                if (viewModel.firmwareJson.getResultData() != null) {
                                    viewModel.firmwareJson.getResultData().setUpdateType("OTA_PRO");
                                }
                            } else if (viewModel.firmwareJson.getResultData() != null) {
                                viewModel.firmwareJson.getResultData().setUpdateType("OTA");
                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initParam() {
        super.initParam();
    }
}
