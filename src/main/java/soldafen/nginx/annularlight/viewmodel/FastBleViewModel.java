/*
 * Runs the screen for finding and adding Bluetooth lights: it scans and lists visible devices,
 * connects the ones the user selects, stores each connected light for the current scene and sends
 * it first status queries. A scan fills deviceItems, and selection splits the chosen devices into
 * normalDevices and infinityDevices. connectCommand starts the connections, and results come back
 * as RxBus events that registerRxBus routes into counters, the loading indicators and saveDevices.
 * Lights reached through the first entry of the user's infinity list report through callback().
 * Demo scenes skip Bluetooth and write fixed entries straight to the database.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.event.DownEvent;
import soldafen.nginx.annularlight.fragment.NoDeviceFoundExplainFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleScanCallback;
import unnamed.DeviceCommandBuilder;
import unnamed.DeviceConfigUtil;
import unnamed.DeviceSelectDialog;
import unnamed.DeviceVisibilityUtils;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import unnamed.EditDeviceUtil;
import com.blankj.utilcode.util.ConvertUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDeviceNames;
import unnamed.SoldafenDeviceColumns;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

/**
 * Also serves as the BleCallback for BleDeviceControl instances built with this object, so
 * callback and onNotify receive their replies.
 */
public class FastBleViewModel extends BaseViewModel implements BleDeviceControl.BleCallback {

    /**
     * The three bus subscriptions are created in registerRxBus and handed to DisposableManager2,
     * which is where removeRxBus takes them back out.
     */
    private Disposable downEventSubscription;
    private Disposable booleanSubscription;
    private Disposable mapSubscription;

    //请求列表数据
    public ObservableList<DeviceItemViewModel> deviceItems = new ObservableArrayList<>();

    /**
     * The user's selection, split by connection type: isInfinity decides which list a device
     * joins, and getTotalConnectNum is the sum of both sizes.
     */
    public ObservableList<BleDevice> normalDevices = new ObservableArrayList<>();
    public ObservableList<BleDevice> infinityDevices = new ObservableArrayList<>();
    /**
     * Selected infinity devices whose connection failed; the failure handler skips these when
     * choosing the next one to try, and connectCommand clears it.
     */
    public List<BleDevice> failedInfinityDevices = new ArrayList<>();

    //RecyclerView的Item布局
    public ItemBinding<DeviceItemViewModel> itemBinding = ItemBinding.of(22, R.layout.recycler_item_scan_device);

    public DeviceSelectDialog deviceSyncSource;

    /**
     * Both counters only grow during a connect round, except in callback(), where
     * connectSuccessNum is capped at the total and connectFailNum is recalculated from it.
     */
    private int connectSuccessNum;
    private int connectFailNum;

    /**
     * Connect results seen so far; when it reaches the number of selected devices the loading
     * indicator is hidden and the count goes back to zero.
     */
    private int finishedCount;

    public SingleLiveEvent<Void> noDeviceFoundEvent = new SingleLiveEvent<>();

    public List<String> nameFilters = new ArrayList<>();

    /**
     * True from onScanStarted until onScanFinished sees that some device was reported.
     */
    public ObservableField<Boolean> scanning = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /**
     * Shown while a connect round is running; each of callback, the completion branches and the
     * failure branches can hide it again.
     */
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public SingleLiveEvent<Boolean> downEventState = new SingleLiveEvent<>();

    // set once the scan timeout has elapsed; refresh then restarts the scan
    private boolean pendingScan = false;

    /**
     * Starts true and is set true again on each scan start; the first reported device sets it
     * false, which stops the 2 s restart retry and lets onScanFinished clear scanning.
     */
    boolean scanActive = true;

    /**
     * Set once an infinity device connects in this round; callback() then subtracts that device
     * from its reported count, because it was already counted on connect.
     */
    private boolean infinityConnecting = false;

    /**
     * Bound to the looper of the thread that builds the view model; onCleared drops every task
     * posted on it.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Posted by startScan with a 7000 ms delay, so only a refresh made after that delay starts a
     * new scan.
     */
    private Runnable scanTimeoutTask = () -> pendingScan = true;

    public SingleLiveEvent<Void> guestLimitEvent = new SingleLiveEvent<>();

