/*
 * Drives a factory test run over nearby lights. A BLE scan collects devices of the selected light
 * types, then each device is connected in turn, sent a test command and watched for a reply.
 * Progress is held in iDeviceNow, mCycle and connectedNow, which the bus handler, the notify
 * callback and the 20 s timer callback all read and advance. The index moves forward when a
 * connection succeeds, a reply starts the next connection, and the timer skips a device that never
 * connects. Results and the end of a run reach the view through the SingleLiveEvent fields.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FactoryBean;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;
import soldafen.nginx.annularlight.entity.FactoryTestDeviceBean;

import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.BleScanCallback;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import unnamed.CallbackTimer;
import unnamed.DeviceListAdapter2;
import unnamed.MacResponse;
import unnamed.BleDeviceControl;

public class FactoryTestViewModel extends BaseViewModel implements CallbackTimer.TimerCallback {
    private List<BleDevice> bleDevices = new ArrayList();
    private Disposable disposable;
    /**
     * Index into testDevices of the device being connected; it advances on a successful connect
     * and on a timeout without a connection.
     */
    private int iDeviceNow;
    /**
     * Set true when the current device connects; the timer callback reads it to decide whether to
     * skip ahead.
     */
    private boolean connectedNow;
    private List<Boolean> mBooleans = new ArrayList<>();
    private DeviceListAdapter2 mAdapter = new DeviceListAdapter2(this.bleDevices, this.mBooleans);
    /**
     * Number of devices in the current run. beginToTest sets it to testDevices.size(), and it is
     * reset to 0 when a run ends.
     */
    private int mCycle;
    private List<BleDevice> mDevices = new ArrayList();
    private MacResponse mMacBean = new MacResponse();
    private SingleLiveEvent<Boolean> mUC = new SingleLiveEvent<>();
    public FactoryDeviceBean selectSet = new FactoryDeviceBean();
    public List<BleDevice> scanDevices = new ArrayList();
    public List<FactoryTestDeviceBean> testDevices = new ArrayList();
    public SingleLiveEvent<Boolean> devicelistObserver = new SingleLiveEvent<>();
    public SingleLiveEvent<FactoryTestDeviceBean> successObserver = new SingleLiveEvent<>();
    public SingleLiveEvent<FactoryTestDeviceBean> failureObserver = new SingleLiveEvent<>();
    public SingleLiveEvent<FactoryBean> resultObserver = new SingleLiveEvent<>();
    public SingleLiveEvent<BleDevice> scanDeviceObserver = new SingleLiveEvent<>();
    /**
     * Devices whose MAC is listed here are never added by the scan.
     */
    public List<String> mScanQueue = new ArrayList();
    public SingleLiveEvent<Boolean> finishTestObserver = new SingleLiveEvent<>();
    /**
     * Lower and upper bounds sent with every factory test command.
     */
    public Range<Integer> rssiRange = new Range<>(10, 100);
    /**
     * Scan threshold on the RSSI magnitude: a device is added only if |rssi| exceeds it. For
     * example, rssi -70 gives 70 > 60 and is added, while rssi -50 is not.
     */
    public int dbm = 60;
    public int mode = 1;
    public int mode_at = 1;
    /**
     * Stays true after a scan starts until a device is seen; if it is still true 2 s later, the
     * scan is restarted.
     */
    boolean location = true;
    /**
     * Restarts the scan only once scaning has been set by the runnable, 7 s after the last
     * startScan; before that it only clears the manager's scanned devices.
     */
    public BindingCommand onAddCommand = new BindingCommand(() -> {
        if (this.scaning) {
            startScan();
        } else {
            BleManager.getInstance().clearScanDevice();
        }
    });
    public int type;
    public BindingCommand reScanCommand = new BindingCommand<>(() -> onAddCommand.execute());
    public BindingCommand finishCommand = new BindingCommand<>(() -> {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        finish();
    });
    private Handler mHandler;
    private boolean scaning = false;
    private Runnable runnable = () -> this.scaning = true;

    @Override
    public void registerRxBus() {
        // Only the first entry of each posted map is read. Key 10000, with a BleDevice whose MAC
        // matches testDevices at iDeviceNow, advances the test; every other key is ignored.
        this.disposable = RxBus.getDefault().toObservable(HashMap.class).subscribe(integerBleDeviceMap -> {
            if (integerBleDeviceMap.entrySet().iterator().hasNext()) {
                Map.Entry<Integer, BleDevice> mIntegerBleDeviceEntry = (Map.Entry<Integer, BleDevice>) integerBleDeviceMap.entrySet().iterator().next();
                switch (mIntegerBleDeviceEntry.getKey()) {
                    case 10000:
                        FactoryTestDeviceBean mFactoryTestDeviceBean = testDevices.get(iDeviceNow);
                        if (mFactoryTestDeviceBean.getBleDevice().getMac().equals(mIntegerBleDeviceEntry.getValue().getMac())) {
                            // Reached when the index has already passed the last device; this ends
                            // the run without posting finishTestObserver.
                            if (iDeviceNow >= mCycle) {
                                dismissDialog();
                                CallbackTimer.getInstance().killTimer();
                                iDeviceNow = 0;
                                mCycle = 0;
                                LogUtils.e("本次测试已完成");
                                return;
                            }
                            // Notifications are subscribed before the command goes out 500 ms
                            // later, so the device's reply can be caught.
                            read(mIntegerBleDeviceEntry.getValue());
                            mHandler.postDelayed(() -> {
                                LogUtils.e("FactoryTestViewModel-----连接成功---->发送同步" + mIntegerBleDeviceEntry.getValue().getName());
                                BleDeviceControl.getInstance().sendFactoryTest(mIntegerBleDeviceEntry.getValue(), type, mode, mode_at, rssiRange.getLower(), rssiRange.getUpper());
                            }, 500L);
                            // The index moves on at connection time, so the reply handler's call
                            // to connectDeviceAndReadCallBack targets the next device and
                            // disconnects this one.
                            iDeviceNow++;
                            connectedNow = true;
                            return;
                        }
                        return;
                    case 10001:
                    case 10002:
                    default:
                        return;
                    case 10003:
                        return;
                }
            }
        });
    }

    public FactoryTestViewModel(@NonNull Application application) {
        super(application);
        // Delayed posts run on the looper of the thread that builds the view model.
        this.mHandler = new Handler(Looper.myLooper());
        this.type = 1;
        this.mCycle = 0;
        this.iDeviceNow = 0;
    }

    public void accept(Object o) throws Exception {
    }

    public DeviceListAdapter2 getAdapter() {
        return this.mAdapter;
    }

    public MacResponse getMacResponseJson() {
        return this.mMacBean;
    }

    public SingleLiveEvent<Boolean> getUploadStateObserver() {
        return this.mUC;
    }

    @Override
    public void removeRxBus() {
        DisposableManager2.remove(this.disposable);
    }

    /**
     * Does nothing in the demo scene. Any running scan is cancelled, and a new one starts 500 ms
     * later.
     */
    public void startScan() {
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        this.scaning = false;
        // Opens the onAddCommand rescan gate after 7 s.
        this.mHandler.postDelayed(this.runnable, 7000L);
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onLeScan(BleDevice bleDevice) {
                        super.onLeScan(bleDevice);
                    }

                    @Override // unnamed.BleScanCallback
                    public void onScanStarted(boolean success) {
                        location = true;
                        mHandler.postDelayed(() -> {
                            if (location) {
                                startScan();
                            }
                        }, 2000L);
                    }

                    @Override // unnamed.BleScanCallback
                    public void onScanning(BleDevice device) {
                        // Any result clears the watchdog flag, so the 2 s restart does not fire.
                        location = false;
                        int deviceRssi = Math.abs(device.getRssi());
                        LogUtils.e("onScanning: 搜索到的设备Name = " + device.getName() + "-----" + device.getMac() + "----deviceRssi = " + deviceRssi + "-------" + device.getDeviceType() + "---dbm---" + dbm + "-----" + (dbm < deviceRssi));
                        if (isSelectDevice(device.getLightType())) {
                            // Duplicates are filtered both by device equality and by MAC in
                            // mScanQueue before the RSSI check.
                            if (!scanDevices.contains(device) && !mScanQueue.contains(device.getMac())) {
                                if (dbm < deviceRssi) {
                                    LogUtils.e("onScanning: 搜索到的设备Name =---> 添加");
                                    scanDevices.add(device);
                                    testDevices.add(new FactoryTestDeviceBean(device));
                                    devicelistObserver.setValue(true);
                                }
                            }
                        }
                    }

                    @Override // unnamed.BleScanCallback
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        boolean z = location;
                    }
                });
            }
        }, 500L);
    }

    /**
     * Starts at index 0 with the current testDevices count; the first connect is issued 1 s after
     * all devices are disconnected.
     */
    public void beginToTest() {
        showDialog("正在发送测试数据，请不要做其他操作");
        iDeviceNow = 0;
        mCycle = this.testDevices.size();
        BleManager.getInstance().disconnectAllDevice();
        this.mHandler.postDelayed(() -> connectDeviceAndReadCallBack(), 1000L);
    }

    /**
     * Each call restarts the 20 s timer. While iDeviceNow is in range, it disconnects the previous
     * device and connects the current one; otherwise it ends the run and posts finishTestObserver.
     * Example with 3 devices: after device 2 connects, iDeviceNow is 3, so its reply lands here
     * and finishes the run.
     */
    private void connectDeviceAndReadCallBack() {
        CallbackTimer.getInstance().killTimer();
        if (iDeviceNow <= this.testDevices.size() - 1) {
            if (iDeviceNow - 1 >= 0) {
                BleManager.getInstance().disconnect(this.testDevices.get(iDeviceNow - 1).getBleDevice());
            }
            CallbackTimer.getInstance().startInterval(20000, this, 5);
            connectedNow = false;
            BleManager.getInstance().connect(this.testDevices.get(iDeviceNow).getBleDevice(), App.getInstance().mBleGattCallback);
            return;
        }
        dismissDialog();
        iDeviceNow = 0;
        mCycle = 0;
        this.finishTestObserver.postValue(true);
        LogUtils.e("本次测试已完成");
    }

    /**
     * Linear search on getDeviceSacnMac that returns null when no entry matches; that null is what
     * the result observers then receive.
     */
    private FactoryTestDeviceBean getDeviceByMac(String mac) {
        FactoryTestDeviceBean factoryTestDeviceBean = null;
        Iterator<FactoryTestDeviceBean> it = this.testDevices.iterator();
        while (true) {
            if (it.hasNext()) {
                FactoryTestDeviceBean bean = it.next();
                if (mac.equals(bean.getDeviceSacnMac())) {
                    factoryTestDeviceBean = bean;
                    break;
                }
            } else {
                break;
            }
        }
        return factoryTestDeviceBean;
    }

    @Override // unnamed.CallbackTimer.TimerCallback
    public void callback(int eventId) {
        if (eventId == 5) {
            if (!this.connectedNow) {
                this.iDeviceNow++;
            }
            if (this.iDeviceNow < this.mCycle) {
                connectDeviceAndReadCallBack();
                return;
            }
            CallbackTimer.getInstance().killTimer();
            dismissDialog();
            this.iDeviceNow = 0;
            this.mCycle = 0;
            this.finishTestObserver.postValue(true);
            LogUtils.e("本次测试已完成 time out");
        }
    }

    /**
     * Subscribes to notifications on the given service and characteristic. Only frames whose first
     * byte is 120, that are longer than 2 bytes and that isFactory accepts are acted on.
     */
    public void read(BleDevice device) {
        LogUtils.e("FactoryTestViewModelread------->");
        BleManager.getInstance().notify(device, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
            @Override // unnamed.BleNotifyCallback
            public void onNotifySuccess() {
            }

            @Override // unnamed.BleNotifyCallback
            public void onNotifyFailure(BleException exception) {
            }

            @Override // unnamed.BleNotifyCallback
            public void onCharacteristicChanged(byte[] data) {
                LogUtils.d("FactoryTestViewModelRgbMainContrlViewModel -- onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                if (data[0] == 120 && data.length > 2 && BleDeviceControl.getInstance().isFactory(data)) {
                    LogUtils.d("FactoryTestViewModel老化返回-----" + ConvertUtils.bytes2HexString(data) + "-------" + device.getMac());
                    // Moves to the next device before posting the result, so the run continues
                    // whatever the outcome.
                    connectDeviceAndReadCallBack();
                    // A zero byte at index 3 counts as success, and any other value counts as
                    // failure.
                    if (data[3] == 0) {
                        LogUtils.d("FactoryTestViewModel老化返回-----成功" + ConvertUtils.bytes2HexString(data) + "-------" + device.getMac());
                        successObserver.postValue(getDeviceByMac(device.getMac()));
                    } else {
                        LogUtils.d("FactoryTestViewModel老化返回-----失败" + ConvertUtils.bytes2HexString(data) + "-------" + device.getMac());
                        failureObserver.postValue(getDeviceByMac(device.getMac()));
                    }
                }
            }
        });
    }

    /**
     * Returns false when the selection set is null or empty, so the scan adds nothing until types
     * are chosen; otherwise it returns true only if the type is in the set.
     */
    private boolean isSelectDevice(int deviceType) {
        if (this.selectSet == null || this.selectSet.getDeviceSelectType() == null || this.selectSet.getDeviceSelectType().isEmpty()) {
            return false;
        }
        Iterator<Integer> it = this.selectSet.getDeviceSelectType().iterator();
        while (it.hasNext()) {
            if (deviceType == it.next().intValue()) {
                return true;
            }
        }
        return false;
    }
}
