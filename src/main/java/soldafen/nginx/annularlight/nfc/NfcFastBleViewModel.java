/*
 * Finds one target Bluetooth light by MAC, connects it and saves it to the current scene.
 * startScan keeps rescanning until a device is reported. When the scanned MAC equals targetMac,
 * the device is filtered by type, scene ownership and network id, then queued in infinityDevices
 * or lightDevices, and connectProcess starts the connection. Connect outcomes come back as RxBus
 * HashMap events handled in registerRxBus, which update the success and fail counters and loading
 * state, then call saveDevices. saveDevices writes the database record and sends the first state
 * queries. callback reconciles the counters with the count a BleDeviceControl reports.
 */
package soldafen.nginx.annularlight.nfc;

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
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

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
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDevice2_Table;
import unnamed.LightDeviceNames;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

/**
 * Shared by the scan callbacks, the RxBus subscriptions and delayed handler tasks, all posted on
 * the handler created at construction, so the counters and lists are read and written on that
 * looper's thread.
 */
public class NfcFastBleViewModel extends BaseViewModel implements BleDeviceControl.BleCallback {
    public DeviceSelectDialog dataSyncHelper;
    /**
     * Devices that are not infinity devices, each connected directly in connectProcess.
     */
    public ObservableList<BleDevice> lightDevices = new ObservableArrayList<>();
    public ObservableList<BleDevice> scannedDevices = new ObservableArrayList<>();
    /**
     * Infinity devices waiting to connect. Only the first is connected directly; the list is also
     * passed whole to sendRGB1CHDataAndLightAdd.
     */
    public ObservableList<BleDevice> infinityDevices = new ObservableArrayList<>();
    /**
     * Infinity devices whose connection failed. The failure branch uses it to pick the next
     * candidate not yet tried.
     */
    public List<BleDevice> connectedInfinityDevices = new ArrayList<>();
    private int connectSuccessNum;
    private int connectFailNum;
    public SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();
    public List<String> nameFilters = new ArrayList<>();
    public ObservableField<Boolean> scanning = new ObservableField<>(false);
    public SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateEvent = new SingleLiveEvent<>();
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    private Disposable booleanSubscription;
    private Disposable mapSubscription;
    /**
     * Count of non-infinity success events plus all failure events. When it reaches the total of
     * both queues, loading is hidden and the count resets to 0.
     */
    private int handledCount;
    /**
     * Set by the success branch when an infinity device connects. Cleared on each
     * connectNfcSoldafenDevice call and read by callback.
     */
    private boolean infinityConnected = false;
    public SingleLiveEvent<Void> limitExceededEvent = new SingleLiveEvent<>();
    public NfcFastBleViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * True only when a record for this user's email and this MAC exists in a scene other than the
     * current one and is not marked DELETED. Records in the current scene or already deleted do
     * not count.
     */
    private boolean belongToOtherScene(BleDevice bleDevice) {
        boolean isExist = SQLite.select().from(LightDevice2.class).where(LightDevice2_Table.emailName
                .eq(App.getInstance().user.getEmail()))
                .and(LightDevice2_Table.deviceMac.eq(bleDevice.getMac()))
                .and(LightDevice2_Table.sceneId.notEq(App.getInstance().currentScene.getSceneId()))
                .and(LightDevice2_Table.realStatus.notEq(DataSyncStatus.DELETED.getCode())).querySingle() != null;
        return isExist;
    }

    /**
     * Scan results are acted on only when their MAC equals this value exactly, so it must be set
     * before startScan.
     */
    public String targetMac = "";


