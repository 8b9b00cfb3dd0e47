/*
 * Holds the workspace screen's state: the open scene in LiveData, its devices and groups read from
 * LightDataHelper into lists, and the flags and counters the fragment reads and sets.
 * SingleLiveEvents ask the fragment to show loading or reconnect progress, refresh cards or power
 * states, or report no network. Reconnecting runs initSceneBleConnection and then startScan, whose
 * finished scan connects the offline lights it found and counts successes and failures. A drop
 * reported on the bus starts a coroutine over the 2.4G lights. A device opens through
 * getDeviceParameters, which may first read the firmware version, and jumpToDeviceControl chooses
 * its screen by classify and type.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.observers.DisposableObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.event.ConnectStatus;
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BleScanCallback;
import unnamed.DataModel;
import unnamed.DeviceConfigUtil;
import unnamed.GroupEntity;
import unnamed.KeyValueCache;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.SingleLiveEvent;
import unnamed.TokenApi;

/**
 * The workspace screen (SceneFragment): the devices and groups of one workspace from the local
 * database, their power switches over BLE, reconnecting the workspace's lights, and opening a
 * device's control screen by its type.
 */
public class SceneViewModel extends BaseViewModel<DataModel> {
    /** Control screens by name: they open through ContainerActivity. */
    private static final String RGB_CONTROL = "soldafen.nginx.annularlight.fragment.RgbMainContrlFragment";
    private static final String ER_CONTROL = "soldafen.nginx.annularlight.fragment.ERMainFragment";
    private static final String DL200_CONTROL = "soldafen.nginx.annularlight.fragment.DL200MainFragment";
    private static final String R360_CONTROL = "soldafen.nginx.annularlight.fragment.R360ControlFragment";
    private static final String GROUP_CONTROL = "soldafen.nginx.annularlight.fragment.GroupModeFragment";
    private static final String FLASH_CONTROL = "soldafen.nginx.annularlight.fragment.FlashMainContrlFragment";
    private static final String BATTERY_CONTROL = "soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment";

    /**
     * The screen's copy of the open workspace; setScene keeps App's currentScene equal to it, and
     * collectScene reads App's copy.
     */
    public final MutableLiveData<SoldafenScene> scene = new MutableLiveData<>();
    /**
     * Filled by loadDevice. loadDevice, isHaveOfflineDevice and startScan lock on this list while
     * they read or refill it.
     */
    public final ArrayList<LightDevice2> deviceList = new ArrayList<>();
    /**
     * Filled by loadGroup, which mirrors it into App's currentGroupList. A group's place in this
     * list is the pos its control screen receives.
     */
    public final ArrayList<GroupEntity> groupList = new ArrayList<>();
    /**
     * The device getDeviceParameters opens; null opens nothing.
     */
    public LightDevice2 currentDevice;
    public GroupEntity currentGroup;

    public final int UI_DEVICES_STATUS = 0;
    public final int UI_GROUPS_STATUS = 1;
    /**
     * Starts on the device tab; setUI_STATUS accepts any int.
     */
    public int UI_STATUS = UI_DEVICES_STATUS;

    /**
     * Set to true when the device to open cannot be reached and must be scanned for first.
     */
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    /**
     * True while a user-started scan with lights to reconnect is running, and false once it ends.
     */
    public final SingleLiveEvent<Boolean> showReconnectEvent = new SingleLiveEvent<>();
    /**
     * Fires once per scan, after the success and fail counts are final.
     */
    public final SingleLiveEvent<Void> reconnectProgressEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshPowerStatusEvent = new SingleLiveEvent<>();
    /**
     * Sent when a firmware-update screen cannot open for lack of network; its bundle stays in
     * pendingBundle.
     */
    public final SingleLiveEvent<Void> noNetWorkEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> showDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> showSL90TipEvent = new SingleLiveEvent<>();

