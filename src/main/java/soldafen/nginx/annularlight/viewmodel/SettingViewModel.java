/*
 * Holds the state and commands behind a device settings screen: observable flags and single-shot
 * events that the layout binds to, and click commands that open other screens with the current MAC
 * and cached data in a Bundle. getFirmwareInfo fetches the newest firmware version from a server,
 * while read() subscribes to BLE notifications from the connected device and reports its own
 * firmware version. setServerVersion and setDeviceVersion both call checkForUpdate, so the update
 * flag becomes true only once both versions are known. The same notification callback also handles
 * online status, DMX, booster, battery and scheduled-task packets, and updates the shared device
 * records. registerRxBus and removeRxBus must be called as a pair so the bus subscription is
 * released.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.BatchControlActivity;
import soldafen.nginx.annularlight.activity.DL200ShootingHistoryActivity;
import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.activity.smartbattery.BatteryManageActivity;
import soldafen.nginx.annularlight.activity.smartbattery.PowerSupplyStrategyActivity;
import soldafen.nginx.annularlight.entity.BatteryHealthInfo;
import soldafen.nginx.annularlight.entity.BatteryStrategyByteArray;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.ScheduledTasksBean;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.SettingDirectionEvent;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.NodeListFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BindingCommand;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BleDeviceControl;
import unnamed.BitUtils;
import unnamed.AnnularLightCommandUtil;
import unnamed.DisposableManager2;
import io.reactivex.disposables.Disposable;
import unnamed.FirmwareUtils;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import io.reactivex.Observer;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;

/**
 * Instance fields belong to one screen, but titleText, isLoading and notifyListener are static and
 * are shared by every instance.
 */
public class SettingViewModel extends BaseViewModel {

    /**
     * currentMac is only passed on to the history and battery screens. connectedMac is compared
     * with the MAC inside online-status, DMX and schedule packets. This class assigns neither one,
     * so callers must set both before those paths run.
     */
    public String currentMac = null;
    public String connectedMac = null;
    public FirmwareVersion deviceVersion, serverVersion;
    public ObservableField<Boolean> hasUpdate;
    public ObservableField<String> versionText;
    public SingleLiveEvent<Boolean> updateAvailableEvent;
    public SingleLiveEvent<Boolean> autoAbTrackingEvent;
    public SingleLiveEvent<Boolean> collectStatusEvent;
    public SingleLiveEvent<Boolean> toggleEvent;
    public SingleLiveEvent<Boolean> dmxEvent;
    /**
     * Static, so every instance shares it; each new SettingViewModel overwrites titleText in its
     * constructor.
     */
    public static ObservableField<String> titleText = new ObservableField<>();
    public static ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public BindingCommand<Void> history;
    public BindingCommand<Void> reverseCommand;
    public BindingCommand<Void> batchControlCommand;
    public BindingCommand nodeListCommand;
    public BindingCommand autoAbCommand;
    public BindingCommand shootingHistoryCommand;
    public BindingCommand toggleCommand;
    public BindingCommand batteryManageCommand;
    public ObservableField<Integer> batteryPercent;
    public BindingCommand powerStrategyCommand;
    public ObservableField<Boolean> supportDirection;
    public ObservableField<Boolean> reverseDirection;
    public ObservableField<Boolean> supportBatchControl;
    public ObservableField<Boolean> batchControlOpen;
    public ArrayList<BleDevice> batchControlList;
    public ObservableField<Boolean> showInstructions;
    public ObservableField<Boolean> supportShootHistory;
    /**
     * Starts at 100 and changes only when a battery packet arrives in read(), so it reads as full
     * until the device first reports its level.
     */
    public int batteryLevel = 100;
    private Disposable mSubscription;

    public FirmwareJsonObject firmwareJson;
    private final List<String> permissionDeniedList = new ArrayList<>();
    private boolean permissionGranted = false;
    private final SingleLiveEvent<Void> requestPermissionEvent = new SingleLiveEvent<>();

    public ObservableField<String> titleLabel;

    public ObservableField<Boolean> supportBooster;
    public ObservableField<Boolean> boosterEnabled;