    public FastBleViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Handles the reply after a batch of lights was sent through the first infinity device. It
     * counts the lights, updates the totals, refreshes the list a second later and stores every
     * selected infinity device.
     */
    @Override
    public void callback(int number) {
        Log.e("FastBleViewModel", "callback: 收到数据全部完成的回调 number=" + number);
        Log.e("FastBleViewModel", "callback: 收到数据全部完成的回调 connectSuccessNum=" + connectSuccessNum);
        Log.e("FastBleViewModel", "callback: 收到数据全部完成的回调 connectFailNum=" + connectFailNum);
        if (infinityDevices.isEmpty()) {
            return;
        }
        loadingVisibility.set(View.GONE);
        if (number > 0) {
            // Example: three infinity devices are selected and the first connected, so
            // connectSuccessNum is already 1; a reply with number 3 gives 1 + 3 - 1 = 3, not 4.
            connectSuccessNum = infinityConnecting ? connectSuccessNum + number - 1 : connectSuccessNum + number;
        }
        // Capping keeps the success count within the number of selected devices, so the failure
        // count below cannot turn negative.
        if (connectSuccessNum >= getTotalConnectNum()) {
            connectSuccessNum = getTotalConnectNum();
        }
        // Failures are derived rather than counted here: with 5 devices selected and 3 successes,
        // connectFailNum becomes 2. When every device succeeded, the old failure count is left as
        // it was.
        if (connectSuccessNum != getTotalConnectNum()) {
            connectFailNum = getTotalConnectNum() - connectSuccessNum;
        }

        // Posted on the shared handler, so onCleared cancels it if the view model goes away within
        // that second.
        handler.postDelayed(() -> {
            refreshEvent.call();
        }, 1000);
        // The master has acknowledged every light sent, the ticked ones among them: each is stored.
        for (BleDevice light : infinityDevices) {
            saveDevices(light, true);
        }
    }

    @Override
    public void onNotify(BleDevice device, byte[] data) {
        Log.e("FastBleViewModel", "onNotify: " + ConvertUtils.bytes2HexString(data));
    }

    @Override
    public void sendOver() {

    }