    /**
     * A main-thread handler that others post to through getHandler; removeCallbacksAndMessages
     * clears everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * MACs that the reconnect scans and startScanByDeviceOffline skip. getManualDisconnectMacList
     * returns this list itself, not a copy.
     */
    private final List<String> manualDisconnectMacList = new ArrayList<>();
    /**
     * The last bundle built for the ER, DL200 or R360 screens, kept even when a missing network
     * stops the jump.
     */
    private Bundle pendingBundle;
    /**
     * RECONNECT from initSceneBleConnection until the scan finishes, then IDLE.
     */
    private ConnectActionMode connectActionMode = ConnectActionMode.IDLE;
    /**
     * Consumed by loadGroup. It is cleared only after a channel frame is sent, so it stays set
     * while no master is connected.
     */
    private boolean needRefreshChannelNum;
    private boolean fromControlDelete;
    /**
     * Stops startScan from starting a second scan; cleared when the scan finishes.
     */
    private boolean scanning;
    /**
     * Read by isJumpActivity; while it is set, startScanByDeviceOffline does nothing.
     */
    private boolean fragmentGone;
    private boolean networkConnecting;
    private boolean needCheckSL90;
    /**
     * True makes startScan silent. onScanFinished sets it back to true, so a user-started scan
     * must clear it every time.
     */
    private boolean firstScanReconnect = true;
    /**
     * Reset by each startScan. The total is the number of offline lights that scan tries, and once
     * the scan ends, success plus fail always equals it.
     */
    private int reconnectSuccessNum;
    private int reconnectFailNum;
    private int reconnectTotalNum;

    public SceneViewModel(@NonNull Application application) {
        super(application);
    }

    public Handler getHandler() {
        return handler;
    }

    public Bundle getPendingBundle() {
        return pendingBundle;
    }

    public List<String> getManualDisconnectMacList() {
        return manualDisconnectMacList;
    }

    public ConnectActionMode getConnectActionMode() {
        return connectActionMode;
    }

    public void setConnectActionMode(ConnectActionMode connectActionMode) {
        this.connectActionMode = connectActionMode;
    }

    public boolean getNeedRefreshChannelNum() {
        return needRefreshChannelNum;
    }

    public void setNeedRefreshChannelNum(boolean needRefreshChannelNum) {
        this.needRefreshChannelNum = needRefreshChannelNum;
    }

    public boolean isFromControlDelete() {
        return fromControlDelete;
    }