    public ObservableField<Boolean> showBattery;
    public ObservableField<Boolean> supportDoubleLight;
    public ObservableField<Boolean> showExtraSettings;

    public ObservableField<Boolean> supportDmx;
    public ObservableField<Boolean> dmxEnabled;
    public ObservableField<Boolean> supportFanMode;
    public SingleLiveEvent<Boolean> dmxChangeEvent;
    public ObservableField<Boolean> isInfinityDevice;
    /**
     * Both start true, and the DMX branch of read() clears them in turn, so the first two DMX
     * status packets are treated as initial state rather than as user changes.
     */
    public boolean firstDmxToggle;
    public boolean firstDmxCheck;
    public ObservableField<Boolean> isTrackDevice;
    public BatteryHealthInfo batteryHealthInfo;
    public BatteryStrategyByteArray batteryStrategy;
    public ScheduledTasksBean scheduledTasks;

    public SettingViewModel(@NonNull Application application) {
        super(application);
        hasUpdate = new ObservableField<>(false);
        versionText = new ObservableField<>();
        updateAvailableEvent = new SingleLiveEvent<>();
        autoAbTrackingEvent = new SingleLiveEvent<>();
        collectStatusEvent = new SingleLiveEvent<>();
        toggleEvent = new SingleLiveEvent<>();
        dmxEvent = new SingleLiveEvent<>();
        batteryPercent = new ObservableField<>();
        supportDirection = new ObservableField<>(false);
        // Starts true, so the first tap of reverseCommand sets false and posts false.
        reverseDirection = new ObservableField<>(true);
        supportBatchControl = new ObservableField<>(false);
        batchControlOpen = new ObservableField<>(false);
        batchControlList = new ArrayList<>();
        showInstructions = new ObservableField<>(false);
        supportShootHistory = new ObservableField<>(false);
        titleLabel = new ObservableField<>();
        supportBooster = new ObservableField<>(false);
        boosterEnabled = new ObservableField<>(false);
        showBattery = new ObservableField<>(false);
        supportDoubleLight = new ObservableField<>(false);
        showExtraSettings = new ObservableField<>(false);
        supportDmx = new ObservableField<>(false);
        dmxEnabled = new ObservableField<>(false);
        supportFanMode = new ObservableField<>(false);
        dmxChangeEvent = new SingleLiveEvent<>();
        isInfinityDevice = new ObservableField<>(false);
        // The field is declared further down without an initializer, so this assignment stands; it
        // starts true, and the schedule parser only ever sets it true again.
        scheduledTasksLoaded = new ObservableField<>(true);
        firstDmxToggle = true;
        firstDmxCheck = true;
        isTrackDevice = new ObservableField<>(false);

        history = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", "https://support.lighting.example/appserver/Instructions/");
            startActivity(WebActivity.class, bundle);
        });

        batchControlCommand = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            // batchControlOpen is unboxed by putBoolean, so it must hold a non-null value; the
            // constructor sets it to false.
            bundle.putBoolean("KEY_OPEN_BATCH_CONTROL", batchControlOpen.get());
            bundle.putParcelableArrayList("KEY_BATCH_CONTROL_LIST", batchControlList);
            startActivity(BatchControlActivity.class, bundle);
        });

        reverseCommand = new BindingCommand<>(() -> {
            // A null value falls into the else branch, so an unset field becomes TRUE.
            if (Boolean.TRUE.equals(reverseDirection.get())) {
                reverseDirection.set(Boolean.FALSE);
            } else {
                reverseDirection.set(Boolean.TRUE);
            }
            // The post comes after the set, so subscribers receive the new value and not the old
            // one.
            BusUtils.post("TagSettingDirectionEvent", new SettingDirectionEvent(reverseDirection.get()));
        });

        nodeListCommand = new BindingCommand(() -> startContainerActivity(NodeListFragment.class.getCanonicalName()));

        autoAbCommand = new BindingCommand(() -> {
            // The reset command is sent only when a device is connected, but the tracking event is
            // set to true either way.
            adjustSlider();
            autoAbTrackingEvent.setValue(true);
        });

        shootingHistoryCommand = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("current_mac", currentMac);
            startActivity(DL200ShootingHistoryActivity.class, bundle);
        });

        toggleCommand = new BindingCommand(() -> {
            // A null value counts as false here, so the first toggle from an unset event sets
            // true.
            boolean status = Boolean.TRUE.equals(toggleEvent.getValue());
            toggleEvent.setValue(!status);
        });

        // 电池管理点击事件
        batteryManageCommand = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("current_mac", currentMac);
            // batteryHealthInfo and batteryStrategy are not assigned in this class; they carry
            // whatever other code stored, or null if nothing did.
            bundle.putParcelable(BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO, batteryHealthInfo);
            startActivity(BatteryManageActivity.class, bundle);
        });

        // 供电策略点击事件
        powerStrategyCommand = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("current_mac", currentMac);
            bundle.putParcelable(BatteryMainContrlFragment.KEY_BATTERY_STRATEGY_INFO, batteryStrategy);
            startActivity(PowerSupplyStrategyActivity.class, bundle);
        });

        // The titles come from fixed resource ids; because titleText is static, this also changes
        // the title seen by any other screen bound to it.
        titleText.set(application.getResources().getString(2131755068));
        titleLabel.set(application.getResources().getString(2131755888));
    }

    public ObservableField<Boolean> scheduledTasksLoaded;

    /**
     * Stores the server version and re-runs the comparison. If the device version is still null,
     * the update flag is set to false.
     */
    public void setServerVersion(FirmwareVersion firmwareVersion) {
        serverVersion = firmwareVersion;
        checkForUpdate();
    }

    /**
     * Does nothing when no device is connected, so autoAbCommand can still fire its event without
     * one.
     */
    private void adjustSlider() {
        if (App.getInstance().mDevice != null)
            AnnularLightCommandUtil.Companion.resetAutoABTrack(App.getInstance().mDevice);
    }

    /**
     * Compares the two versions part by part, and a later part counts only when all earlier parts
     * are equal. For example, server 1.2.0 against device 1.1.9 gives true because 2 > 1 in the
     * second part, and server 1.1.9 against device 1.2.0 gives false. Equal versions give false,
     * and so does a missing version on either side.
     */
    public void checkForUpdate() {
        boolean update = false;
        if (null != serverVersion && null != deviceVersion &&
                (serverVersion.getFirstVersionCode() > deviceVersion.getFirstVersionCode() ||
                        (serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode() &&
                                (serverVersion.getSecondVersionCode() > deviceVersion.getSecondVersionCode() ||
                                        (serverVersion.getSecondVersionCode() == deviceVersion.getSecondVersionCode() &&
                                                serverVersion.getThirdVersionCode() > deviceVersion.getThirdVersionCode()))))) {
            update = true;
        }
        // Both the bound flag and the one-shot event are refreshed on every call, including when
        // the result is false.
        hasUpdate.set(update);
        updateAvailableEvent.setValue(update);
    }

    /**
     * Same pattern as setServerVersion, so the two versions can arrive in either order.
     */
    public void setDeviceVersion(FirmwareVersion firmwareVersion) {
        deviceVersion = firmwareVersion;
        checkForUpdate();
    }


    /**
     * Asks FirmwareUtils for the latest firmware of this device's type and, when the response
     * completes, parses its dotted version string into serverVersion. A null device or a blank
     * update type sends no request.
     */
    public void getFirmwareInfo(BleDevice device) {
        if (null != device) {

            String updateType = FirmwareUtils.getUpdateType(device.getLightType());
            // A type with no update channel ends the call here, so neither serverVersion nor the
            // update flag changes.
            if (StringUtils.isTrimEmpty(updateType))
                return;
            Log.e("TAG", "getFirmwareInfo--->4444" + "4444getLightType--updateType--->" + device.getLightType());

            // The chained conditionals test the light type in order, and the first match picks a
            // fixed name for the request. Any type not listed falls through to
            // device.getProjectName(). For example, type 43 uses its fixed string, while a type
            // such as 1 sends the device's own project name.
            FirmwareUtils.getFirmwareInfo(
                    device.getLightType() == 42 ? "BH-30S RGB-2" :
                            device.getLightType() == 43 ? "RGB1200-2" :
                                    device.getLightType() == 59 ? "TL60 RGB-2" :
                                            device.getLightType() == 70 ? "MS60C-2" :
                                                    device.getLightType() == 71 ? "RGB1200-3" :
                                                            device.getLightType() == 88 ? "RGB1200-4" :
                                                                    device.getLightType() == 87 ? "T100C-2" :
                                                                            device.getLightType() == 218 ? "TL97C-2" :
                                                                                    device.getLightType() == 89 ? "A19C(E26)-2" :
                                                                                            device.getLightType() == 83 ? "AP150C-2" :
                                                                                                    device.getLightType() == 86 ? "TL40-2" :
                                                                                                            device.getLightType() == 77 ? "RL45B-2" :
                                                                                                                    device.getLightType() == 92 ? "RP19C-2" :
                                                                                                                            device.getLightType() == 98 ? "MS150C-2" :
                                                                                                                                    device.getLightType() == 216 ? "MS150C-3" :
                                                                                                                                            device.getLightType() == 99 ? "CB200-2" :
                                                                                                                                                    device.getLightType() == 101 ? "TL120C-2" :
                                                                                                                                                            device.getLightType() == 109 ? "RGB18(II)-2" :
                                                                                                                                                                    device.getLightType() == 111 ? "GL25C-2" :
                                                                                                                                                                            device.getLightType() == 112 ? "BH20C-2" :
                                                                                                                                                                                    device.getLightType() == 110 ? "AS600B-2" :

                                                                                                                                                                                            device.getLightType() == 223 ? "HB80C-2" :

                                                                                                                                                                                                    device.getLightType() == 115 ? "TL60 RGB-3" :
                                                                                                                                                                                                            device.getLightType() == 119 ? "PL60C-2" :

                                                                                                                                                                                                                    device.getLightType() == 201 ? "CB120B-2" :
                                                                                                                                                                                                                            device.getLightType() == 202 ? "SL90 Pro-2" :
                                                                                                                                                                                                                                    device.getLightType() == 203 ? "CB200B Pro-2" :
                                                                                                                                                                                                                                            device.getLightType() == 204 ? "AP150C-3" :
                                                                                                                                                                                                                                                    device.getLightType() == 207 ? "CB200B Pro-3" :
                                                                                                                                                                                                                                                            device.getLightType() == 210 ? "FS300C-2" :
                                                                                                                                                                                                                                                                    device.getLightType() == 238 ? "FS300C-3" :
                                                                                                                                                                                                                                                                            device.getLightType() == 211 ? "CB200C-2" :
                                                                                                                                                                                                                                                                                    device.getLightType() == 222 ? "HS200B-2" :
                                                                                                                                                                                                                                                                                            device.getLightType() == 220 ? "HS200C-2" :
                                                                                                                                                                                                                                                                                                    device.getLightType() == 225 ? "CB300C-2" :
                                                                                                                                                                                                                                                                                                            device.getLightType() == 234 ? "CB300C-3" :
                                                                                                                                                                                                                                                                                                                    device.getLightType() == 236 ? "CB300C-4" :
                                                                                                                                                                                                                                                                                                                            device.getLightType() == 226 ? "FS600C-2" :
                                                                                                                                                                                                                                                                                                                                    device.getLightType() == 227 ? "FS600B-2" :
                                                                                                                                                                                                                                                                                                                    device.getProjectName()
                    , updateType, new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(@NotNull ResponseBody responseBody) {
                            try {
                                // The body can be read only once. If reading fails, firmwareJson
                                // keeps the value it already held, and onComplete works from that.
                                String str = responseBody.string();
                                firmwareJson = GsonUtils.fromJson(str, FirmwareJsonObject.class);
                                LogUtils.e("jsonStr---->" + str);
                            } catch (IOException e) {
                                LogUtils.e(e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        // RxJava calls either onError or onComplete, not both, so a failed request
                        // leaves serverVersion and the update flags as they were.
                        @Override
                        public void onError(@NotNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // A null firmwareJson, a false result status or a null version code
                            // each end here with only a log entry, and the update check does not
                            // run.
                            if (null != firmwareJson) {
                                if (firmwareJson.isResultStatus()) {
                                    // A fresh FirmwareVersion is made before the version code is
                                    // checked, so serverVersion is replaced even when the method
                                    // then returns early.
                                    serverVersion = new FirmwareVersion();

                                    if (null == firmwareJson.getResultData().getVersionCode()) {
                                        LogUtils.e("固件升级信息实例化失败");
                                        return;
                                    }
                                    String jsonStr = firmwareJson.getResultData().getVersionCode();
                                    // The regex escapes the dot, so "1.4.2" splits into three
                                    // parts. Each part must be a decimal integer for parseInt.
                                    String[] strs = jsonStr.split("\\.");
                                    LogUtils.e(Arrays.toString(strs));

                                    // Only the first three parts are used; a fourth part is
                                    // ignored, and a two-part string leaves the third code as the
                                    // new FirmwareVersion sets it.
                                    for (int i = 0; i < strs.length; i++) {
                                        int s = Integer.parseInt(strs[i]);
                                        if (i == 0) {
                                            serverVersion.setFirstVersionCode(s);
                                        } else if (i == 1) {
                                            serverVersion.setSecondVersionCode(s);
                                        } else if (i == 2) {
                                            serverVersion.setThirdVersionCode(s);
                                        }
                                    }
                                    // Goes through the setter so checkForUpdate runs against
                                    // whatever deviceVersion read() has reported.
                                    setServerVersion(serverVersion);
                                } else {
                                    LogUtils.e(firmwareJson.getErrorCode(), firmwareJson.getErrorMessage());
                                }
                            } else {
                                LogUtils.e("固件升级信息实例化失败");
                            }
                        }
                    });
        }
    }


    /**
     * Subscribes to notifications on one characteristic of the connected device and sends each
     * incoming packet to the first branch whose test matches. Because mDevice is read directly,
     * this must be called only while a device is connected.
     */
    public void read() {
        LogUtils.e("read():--->settingviewmode" + App.getInstance().mDevice.getMac());
        BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // The listener is told on both success and failure, so a caller waiting on
                        // it continues either way and cannot tell which one happened.
                        if (null != notifyListener)
                            notifyListener.onNotifyCallback();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (null != notifyListener)
                            notifyListener.onNotifyCallback();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtils.e("onCharacteristicChanged:--->settingviewmode" + ConvertUtils.bytes2HexString(data));
                        // The order of tests matters: the MAC-carrying version format is tried
                        // before the plain one, and the raw DMX byte check comes after all
                        // helper-based tests.
                        if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                            FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                            setDeviceVersion(version);
                        } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {

                            FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                            setDeviceVersion(version);
                        } else if (BleDeviceControl.isDeviceOnlineStatusCommand(data)) {
                            // Packets for a MAC that has no stored device record are dropped
                            // before any state changes.
                            String mac = BleDeviceControl.getDeviceOnlineStatusMac(data);
                            LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(mac);
                            if (lightDevice == null) {
                                return;
                            }
                            boolean isOnline = BleDeviceControl.parseDeviceOnlineStatus(data);
                            OnlineStatus onlineStatus = isOnline ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                            LogUtils.e("4176", lightDevice);
                            if (isOnline) {
                                lightDevice.setCollect(true);
                                lightDevice.setSwitchPower(true);
                                boolean match = false;
                                // Online devices are added to the user's infinity list only if
                                // their MAC is not already there, so repeated online packets do
                                // not create duplicates.
                                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                    if (bleDevice.getMac().equals(mac)) {
                                        match = true;
                                        break;
                                    }
                                }
                                if (!match) {
                                    // If deviceMac doesn't exist in mInfinityDeviceList, add it
                                    App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac)));
                                }

                            } else {
                                lightDevice.setCollect(false);
                                lightDevice.setSwitchPower(false);
                                // If deviceMac exists in mInfinityDeviceList, remove it
                                Iterator<BleDevice> iterator = App.getInstance().user.mInfinityDeviceList.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getMac().equals(mac)) {
                                        iterator.remove();
                                        break;
                                    }
                                }

                            }
                            lightDevice.update();
                            // The collect event fires only for the device this screen is connected
                            // to, while the bus post below goes out for every known device.
                            if (lightDevice.getDeviceMac().equals(connectedMac)) {
                                collectStatusEvent.setValue(lightDevice.isCollect());
                            }
                            BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(onlineStatus, lightDevice));
                        } else if (AnnularLightCommandUtil.Companion.isFindAutoABPointCommand(data)) {

                            int status = AnnularLightCommandUtil.Companion.parseFindAutoABPointStatus(data);
                            // Only status 0x03 clears the tracking flag; other statuses leave it
                            // unchanged.
                            if (status == 0x03) autoAbTrackingEvent.setValue(false);
                        } else if (BleDeviceControl.getInstance().isCB200BBoosterCommand(data)) {
                            // Bytes 3 to 8 carry the target MAC, so the packet must be at least 10
                            // bytes long for byte 9 to be read below.
                            byte[] macArr = new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(macArr);
                            LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(mac);
                            if (lightDevice == null) {
                                return;
                            }
                            // The booster flag is a static field on the fragment, so it is shared
                            // across screens and is not tied to the looked-up device. A byte 9
                            // value other than 0x01 or 0x02 leaves the flag as it was.
                            if (data[9] == 0x01) {
                                RgbMainContrlFragment.isBooster = true;
                            } else if (data[9] == 0x02) {
                                RgbMainContrlFragment.isBooster = false;
                            }
                        } else if (AnnularLightCommandUtil.Companion.isBatteryCommand(data)) {
                            // Only stores the level; nothing here updates batteryPercent or
                            // showBattery.
                            batteryLevel = AnnularLightCommandUtil.Companion.parseBattery(data);
                            LogUtils.d("DL200当前电量: " + batteryLevel);
                        } else if (data[0] == 0x78 && data[1] == 0x15) {
                            LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(connectedMac);
                            LogUtils.e("DMX------------>");
                            if (data[4] == 0x01) {
                                dmxEnabled.set(Boolean.TRUE);
                                lightDevice.setSwitchDmx(true);
                                lightDevice.update();
                                dmxEvent.setValue(true);
                                // The first packet only clears firstDmxToggle, the second only
                                // clears firstDmxCheck, and from the third packet on each status
                                // also fires dmxChangeEvent. dmxEvent and dmxEnabled are updated
                                // on every packet.
                                if (firstDmxToggle) {
                                    firstDmxToggle = false;
                                } else {
                                    if (firstDmxToggle || firstDmxCheck) {
                                        firstDmxCheck = false;
                                    } else
                                        dmxChangeEvent.setValue(Boolean.TRUE);
                                }
                            } else {
                                dmxEnabled.set(Boolean.FALSE);
                                lightDevice.setSwitchDmx(false);
                                lightDevice.update();
                                dmxEvent.setValue(false);
                                // Same flag sequence as the enabled branch, so the first two
                                // packets in either state fire no change event.
                                if (firstDmxToggle) {
                                    firstDmxToggle = false;
                                } else {
                                    if (firstDmxToggle || firstDmxCheck) {
                                        firstDmxCheck = false;
                                    } else
                                        dmxChangeEvent.setValue(Boolean.FALSE);
                                }
                            }
                        } else if (BleDeviceControl.getInstance().isScheduledTasksCommand(data)) {
                            // 解析定时任务
                            byte[] macArr = new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(macArr);
                            // Schedules for any device other than the connected one are ignored.
                            if (!mac.equals(connectedMac)) return;
                            // Masked so the status reads as 0 to 255 instead of a signed byte.
                            int status = data[9] & 0xFF;
                            if (status == 0) {
                                // A zero status builds a default bean with empty date strings and
                                // does not touch scheduledTasksLoaded.
                                scheduledTasks = new ScheduledTasksBean("", "", "", 1, 0, 1, 0, 0, 0, 0, 1);
                            } else {
                                // Byte 10 packs three fields, read as the bit ranges 6–7, 4–5 and
                                // 0–3.
                                int shutdown = BitUtils.getBitsFromByte(data[10], 6, 7);
                                int schoolday = BitUtils.getBitsFromByte(data[10], 4, 5);
                                int repeat = BitUtils.getBitsFromByte(data[10], 0, 3);
                                String cs1 = BitUtils.bytesToHex(new byte[]{data[11], data[12], data[13], data[14]});
                                // Bytes 11 to 14 are a big-endian count of seconds, made into
                                // milliseconds here. For example, hex 00000E10 is 3600 seconds,
                                // which gives 3,600,000 ms.
                                long startTime = Long.parseLong(cs1, 16) * 1000;
                                java.util.Date date = new java.util.Date(startTime);
                                // SimpleDateFormat uses the phone's default time zone, and the
                                // single space in the pattern lets the split below yield the date
                                // part and the clock part.
                                String formattedDate = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                                String[] splitDateTime = formattedDate.split(" ");
                                String startDate = splitDateTime[0];
                                String startClock = splitDateTime[1];
                                String hours = BitUtils.bytesToHex(new byte[]{data[15], data[16], data[17], data[18]});
                                // Bytes 15 to 18 are parsed the same way but are not scaled, so
                                // this value is passed on exactly as the device sent it.
                                long runtimeMillis = Long.parseLong(hours, 16);
                                scheduledTasks = new ScheduledTasksBean(
                                        formattedDate,
                                        startDate,
                                        startClock,
                                        0,
                                        0,
                                        schoolday,
                                        repeat,
                                        startTime,
                                        0,
                                        runtimeMillis,
                                        shutdown);
                                // Set only for a non-zero status, which means it signals that a
                                // real schedule was parsed.
                                scheduledTasksLoaded.set(Boolean.TRUE);
                            }
                        }
                    }
                });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Listens for HashMap events on the shared bus; entries are keyed by an event code and
        // hold the device they concern.
        mSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
                    Set<Map.Entry<Integer, BleDevice>> entrys = map.entrySet();
                    Iterator<Map.Entry<Integer, BleDevice>> iterator = entrys.iterator();
                    // Only the first entry is examined. With more than one entry, HashMap order
                    // decides which one that is.
                    if (iterator.hasNext()) {
                        Map.Entry<Integer, BleDevice> entry = iterator.next();
                        BleDevice bleDevice = entry.getValue();
                        if (bleDevice == null) {
                            return;
                        }
                        if (bleDevice.getMac().equalsIgnoreCase(App.getInstance().mDevice.getMac())) {
                            // Code 10003 for the currently connected device resets the tracking
                            // flag; other codes and other devices are ignored.
                            if (entry.getKey() == 10003) {
                                autoAbTrackingEvent.setValue(false);//重置自动追踪
                            }
                        }
                    }
                }
        );
        // Kept in DisposableManager2 so removeRxBus can release this same subscription; calling
        // registerRxBus twice replaces mSubscription, and the earlier subscription can then no
        // longer be released here.
        DisposableManager2.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Hands the stored subscription to DisposableManager2 for removal; it must follow
        // registerRxBus or there is nothing to remove.
        DisposableManager2.remove(mSubscription);
    }

    /**
     * read() calls only onNotifyCallback, once when the subscription succeeds and once when it
     * fails.
     */
    public interface NotifyListener {
        void onNotifyCallback();

        void onNotifyDate(byte[] bytes);
    }

    /**
     * Static, so one listener serves every instance; setting a new one replaces the old one, and
     * null turns off the callbacks.
     */
    private static NotifyListener notifyListener;

    public static void setOnNotify(NotifyListener listener) {
        notifyListener = listener;
    }

    public List<String> getPermissionDeniedList() {
        // Returns the live list, so changes made by the caller are seen by every other user of
        // this view model.
        return permissionDeniedList;
    }

    public SingleLiveEvent<Void> getRequestPermissionEvent() {
        return requestPermissionEvent;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    /**
     * Only stores the flag; it does not trigger requestPermissionEvent or change the denied list.
     */
    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }
}