    /**
     * Any earlier registration is cleared in DisposableManager2 before the three new subscriptions
     * are added, so calling this again replaces the old set.
     */
    @Override
    public void registerRxBus() {
        downEventSubscription = RxBus.getDefault().toObservable(DownEvent.class)
            .subscribe(downEvent -> {
                downEventState.setValue(true);
            });
        // A true value shows the loading state, but only when something is selected; false values
        // are ignored.
        booleanSubscription = RxBus.getDefault().toObservable(Boolean.class)
            .subscribe(s -> {
                if (s) {
                    if (normalDevices.isEmpty() && infinityDevices.isEmpty()) {
                        return;
                    }
                    loadingVisibility.set(View.VISIBLE);
                    loadingState.setValue(true);
                }
            });

        // Connection results arrive as a one-entry map whose key selects the branch below and
        // whose value is the device concerned.
        mapSubscription = RxBus.getDefault().toObservable(HashMap.class)
            .subscribe(s -> {
                if (s.entrySet().iterator().hasNext()) {
                    // Only the first entry is read; any further entries in the map are ignored.
                    Map.Entry<Integer, BleDevice> entry = (Map.Entry) s.entrySet().iterator().next();
                    if (normalDevices.isEmpty() && infinityDevices.isEmpty()) {
                        return;
                    }
                    // Results for devices that are not part of the current selection are dropped.
                    if (!normalDevices.contains(entry.getValue()) && !infinityDevices.contains(entry.getValue())) {
                        return;
                    }
                    // The 10000 branch counts a success and makes the device the app's current
                    // device.
                    if (entry.getKey() == 10000) {
                        connectSuccessNum++;
                        App.getInstance().mDevice = entry.getValue();
                        if (isInfinity(entry.getValue())) {
                            infinityConnecting = true;
                            // Putting the device at index 0 makes it the device that saveDevices
                            // and connectCommand later send infinity batches through.
                            App.getInstance().user.mInfinityDeviceList.add(0, entry.getValue());
                            // With exactly one infinity device selected, its power status is
                            // requested 200 ms after the connection.
                            if (infinityDevices.size() == 1) {
                                handler.postDelayed(() -> {
                                    byte[] data = BleDeviceControl.getInstance().getInfinityPowerStatus(entry.getValue().getMac());
                                    BleDeviceControl.getInstance().write(data, entry.getValue());
                                }, 200);
                            }
                        } else {
                            // Only non-infinity devices advance finishedCount here; infinity
                            // devices finish through callback().
                            finishedCount++;
                            if (finishedCount == normalDevices.size() + infinityDevices.size()) {
                                loadingVisibility.set(View.GONE);
                                finishedCount = 0;
                            }
                        }
                        refreshEvent.call();
                        // A zero delay still defers the save until after the current event has
                        // been handled and the list refresh has been requested.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            saveDevices(entry.getValue(), false);
                        }, 0);
                    } else if (entry.getKey() == 10003) {
                        finishedCount++;
                        connectFailNum++;
                        if (isInfinity(entry.getValue())) {
                            failedInfinityDevices.add(entry.getValue());
                            // Example: three infinity devices are selected and one has failed, so
                            // 3 - 1 = 2 remain and the first of those is connected next.
                            if (infinityDevices.size() - failedInfinityDevices.size() >= 1) {
                                List<BleDevice> infinityDevices = new ArrayList<>(this.infinityDevices);
                                infinityDevices.removeAll(failedInfinityDevices);
                                BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
                            } else {
                                loadingVisibility.set(View.GONE);
                                finishedCount = 0;
                            }
                        } else {
                            if (finishedCount == normalDevices.size() + infinityDevices.size()) {
                                loadingVisibility.set(View.GONE);
                                finishedCount = 0;
                            }
                        }
                        refreshEvent.call();
                    } else if (entry.getKey() == 10004) {
                        for (DeviceItemViewModel deviceItem : deviceItems) {
                            if (deviceItem.device.get().getMac().equals(entry.getValue().getMac())) {
                                deviceItem.isLoading.set(false);
                                loadingState.setValue(false);
                            }
                        }
                    }
                }
            });

        DisposableManager2.clear();
        DisposableManager2.add(downEventSubscription);
        DisposableManager2.add(booleanSubscription);
        DisposableManager2.add(mapSubscription);
    }

    /**
     * 请求添加设备数据的网络请求
     */
    private void saveDevices(BleDevice deviceInfo, boolean acknowledged) {

        // When a record for this MAC exists it is moved into the current scene and updated;
        // otherwise a new record is created. In both cases the scene is then synced, and unless
        // the light was acknowledged by the infinity device, first queries are sent to it.
        LightDevice2 twoLightDevice = LightDataHelper.getDeviceByMac(deviceInfo.getMac());

        if (twoLightDevice == null) {
            LightDevice2 soldafenDevice = new LightDevice2(App.getInstance().user.getEmail(), deviceInfo.getNickName(), deviceInfo.getMac(), deviceInfo.getLightType());
            soldafenDevice.setSceneId(App.getInstance().currentScene.getSceneId());
            soldafenDevice.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                soldafenDevice.setDeviceStyle(deviceInfo.getProjectName());
            } else {
                soldafenDevice.setDeviceStyle(deviceInfo.getDeviceStyle());
            }
            soldafenDevice.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(deviceInfo.getLightType(), deviceInfo.getNickName()));
            soldafenDevice.setCollect(true);
            soldafenDevice.setDeviceBattery(-1);
            soldafenDevice.setFanMode(DeviceConfigUtil.supportFanMode(deviceInfo.getLightType()) ? 1 : 0);
            // The temperature unit is 1 when the locale country is "US" and 0 for any other
            // country.
            boolean zh = getApplication().getResources().getConfiguration().locale.getCountry().equals("US");
            soldafenDevice.setTempUnitType(zh ? 1 : 0);
            boolean save = soldafenDevice.save();

            //同步场景

            DataSyncUtils.INSTANCE.syncSceneSilently();
            Log.e("FastBleViewModel", "添加新蓝牙设备至NeewerDevices: 保存 = " + save);
        } else {
            Log.e("FastBleViewModel", "添加新蓝牙设备至NeewerDevices: 保存 =111 " + twoLightDevice.getSceneId() + "---------" + App.getInstance().currentScene.getSceneId());
            twoLightDevice.setSceneId(App.getInstance().currentScene.getSceneId());
            twoLightDevice.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                twoLightDevice.setDeviceStyle(deviceInfo.getProjectName());
            } else {
                twoLightDevice.setDeviceStyle(deviceInfo.getDeviceStyle());
            }
            twoLightDevice.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(deviceInfo.getLightType(), deviceInfo.getNickName()));
            twoLightDevice.setCollect(true);
            // A record still waiting to be added keeps that status; any other record is marked as
            // edited so the scene sync picks up the change.
            if (twoLightDevice.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                twoLightDevice.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            Log.e("FastBleViewModel", "添加新蓝牙设备至NeewerDevices: 保存 =222 " + twoLightDevice.toString());

            twoLightDevice.update();
            //同步场景

            DataSyncUtils.INSTANCE.syncSceneSilently();   //同步场景
        }
        // A light the master acknowledged is in its list already and is not reached directly.
        if (acknowledged) {
            return;
        }
        // Stored infinity devices and the current selection are merged and de-duplicated, and the
        // whole list is sent through the first entry of the user's infinity list 2 s later. That
        // entry must exist, which the 10000 branch ensures by inserting the connected device at
        // the front.
        if (isInfinity(deviceInfo)) {
            ObservableList<BleDevice> rgb1Devices = new ObservableArrayList<>();
            rgb1Devices.addAll(LightDataHelper.getAllInfinityDevice());
            rgb1Devices.addAll(infinityDevices);
            EditDeviceUtil.removeRepeatedDevice(rgb1Devices);
            if (rgb1Devices.size() >= 1) {

                // Passing this view model as the callback routes the reply to callback(), which
                // then stores every selected infinity device as acknowledged.
                BleDeviceControl bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    LogUtils.e("发送子设备9F-->" + deviceInfo.getMac());
                    bleDeviceControl.sendRGB1CHDataAndLightAdd(rgb1Devices, LightDataHelper.getCurrentChannelNum(), 0);
                }, 2000);
            }
        } else {
            // A control with no callback: replies to these queries do not reach this view model.
            BleDeviceControl bleDeviceControl = new BleDeviceControl(deviceInfo, null);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                if (DeviceConfigUtil.getDeviceClassify(deviceInfo.getLightType()) == 6) {
                    bleDeviceControl.write(DeviceCommandBuilder.Companion.getInstance().getStandbyStatus(), deviceInfo);
                } else if (DeviceConfigUtil.getDeviceClassify(deviceInfo.getLightType()) == 7){
                    bleDeviceControl.write(bleDeviceControl.getBatteryBaseInfo(), deviceInfo);
                }else {
                    //发送查询状态命令
                    Log.e("FastBleViewModel", "saveDevices: 发送设备开关状态查询指令----");
                    bleDeviceControl.queryLightState(deviceInfo);
                }
            }, 500);
            // The writes are staggered: the state query goes out at 500 ms, the battery query at
            // 650 ms and, where supported, the DMX mode query at 700 ms.
            new Handler(Looper.myLooper()).postDelayed(() -> {
                bleDeviceControl.queryBatteryByMac(deviceInfo);
            }, 650);
            if (DeviceConfigUtil.supportDmxMode(deviceInfo.getLightType())) {
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    bleDeviceControl.queryLightDmxMode(deviceInfo, 0);
                }, 700);
            }
        }
    }


    /**
     * Takes the subscriptions back out of DisposableManager2; registerRxBus must be called again
     * before bus events are handled.
     */
    @Override
    public void removeRxBus() {
        DisposableManager2.remove(downEventSubscription);
        DisposableManager2.remove(booleanSubscription);
        DisposableManager2.remove(mapSubscription);
    }

    /**
     * Clearing scanActive stops a pending restart, and removing the handler's tasks cancels the
     * scan timeout, the restart retry and the delayed refresh.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        scanActive = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Demo scenes only add the fixed demo list. Otherwise the 7 s timeout is armed, any running
     * scan is cancelled, and a new scan starts 500 ms later.
     */
    public void startScan() {
        Log.e("FastBleViewModel", "----startScan----" + BleManager.getInstance().getScanSate());
        if (App.getInstance().currentScene.isDemoScene()) {
            addDemoList();
        } else {
            pendingScan = false;
            // Each call posts one more timeout, and earlier ones are not removed first, so
            // pendingScan becomes true 7 s after the earliest call still pending.
            handler.postDelayed(scanTimeoutTask, 7000);

            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleManager.getInstance().scan(new BleScanCallback() {
                        @Override
                        public void onScanStarted(boolean success) {
                            scanning.set(true);
                            scanActive = true;
                            // If no device has been reported 2 s after the scan started, the whole
                            // startScan sequence runs again.
                            handler.postDelayed(() -> {
                                if (scanActive) {
                                    startScan();
                                }
                            }, 2 * 1000);
                        }

                        @Override
                        public void onScanning(BleDevice bleDevice) {
                            scanActive = false;
                            LogUtils.e("onScanning: 搜索到的设备Name = " + bleDevice.getName() + "-----" + bleDevice.getMac());
                            LogUtils.e(bleDevice.getLightType(), DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false));
                            // Infinity devices are listed only when they are visible and allowed
                            // in this scene. A stored one is listed only with network id 0; a new
                            // one is listed with the app's network id, 0 or -1.
                            if (isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false)) {
                                if (canShowForThisScene(bleDevice)) {
                                    if (isAddRGB1(bleDevice)) {
                                        if (bleDevice.getDeviceNetworkId() == 0) {
                                            DeviceItemViewModel beaconItemViewModel = new DeviceItemViewModel(FastBleViewModel.this, bleDevice);
                                            deviceItems.add(beaconItemViewModel);
                                        }
                                    } else {
                                        LogUtils.e("onScanning: 搜索到的设备MAC = " + bleDevice.getMac() + " NetworkID---->" + bleDevice.getDeviceNetworkId() + " --App.getInstance().networkId--->" + App.getInstance().networkId);
                                        if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId || (bleDevice.getDeviceNetworkId() == 0) || (bleDevice.getDeviceNetworkId() == -1)) {
                                            DeviceItemViewModel beaconItemViewModel = new DeviceItemViewModel(FastBleViewModel.this, bleDevice);
                                            deviceItems.add(beaconItemViewModel);
                                        }
                                    }
                                }
                            }
                            // Because && binds tighter than ||, this reads as (not infinity and
                            // visible) or a name starting with "NH", so any "NH" device is listed
                            // whatever its type.
                            if (!isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false) || bleDevice.getName().startsWith("NH")) {
                                DeviceItemViewModel beaconItemViewModel = new DeviceItemViewModel(FastBleViewModel.this, bleDevice);
                                deviceItems.add(beaconItemViewModel);
                            }
                        }

                        @Override
                        public void onLeScan(BleDevice bleDevice) {
                            super.onLeScan(bleDevice);
                        }

                        @Override
                        public void onScanFinished(List<BleDevice> scanResultList) {
                            // scanning is cleared only when some device was reported; otherwise
                            // the 2 s restart keeps it true.
                            if (!scanActive) {
                                scanning.set(false);
                            }
                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * True when the user already has a row for this MAC in another scene that is not marked
     * deleted.
     */
    private boolean belongToOtherScene(BleDevice device) {
        return SQLite.select().from(LightDevice2.class)
                .where(SoldafenDeviceColumns.emailName.eq(App.getInstance().user.getEmail()))
                .and(SoldafenDeviceColumns.deviceMac.eq(device.getMac()))
                .and(SoldafenDeviceColumns.sceneId.notEq(App.getInstance().currentScene.getSceneId()))
                .and(SoldafenDeviceColumns.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                .querySingle() != null;
    }

    /**
     * An infinity device whose network id is the app's, 0 or -1 is always shown; every other
     * device is shown only when no other scene of the user holds it.
     */
    private boolean canShowForThisScene(BleDevice device) {
        if (isInfinity(device)) {
            if(device.getDeviceNetworkId() == App.getInstance().networkId ||
                    device.getDeviceNetworkId() == 0 ||
                    device.getDeviceNetworkId() == -1) {
                return true;
            }
        }
        return !belongToOtherScene(device);
    }

    private boolean choiceDevice(String deviceName){
        for (String name : nameFilters) {
            if (deviceName.contains(name)) {
               return true;
            }
        }
        return false;
    }

    /**
     * Compares device types, not MACs: any listed item of the same type counts as already added.
     */
    private boolean isAdd(DeviceItemViewModel deviceItemViewModel) {
        if (deviceItems == null || deviceItems.size() <= 0) {
            return false;
        }
        for (DeviceItemViewModel itemViewModel : deviceItems) {
            if (itemViewModel.device.get().getDeviceType() == deviceItemViewModel.device.get().getDeviceType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same type comparison as isAdd, but against the demo records already stored.
     */
    private boolean isAddDemo(DeviceItemViewModel deviceItemViewModel, List<LightDevice2> twoList) {
        if (twoList == null || twoList.size() <= 0) {
            return false;
        }
        for (LightDevice2 twoLightDevice : twoList) {
            if (twoLightDevice.getDeviceType() == deviceItemViewModel.device.get().getDeviceType()) {
                return true;
            }
        }
        return false;
    }

    /*
    add Demo
     */
    private void addDemoList() {
        // Each of the six fixed demo devices is listed unless an item of its type is already on
        // screen or stored as a demo record, so calling this again adds no duplicates.
        List<LightDevice2> demoTwoList = LightDataHelper.getAllDemoDevice();
        Log.e("FastBleViewModel", "addDemoList: demoDevice------r=" + demoTwoList.toString());
        BleDevice rgb3HD = new BleDevice("TL60 RGB", "AA:AA:AA:AA:AA:04");
        rgb3HD.setDeviceType(32);
        DeviceItemViewModel model = new DeviceItemViewModel(this, rgb3HD);
        if(!isAdd(model)) {
            if (!isAddDemo(model, demoTwoList)) {
                deviceItems.add(model);
            }
        }

        BleDevice rgb18 = new BleDevice("RGB18", "AA:AA:AA:AA:AA:05");
        rgb18.setDeviceType(9);
        DeviceItemViewModel model2 = new DeviceItemViewModel(this, rgb18);
        if(!isAdd(model2)) {
            if (!isAddDemo(model2, demoTwoList)) {
                deviceItems.add(model2);
            }
        }
        BleDevice cb200b = new BleDevice("CB200B", "AA:AA:AA:AA:AA:06");
        cb200b.setDeviceType(28);
        DeviceItemViewModel model3 = new DeviceItemViewModel(this, cb200b);
        if(!isAdd(model3)) {
            if (!isAddDemo(model3, demoTwoList)) {
                deviceItems.add(model3);
            }
        }
        BleDevice rgbc81 = new BleDevice("RGB1", "AA:AA:AA:AA:AA:01");
        rgbc81.setDeviceType(8);
        DeviceItemViewModel model4 = new DeviceItemViewModel(this, rgbc81);
        if (!isAdd(model4)) {
            if (!isAddDemo(model4, demoTwoList)) {
                deviceItems.add(model4);
            }
        }
        BleDevice rgb3 = new BleDevice("RGB C80", "AA:AA:AA:AA:AA:02");
        rgb3.setDeviceType(21);
        DeviceItemViewModel model7 = new DeviceItemViewModel(this, rgb3);
        if (!isAdd(model7)) {
            if (!isAddDemo(model7, demoTwoList)) {
                deviceItems.add(model7);
            }
        }
        BleDevice gl1Pro = new BleDevice("GL1 PRO", "AA:AA:AA:AA:AA:03");
        gl1Pro.setDeviceType(33);
        DeviceItemViewModel model5 = new DeviceItemViewModel(this, gl1Pro);
        if (!isAdd(model5)) {
            if (!isAddDemo(model5, demoTwoList)) {
                deviceItems.add(model5);
            }
        }
    }

    /**
     * Loads every stored device and scans the list for a matching MAC, so the cost grows with the
     * number of stored devices on each scan result.
     */
    private boolean isAddRGB1(BleDevice model) {
        boolean b = false;
        List<LightDevice2> twoList = LightDataHelper.getAllDevice();
        for (LightDevice2 beaBee : twoList) {
            if (model.getMac().equals(beaBee.getDeviceMac())) {
                b = true;
                break;
            }
        }
        LogUtils.e(b);
        return b;
    }

    /**
     * Connection type 1 marks a device as an infinity device everywhere in this class.
     */
    public boolean isInfinity(BleDevice bleDevice) {
        return DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1;
    }


    public int getConnectSuccessNum() {
        return connectSuccessNum;
    }

    public int getConnectFailNum() {
        return connectFailNum;
    }

    /**
     * Derived from the two selection lists on each call, so it shrinks at once if the selection is
     * cleared during a round.
     */
    public int getTotalConnectNum() {
        return normalDevices.size() + infinityDevices.size();
    }

    /**
     * Works as a toggle: with nothing selected it selects every item that is not loading;
     * otherwise it empties both lists and unticks those items.
     */
    public BindingCommand selectAllCommand = new BindingCommand<>(() -> {
        if (normalDevices.isEmpty() && infinityDevices.isEmpty()) {
            for (DeviceItemViewModel deviceItem : deviceItems) {
                if (deviceItem.isLoading.get()) {
                    continue;
                }
                BleDevice item = deviceItem.device.get();
                if (item != null) {
                    if (isInfinity(item)) {
                        infinityDevices.add(item);
                    } else {
                        normalDevices.add(item);
                    }
                    // An "NH" device is still put into a selection list but shown unticked, and a
                    // DownEvent is posted for each one.
                    if (deviceItem.device.get().getName().startsWith("NH")) {
                        RxBus.getDefault().post(new DownEvent());
                        deviceItem.isSelected.set(false);
                    } else {
                        deviceItem.isSelected.set(true);
                    }
                }
            }
        } else {
            normalDevices.clear();
            infinityDevices.clear();
            for (DeviceItemViewModel deviceItem : deviceItems) {
                if (deviceItem.isLoading.get()) {
                    continue;
                }
                deviceItem.isSelected.set(false);
            }
        }
    });

    /**
     * Clears the selection and the on-screen list. A new scan starts only after the 7 s timeout;
     * before that, only the scan manager's found devices are cleared.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> {
        normalDevices.clear();
        infinityDevices.clear();
        deviceItems.clear();
        if (pendingScan) {
            startScan();
        } else {
            BleManager.getInstance().clearScanDevice();
        }
    });

    /**
     * Dropping the filters and refreshing in the same step keeps the list consistent with the now
     * empty filter set.
     */
    public BindingCommand clearFilterCommand = new BindingCommand<>(() -> {
        nameFilters.clear();
        refreshCommand.execute();
    });

    public BindingCommand noDeviceFoundCommand = new BindingCommand<>(() -> {
        noDeviceFoundEvent.call();
    });

    public BindingCommand explainCommand = new BindingCommand<>(() -> {
        startContainerActivity(NoDeviceFoundExplainFragment.class.getCanonicalName());
    });

    /**
     * Resets the infinity state for the new round. In a demo scene it stores the ticked items and
     * closes after 2 s; otherwise it connects every selected device and leaves the results to
     * registerRxBus.
     */
    public BindingCommand connectCommand = new BindingCommand<>(() -> {
        infinityConnecting = false;
        failedInfinityDevices.clear();
        if (App.getInstance().currentScene.isDemoScene()){
            loadingState.setValue(true);
            if (!deviceItems.isEmpty()) {
                for (DeviceItemViewModel item : deviceItems) {
                    Log.e("FastBleViewModel", "demo添加新蓝牙设备至NeewerDevices: 保存 = " + deviceItems.toString());
                    if (item.isSelected.get()) {
                        addDemoDate(App.getInstance().currentScene, item.device.get().getDeviceType());
                    }
                }
            }
            handler.postDelayed(()->{
                loadingState.setValue(false);
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                finish();
            },2000);
        } else {
            // Guest users are capped at 50 devices per scene: with 48 stored, selecting 3 raises
            // guestLimitEvent and nothing connects.
            if (App.getInstance().user.isGuestMode()) {
                int currentDeviceNum = LightDataHelper.getDeviceNumByScene(App.getInstance().currentScene);
                if (currentDeviceNum + infinityDevices.size() + normalDevices.size() > 50) {
                    guestLimitEvent.call();
                    return;
                }
            }
            BleManager.getInstance().cancelScan();
            loadingVisibility.set(View.VISIBLE);
            if (!infinityDevices.isEmpty()) {
                if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // When the first infinity device is still connected, the selection is sent
                    // through it after 500 ms and no new connection is made; otherwise the first
                    // selected infinity device is connected.
                    if (BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                        if (infinityDevices.size() > 0) {
                            BleDeviceControl bleDeviceControl = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);
                            new Handler(Looper.myLooper()).postDelayed(() -> {
                                bleDeviceControl.sendRGB1CHDataAndLightAdd(infinityDevices, LightDataHelper.getCurrentChannelNum(), 0);
                            }, 500);
                        }
                    } else {
                        BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
                    }
                } else {
                    BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
                }
            }
            // Normal devices are all connected at once; each result comes back separately through
            // the bus.
            if (!normalDevices.isEmpty()) {
                for (BleDevice device : normalDevices) {
                    BleManager.getInstance().connect(device, App.getInstance().mBleGattCallback);
                }
            }
            loadingState.setValue(true);
        }
    });

    /**
     * The switch writes one fixed demo record for each known device type, in the current scene,
     * switched on and marked as collected; any other type writes nothing.
     */
    private void addDemoDate(SoldafenScene currentScene, int deviceType){
        LightDataHelper.getAllDemoDevice();
        LightDevice2 twoLightDevice = null;
        Log.e("FastBleViewModel", "deviceType=======: "+deviceType);
        switch (deviceType) {
            case 8:
                twoLightDevice = new LightDevice2(App.getInstance().user.getEmail(), "RGB1", "AA:AA:AA:AA:01", deviceType);

                twoLightDevice.setSceneId(currentScene.getSceneId());
                twoLightDevice.setSwitchPower(true);
                twoLightDevice.setCollect(true);

                twoLightDevice.save();
                break;

            case 21:
                twoLightDevice = new LightDevice2(App.getInstance().user.getEmail(), "RGB C80", "AA:AA:AA:AA:02", deviceType);
                twoLightDevice.setSceneId(currentScene.getSceneId());
                twoLightDevice.setSwitchPower(true);
                twoLightDevice.setCollect(true);
                twoLightDevice.save();
                break;

            case 33:
                    twoLightDevice = new LightDevice2(App.getInstance().user.getEmail(), "GL1 Pro", "AA:AA:AA:AA:03", deviceType);
                    twoLightDevice.setSceneId(currentScene.getSceneId());
                    twoLightDevice.setSwitchPower(true);
                    twoLightDevice.setCollect(true);
                    twoLightDevice.save();
                break;

            case 32:
                    twoLightDevice = new LightDevice2(App.getInstance().user.getEmail(), "TL60 RGB", "AA:AA:AA:AA:04", deviceType);
                    twoLightDevice.setSceneId(currentScene.getSceneId());
                    twoLightDevice.setSwitchPower(true);
                    twoLightDevice.setCollect(true);
                    twoLightDevice.save();
                break;
            case 9:
                twoLightDevice = new LightDevice2(App.getInstance().user.getEmail(), "RGB18", "AA:AA:AA:AA:05", deviceType);
                twoLightDevice.setSceneId(currentScene.getSceneId());
                twoLightDevice.setSwitchPower(true);
                twoLightDevice.setCollect(true);
                twoLightDevice.save();
                break;
            case 28:
                twoLightDevice = new LightDevice2(App.getInstance().user.getEmail(), "CB200B", "AA:AA:AA:AA:06", deviceType);
                twoLightDevice.setSceneId(currentScene.getSceneId());
                twoLightDevice.setSwitchPower(true);
                twoLightDevice.setCollect(true);
                twoLightDevice.save();
                break;
        }
    }


    /**
     * A running scan is cancelled before the screen closes.
     */
    public BindingCommand backCommand = new BindingCommand<>(() -> {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        finish();
    });
}