    public void setFromControlDelete(boolean fromControlDelete) {
        this.fromControlDelete = fromControlDelete;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public void setFragmentGone(boolean fragmentGone) {
        this.fragmentGone = fragmentGone;
    }

    /** The screen has gone to another one (a control screen, a dialog activity) and is not shown. */
    public boolean isJumpActivity() {
        return fragmentGone;
    }

    public boolean getNetworkConnecting() {
        return networkConnecting;
    }

    public void setNetworkConnecting(boolean networkConnecting) {
        this.networkConnecting = networkConnecting;
    }

    public boolean getNeedCheckSL90() {
        return needCheckSL90;
    }

    public void setNeedCheckSL90(boolean needCheckSL90) {
        this.needCheckSL90 = needCheckSL90;
    }

    /** false for a scan the user starts (its progress shows); the automatic one at opening is silent. */
    public void setFirtScanReconnect(boolean firstScanReconnect) {
        this.firstScanReconnect = firstScanReconnect;
    }

    /** The app-start dialog (rate the app, contact us): once, then the flag is cleared. */
    public void showStartDialog(String email, Context context) {
        PreferenceStore.getInstance().put("show_start_dialog", false);
        showDialogEvent.setValue(true);
    }

    public int getReconnectSuccessNum() {
        return reconnectSuccessNum;
    }

    public void setReconnectSuccessNum(int reconnectSuccessNum) {
        this.reconnectSuccessNum = reconnectSuccessNum;
    }

    public int getReconnectFailNum() {
        return reconnectFailNum;
    }

    public void setReconnectFailNum(int reconnectFailNum) {
        this.reconnectFailNum = reconnectFailNum;
    }

    public int getReconnectTotalNum() {
        return reconnectTotalNum;
    }

    public void setReconnectTotalNum(int reconnectTotalNum) {
        this.reconnectTotalNum = reconnectTotalNum;
    }

    public int getUI_DEVICES_STATUS() {
        return UI_DEVICES_STATUS;
    }

    public int getUI_GROUPS_STATUS() {
        return UI_GROUPS_STATUS;
    }

    public void setUI_STATUS(int status) {
        UI_STATUS = status;
    }

    /** Opens another workspace in this screen (as the AI assistant's answer gives it). */
    public void setScene(SoldafenScene newScene) {
        // setValue must run on the main thread. The scene is stored everywhere before refreshEvent
        // fires, so the fragment reloads from the new one.
        scene.setValue(newScene);
        App.getInstance().currentScene = newScene;
        rememberRecentScene(newScene);
        refreshEvent.call();
    }

    /** The last workspace opened is the one the app opens next time (the demo never is). */
    private void rememberRecentScene(SoldafenScene s) {
        String json = s.isDemoScene() ? "" : GsonUtils.toJson(s);
        // Guest and logged-in modes keep separate keys, so switching modes does not reopen the
        // other mode's workspace.
        KeyValueCache.getInstance().put(App.getInstance().user.isGuestMode() ? "recent_scene_guestmode" : "recent_scene_loginmode", json);
    }

    /** Takes the opened workspace as the recent one (for the demo workspace, none). */
    public void loadIsDemoScene() {
        // With no scene open, nothing is stored.
        SoldafenScene s = scene.getValue();
        if (s != null) {
            rememberRecentScene(s);
        }
    }

    public void loadDevice() {
        SoldafenScene s = scene.getValue();
        // Cleared and refilled under the lock, so the other locked readers never see a half-filled
        // list; without a scene the list stays empty.
        synchronized (deviceList) {
            deviceList.clear();
            if (s != null) {
                deviceList.addAll(LightDataHelper.getDeviceByScene(s));
            }
        }
    }

    public void loadGroup() {
        SoldafenScene s = scene.getValue();
        // Without a scene, both this list and App's list end up empty.
        groupList.clear();
        if (s != null) {
            groupList.addAll(LightDataHelper.getGroupByScene(s));
        }
        // the app-wide list the group control screens index by the group's place ("pos")
        App.getInstance().currentGroupList.clear();
        App.getInstance().currentGroupList.addAll(groupList);
        // while needRefreshChannelNum is set (the hub's start, a group's change, the reconnect dialog) and a master is
        // connected, the workspace's 2.4G lights are told their channels (0x8C) through it, as GroupsFragment does
        BleDevice master = App.getInstance().user.getMasterDevice();
        // The flag is cleared only after sending, so without a master the frame goes out at a
        // later load.
        if (needRefreshChannelNum && master != null && s != null) {
            new BleDeviceControl(master, null).sendCHData(LightDataHelper.getAllInfinityDevice(), 0);
            needRefreshChannelNum = false;
        }
    }

    /** Stores the workspace's device and group counts (the workspace list shows them). */
    public void updateSceneNum() {
        SoldafenScene s = scene.getValue();
        if (s == null) {
            return;
        }
        // the stored row: the screen's copy of the workspace may predate the server id a sync gave it
        SoldafenScene stored = LightDataHelper.getSceneBySceneId(s.getSceneId());
        if (stored == null) {
            return;
        }
        // The counts come from the in-memory lists, so loadDevice and loadGroup must run first: 3
        // lights and 2 groups store 3 and 2.
        stored.setDeviceNum(deviceList.size());
        stored.setGroupNum(groupList.size());
        stored.update();
    }

    public GroupEntity createGroup() {
        return createGroupType(0);
    }

    /** A new group of the workspace, saved before its devices are chosen. */
    public GroupEntity createGroupType(int groupType) {
        // Needs an open scene; a null scene throws here.
        SoldafenScene s = scene.getValue();
        GroupEntity group = new GroupEntity();
        group.setEmailName(App.getInstance().user.getEmail());
        group.setSceneId(s.getSceneId());
        // the stored row's server id: the screen's copy may predate the one the sync gave it
        SoldafenScene stored = LightDataHelper.getSceneBySceneId(s.getSceneId());
        group.setServerSceneId(stored != null ? stored.getServerId() : s.getServerId());
        group.setGroupType(groupType);
        // Named by LightDataHelper from the public_group string. The lists are not reloaded here;
        // the caller does that.
        group.setGroupName(LightDataHelper.getGroupUsefulName(StringUtils.getString(R.string.public_group)));
        group.save();
        return group;
    }

    /** Deletes a group: its devices leave it, then the row goes (or is marked for the sync). */
    public void deleteGroup(GroupEntity group) {
        // The devices leave the group before its row goes, while getDevicesByGroup2 can still find
        // them.
        LightDataHelper.removeDeviceFromGroup(LightDataHelper.getDevicesByGroup2(group), group);
        LightDataHelper.deleteGroupByGroupId(group.getGroupId());
    }

    /** The device choice of a new group was cancelled: the group made for it goes. */
    public void cancelGroup(GroupEntity group) {
        // The order matters: groupList is reloaded before updateSceneNum counts it.
        deleteGroup(group);
        loadGroup();
        updateSceneNum();
    }

    public boolean isHaveOfflineDevice() {
        synchronized (deviceList) {
            // True at the first light that is neither connected directly nor behind a master; an
            // empty list gives false.
            for (LightDevice2 device : deviceList) {
                if (!BleManager.getInstance().isConnected(device.getDeviceMac()) && !behindMaster(device)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A 2.4G light (connection type 1) while a master is connected: reached through the master, not directly. */
    private static boolean behindMaster(LightDevice2 device) {
        // The master is read on every call, so a master that connects or drops changes the answer
        // at once.
        return DeviceConfigUtil.getConnectionType(device.getDeviceType()) == 1 && App.getInstance().user.getMasterDevice() != null;
    }

    /** Connects the workspace's lights that are not connected (after a scan finds them). */
    public void initSceneBleConnection() {
        SoldafenScene s = scene.getValue();
        // With no scene, the demo workspace or Bluetooth off, nothing is scanned.
        if (s == null || s.isDemoScene() || !BleManager.getInstance().isBlueEnable()) {
            return;
        }
        // Devices are reloaded so the offline check sees the current workspace. With none offline,
        // no scan runs and the mode stays as it was.
        loadDevice();
        if (!isHaveOfflineDevice()) {
            return;
        }
        connectActionMode = ConnectActionMode.RECONNECT;
        startScan();
    }

    public void startScan() {
        if (scanning) {
            // A call during a scan is dropped; the counts and offline list belong to the running
            // scan.
            return;
        }
        scanning = true;
        // The offline MACs are fixed before the scan starts, so lights loaded later are not part
        // of this round.
        List<String> offline = new ArrayList<>();
        synchronized (deviceList) {
            for (LightDevice2 device : deviceList) {
                if (!BleManager.getInstance().isConnected(device.getDeviceMac()) && !behindMaster(device)) {
                    offline.add(device.getDeviceMac());
                }
            }
        }
        reconnectTotalNum = offline.size();
        reconnectSuccessNum = 0;
        reconnectFailNum = 0;
        // Silent for the automatic first scan and when nothing is offline.
        showReconnectEvent.setValue(!firstScanReconnect && reconnectTotalNum > 0);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                scanning = false;
                // With 3 offline, 2 found, and one of those on the manual-disconnect list, the
                // result is success 1 and fail 2. A success counts a connect request, not a
                // finished connection.
                for (String mac : offline) {
                    BleDevice found = null;
                    // The last scan result with the same MAC wins.
                    for (BleDevice bleDevice : scanResultList) {
                        if (mac.equals(bleDevice.getMac())) {
                            found = bleDevice;
                        }
                    }
                    if (found != null && !manualDisconnectMacList.contains(mac)) {
                        // The connection uses App's shared GATT callback, so its results arrive
                        // there rather than here.
                        BleManager.getInstance().connect(found, App.getInstance().mBleGattCallback);
                        reconnectSuccessNum++;
                    } else {
                        reconnectFailNum++;
                    }
                }
                reconnectProgressEvent.call();
                showReconnectEvent.setValue(false);
                // The next scan is silent again unless the caller clears this flag.
                firstScanReconnect = true;
                connectActionMode = ConnectActionMode.IDLE;
                refreshEvent.call();
            }
        });
    }

    /** A light of the workspace went offline: look for it again. */
    public void startScanByDeviceOffline(String mac) {
        // Unlike startScan, this neither checks nor sets the scanning flag.
        if (fragmentGone || manualDisconnectMacList.contains(mac)) {
            return;
        }
        BleManager.getInstance().scan(new MacScanCallback(mac, this));
    }

    public void disconnect(LightDevice2 device) {
        // Collect is cleared too, so collectScene leaves this light out until it is collected
        // again.
        BleManager.getInstance().disconnect(device.getDeviceMac());
        device.setCollect(false);
        device.update();
        refreshEvent.call();
    }

    public void removeCallbacksAndMessages() {
        // A null token removes every callback and message on the handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void registerRxBus() {
        // Registers the @BusUtils.Bus methods; removeRxBus must undo it.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        BusUtils.unregister(this);
    }

    /**
     * A light connected or dropped: the cards show it. On a drop, the workspace's 2.4G lights go to
     * DeviceStatusCollector, which looks for a new master (none connected) and for the lost light.
     */
    @BusUtils.Bus(tag = "TAG_DEVICE_CONNECT_STATUS_EVENT")
    public void handleDeviceConnectStatusEvent(DeviceConnectStatusEvent event) {
        // Every status change refreshes the cards; only a drop starts the search.
        refreshEvent.call();
        if (event.getStatus() == ConnectStatus.DISCONNECTED) {
            // Launched in viewModelScope, so the collection is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new FilteredFlow(FlowKt.<BleDevice>flow(EmitInfinityDevicesKt::emitInfinityDevices))
                            .collect(new DeviceStatusCollector(this, event), continuation));
        }
    }

    /** Opens the current device: connected (or behind the master), its control screen; otherwise it is looked for first. */
    public void getDeviceParameters() {
        LightDevice2 device = currentDevice;
        if (device == null) {
            return;
        }
        if (BleManager.getInstance().isConnected(device.getDeviceMac()) || behindMaster(device)) {
            int type = device.getDeviceType();
            // These six types go through the firmware-version read; every other type opens with no
            // reply bytes.
            if (type == 23 || type == 35 || type == 41 || type == 93 || type == 48 || type == 36) {
                readVersionThenJump(device);
            } else {
                jumpToDeviceControl(device, new byte[0]);
            }
        } else {
            // When the light cannot be reached, loading shows and MacScanCallback looks for the
            // light by MAC.
            loadingEvent.setValue(true);
            BleManager.getInstance().scan(new MacScanCallback(device.getDeviceMac(), this));
        }
    }

    /**
     * The motion accessories' screens take the firmware version the accessory reports (an old one
     * must be updated first): its version reply is handed to jumpToDeviceControl.
     */
    private void readVersionThenJump(LightDevice2 device) {
        BleDevice bleDevice = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getDeviceMac()));
        BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
            private boolean jumped;

