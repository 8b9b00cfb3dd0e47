/*
 * Drives a light-control screen over Bluetooth LE. initDevices builds the list of devices that
 * power commands go to, and btnSwitchOnClickEvent sends on or off to one light, a list of lights
 * or a group. read() subscribes to notifications from the app's current device and sorts each
 * incoming frame by its command bytes: some update stored device records, some fire
 * SingleLiveEvents for the view, and some are re-posted on a bus. The firmware version reported by
 * the light and the version fetched from the server can arrive in either order, because each
 * setter reruns the update check. The switch flags, the notify listener and the subscribed MAC are
 * shared state: static fields are visible to other screens, and notifyMac stops the same device
 * from being subscribed twice.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.ScheduledTasksBean;
import soldafen.nginx.annularlight.entity.TempAndFanMode;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.event.ConnectStatus;
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.DevicePowerStatusEvent;
import soldafen.nginx.annularlight.event.LP40SEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.PowerStatus;
import soldafen.nginx.annularlight.event.RGBCWTemperatureEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BindingCommand;
import unnamed.BitUtils;
import unnamed.DeviceConfigUtil;
import unnamed.DeviceTypeUtil;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager;
import unnamed.DisposableManager2;
import unnamed.FirmwareUtils;
import unnamed.HexUtil;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.Messenger;
import io.reactivex.Observer;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;

public class RgbMainContrlViewModel extends BaseViewModel {

    /**
     * Static, so there is one listener for every instance; setOnNotify replaces it. It is given
     * each notification frame that starts with 0x78 and is longer than 2 bytes, before this class
     * sorts the frame, and it is also told when subscribing succeeds or fails.
     */
    private static NotifyListener notifyListener;
    /**
     * Power commands are sent to these devices. initDevices only appends to the list, and the
     * connect and online handlers copy the collect flag onto entries with a matching MAC. When
     * isRgb1 is set, only element 0 is used, as the single target.
     */
    public ArrayList<BleDevice> bleDevices;
    /**
     * The light state the switch shows. A click sends the opposite command and then flips this
     * value; power notifications set it through setmBn_Switch.
     */
    public boolean isLightOn = true;
    /**
     * Bound to the view. Temperature and fan-mode frames set it from byte 11, and initDevices
     * resets it to false.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    /**
     * Fires only when byte 11 of a temperature and fan-mode frame differs from the current
     * isLoading value, so a run of identical frames fires it once.
     */
    public SingleLiveEvent<Boolean> powerStateEvent = new SingleLiveEvent<>();
    /**
     * Both senders emit the negation of the state the light ends up in: a click emits isLightOn
     * before flipping it, and setmBn_Switch emits !isOn.
     */
    public SingleLiveEvent<Boolean> lightSwitchEvent = new SingleLiveEvent<>();
    /**
     * Set on every run of checkForUpdate, including to false when either version is still missing.
     */
    public SingleLiveEvent<Boolean> updateAvailableEvent = new SingleLiveEvent<>();
    /**
     * This event and the next three have no payload; the bound commands at the end of the class
     * fire them with call().
     */
    public SingleLiveEvent firstEvent = new SingleLiveEvent<>();
    public SingleLiveEvent secondEvent = new SingleLiveEvent<>();
    public SingleLiveEvent thirdEvent = new SingleLiveEvent<>();
    public SingleLiveEvent fourthEvent = new SingleLiveEvent<>();
    /**
     * True after the notify subscription succeeds, false after it fails.
     */
    public SingleLiveEvent<Boolean> notifyResultEvent = new SingleLiveEvent<>();
    /**
     * Carries a stored device record whose connection, online or collect state has just changed.
     */
    public SingleLiveEvent<LightDevice2> deviceChangeEvent = new SingleLiveEvent<>();
    /**
     * Temperature in degrees (already offset) plus the fan mode index, sent only for currentMac
     * and only once isTempReady is set.
     */
    public SingleLiveEvent<TempAndFanMode> tempFanEvent = new SingleLiveEvent<>();
    /**
     * Two sources set this: the Wi-Fi state notification frame and Bundles posted on RxBus under
     * the key "WIFI_SATE".
     */
    public SingleLiveEvent<Boolean> wifiStateEvent = new SingleLiveEvent<>();
    /**
     * Passes the whole effect pick-up frame unchanged; the observer parses it.
     */
    public SingleLiveEvent<byte[]> effectPickUpEvent = new SingleLiveEvent<>();
    /**
     * 开启双头状态接收
     */
    public SingleLiveEvent<Integer> doubleLightStateEvent = new SingleLiveEvent<>();
    /**
     * Fires with the updated record once a battery frame has been stored.
     */
    public SingleLiveEvent<LightDevice2> batteryEvent = new SingleLiveEvent<>();
    /**
     * The RxBus Bundle subscription created in registerRxBus; it is disposed through
     * DisposableManager.
     */
    public Disposable rxSubscription;
    /**
     * The first click that comes while the light is on only clears this flag; nothing is sent.
     */
    public boolean isFirst = true;
    /**
     * 判断当前是否是群灯
     */
    public boolean isGroup;
    /**
     * Passed unchanged to the group power commands together with isSceneGroup.
     */
    public int groupIndex = -1;
    /**
     * Temperature and fan-mode frames are ignored until this is true; lastNotifyHex is still
     * recorded for them.
     */
    public boolean isTempReady = false;
    /**
     * Hex of the most recent temperature and fan-mode frame, recorded before the MAC and readiness
     * checks, so it also holds frames that were gated out.
     */
    public String lastNotifyHex = "";
    /**
     * Threshold in degrees at which isHighTempWarning turns on.
     */
    public final int maxValue = 75;
    /**
     * The warning turns off only below this value, so from 50 to 74 the warning keeps its last
     * state: 76 turns it on, 60 leaves it on, and 49 turns it off.
     */
    public final int minValue = 50;
    /**
     * Result of the last checkForUpdate; isCanUpdate returns it.
     */
    private boolean canUpdate = false;
    public SingleLiveEvent<Boolean> forceUpdateEvent = new SingleLiveEvent();
    /**
     * Parsed server reply. onComplete reads the version from it, and checkForUpdate reads its
     * force-update flag.
     */
    public FirmwareJsonObject firmwareResponse;
    /**
     * Built from the server's dotted version string in onComplete.
     */
    public FirmwareVersion serverVersion;
    /**
     * Parsed from the light's software-version notification frames.
     */
    public FirmwareVersion deviceVersion;
    /**
     * Set by initDevices. When a single light is targeted, it selects the single-MAC RGB1 power
     * commands over the list commands.
     */
    private boolean isRgb1;
    public int pendingIndex = 0;
    public static int lastGroupId;
    /**
     * Static flag. When true, the switch always uses the group power commands, even if isGroup is
     * false.
     */
    public static boolean isGroupPower;
    /**
     * Set only on initDevices' single-device path. Versions with a MAC, temperature and fan-mode
     * frames, and scheduled-task frames are applied only when their MAC matches this one.
     */
    public String currentMac = null;
    /**
     * MAC that currently has a live notify subscription. read() returns early while it equals the
     * app's device MAC, and a DISCONNECTED event for that MAC clears it so the next read()
     * subscribes again.
     */
    public String notifyMac = "";
    /**
     * 是否是场景的群组
     */
    public boolean isSceneGroup;
    /**
     * Group whose stored records the switch updates after a toggle.
     */
    public int groupId;
    /**
     * Static, and consumed by a single click: that click sends no command and forces isLightOn to
     * true.
     */
    public static boolean skipNextSwitch = false;
    /**
     * Comma-separated MACs. When this is non-null, initDevices builds its list from it and ignores
     * the mac argument.
     */
    public String deviceMacList;
    //接收的定时任务数据
    public ScheduledTasksBean scheduledTask = null;
    /**
     * Starts true and is recomputed by initSupportPixel12.
     */
    public boolean supportPixel12 = true;
    /**
     * 是否是AP300或AP600
     */
    public boolean haveAP300AndAP600 = false;
    // main: what the control screen was opened with (its "isGone" and "has24GDevice" arguments) and whether its light has fan modes
    public boolean isGone;
    public boolean has24GDevice;
    public boolean isSupportFanMode;
    // main: the screen's high-temperature warning row: on at maxValue degrees, off again below minValue
    public ObservableField<Boolean> isHighTempWarning = new ObservableField<>(false);


    /**
     * The application is passed on to BaseViewModel; the device list starts empty.
     */
    public RgbMainContrlViewModel(@NonNull Application application) {
        super(application);
        bleDevices = new ArrayList<>();
    }

    /**
     * Compares the server version with the device version part by part: first part, then second,
     * then third, and a later part counts only when all earlier parts are equal. If either version
     * is missing, the result is false. The force-update event does not depend on this comparison:
     * it fires whenever the server reply has a successful status and sets the force flag.
     */
    private void checkForUpdate() {

        if (serverVersion != null && deviceVersion != null) {

            // 1.比较两个版本
            if ((serverVersion.getFirstVersionCode() > deviceVersion.getFirstVersionCode()) || ((serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode()) && (serverVersion.getSecondVersionCode() > deviceVersion.getSecondVersionCode())) || ((serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode()) && (serverVersion.getSecondVersionCode() == deviceVersion.getSecondVersionCode()) && (serverVersion.getThirdVersionCode() > deviceVersion.getThirdVersionCode()))) {
                canUpdate = true;
            } else {
                canUpdate = false;
            }
        } else {
            canUpdate = false;
            LogUtils.e(serverVersion, deviceVersion);
        }
        // Published every time, so an earlier true can later be replaced by false.
        updateAvailableEvent.setValue(canUpdate);
        if (firmwareResponse != null && firmwareResponse.isResultStatus() && firmwareResponse.getResultData() != null && firmwareResponse.getResultData().isForceUpdate()) {
            forceUpdateEvent.setValue(true);
        }
    }

    /**
     * Toggles power for the current target. The click first passes two guards; then
     * lightSwitchEvent fires, and 100 ms later the command goes out, isLightOn flips and the
     * stored records are updated.
     */
    public void btnSwitchOnClickEvent() {
        Log.e("RgbMainContrlViewModel", "开关点击事件--> isFirst=" + isFirst + "/isLight=" + isLightOn);
        // Swallows the first click while the light shows on. This branch does not return once
        // isFirst is false.
        if (isFirst && isLightOn) {
            isFirst = false;
            return;
        }

        // A pending skip is consumed here, so only one click is ignored per set.
        if (skipNextSwitch) {
            skipNextSwitch = false;
            isLightOn = true;
            isFirst = false;
            return;
        }
        // Fires with the state from before the toggle, ahead of the delayed command.
        lightSwitchEvent.setValue(isLightOn);
        isFirst = false;
        // The lambda reads isLightOn when it runs, so if a notification changes the value within
        // the 100 ms, the command follows the newer value.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The light shows on, so an off command is sent. Routing: isGroupPower or isGroup
            // sends the group command with groupIndex; otherwise isRgb1 addresses only
            // bleDevices[0] by MAC; otherwise every entry in bleDevices gets the command.
            if (isLightOn) {
                if (!isGroupPower) {
                    if (isGroup) {
                        BleDeviceControl.getInstance().powerGroupOff(isSceneGroup, groupIndex, bleDevices);
                    } else {
                        if (isRgb1) {
                            BleDeviceControl.getInstance().RGB1powerOff(bleDevices.get(0).getMac());
                        } else {
                            BleDeviceControl.getInstance().powerOff(bleDevices);
                        }
                    }
                } else {
                    BleDeviceControl.getInstance().powerGroupOff(isSceneGroup, groupIndex, bleDevices);
                }

            } else {
                if (!isGroupPower) {
                    if (isGroup) {
                        BleDeviceControl.getInstance().powerGroupOn(isSceneGroup, groupIndex, bleDevices);
                    } else {
                        if (isRgb1) {
                            BleDeviceControl.getInstance().RGB1powerOn(bleDevices.get(0).getMac());
                        } else {
                            BleDeviceControl.getInstance().powerOn(bleDevices);
                        }
                    }
                } else {
                    BleDeviceControl.getInstance().powerGroupOn(isSceneGroup, groupIndex, bleDevices);
                }
            }

            // Flipped only after the command has been issued, so isLightOn then matches what was
            // sent.
            isLightOn = !isLightOn;
            // Saves the new state: for a group, every stored record with groupId; otherwise the
            // fragment's current device and its stored record looked up by MAC.
            if (isGroup) {
                List<LightDevice2> groupDevices = LightDataHelper.getDevicesByGroupId2(groupId);
                for (LightDevice2 mDevice : groupDevices) {
                    mDevice.setSwitchPower(isLightOn);
                    mDevice.update();
                }
            } else {
                if (RgbMainContrlFragment.currentDev != null) {
                    RgbMainContrlFragment.currentDev.setSwitchPower(isLightOn);
                    LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(RgbMainContrlFragment.currentDev.getDeviceMac());
                    if (deviceByMac != null) {
                        deviceByMac.setSwitchPower(isLightOn);
                        deviceByMac.update();
                    }
                }
            }
        }, 100);

    }

    /**
     * Asks the server for firmware information. It returns early for a null device, for light type
     * 14 unless the app reports new-function devices, and for any light type that FirmwareUtils
     * maps to a blank update type. The result reaches setServerVersion through onComplete.
     */
    public void getFirmwareInfo(BleDevice mDevice) {
        if (mDevice == null) {
            return;
        }
        if (mDevice.getLightType() == 14) {
            if (!App.getInstance().isHasNewFunctionDevice()) {
                return;
            }
        }

        String type = FirmwareUtils.getUpdateType(mDevice.getLightType());
        if (StringUtils.isTrimEmpty(type)) {
            return;
        }
        Log.e("TAG", "getFirmwareInfo--->444444" + mDevice.getDeviceType());

        // The chained conditionals send a fixed model string for certain light types; the first
        // type that matches wins, and any other type sends the device's project name.
        FirmwareUtils.getFirmwareInfo(mDevice.getLightType() == 42 ? "BH-30S RGB-2" : mDevice.getLightType() == 43 ? "RGB1200-2" : mDevice.getLightType() == 59 ? "TL60 RGB-2" : mDevice.getLightType() == 70 ? "MS60C-2" : mDevice.getLightType() == 71 ? "RGB1200-3" : mDevice.getLightType() == 88 ? "RGB1200-4" : mDevice.getLightType() == 87 ? "T100C-2" : mDevice.getLightType() == 218 ? "TL97C-2" : mDevice.getLightType() == 89 ? "A19C(E26)-2" : mDevice.getLightType() == 83 ? "AP150C-2" : mDevice.getLightType() == 86 ? "TL40-2" : mDevice.getLightType() == 77 ? "RL45B-2" : mDevice.getLightType() == 92 ? "RP19C-2" : mDevice.getLightType() == 98 ? "MS150C-2" : mDevice.getLightType() == 216 ? "MS150C-3" : mDevice.getLightType() == 99 ? "CB200-2" : mDevice.getLightType() == 101 ? "TL120C-2" : mDevice.getLightType() == 109 ? "RGB18(II)-2" : mDevice.getLightType() == 111 ? "GL25C-2" : mDevice.getLightType() == 112 ? "BH20C-2" : mDevice.getLightType() == 110 ? "AS600B-2" : mDevice.getLightType() == 223 ? "HB80C-2" : mDevice.getLightType() == 115 ? "TL60 RGB-3" : mDevice.getLightType() == 119 ? "PL60C-2" : mDevice.getLightType() == 201 ? "CB120B-2" : mDevice.getLightType() == 202 ? "SL90 Pro-2" : mDevice.getLightType() == 203 ? "CB200B Pro-2" : mDevice.getLightType() == 204 ? "AP150C-3" : mDevice.getLightType() == 207 ? "CB200B Pro-3" : mDevice.getLightType() == 210 ? "FS300C-2" : mDevice.getLightType() == 238 ? "FS300C-3" : mDevice.getLightType() == 211 ? "CB200C-2" : mDevice.getLightType() == 222 ? "HS200B-2" : mDevice.getLightType() == 220 ? "HS200C-2" : mDevice.getLightType() == 225 ? "CB300C-2" : mDevice.getLightType() == 234 ? "CB300C-3" : mDevice.getLightType() == 236 ? "CB300C-4" : mDevice.getLightType() == 226 ? "FS600C-2" : mDevice.getLightType() == 227 ? "FS600B-2" : mDevice.getProjectName(), type, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            // The body is read once and parsed to FirmwareJsonObject. If reading throws
            // IOException, the error is logged and firmwareResponse keeps its previous value.
            @Override
            public void onNext(@NotNull ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    firmwareResponse = GsonUtils.fromJson(string, FirmwareJsonObject.class);
                    LogUtils.e(string);
                    LogUtils.e(firmwareResponse);

                } catch (IOException e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            // Runs only after a stream without errors, as RxJava calls onError instead. A
            // successful reply has its version string split on dots, for example "2.1.5" into 2, 1
            // and 5; parts after the third are ignored, and missing parts keep FirmwareVersion's
            // defaults.
            @Override
            public void onComplete() {

                if (firmwareResponse != null) {
                    if (firmwareResponse.isResultStatus()) {
                        // Assigned before the null check, so a reply without a version code leaves
                        // serverVersion set to an empty object, and checkForUpdate does not run.
                        serverVersion = new FirmwareVersion();
                        if (firmwareResponse.getResultData().getVersionCode() == null) {
                            LogUtils.e("固件升级信息实例化失败");
                            return;
                        }
                        String[] versions = firmwareResponse.getResultData().getVersionCode().split("\\.");
                        LogUtils.e(Arrays.toString(versions));
                        for (int i = 0; i < versions.length; i++) {
                            int version = Integer.parseInt(versions[i]);
                            if (i == 0) {
                                serverVersion.setFirstVersionCode(version);
                            } else if (i == 1) {
                                serverVersion.setSecondVersionCode(version);
                            } else if (i == 2) {
                                serverVersion.setThirdVersionCode(version);
                            }
                        }
                        // Goes through the setter so that the update check runs again with the new
                        // server version.
                        setServerVersion(serverVersion);
                    } else {
                        LogUtils.e(firmwareResponse.getErrorCode(), firmwareResponse.getErrorMessage());
                    }
                } else {

                    LogUtils.e("固件升级信息实例化失败");
                }

            }

        });
    }

    /**
     * Bus handler; it is called only while registerRxBus has this object registered. CONNECTED
     * sets the record's collect and power flags to true, and any other status sets both to false;
     * the collect flag is copied to list entries with the same MAC, and deviceChangeEvent fires in
     * every case.
     */
    @BusUtils.Bus(tag = "TAG_DEVICE_CONNECT_STATUS_EVENT")
    public void handleDeviceConnectStatusEvent(DeviceConnectStatusEvent event) {
        LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(event.getDevice().getDeviceMac());
        if (deviceByMac == null) {
            return;
        }
        deviceByMac.setCollect(event.getStatus() == ConnectStatus.CONNECTED);
        deviceByMac.setSwitchPower(event.getStatus() == ConnectStatus.CONNECTED);
        deviceByMac.update();
        //更新bleDevice集合
        for (int i = 0; i < bleDevices.size(); i++) {
            if (bleDevices.get(i).getMac().equals(deviceByMac.getDeviceMac())) {
                bleDevices.get(i).setCollect(deviceByMac.isCollect());
            }
        }
        if (isGroup) {
            if (event.getStatus() == ConnectStatus.CONNECTED) {
                deviceChangeEvent.setValue(deviceByMac);
            } else {
                deviceChangeEvent.setValue(deviceByMac);
            }
        } else {
            deviceChangeEvent.setValue(deviceByMac);
        }
        // A connection triggers read(). That subscribes to the app's current device, which may not
        // be the device named in the event.
        if (event.getStatus() == ConnectStatus.CONNECTED) {
            read();
        } else if (event.getStatus() == ConnectStatus.DISCONNECTED) {
            if (notifyMac.equals(event.getDevice().getDeviceMac())) {
                notifyMac = "";
            }
        }
    }

    /**
     * Handles online status only for devices of connection type 1, and only while the infinity
     * device list is not empty. An event for the first device in that list is ignored. read()
     * posts this same tag itself, so this instance receives its own online-status frames while
     * registered.
     */
    @BusUtils.Bus(tag = "TagDeviceOnlineStatusEvent")
    public void handleDeviceOnlineStatusEvent(DeviceOnlineStatusEvent event) {
        int connectionType = DeviceConfigUtil.getConnectionType(event.getDevice().getDeviceType());
        if (connectionType == 1) {
            if (App.getInstance().user.mInfinityDeviceList.size() >= 1) {
                if (App.getInstance().user.mInfinityDeviceList.get(0).getMac().equals(event.getDevice().getDeviceMac())) {
                    return;
                }
                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(event.getDevice().getDeviceMac());

                if (deviceByMac == null) {
                    return;
                }
                deviceByMac.setCollect(event.getStatus() == OnlineStatus.ONLINE);
                deviceByMac.setSwitchPower(event.getStatus() == OnlineStatus.ONLINE);
                deviceByMac.update();

                //更新bleDevice集合
                for (int i = 0; i < bleDevices.size(); i++) {
                    if (bleDevices.get(i).getMac().equals(deviceByMac.getDeviceMac())) {
                        bleDevices.get(i).setCollect(deviceByMac.isCollect());
                    }
                }
                if (event.getStatus() == OnlineStatus.ONLINE) {
                    deviceChangeEvent.setValue(deviceByMac);
                    // Coming online triggers read(), like a connection in the connect handler.
                    read();
                } else {
                    deviceChangeEvent.setValue(deviceByMac);
                }

            }
        }

    }

    /**
     * Fills bleDevices in one of three ways: one entry per MAC in deviceMacList; a single entry
     * for mac when isRgb1 is set and mac is not null; otherwise the app's current device. MACs
     * with no stored record are skipped. For example, with "A,B" and only A stored, one entry is
     * added.
     */
    public void initDevices(boolean isRgb1, String mac) {
        this.isRgb1 = isRgb1;
        if (deviceMacList != null) {
            String[] macList = deviceMacList.split(",");
            for (String s : macList) {
                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(s);
                // In a current scene that is not a demo, the entry wraps the real remote device
                // from the Bluetooth adapter. Otherwise it is built from the stored nickname and
                // MAC alone.
                if ((deviceByMac != null && App.getInstance().currentScene != null && !App.getInstance().currentScene.isDemoScene())) {
                    BluetoothAdapter defaultAdapter = BleManager.getInstance().getBluetoothAdapter();
                    BleDevice bleDevice1 = new BleDevice(defaultAdapter.getRemoteDevice(deviceByMac.getDeviceMac()));
                    bleDevice1.setCollect(deviceByMac.isCollect());
                    bleDevice1.setLight(deviceByMac.isSwitchPower());
                    bleDevice1.setDeviceType(deviceByMac.getDeviceType());
                    bleDevices.add(bleDevice1);

                } else if (deviceByMac != null) {
                    BleDevice bleDevice1 = new BleDevice(deviceByMac.getDeviceNickName(), deviceByMac.getDeviceMac());
                    bleDevice1.setCollect(deviceByMac.isCollect());
                    bleDevice1.setLight(deviceByMac.isSwitchPower());
                    bleDevice1.setDeviceType(deviceByMac.getDeviceType());
                    bleDevices.add(bleDevice1);
                }
            }
        } else {
            // currentMac is set only on this path, so with a MAC list the MAC-gated notification
            // branches never match.
            this.currentMac = mac;
            if (isRgb1 && mac != null) {
                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                BluetoothDevice device = null;
                BleDevice bleDevice1 = null;
                if (deviceByMac != null && App.getInstance().currentScene != null && !App.getInstance().currentScene.isDemoScene()) {
                    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                    bleDevice1 = new BleDevice(device);
                } else if (deviceByMac != null) {
                    bleDevice1 = new BleDevice(deviceByMac.getDeviceNickName(), deviceByMac.getDeviceMac());
                }
                if (bleDevice1 != null) {
                    bleDevice1.setCollect(deviceByMac.isCollect());
                    // Passes the remote device, or null when the entry was built from the nickname
                    // and MAC.
                    bleDevice1.setDevice(device);
                    bleDevice1.setLight(deviceByMac.isSwitchPower());
                    bleDevice1.setDeviceType(deviceByMac.getDeviceType());
                    bleDevices.add(bleDevice1);
                }
            } else {
                bleDevices.add(App.getInstance().mDevice);
            }
        }
        isLoading.set(false);
    }

    /**
     * For a group, the flag becomes true when any member has device type 217 or 219. For a single
     * MAC it follows that device's type. With no group, a null MAC or a missing record, the field
     * keeps its earlier value.
     */
    public void initHaveAP300AndAP600(String mac, int groupId) {
        if (groupId != -1) {
            List<LightDevice2> devicesByGroupId2 = LightDataHelper.getDevicesByGroupId2(groupId);
            haveAP300AndAP600 = false;
            for (LightDevice2 lightDevice2 : devicesByGroupId2) {
                if (lightDevice2.getDeviceType() == 219
                        || lightDevice2.getDeviceType() == 217) {
                    haveAP300AndAP600 = true;
                    break;
                }
            }
        } else {
            if (mac != null) {
                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                if (deviceByMac != null) {
                    if (deviceByMac.getDeviceType() == 217
                            || deviceByMac.getDeviceType() == 219) {
                        haveAP300AndAP600 = true;
                    } else {
                        haveAP300AndAP600 = false;
                    }
                }
            }
        }
    }

    /**
     * For a group, the flag stays true only when every member has type 219 or 217, so an empty
     * group gives true. A single device follows its own type, and a null MAC or a missing record
     * keeps the earlier value.
     */
    public void initSupportPixel12(String mac, int groupId) {
        if (groupId != -1) {
            List<LightDevice2> devicesByGroupId2 = LightDataHelper.getDevicesByGroupId2(groupId);
            supportPixel12 = true;
            for (LightDevice2 lightDevice2 : devicesByGroupId2) {
                if (lightDevice2.getDeviceType() != 219
                        && lightDevice2.getDeviceType() != 217) {
                    supportPixel12 = false;
                    break;
                }
            }
        } else {
            if (mac != null) {
                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                if (deviceByMac != null) {
                    if (deviceByMac.getDeviceType() == 217
                            || deviceByMac.getDeviceType() == 219) {
                        supportPixel12 = true;
                    } else {
                        supportPixel12 = false;
                    }
                }
            }
        }
    }

    /**
     * Subscribes to notifications from the app's current device on the fixed service and
     * characteristic UUIDs. It does nothing when there is no device, when its MAC is empty, or
     * when notifyMac shows that this MAC is already subscribed. notifyMac is set only on success,
     * so a second call before success arrives subscribes again.
     */
    public void read() {
        if (App.getInstance().mDevice == null || App.getInstance().mDevice.getMac().isEmpty()) {
            return;
        } else {
            if (notifyMac.equals(App.getInstance().mDevice.getMac())) {
                return;
            }
            BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    LogUtils.d("RgbMainContrlViewModel -- onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));

                    //执行特殊操作
                    if (data[0] == (byte) 0x78 && data.length > 2) {
                        if (notifyListener != null) {
                            notifyListener.onNotifyDate(data);
                        }
                        // Power frame from the connected device. Byte 3 set to 1 means on and 2
                        // means off. Any other value leaves the status OFF and the switch
                        // untouched, but the record is still marked collected and the event is
                        // still posted.
                        if (data.length >= 5 && data[0] == (byte) 0x78 && data[1] == (byte) 0x02) {
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
                            if (deviceByMac == null) {
                                return;
                            }
                            boolean isCollect = deviceByMac.isCollect();
                            PowerStatus status = PowerStatus.OFF;
                            if (data[3] == 1) {
                                Log.e("RgbMainContrlViewModel", "onCharacteristicChanged: 灯开");
                                setmBn_Switch(true);
                                deviceByMac.setSwitchPower(true);
                                status = PowerStatus.ON;
                            } else if (data[3] == 2) {
                                Log.e("RgbMainContrlViewModel", "onCharacteristicChanged: 灯关");
                                setmBn_Switch(false);
                                deviceByMac.setSwitchPower(false);
                            }
                            deviceByMac.setCollect(true);
                            deviceByMac.update();
                            // Tells other screens that the power state has changed.
                            Messenger.getDefault().sendNoMsg("messenger_update_switch_power_status");
                            // The view only needs a refresh when this frame is the first sign that
                            // the device is collected.
                            if (!isCollect) {
                                //更新PageView的连接状态
                                deviceChangeEvent.setValue(deviceByMac);
                            }
                            BusUtils.post("TAG_DEVICE_POWER_STATUS_EVENT", new DevicePowerStatusEvent(status, deviceByMac, data));
                        } else if (BleDeviceControl.isDeviceOnlineStatusCommand(data)) {
                            String mac = BleDeviceControl.getDeviceOnlineStatusMac(data);
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                            if (deviceByMac == null) {
                                return;
                            }
                            boolean isOnline = BleDeviceControl.parseDeviceOnlineStatus(data);
                            OnlineStatus status = isOnline ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                            if (isOnline) {
                                deviceByMac.setCollect(true);
                                deviceByMac.setSwitchPower(true);
                                /*判断集合中是否有这个蓝牙*/
                                boolean isContain = false;
                                //存在这个蓝牙就不添加到数组中了
                                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                                    if (bleDevice.getMac().equals(mac)) {
                                        isContain = true;
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    //将这个蓝牙添加到控制的数组中
                                    BleDevice mDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac));

                                    App.getInstance().user.mInfinityDeviceList.add(mDevice);
                                }

                            } else {
                                deviceByMac.setCollect(false);
                                deviceByMac.setSwitchPower(false);
                                //从数组中移除这个device
                                for (int i = 0; i < App.getInstance().user.mInfinityDeviceList.size(); i++) {
                                    if (App.getInstance().user.mInfinityDeviceList.get(i).getMac().equals(mac)) {
                                        App.getInstance().user.mInfinityDeviceList.remove(i);
                                        break;
                                    }
                                }
                            }
                            deviceByMac.update();
                            BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(status, deviceByMac));
                        } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                            byte[] bytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(bytes);
                            if (currentMac != null && currentMac.equalsIgnoreCase(mac)) {
                                FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                                LogUtils.e(version);
                                setDeviceVersion(version);
                            }
                        } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                            FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                            LogUtils.e(version);
                            setDeviceVersion(version);
                        } else if (BleDeviceControl.getInstance().isCB200BBoosterCommand(data)) {
                            byte[] bytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(bytes);
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                            if (deviceByMac == null) {
                                return;
                            }
                            //更新
                            if (data[9] == 1) {
                                RgbMainContrlFragment.isBooster = true;
                            } else if (data[9] == 2) {
                                RgbMainContrlFragment.isBooster = false;
                            }
                        } else if (BleDeviceControl.getInstance().isDeviceTemperatureAndFanModeCommand(data)) {
                            lastNotifyHex = ConvertUtils.bytes2HexString(data);
                            String mac = BleDeviceControl.getDeviceOnlineStatusMac(data);
                            if (currentMac == null || mac == null || !mac.equals(currentMac) || !isTempReady) {
                                return;
                            }
                            // Byte 9 is read unsigned and reduced by 50. For example 0x7D is 125,
                            // which gives 75 and turns the warning on, and 0x30 is 48, which gives
                            // -2 and turns it off.
                            int temperature = (data[9] & 0xFF) - 50;
                            int modeIndex = (data[10] & 0xFF);
                            boolean isLoading = data[11] == 0x01;
                            TempAndFanMode tempAndFanMode = new TempAndFanMode(temperature, modeIndex);
                            tempFanEvent.setValue(tempAndFanMode);
                            if (temperature >= maxValue) {
                                isHighTempWarning.set(true);
                            } else if (temperature < minValue) {
                                isHighTempWarning.set(false);
                            }
                            // Only a change is forwarded, so powerStateEvent fires once per
                            // transition.
                            if (isLoading != RgbMainContrlViewModel.this.isLoading.get()) {
                                RgbMainContrlViewModel.this.isLoading.set(isLoading);
                                RgbMainContrlViewModel.this.powerStateEvent.setValue(isLoading);
                            }
                        } else if (BleDeviceControl.getInstance().isTemperatureCommand(data)) {
                            int temperature = BleDeviceControl.getInstance().getTemperature(data);
                            String mac = BleDeviceControl.getDeviceOnlineStatusMac(data);
                            BusUtils.post("TagRGBCWTemperature", new RGBCWTemperatureEvent(temperature, mac));
                        } else if (BleDeviceControl.getInstance().isWifiStateCommand(data)) {
                            //查询设备WIFI的连接状态
                            boolean isConnect = data[3] == 0x02;
                            wifiStateEvent.setValue(isConnect);
                        } else if (BleDeviceControl.getInstance().isLightEffectPickUpCommand(data)) {
                            effectPickUpEvent.setValue(data);
                        } else if (BleDeviceControl.getInstance().isDoubleLightStateRecieve(data)) {
                            Log.e("RgbMainContrlViewModel", "onCharacteristicChanged: 双头灯状态返回--》" + data[9]);
                            doubleLightStateEvent.setValue((int) data[9]);
                        } else if (BleDeviceControl.getInstance().isStreamerEffectCommand(data)) {
                            Log.e("RgbMainContrlViewModel", "onCharacteristicChanged: 返回流光特效下载信息");
                            if (data.length > 3) {
                                byte datum = data[3];
                                BusUtils.postSticky("TagStreamerDownload", DeviceTypeUtil.formatBleMac(data));
                            }

                        } else if (data.length > 3 && data[0] == (byte) 0x78 && data[1] == 0x17) {
                            //关于流光下载
                            BusUtils.postSticky("TagStreamerDeviceMsg", HexUtil.encodeHexStr(data));
                        } else if (data.length > 3 && data[0] == (byte) 0x78 && data[1] == 0x15) {
                            //DMX
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
                            if (deviceByMac == null) {
                                return;
                            }
                            if (data[4] != 1) {
                                deviceByMac.setSwitchDmx(true);
                                deviceByMac.update();
                                RgbMainContrlViewModel.this.onBackPressed();
                            } else {
                                deviceByMac.setSwitchDmx(false);
                                deviceByMac.update();
                            }


                        } else if (((data.length == 12 && data[2] == 0x08) || (data.length == 17 && data[2] == 0x0D)) && data[0] == (byte) 0x78 && data[1] == 0x7f) {
                            boolean isGroup = false;
                            boolean isOpen = false;
                            if (data.length == 17 && data[2] == 0x0D) {
                                isGroup = true;
                            }
                            if ((data[9] & 0xFF) == 0x9F && data[10] == 0x00) {
                                //从属设备
                                byte[] bytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                                String mac = BleDeviceControl.getInstance().getMacString(bytes);
                                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                                if (deviceByMac == null) {
                                    return;
                                }
                                LogUtils.e("从属设备 " + deviceByMac.getDeviceMac());
                                List<BleDevice> bleDevices = BleDeviceControl.getInstance().getBleDevices();
                                if (bleDevices != null && bleDevices.size() > 0) {
                                    // Each entry in BleDeviceControl's device list with the MAC
                                    // from bytes 3 to 8 is processed. In a group frame, byte 11
                                    // equal to 1 sets power on and anything else sets it off. A
                                    // single-device frame sends a state query instead, and its
                                    // power flag is left as it is.
                                    for (BleDevice bleDevice : bleDevices) {
                                        if (bleDevice.getMac().equals(mac)) {
                                            if (isGroup) {
                                                if (data[11] == 1) {
                                                    isOpen = true;
                                                } else {
                                                    isOpen = false;
                                                }
                                            } else {
                                                BleDeviceControl.getInstance().getSingleRGB1LightState(mac);
                                            }
                                            if (isGroup) {
                                                deviceByMac.setSwitchPower(isOpen);
                                            }

                                            // 将设备和场景关联起来 并修改为采集状态
                                            LogUtils.e(App.getInstance().currentScene);
                                            if (App.getInstance().currentScene != null) {
                                                deviceByMac.setSceneId(App.getInstance().currentScene.getSceneId());
                                                deviceByMac.setServerSceneId(App.getInstance().currentScene.getServerId());
                                            }
                                            deviceByMac.setCollect(true);
                                            // A record still marked ADD stays ADD, so a device
                                            // waiting to be created is not turned into an edit for
                                            // sync.
                                            if (deviceByMac.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                                                deviceByMac.setRealStatus(DataSyncStatus.EDIT.getCode());
                                            }
                                            deviceByMac.update();
                                            // contains relies on BleDevice equality, so the same
                                            // entry is not added twice.
                                            if (!App.getInstance().user.mInfinityDeviceList.contains(bleDevice)) {
                                                Log.e("RgbMainContrlViewModel", "add-------");
                                                App.getInstance().user.mInfinityDeviceList.add(bleDevice);
                                                //从属设备就在这里归类了
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (BleDeviceControl.getInstance().isDevicePowerStatusCommand(data)) {
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(macBytes);
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                            if (deviceByMac == null) {
                                return;
                            }
                            boolean isCollect = deviceByMac.isCollect();
                            PowerStatus status = PowerStatus.OFF;
                            if (data[10] == 1) {
                                deviceByMac.setSwitchPower(true);
                                deviceByMac.setCollect(true);
                                deviceByMac.update();
                                status = PowerStatus.ON;
                            } else if (data[10] == 2) {
                                deviceByMac.setSwitchPower(false);
                                deviceByMac.setCollect(true);
                                deviceByMac.update();
                            }

                            if (!isCollect) {
                                //更新PageView的连接状态
                                deviceChangeEvent.setValue(deviceByMac);
                            }
                            BusUtils.post("TAG_DEVICE_POWER_STATUS_EVENT", new DevicePowerStatusEvent(status, deviceByMac, data));

                        } else if (BleDeviceControl.getInstance().isScheduledTasksCommand(data)) {
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(macBytes);
                            if (mac.equals(currentMac)) {
                                if ((data[9] & 0xFF) == 0x00) {
                                    scheduledTask = new ScheduledTasksBean("", "", "", 1, 0, 1, 0, 0L, 0L, 0L, 1);
                                } else {
                                    int repeata = BitUtils.getBitsFromByte(data[10], 6, 7);
                                    int FailureProcessing = BitUtils.getBitsFromByte(data[10], 4, 5);
                                    int Mode = BitUtils.getBitsFromByte(data[10], 0, 3);
                                    byte[] bytes = {data[11], data[12], data[13], data[14]};
                                    // Seconds are turned into milliseconds for Date, so a value of
                                    // 60 becomes 60000 ms.
                                    long time = Long.parseLong(BitUtils.bytesToHex(bytes), 16) * 1000;
                                    Date date = new Date(time);
                                    String datePattern = "yyyy-MM-dd HH:mm:ss";
                                    // Uses the default locale and time zone. The result is split
                                    // at its single space into a date part and a time part.
                                    SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
                                    String formattedDate = formatter.format(date);
                                    String[] dateTimeParts = formattedDate.split(" ");
                                    String date1 = dateTimeParts[0];
                                    String time2 = dateTimeParts[1];
                                    byte[] times = {data[15], data[16], data[17], data[18]};
                                    // Bytes 15 to 18 are read the same way but kept as a raw
                                    // number, without scaling.
                                    long sunrise = Long.parseLong(BitUtils.bytesToHex(times), 16);

                                    scheduledTask = new ScheduledTasksBean(formattedDate, date1, time2, 0, 0, FailureProcessing, Mode, time, 0L, sunrise, repeata);
                                }
                            }
                        } else if (data.length == 18 && data[1] == 0x60) {
                            // Posted sticky on RxBus with the whole frame, so a later subscriber
                            // still receives it.
                            RxBus.getDefault().postSticky(new LP40SEvent(data));
                        } else if (BleDeviceControl.getInstance().isDeviceBatteryCommand(data)) {
                            byte[] macBytes = {data[3], data[4], data[5], data[6], data[7], data[8]};
                            String mac = BleDeviceControl.getInstance().getMacString(macBytes);
                            LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(mac);
                            int batteryData = BleDeviceControl.getInstance().parseBattery(data);
                            LogUtils.e("isDeviceBatteryCommand: 接收蓝牙返回->MAN" + ConvertUtils.bytes2HexString(data));
                            if (deviceByMac == null || deviceByMac.getDeviceMac() == null) {
                                return;
                            }

                            if (DeviceConfigUtil.showBattery(deviceByMac.getDeviceType(), deviceByMac.getSubDeviceStyle())) {
                                deviceByMac.setDeviceBattery(batteryData);
                                deviceByMac.update();
                                LogUtils.e("isDeviceBatteryCommand: 接收蓝牙返回->MAN" + deviceByMac.getDeviceBattery());
                                batteryEvent.setValue(deviceByMac);
                                BusUtils.post("TAG_DEVICE_POWER_STATUS_EVENT", new DevicePowerStatusEvent(PowerStatus.ON, deviceByMac, data));
                            }
                        }
                    }
                }


                // Failure also notifies the static listener, so screens waiting on the
                // subscription can continue. notifyMac is left unchanged, so the next read() tries
                // again.
                @Override
                public void onNotifyFailure(BleException exception) {
                    Log.e("RgbMainContrlViewModel", "Light onNotifyFailure:" + exception.toString());
                    notifyResultEvent.setValue(false);
                    if (notifyListener != null) {
                        notifyListener.onNotifyCallback();
                    }
                }

                // Recording the MAC makes later read() calls for the same device return early
                // until a disconnect clears it.
                @Override
                public void onNotifySuccess() {
                    notifyMac = App.getInstance().mDevice.getMac();
                    Log.e("RgbMainContrlViewModel", "Light onNotifySuccess:" + notifyMac);
                    notifyResultEvent.setValue(true);
                    if (notifyListener != null) {
                        notifyListener.onNotifyCallback();
                    }
                }

            });
        }

    }

    /**
     * 注册RXBus
     */
    @Override
    public void registerRxBus() {
        // Clears DisposableManager, then adds the fragment's subscription and this one, so earlier
        // disposables held there are dropped. BusUtils.register turns on the @BusUtils.Bus
        // handlers above.
        rxSubscription = RxBus.getDefault().toObservable(Bundle.class).subscribe(bundle -> {
            wifiStateEvent.setValue(bundle.getBoolean("WIFI_SATE"));
        });
        DisposableManager.clear();
        if (RgbMainContrlFragment.mSubscription != null) {
            DisposableManager.add(RgbMainContrlFragment.mSubscription);
        }
        DisposableManager.add(rxSubscription);
        BusUtils.register(this);
    }

    /**
     * Unregisters from BusUtils, so the connect and online handlers stop receiving events.
     */
    @Override
    public void removeRxBus() {
        if (RgbMainContrlFragment.mSubscription != null) {
            DisposableManager2.remove(RgbMainContrlFragment.mSubscription);

        }
        DisposableManager.remove(rxSubscription);
        BusUtils.unregister(this);
    }

    /**
     * Called from notification frames. The update check reruns, so the order in which the two
     * versions arrive does not matter.
     */
    public void setDeviceVersion(FirmwareVersion deviceVersion) {
        this.deviceVersion = deviceVersion;
        checkForUpdate();
    }

    /**
     * Called once the server version has been parsed, with the same rerun of the check.
     */
    public void setServerVersion(FirmwareVersion serverVersion) {
        this.serverVersion = serverVersion;
        checkForUpdate();
    }

    /**
     * Sets the state from a notification frame. The event carries !isOn, the same sense a click
     * uses.
     */
    public void setmBn_Switch(boolean isOn) {
        this.isLightOn = isOn;
        lightSwitchEvent.setValue(!isOn);
    }

    //方便其他界面的统一监听和监听后的统一执行
    public static void setOnNotify(NotifyListener notifyListener) {
        RgbMainContrlViewModel.notifyListener = notifyListener;
    }

    /**
     * Reflects only the last checkForUpdate, so it is false until both versions are known.
     */
    public boolean isCanUpdate() {
        return canUpdate;
    }

    //将View执行的功能封装到ViewModel，由DataBinding调用
    public BindingCommand finishCommand = new BindingCommand(() -> finish());
    public BindingCommand firstCommand = new BindingCommand(() -> firstEvent.call());
    public BindingCommand secondCommand = new BindingCommand(() -> secondEvent.call());
    public BindingCommand thirdCommand = new BindingCommand(() -> thirdEvent.call());
    public BindingCommand fourthCommand = new BindingCommand(() -> fourthEvent.call());

    /**
     * onNotifyDate receives each frame that starts with 0x78 and is longer than 2 bytes;
     * onNotifyCallback runs once the subscription has succeeded or failed.
     */
    public interface NotifyListener {
        void onNotifyCallback();

        void onNotifyDate(byte[] date);
    }

    /** A control tab that takes the light's notifications through setOnNotify. */
    public interface EffectListener extends NotifyListener {
    }

    /** A scene tab that takes the light's notifications through setOnNotify. */
    public interface OnNotifyListener extends NotifyListener {
    }

    /** A screen told only that a notification came; the frame itself it does not read. */
    public interface NotifyCallback extends NotifyListener {
        /**
         * A no-op default, so these screens implement only onNotifyCallback.
         */
        @Override
        default void onNotifyDate(byte[] date) {
        }
    }

    /**
     * Builds a user effect marked as AI, with the user's email, the type, and both timestamps set
     * to the current time. data must be the bean class that mType implies, or the cast throws
     * ClassCastException. A type that no case handles leaves effectName null and sets no effect
     * payload.
     */
    public <T> UserLightEffect generateEffect(T data, Context context, int mType) {
        String effectName = null;
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setAi(true);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setType(mType);
        //基本上所有特效都包含的信息
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        switch (mType) {
            //HSV
            case 0x01:
            case 17:
                effectName = LightDataHelper.getEffectUsefulName(mType);
                userLightEffect.setColorHsv(JsonUtils.getHsvBeanToJson((HsvDataBean) data));
                break;
            case 0x02:
                CctDataBean cctDataBean = (CctDataBean) data;
                effectName = LightDataHelper.getEffectUsefulName(mType);
                FavEffectStringUtil favEffectStringUtil = FavEffectStringUtil.INSTANCE;
                userLightEffect.setEffectString(JsonUtils.getJsonString(favEffectStringUtil.convertToCCTJson(cctDataBean)));
                userLightEffect.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean));
                break;
            case 0x03:
                //SCENE
                effectName = LightDataHelper.getEffectUsefulName(mType);
                userLightEffect.setColorEffect(JsonUtils.getSceneBeanToJson((SceneDataBean) data));
                break;
            case 0x05:
                //RGBCW
                effectName = LightDataHelper.getEffectUsefulName(mType);
                userLightEffect.setRgbcwString(JsonUtils.getRGBCWBeanToJson((RGBCWDataBean) data));
                break;
            case 0x06:
                //GEL
                effectName = LightDataHelper.getEffectUsefulName(mType);
                userLightEffect.setEffectString(JsonUtils.convertGELSBeanToJson((GELSJson) data));
                break;

            case 30:
                //CC
                effectName = LightDataHelper.getEffectUsefulName(mType);
                userLightEffect.setEffectString(JsonUtils.convertCCDBeanToJson((ColorCoordinateDataBean) data));
                break;
            case 0x0E:
                CctDataBean cctDataBean2 = (CctDataBean) data;
                // The name uses the CCT value times 100 and the GM value minus 50. For example,
                // CCT 56 and GM 50 give 5600 and 0.
                effectName = LightDataHelper.getCCTCollectNameLS(cctDataBean2.getLibType(), cctDataBean2.getINT_NUM(), cctDataBean2.getCCT_NUM() * 100, cctDataBean2.getGM_NUM() - 50);
                userLightEffect.setEffectString(JsonUtils.getJsonString(FavEffectStringUtil.INSTANCE.convertToCCTJson(cctDataBean2)));
                userLightEffect.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean2));
                break;
            case 16:
                // The CTB and CTO positions index into these string arrays, so each position must
                // be within its array's bounds.
                String[] ctb_value_selector = context.getResources().getStringArray(R.array.ctb_value_selector_1);
                String[] cto_value_selector = context.getResources().getStringArray(R.array.cto_value_selector_2);
                CctDataBean cctDataBean3 = (CctDataBean) data;
                String ctbString = ctb_value_selector[cctDataBean3.getGelCtbTypePosition()];
                String ctoString = cto_value_selector[cctDataBean3.getGelCtoTypePosition()];
                effectName = LightDataHelper.getCCTCollectNameGel(cctDataBean3.getCtoOrctbType(), ctbString, ctoString);
                userLightEffect.setEffectString(JsonUtils.getJsonString(FavEffectStringUtil.INSTANCE.convertToCCTJson(cctDataBean3)));
                userLightEffect.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean3));
                break;
            case 0x19:
                //PIXEL12
                effectName = LightDataHelper.getEffectUsefulName(0x19);
                userLightEffect.setEffectString(JsonUtils.convertPixel12EffectBeanToJson((PixelEffect12Json) data));
                break;
            case 0x3EF:
                //PIXEL
                effectName = LightDataHelper.getEffectUsefulName(0x3EF);
                userLightEffect.setEffectString(JsonUtils.convertPixelEffectBeanToJson((PixelEffectJson) data));
                break;
        }
        // The final collect name goes through the String overload, applied to the name picked in
        // the switch.
        String collectName = LightDataHelper.getEffectUsefulName(effectName);
        userLightEffect.setCollectName(collectName);
        return userLightEffect;
    }

}