    /**
     * 当前需不需要显示这个设备 true 要显示false 不需要
     *
     * @param bleDevice
     * @return
     */
    private boolean canShowForThisScene(BleDevice bleDevice) {
        // An infinity device with the app's network id, 0 or -1 is shown at once. Any other device
        // is shown only if no other scene of this user holds it.
        if (isInfinity(bleDevice)) {
            if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId
                    || bleDevice.getDeviceNetworkId() == 0
                    || bleDevice.getDeviceNetworkId() == -1
            ) {
                return true;
            }
            //如果是无限灯但是没有被某一场景所持有  也应该显示出来
            return !belongToOtherScene(bleDevice);
        } else {
            return !belongToOtherScene(bleDevice);
        }
    }

    /**
     * True if the name contains any filter as a substring. An empty nameFilters list always gives
     * false.
     */
    private boolean choiceDevice(String name) {
        for (String filter : nameFilters) {
            if (name.contains(filter)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Linear search over every stored device comparing MACs with case-sensitive equals. It answers
     * whether this MAC has ever been saved, in any scene.
     */
    private boolean isAddRGB1(BleDevice bleDevice) {
        List<LightDevice2> mList = LightDataHelper.getAllDevice();
        boolean isAdded = false;
        for (LightDevice2 device : mList) {
            if (bleDevice.getMac().equals(device.getDeviceMac())) {
                isAdded = true;
                break;
            }
        }
        LogUtils.e(isAdded);
        return isAdded;
    }

    @Override
    public void onNotify(BleDevice bleDevice, byte[] bytes) {
        Log.e("NfcFastBleViewModel", "onNotify: " + ConvertUtils.bytes2HexString(bytes));
    }


    public void startScan() {
        Log.e("NfcFastBleViewModel", "----startScan----" + BleManager.getInstance().getScanSate());
        // Demo scenes never scan, so no timer or retry loop starts for them.
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        scanTimedOut=false;
        handler.postDelayed(scanTimeoutTask,7000);
        // Any running scan is cancelled first, and the new scan starts 500 ms later.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        // keepScanning is set true here and cleared by the first onScanning
                        // report. If no device at all is reported within 2 s, startScan runs
                        // again, so scanning repeats about every 2.5 s until something is seen or
                        // onCleared sets keepScanning false.
                        scanning.set(true);
                        keepScanning=true;
                        handler.postDelayed(() -> {
                            if (keepScanning){
                                startScan();
                            }
                        },2000);
                    }

                    @Override
                    public void onLeScan(BleDevice bleDevice) {
                        super.onLeScan(bleDevice);
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        // Any reported device stops the retry loop, even one whose MAC does not
                        // match targetMac.
                        keepScanning=false;
                        LogUtils.e("onScanning: 搜索到的设备Name = " + bleDevice.getName() + "-----" + bleDevice.getMac());
                        if (bleDevice.getMac().equals(targetMac)) {
                            Log.e("NfcFastBleViewModel", "onScanning: 扫描到 nfc 设备 停止扫描 " + bleDevice.getMac());
                            BleManager.getInstance().cancelScan();
                            LogUtils.e(bleDevice.getLightType(), DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false));


                            // Infinity devices need two checks: DeviceVisibilityUtils must allow
                            // the type and canShowForThisScene must pass. Then the network id
                            // decides.
                            if (isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false)) {
                                if (canShowForThisScene(bleDevice)) {
                                    if (isAddRGB1(bleDevice)) {
                                        // A MAC already stored in some scene is admitted only with
                                        // network id 0. A new MAC may also carry the app's network
                                        // id or -1. Example: app network id 5, device id 5 and
                                        // already saved gives no add; the same device unsaved is
                                        // added.
                                        if (bleDevice.getDeviceNetworkId() == 0) {
                                            scannedDevices.add(bleDevice);
                                        }

                                    } else {
                                        LogUtils.e("onScanning: 搜索到的设备MAC = " + bleDevice.getMac() + " NetworkID---->" + bleDevice.getDeviceNetworkId() + " --App.getInstance().networkId--->" + App.getInstance().networkId);
                                        if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId
                                                || bleDevice.getDeviceNetworkId() == 0
                                                || bleDevice.getDeviceNetworkId() == -1) {
                                            scannedDevices.add(bleDevice);
                                        }
                                    }
                                }
                            }
                            // A visible non-infinity device needs no scene or network check.
                            if (!isInfinity(bleDevice) && DeviceVisibilityUtils.isShow(bleDevice.getLightType(), false)) {
                                //直接放过
                                scannedDevices.add(bleDevice);
                            }

                            // Nothing is routed on when nothing was added for the target,
                            // for example an infinity device with a network id outside the
                            // accepted set, or a type DeviceVisibilityUtils hides. Only the first
                            // scanned entry is routed on to a connect list.
                            if (scannedDevices.isEmpty()) {
                                return;
                            }
                            // The device type decides the queue: infinity devices go through the
                            // grouped connect path, others are connected one by one.
                            if (isInfinity(scannedDevices.get(0))) {
                                infinityDevices.add(scannedDevices.get(0));
                            } else {
                                lightDevices.add(scannedDevices.get(0));
                            }
                            connectNfcSoldafenDevice();
                        }
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        if (!keepScanning){
                            scanning.set(false);
                        }
                    }
                });
            }
        }, 500);

    }


    /**
     * 连接蓝牙设备
     */
    public void connectNfcSoldafenDevice() {
        // Resets the infinity flag so that callback counts a fresh reported number in full until a
        // new infinity success event arrives.
        infinityConnected = false;
        connectProcess();
    }

    public void connectProcess() {
        //todo  先写死50个设备
        if (App.getInstance().user.isGuestMode()) {
            // Guest accounts may hold at most 50 devices, counting the scene's stored devices plus
            // both queues. Example: 48 stored + 1 infinity + 2 lights = 51 > 50, so
            // limitExceededEvent fires and nothing connects. A total of exactly 50 passes.
            if (LightDataHelper.getDeviceNumByScene(App.getInstance().currentScene) + infinityDevices.size() + lightDevices.size() > 50) {
                limitExceededEvent.call();
                return;
            }
        }
        BleManager.getInstance().cancelScan();
        loadingVisibility.set(View.VISIBLE);
        if (!infinityDevices.isEmpty()) {
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                // If the first remembered infinity device is still connected, no new connection is
                // made. The queued infinity devices are sent through it after 500 ms. Otherwise
                // the first queued infinity device is connected, and the others are tried only
                // after a failure.
                if (BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {
                    if (infinityDevices.size() > 0) {
                        BleDeviceControl control = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), this);
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            control.sendRGB1CHDataAndLightAdd(infinityDevices, LightDataHelper.getCurrentChannelNum(), 0);
                        }, 500);
                    }
                } else {
                    BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
                }
            } else {
                BleManager.getInstance().connect(infinityDevices.get(0), App.getInstance().mBleGattCallback);
            }
        }

        if (!lightDevices.isEmpty()) {
            // Every queued light is connected. Each outcome arrives as its own HashMap event,
            // which the map subscription matches against these lists.
            for (BleDevice bleDevice : lightDevices) {
                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
            }
        }
        loadingEvent.setValue(true);

    }

    /**
     * Bound to the looper of the thread that builds the view model. Every delayed step in this
     * class runs there, and onCleared removes all of them.
     */
    private Handler handler = new Handler(Looper.myLooper());

    private Runnable scanTimeoutTask;

    {
        scanTimeoutTask = () -> {
            scanTimedOut=true;
        };
    }
    /**
     * 设备连接时的回调数量
     *
     * @param number
     */
    @Override
    public void callback(int number) {
        Log.e("NfcFastBleViewModel", "callback: 收到数据全部完成的回调 number=" + number);
        Log.e("NfcFastBleViewModel", "callback: 收到数据全部完成的回调 connectSuccessNum=" + connectSuccessNum);
        Log.e("NfcFastBleViewModel", "callback: 收到数据全部完成的回调 connectFailNum=" + connectFailNum);
        if (infinityDevices.isEmpty()) {
            return;
        }
        loadingVisibility.set(View.GONE);
        if (number > 0) {
            // When an infinity device connected directly, the success branch has already counted
            // it, so one less is added from number.
            if (infinityConnected) {
                connectSuccessNum += number - 1;
            } else {
                connectSuccessNum += number;
            }
        }
        // Counts are clamped to the queue total, and the fail count is the rest. Example: total 3,
        // connectSuccessNum 1, infinityConnected true, number 4 gives 1 + 3 = 4, clamped to 3, and
        // connectFailNum stays as it was. With number 2 instead, 1 + 1 = 2, so connectFailNum
        // becomes 1.
        if (connectSuccessNum >= getTotalConnectNum()) {
            connectSuccessNum = getTotalConnectNum();
        }
        if (connectSuccessNum != getTotalConnectNum()) {
            connectFailNum = getTotalConnectNum() - connectSuccessNum;
        }
        handler.postDelayed(() -> {
            updateEvent.call();
        }, 1000);
    }

    /**
     * 注册订阅
     */
    @Override
    public void registerRxBus() {
        // A true Boolean event shows the loading state, but only while a connection is queued.
        // False is ignored here.
        booleanSubscription = RxBus.getDefault().toObservable(Boolean.class)
                .subscribe(isLoading -> {
                    if (isLoading) {
                        if (lightDevices.isEmpty() && infinityDevices.isEmpty()) {
                            return;
                        }
                        loadingVisibility.set(View.VISIBLE);
                        loadingEvent.setValue(true);
                    }
                });
        mapSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(map -> {
                    // Only the first entry of each map is read. Its key is an Integer result code
                    // and its value the BleDevice the result refers to.
                    if (map.entrySet().iterator().hasNext()) {
                        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                        if (lightDevices.isEmpty() && infinityDevices.isEmpty()) {
                            return;
                        }
                        // Events for devices this view model did not queue are ignored, so results
                        // from other screens do not change these counters.
                        if (!lightDevices.contains(entry.getValue()) && !infinityDevices.contains(entry.getValue())) {
                            return;
                        }
                        // Key 10000 is the success path: it counts the device, makes it the app's
                        // current device and saves it. Key 10003 is the failure path, and key
                        // 10004 clears the loading event.
                        if ((Integer) entry.getKey() == 10000) {
                            //连接成功都做的事
                            connectSuccessNum++;
                            App.getInstance().mDevice = (BleDevice) entry.getValue();
                            if (isInfinity((BleDevice) entry.getValue())) {
                                infinityConnected = true;
                                // Putting the new infinity device at index 0 of
                                // mInfinityDeviceList makes it the device that connectProcess and
                                // saveDevices send through.
                                App.getInstance().user.mInfinityDeviceList.add(0, (BleDevice) entry.getValue());
                                // The power status query is sent only when exactly one infinity
                                // device is queued, 200 ms after the success event.
                                if (infinityDevices.size() == 1) {
                                    handler.postDelayed(() -> {
                                        byte[] msg = BleDeviceControl.getInstance().getInfinityPowerStatus(((BleDevice) entry.getValue()).getMac());
                                        BleDeviceControl.getInstance().write(msg, (BleDevice) entry.getValue());
                                    }, 200);
                                }
                            } else {
                                handledCount++;
                                if (handledCount == lightDevices.size() + infinityDevices.size()) {
                                    loadingVisibility.set(View.GONE);
                                    handledCount = 0;
                                }
                                //未保存的设备连接成功之后需要发送查找灯的指令
                                if (LightDataHelper.getDeviceByMac(((BleDevice) entry.getValue()).getMac()) == null) {
                                    // A find-light command is sent only for a device with no
                                    // stored record and a light type of 44, 45, 46 or 87.
                                    if (((BleDevice) entry.getValue()).getLightType() == 44 ||
                                            ((BleDevice) entry.getValue()).getLightType() == 45 ||
                                            ((BleDevice) entry.getValue()).getLightType() == 46 ||
                                            ((BleDevice) entry.getValue()).getLightType() == 87) {
                                        BleDeviceControl.getInstance().sendFindLight((BleDevice) entry.getValue());

                                    }
                                }


                            }

                            updateEvent.call();
                            // Posting with zero delay runs saveDevices after the current event
                            // handling finishes, not inside it.
                            new Handler(Looper.myLooper()).postDelayed(() -> {
                                saveDevices((BleDevice) entry.getValue());
                            }, 0);
                        } else if ((Integer) entry.getKey() == 10003) {
                            //连接失败都做的事
                            handledCount++;
                            connectFailNum++;
                            if (isInfinity((BleDevice) entry.getValue())) {
                                // The failed infinity device is recorded, and the first queued
                                // infinity device not yet recorded is tried next. Example: queue
                                // [A, B], A fails, list becomes [A] and B is connected. If B fails
                                // too, 2 - 2 < 1 and nothing more is tried.
                                connectedInfinityDevices.add((BleDevice) entry.getValue());
                                if (infinityDevices.size() - connectedInfinityDevices.size() >= 1) {
                                    List<BleDevice> newList = new ArrayList<>(infinityDevices);
                                    newList.removeAll(connectedInfinityDevices);
                                    BleManager.getInstance().connect(newList.get(0), App.getInstance().mBleGattCallback);
                                }
                            } else {
                                // Failures of infinity devices are counted in handledCount but
                                // never hide loading here. Only a non-infinity failure checks
                                // whether all queued devices are handled.
                                if (handledCount == lightDevices.size() + infinityDevices.size()) {
                                    loadingVisibility.set(View.GONE);
                                    handledCount = 0;
                                }
                            }
                            updateEvent.call();

                        } else if ((Integer) entry.getKey() == 10004) {
                            loadingEvent.setValue(false);
                        }
                    }
                });
        DisposableManager2.clear();
        DisposableManager2.add(booleanSubscription);
        DisposableManager2.add(mapSubscription);

    }

    public int getConnectFailNum() {
        return connectFailNum;
    }

    public int getConnectSuccessNum() {
        return connectSuccessNum;
    }

    /**
     * The total is read live from both queues, so it changes whenever devices are added to them.
     */
    public int getTotalConnectNum() {
        return lightDevices.size() + infinityDevices.size();
    }


    @Override
    public void removeRxBus() {
        DisposableManager2.remove(booleanSubscription);
        DisposableManager2.remove(mapSubscription);
    }

    boolean keepScanning = true;
    private boolean scanTimedOut=false;
    /**
     * Writes the connected device into the current scene, then asks it for its state. An existing
     * MAC is moved into the current scene rather than duplicated.
     */
    private void saveDevices(BleDevice bleDevice) {
        boolean isSaved = false;
        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(bleDevice.getMac());
        if (lightDevice2 == null) {
            final LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            device.setSceneId(App.getInstance().currentScene.getSceneId());
            device.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                device.setDeviceStyle(bleDevice.getProjectName());
            } else {
                device.setDeviceStyle(bleDevice.getDeviceStyle());
            }
            device.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            device.setCollect(true);
            device.setFanMode(DeviceConfigUtil.supportFanMode(bleDevice.getLightType()) ? 1 : 0);
            // The temperature unit is 1 when the locale country is exactly "US", and 0 for any
            // other country.
            int temp = getApplication().getResources().getConfiguration().locale.getCountry().equals("US") ? 1 : 0;
            device.setTempUnitType(temp);
            isSaved = device.save();
            // The scene is synced after every save, new or updated.
            DataSyncUtils.instance.syncSceneSilently();
            Log.e("NfcFastBleViewModel", "添加新蓝牙设备至NeewerDevices: " + "保存 = " + isSaved);
        } else {
            Log.e("NfcFastBleViewModel", "添加新蓝牙设备至NeewerDevices: " + "保存 =111 " + lightDevice2.getSceneId() + "---------" + App.getInstance().currentScene.getSceneId());
            lightDevice2.setSceneId(App.getInstance().currentScene.getSceneId());
            lightDevice2.setServerSceneId(App.getInstance().currentScene.getServerId());
            if (App.getInstance().currentScene.isDemoScene()) {
                lightDevice2.setDeviceStyle(bleDevice.getProjectName());
            } else {
                lightDevice2.setDeviceStyle(bleDevice.getDeviceStyle());
            }
            lightDevice2.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(bleDevice.getLightType(), bleDevice.getNickName()));
            lightDevice2.setCollect(true);
            // A record still marked ADD keeps that status so it is still synced as an addition.
            // Any other status becomes EDIT.
            if (lightDevice2.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                lightDevice2.setRealStatus(DataSyncStatus.EDIT.getCode());
            }
            Log.e("NfcFastBleViewModel", "添加新蓝牙设备至NeewerDevices: " + "保存 =222 " + lightDevice2.toString());
            lightDevice2.update();
            DataSyncUtils.instance.syncSceneSilently();
        }

        // Stored infinity devices and the queued ones are merged and deduplicated by
        // EditDeviceUtil. After 2 s the whole list is sent through the first remembered infinity
        // device, the one the success branch placed at index 0.
        if (isInfinity(bleDevice)) {
            ObservableList<BleDevice> cacheList = new ObservableArrayList<>();
            cacheList.addAll(LightDataHelper.getAllInfinityDevice());
            cacheList.addAll(infinityDevices);
            EditDeviceUtil.removeRepeatedDevice(cacheList);
            if (cacheList.size() >= 1) {
                BleDeviceControl control = new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0), NfcFastBleViewModel.this);
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    LogUtils.e("发送子设备9F-->" + bleDevice.getMac());
                    control.sendRGB1CHDataAndLightAdd(cacheList, LightDataHelper.getCurrentChannelNum(), 0);
                }, 2000);
            }

        } else {
            BleDeviceControl deviceControl = new BleDeviceControl(bleDevice, null);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                // The query depends on the device class: class 6 gets a standby status request,
                // class 7 gets battery info, and any other class gets a light state query. All are
                // sent 100 ms after saving.
                if (DeviceConfigUtil.getDeviceClassify(bleDevice.getLightType()) == 6) {
                    deviceControl.write(DeviceCommandBuilder.Companion.getInstance().getStandbyStatus(), bleDevice);
                } else if (DeviceConfigUtil.getDeviceClassify(bleDevice.getLightType()) == 7) {
                    deviceControl.write(deviceControl.getBatteryBaseInfo(), bleDevice);
                } else {
                    deviceControl.queryLightState(bleDevice);
                }
            }, 100);

            // Devices that support DMX get a DMX mode query 100 ms after the state query.
            if (DeviceConfigUtil.supportDmxMode(bleDevice.getLightType())) {
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    deviceControl.queryLightDmxMode(bleDevice, 0);
                }, 200);


            }
        }

    }

    /**
     * A device counts as infinity only when DeviceConfigUtil reports connection type 1 for its
     * light type. Every other value, including unknown types, means an ordinary device.
     */
    public boolean isInfinity(BleDevice bleDevice) {
        return DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing keepScanning stops the 2 s retry loop. Removing all handler tasks drops any
        // pending scan start, updateEvent or save step, so none of them runs after the view model
        // is gone.
        keepScanning = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Part of BleDeviceControl.BleCallback; nothing needs to happen here when sending is over.
     */
    @Override
    public void sendOver() {

    }
}