            @Override
            public void onNotifySuccess() {
                // Requested only after the subscription succeeds, so the reply comes back through
                // onCharacteristicChanged.
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getDeviceInfo(), bleDevice);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // jumped keeps later version replies from opening the screen again; other
                // notifications are ignored.
                if (!jumped && BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                    jumped = true;
                    jumpToDeviceControl(device, data);
                }
            }
        });
    }

    /** The control screen of a device, by its type (the firmware-update lights need the network). */
    public void jumpToDeviceControl(LightDevice2 device, byte[] data) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // Without a Bluetooth adapter, App's mDevice keeps its previous value.
            App.getInstance().mDevice = new BleDevice(adapter.getRemoteDevice(device.getDeviceMac()));
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", device.getDeviceMac());
        // flash lights (classify 6) and smart batteries (7) have screens of their own, which read the workspace too
        int classify = DeviceConfigUtil.getDeviceClassify(device.getDeviceType());
        // Flash lights and batteries open without version data or a network check.
        if (classify == 6 || classify == 7) {
            bundle.putParcelable("scene", App.getInstance().currentScene);
            startContainerActivity(classify == 6 ? FLASH_CONTROL : BATTERY_CONTROL, bundle);
            return;
        }
        // Only a version reply adds the three version numbers; otherwise the bundle goes without
        // them.
        if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
            FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
            bundle.putInt("BUNDLE_KEY_FIRST_VERSION", version.getFirstVersionCode());
            bundle.putInt("BUNDLE_KEY_SECOND_VERSION", version.getSecondVersionCode());
            bundle.putInt("BUNDLE_KEY_THIRD_VERSION", version.getThirdVersionCode());
        }
        int type = device.getDeviceType();
        String target;
        // Type 23 or 36 opens ER, 35, 41 or 93 opens DL200, and 48 opens R360; any other type
        // opens the RGB screen.
        if (type == 23 || type == 36) {
            target = ER_CONTROL;
        } else if (type == 35 || type == 41 || type == 93) {
            target = DL200_CONTROL;
        } else if (type == 48) {
            target = R360_CONTROL;
        } else {
            // isRBG1 is true for connection type 1; the RGB screen needs no network.
            bundle.putBoolean("isRBG1", DeviceConfigUtil.getConnectionType(type) == 1);
            startContainerActivity(RGB_CONTROL, bundle);
            return;
        }
        pendingBundle = bundle;
        // For a type 41 light with no network, pendingBundle holds the bundle and noNetWorkEvent
        // fires instead of the jump.
        if (NetworkUtils.isConnected()) {
            startContainerActivity(target, pendingBundle);
        } else {
            noNetWorkEvent.call();
        }
    }

    public void jumpToGroupControl(GroupEntity group) {
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", group.getGroupId());
        // what the group's control screens read: its lights (MACs, comma-separated), name, place and type
        StringBuilder macs = new StringBuilder();
        boolean has24GDevice = false;
        for (LightDevice2 device : LightDataHelper.getDevicesByGroup2(group)) {
            // Every MAC is followed by a comma, so the string ends with one; a group with no
            // lights gives an empty string.
            macs.append(device.getDeviceMac()).append(',');
            has24GDevice |= DeviceConfigUtil.getConnectionType(device.getDeviceType()) == 1;
        }
        bundle.putString("devCode", macs.toString());
        bundle.putString("title", group.getGroupName());
        // -1 when the group is not in groupList.
        bundle.putInt("pos", groupList.indexOf(group));
        bundle.putInt("groupType", group.getGroupType());
        bundle.putBoolean("fromGroup", true);
        // a group with 2.4G lights: the screen sends them one frame on the group's channel through the master (GroupsFragment)
        if (has24GDevice) {
            bundle.putInt("ch", LightDataHelper.getGroupChannelNum(group));
            bundle.putBoolean("has24GDevice", true);
        }
        startContainerActivity(GROUP_CONTROL, bundle);
    }

    public void switchDevice(int position, boolean isOn) {
        // position indexes deviceList as loadDevice filled it.
        switchGroupDevice(deviceList.get(position), isOn);
    }

    public void switchGroup(int position, boolean isOn) {
        // Each light is switched, then one power refresh covers the whole group.
        for (LightDevice2 device : LightDataHelper.getDevicesByGroup2(groupList.get(position))) {
            switchPower(device, isOn);
        }
        refreshPowerStatusEvent.call();
    }

    public void switchGroupDevice(LightDevice2 device, boolean isOn) {
        switchPower(device, isOn);
        refreshPowerStatusEvent.call();
    }

    private void switchPower(LightDevice2 device, boolean isOn) {
        // The wanted state is saved first, so it is kept even for a light that is neither behind a
        // master nor connected, which gets no command.
        device.setSwitchPower(isOn);
        device.update();
        if (behindMaster(device)) {
            // Behind a master, commands go by MAC rather than through a BleDevice.
            if (isOn) {
                BleDeviceControl.getInstance().RGB1powerOn(device.getDeviceMac());
            } else {
                BleDeviceControl.getInstance().RGB1powerOff(device.getDeviceMac());
            }
        } else if (BleManager.getInstance().isConnected(device.getDeviceMac())) {
            BleDevice bleDevice = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getDeviceMac()));
            if (isOn) {
                BleDeviceControl.getInstance().powerOn(bleDevice);
            } else {
                BleDeviceControl.getInstance().powerOff(bleDevice);
            }
        }
    }

    /** 0 hides the AI assistant's entry, 1 shows it. */
    public final SingleLiveEvent<Integer> showAiEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> aiSendEvent = new SingleLiveEvent<>();

    /** The AI assistant's entry, as the server allows it for the account: shown on Data 1, hidden on any other answer or none. */
    public void canShowAi(String email) {
        TokenApi.showAi(email, new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // Starts hidden and changes only for CODE 200 with Data 1; getAsString gives "200"
                // for a number and a string alike. The body is read inside the try, so a failed
                // read also hides the entry.
                int show = 0;
                try {
                    JsonObject reply = JsonParser.parseString(body.string()).getAsJsonObject();
                    if ("200".equals(reply.get("CODE").getAsString()) && reply.get("Data").getAsInt() == 1) {
                        show = 1;
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                showAiEvent.setValue(show);
            }

            @Override
            public void onError(Throwable e) {
                showAiEvent.setValue(0);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** The AI page asked for a fresh login. */
    public void toAiLogin() {
        // Opens LoginActivity through the base view model.
        startActivity(soldafen.nginx.annularlight.activity.LoginActivity.class);
    }

    /** Find-light: the connected light blinks so it can be told apart from the others. */
    public void sendFindLightToDevice(LightDevice2 device) {
        // Only a light connected directly can blink; a light behind a master or offline gets no
        // command.
        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
            if (bleDevice.getMac().equals(device.getDeviceMac())) {
                BleDeviceControl.getInstance().sendFindLight(bleDevice);
                return;
            }
        }
    }

    // The workspace saved as a collection (NotifySceneSaved calls it; written for this build from its caller and
    // the collection's replay, SceneCollectionViewModel, which reads what it stores)

    /**
     * Saves the current workspace's collected lights as one favourite of the workspace: each light's mode, its last
     * settings of that mode (in the server's form the replay reads) and its power. Type 0: a snapshot, in no tab of
     * the favourites screen. False when no light is collected.
     */
    public boolean collectScene() {
        // Reads App's currentScene, which setScene keeps equal to scene; it must not be null.
        SoldafenScene scene = App.getInstance().currentScene;
        List<soldafen.nginx.annularlight.entity.FusionFavDevItemJson> items = new ArrayList<>();
        StringBuilder macs = new StringBuilder();
        for (LightDevice2 device : LightDataHelper.getDeviceByScene(scene)) {
            if (device.isCollect()) {
                items.add(new soldafen.nginx.annularlight.entity.FusionFavDevItemJson(device.getDeviceMac(), device.getModeType(),
                        modeDetail(device), device.isSwitchPower() ? 1 : 0));
                // Commas go only between MACs, unlike the trailing comma of jumpToGroupControl.
                macs.append(macs.length() == 0 ? "" : ",").append(device.getDeviceMac());
            }
        }
        if (items.isEmpty()) {
            return false;
        }
        unnamed.UserLightFavorites favorite = new unnamed.UserLightFavorites();
        favorite.setCollectName(LightDataHelper.getSceneCollectionUsefulName(scene.getSceneName()));
        favorite.setUserEmail(App.getInstance().user.getEmail());
        favorite.setType(0);
        favorite.setDevicesMac(macs.toString());
        favorite.setSceneId(scene.getSceneId());
        favorite.setServerSceneId(scene.getServerId());
        // The JSON holds the item count and the items, in the order the workspace's lights were
        // read.
        favorite.setFavoriteString(GsonUtils.toJson(new soldafen.nginx.annularlight.entity.FusionFavJson(items.size(), items)));
        favorite.setDataTime(System.currentTimeMillis());
        // Both times are the save time, though the two clock reads can differ by a millisecond.
        favorite.setTopTime(System.currentTimeMillis());
        favorite.save();
        return true;
    }

    private static String modeDetail(LightDevice2 device) {
        soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil util = soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil.INSTANCE;
        // Modes 1, 14 and 16 convert different stored settings with the CCT form, modes 2 and 17
        // use the HSI form, and modes 3 and 4 use their own forms. Modes 5, 6, 25, 26, 27 and 30
        // already store strings and pass them through as they are. Any other mode gives an empty
        // detail.
        switch (device.getModeType()) {
            case 1: return util.convertToCCTJsonString(device.getCct1());
            case 14: return util.convertToCCTJsonString(device.getCctlib1());
            case 16: return util.convertToCCTJsonString(device.getCctctob1());
            case 2: return util.convertToHSIJsonString(device.getHsi1());
            case 17: return util.convertToHSIJsonString(device.getHsirgb1());
            case 3: return util.convertToSceneJsonString(device.getScence1());
            case 4: return util.convertToRGBCWJsonString(device.getRgbcw1());
            case 5: return device.getGels1();
            case 6: case 25: return device.getPixel1();
            case 26: return device.getDiy1();
            case 27: return device.getRgbw1();
            case 30: return device.getColorCoordinate1();
            default: return "";
        }
    }
}
