/*
 * Backs the device-list screen: it builds one item view model per stored light, plus a trailing
 * placeholder, and keeps each item's power and collected flags in step with Bluetooth events and
 * the database rows. MyRegisterRxBus subscribes to RxBus streams for loading flags, sub-devices to
 * attach, connect/disconnect maps and sticky strings, while the BusUtils handlers, active after
 * registerLongLifecycleEvent, take reconnect results, rescans, sync and permission events.
 * setReadListener replaces the shared bleCommand, whose notify callback parses incoming frames
 * into item and row state. Reconnect counters are shared by the map handler, progressHandler and
 * the BusUtils handlers, and refreshEvent tells the UI to redraw them. For some device types, a
 * firmware version read over a notify characteristic decides between a forced-update network check
 * and opening a control screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.GroupStateReflushEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.ReconnectResultEvent;
import soldafen.nginx.annularlight.event.RescanAndConnectEvent;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;
import soldafen.nginx.annularlight.fragment.HomeFragment;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import unnamed.CommandTimer;
import unnamed.BleManager;
import unnamed.LightDataHelper;
import unnamed.BleNotifyCallback;
import unnamed.LightDevice2;
import unnamed.DeviceAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.DeviceConfigUtil;
import unnamed.BleScanCallback;
import unnamed.RecyclerModel;
import androidx.lifecycle.LifecycleOwner;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DialogUtils;
import io.reactivex.Observer;
import unnamed.ToastUtils2;
import unnamed.EditDeviceUtil;
import unnamed.CommonDialog;
import unnamed.BleDeviceControl;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppManager;

/**
 * Describe: 列表界面及子item viewModel
 */
public class RecyclerViewModel extends BaseViewModel<RecyclerModel> {

    private static final String TAG = "RecyclerViewModel";

    /**
     * Reassigned from LightDataHelper.getAllDevice() on every initDeviceData and
     * isNeedCheckBluetooth call, so it always holds the latest rows rather than the items actually
     * shown.
     */
    public List<LightDevice2> deviceList = new ArrayList<>();
    /**
     * Holds one item per kept device followed by a placeholder whose deviceInfo is null, which is
     * why the loops below null-check deviceInfo before reading a mac.
     */
    public ObservableList<DeviceItemViewModel2> deviceItems = new ObservableArrayList<>();
    //最后一个item使用底部占位布局
    public ItemBinding<DeviceItemViewModel2> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        // Only the last position gets the first layout id, so the placeholder appended last in
        // initDeviceData uses its own layout. With 3 devices the size is 4: position 3 takes the
        // first id and positions 0–2 take the second. The binding variable id is 22 in both cases.
        if (position == deviceItems.size() - 1) {
            itemBinding.set(22, 2131493427);
        } else {
            itemBinding.set(22, 2131493428);
        }
    });
    //设备数据处理
    private final List<BleDevice> sl90Devices = new ArrayList<>();
    /**
     * Index into sl90Devices of the device whose version is being queried. It is reset to 0 by
     * initDeviceData and advanced only when a reply fails the version test.
     */
    private int sl90Index = 0;
    /**
     * Set during initDeviceData when any own sub-device passes supportRGBCW or has type 28 or 47.
     * It is copied to App and, together with a non-empty sl90Devices, gates the SL90 check.
     */
    private boolean hasCheckableDevice = false;
    /**
     * Fires true once a version reply passes the SL90 threshold in the notify handler.
     */
    public SingleLiveEvent<Boolean> sl90ReadyEvent = new SingleLiveEvent<>();
    /**
     * Each subscription is kept in a field so that a later MyRegisterRxBus call can remove the old
     * one before subscribing again, leaving a single live handler per stream.
     */
    private Disposable boolSubscription;

    public ProgressState loadingHolder = new ProgressState();
    private Disposable mapSubscription;
    private Disposable stickySubscription;
    /**
     * Last sticky String from RxBus that is longer than 10 characters; shorter strings leave it
     * unchanged.
     */
    public String lastMessage;
    private Disposable deviceSubscription;
    /**
     * Assigned from outside. handleReconnectResultEvent, handleRescanAndConnectEvent and
     * progressHandler call showProgress on it directly, so it must be set before any of them can
     * run.
     */
    public HomeFragment homeFragment;
    /**
     * Set true on ON_RESUME in onAny and false in onPause. The connect handler returns before
     * navigating while it is false.
     */
    public boolean resumed = false;
    /**
     * One instance is reused so that showForceUpdateNoNetworkDialog can detect it is already
     * showing and skip a second show.
     */
    private final CommonDialog noNetworkDialog = new CommonDialog();
    /**
     * Carries the firmware version codes to the ER or DL200 screen. The connect path replaces it
     * with a bundle holding the mac before readByER1, so the version codes are added next to that
     * mac.
     */
    private Bundle containerArgs = new Bundle();

    /**
     * Used only by readByER1. On a successful notify subscription it writes the device-info
     * request to App mDevice. The reply arrives in onCharacteristicChanged, is parsed as a version
     * and goes to checkDeviceVersion. A notify failure calls readByER1 again for the same device.
     */
    private final BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onCharacteristicChanged(byte[] data) {
            // The with-mac frame form is tested first. Frames matching neither version form are
            // ignored here.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                FirmwareVersion firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                checkDeviceVersion(firmwareVersion);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion firmwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                checkDeviceVersion(firmwareVersion);
            }
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            // The retry passes through the CommandTimer.isFastClick gate in readByER1, so a retry
            // that comes too soon after the last call is dropped and nothing further happens.
            readByER1(App.getInstance().mDevice);
        }

        @Override
        public void onNotifySuccess() {
            // Notifications are now active, so the reply to this request reaches
            // onCharacteristicChanged above.
            getDeviceInfo(App.getInstance().mDevice);
        }
    };

    private void getDeviceInfo(BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getDeviceInfo(), device);
    }

    /**
     * 检查固件版本并跳转
     */
    private void checkDeviceVersion(FirmwareVersion firmwareVersion) {
        // The codes are stored before the branch so that the opened fragment receives them on the
        // direct path and after the network check alike.
        containerArgs.putInt("BUNDLE_KEY_FIRST_VERSION", firmwareVersion.getFirstVersionCode());
        containerArgs.putInt("BUNDLE_KEY_SECOND_VERSION", firmwareVersion.getSecondVersionCode());
        containerArgs.putInt("BUNDLE_KEY_THIRD_VERSION", firmwareVersion.getThirdVersionCode());
        //强制更新情况
        if (needForceUpdate(firmwareVersion)) {
            // A forced update does not navigate here; checkNetworkByER1 opens the screen only when
            // the network is available.
            checkNetworkByER1();
        } else {
            // Types 35, 41 and 93 open DL200MainFragment and every other type opens
            // ERMainFragment. This test reads getDeviceType, while the same test in
            // checkNetworkByER1 reads getLightType.
            if (App.getInstance().mDevice.getDeviceType() == 35 || App.getInstance().mDevice.getDeviceType() == 41 || App.getInstance().mDevice.getDeviceType() == 93) {
                startContainerActivity(DL200MainFragment.class.getCanonicalName(), containerArgs);
            } else {
                startContainerActivity(ERMainFragment.class.getCanonicalName(), containerArgs);
            }
        }
    }

    private boolean needForceUpdate(FirmwareVersion firmwareVersion) {
        // True only when all three limits hold. Examples: 1.1.7 gives true, 1.1.8 gives false on
        // the third code, 1.2.0 gives false on the second, and 0.0.5 gives true.
        return firmwareVersion.getFirstVersionCode() <= 1 && firmwareVersion.getSecondVersionCode() <= 1 && firmwareVersion.getThirdVersionCode() < 8;
    }

    private void checkNetworkByER1() {
        // Checks NetworkUtils.isAvailable on an io thread and delivers the result on the main
        // thread, so the dialog and navigation run on the UI thread. The returned subscription is
        // not kept.
        new io.reactivex.Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean available = NetworkUtils.isAvailable();
                observer.onNext(available);
                if (available) {
                    observer.onComplete();
                } else {
                    // onNext(false) has already been delivered, so the no-network dialog is shown
                    // from onNext; the onError callback below does nothing.
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean availableOnline) {
                        if (availableOnline) {
                            // Same DL200/ER split as in checkDeviceVersion, but the type is read
                            // through getLightType.
                            if (App.getInstance().mDevice.getLightType() == 35 || App.getInstance().mDevice.getLightType() == 41 || App.getInstance().mDevice.getLightType() == 93) {
                                startContainerActivity(DL200MainFragment.class.getCanonicalName(), containerArgs);
                            } else {
                                startContainerActivity(ERMainFragment.class.getCanonicalName(), containerArgs);
                            }
                        } else {
                            showForceUpdateNoNetworkDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showForceUpdateNoNetworkDialog() {
        // The guard prevents a second show while the dialog is already visible, for example when
        // repeated version replies arrive.
        if (!DialogUtils.isDialogFragmentShowing(noNetworkDialog)) {
            noNetworkDialog.setTitle(R.string.download_data_fail);
            noNetworkDialog.setTitleTextColor(Color.WHITE);
            noNetworkDialog.setMessageText(R.string.force_update_no_network);
            noNetworkDialog.setSingleButton(true);
            noNetworkDialog.setPositiveNeedDismiss(false);
            // The OK button's listener dismisses the dialog itself.
            noNetworkDialog.setOnPositiveButtonListener(R.string.ok, () -> noNetworkDialog.dismiss());
            // Needs a MainActivity in AppManager's stack, because its fragment manager hosts the
            // dialog.
            MainActivity activity = (MainActivity) AppManager.getAppManager().getActivity(MainActivity.class);
            noNetworkDialog.show(activity.getSupportFragmentManager(), "NoNetworkDialog");
        }
    }

    public RecyclerViewModel(@NonNull Application application, RecyclerModel model) {
        super(application, model);
    }

    /**
     * 删除脏数据
     */
    private void DelDirtyDevice(LightDevice2 dx) {
        // Only rows whose mac contains a colon are processed; any other row is left as it is,
        // without disconnecting or deleting it.
        if (!dx.getDeviceMac().contains(":")) {
            return;
        }
        // Any live link to the device is ended before its row is removed.
        if (BleManager.getInstance().isConnected(dx.getDeviceMac())) {
            BleManager.getInstance().disconnect(dx.getDeviceMac());//先断开
        }
        // The server request identifies the device by the user's email and the device mac. The
        // response is ignored, and a failure only shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        map.put("deviceCode", dx.getDeviceMac());
        OKHttpUtils.build().postOkHttp("https://support.lightapp.example/appserver/Device/DeleteDevice", map).setCallback(new OKHttpUtils.HttpCallback() {
            @Override
            public void onError(Exception e) {
                ToastUtils2.showShort(R.string.delete_fail);
            }

            @Override
            public void onResponse(String response) {
            }
        });
        // The local row is deleted at once, whatever the server later answers, because this line
        // runs outside the asynchronous HTTP callback.
        SQLite.delete(LightDevice2.class).where(DeviceAdapter.deviceId.eq(dx.getDeviceId())).execute();//执行删除
    }

    /**
     * 设备列表界面 连接/断开 回调
     */
    public void MyRegisterRxBus() {
        // MyRegisterRxBus can be called repeatedly: each subscription is removed from
        // DisposableManager2 before it is recreated, and all four are added back at the end.
        Log.e(TAG, "MyRegisterRxBus: ********");
        //将已连接的一路设备置为主节点并重新监听
        if (App.getInstance().user.mInfinityDeviceList != null
                && App.getInstance().user.mInfinityDeviceList.size() > 0
                && App.getInstance().user.mInfinityDeviceList.get(0) != null) {
            // The first connected device with connection type 1 replaces index 0 of
            // mInfinityDeviceList and becomes the listener target. The loop stops after that one
            // device.
            List<BleDevice> connectedDevices = BleManager.getInstance().getAllConnectedDevice();
            Log.d(TAG, "更换监听1231414" + connectedDevices.toString());
            for (BleDevice device : connectedDevices) {
                if (DeviceConfigUtil.getConnectionType(device.getLightType()) == 1) {
                    Log.d(TAG, "更换监听" + App.getInstance().user.mInfinityDeviceList.get(0).getMac());
                    // remove(0) followed by add(0) swaps the head out, so the previous head entry
                    // is dropped from the list entirely rather than moved.
                    App.getInstance().user.mInfinityDeviceList.remove(0);
                    App.getInstance().user.mInfinityDeviceList.add(0, device);
                    Log.d(TAG, "更换监听" + App.getInstance().user.mInfinityDeviceList.get(0).getMac());
                    setReadListener(App.getInstance().user.mInfinityDeviceList.get(0));
                    break;
                }
            }
        }

        if (deviceSubscription != null) {
            DisposableManager2.remove(deviceSubscription);
        }
        // A LightDevice2 posted on RxBus is a sub-device to attach to the node held at
        // mInfinityDeviceList index 0, so that list must be non-empty when such an event arrives.
        deviceSubscription = RxBus.getDefault().toObservable(LightDevice2.class).subscribe(dx -> {
            Log.e(TAG, "MyRegisterRxBus: 将子设备添加到主节点中");
            loadingHolder.loading.setValue(true);
            // Rebuilds bleCommand for the head node, so the delayed send below goes out through
            // that node.
            setReadListener(App.getInstance().user.mInfinityDeviceList.get(0));//首页修改添加监听
            // 添加到主节点
            ObservableList<BleDevice> devices = new ObservableArrayList<>();
            devices.add(new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dx.getDeviceMac())));
            // The add command runs 500 ms later on the current looper and reads bleCommand when it
            // runs, so a later setReadListener call in between would change the target.
            new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.sendRGB1CHDataAndLightAdd(devices, 0, 0), 500);
            // Removing and re-posting message 1 debounces the progress finaliser. Events at 0 s
            // and 1.5 s give a single handleMessage at 3.5 s.
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessageDelayed(1, 2000);
        });
        if (boolSubscription != null) {
            DisposableManager2.remove(boolSubscription);
        }
        // Any Boolean posted on the bus drives the loading flag directly.
        boolSubscription = RxBus.getDefault().toObservable(Boolean.class).subscribe(z -> loadingHolder.loading.setValue(z));
        if (mapSubscription != null) {
            DisposableManager2.remove(mapSubscription);
        }
        //蓝牙连接监听，用于刷新view
        mapSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            Log.e(TAG, "MyRegisterRxBus1: 设备列表界面 连接/断开 回调 触发");
            if (map.entrySet().iterator().hasNext()) {
                Map.Entry<Integer, BleDevice> entry = (Map.Entry<Integer, BleDevice>) map.entrySet().iterator().next();
                final BleDevice bleDevice = entry.getValue();
                final int deviceType = bleDevice.getLightType();
                LogUtils.d("设备信息：\n" + bleDevice);
                //连接成功
                if (entry.getKey() == 10000 || entry.getKey() == 10001) {
                    Log.e(TAG, "MyRegisterRxBus2: 设备列表界面连接成功 BleDevice->" + entry.getValue());
                    reconnectSuccessNum++;
                    LogUtils.e(reconnectFailNum, reconnectTotalNum, reconnectSuccessNum);
                    refreshEvent.call();
                    String mac = bleDevice.getMac();
                    // Marks the first item whose mac matches. When persisting, the database row
                    // looked up by mac is preferred over the item's own object.
                    if (deviceItems.size() > 0) {
                        for (DeviceItemViewModel2 itemViewModel : deviceItems) {
                            if (itemViewModel.deviceInfo.get() != null) {
                                if (mac.equals(itemViewModel.deviceInfo.get().getDeviceMac())) {
                                    itemViewModel.collected.set(true);
                                    LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(mac);
                                    if (lightDevice2 == null) {
                                        itemViewModel.deviceInfo.get().setCollect(true);
                                        itemViewModel.deviceInfo.get().update();
                                    } else {
                                        lightDevice2.setCollect(true);
                                        lightDevice2.update();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    //连接读写特征值——开启通知
                    loadingHolder.loading.setValue(false);
                    // Makes this device the bleCommand target, so the delayed queries below are
                    // written to it.
                    setReadListener(bleDevice);
                    // For devices not of connection type 1, key 10000 staggers the queries: light
                    // state at 500 ms, DMX mode at 600 ms, then battery at 650 ms.
                    if (DeviceConfigUtil.getConnectionType(deviceType) != 1) {
                        if (entry.getKey() == 10000) {
                            //连接成功发送命令获取灯状态
                            new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.queryLightState(bleDevice), 500);
                            new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.queryLightDmxMode(bleDevice, 0), 600);
                            //发送命令查询电量
                            new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.queryBatteryByMac(bleDevice), 650);
                            // position stays 0 when no item matches, so the first item would be
                            // the one updated.
                            int position = 0;
                            //类型：23,35,41,93,36
                            if (deviceType == 23 || deviceType == 35 || deviceType == 41 || deviceType == 93 || deviceType == 36) {
                                for (int i = 0; i < deviceItems.size(); i++) {
                                    //获取 设备在列表中的位置
                                    if (deviceItems.get(i).deviceInfo.get() != null) {
                                        if (deviceItems.get(i).deviceInfo.get().getDeviceMac() != null
                                                && mac.equals(deviceItems.get(i).deviceInfo.get().getDeviceMac())) {
                                            position = i;
                                            break;
                                        }
                                    }
                                }
                                // For these five types the item is shown powered on at once, with
                                // collected cleared, before any state reply arrives.
                                deviceItems.get(position).deviceInfo.get().setSwitchPower(true);
                                deviceItems.get(position).switchPower.set(true);
                                deviceItems.get(position).collected.set(false);
                                deviceItems.get(position).deviceInfo.get().update();
                            } else {
                                //连接成功发送命令获取灯状态
                                new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.queryLightState(bleDevice), 500);
                                new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.queryLightDmxMode(bleDevice, 0), 600);
                                //发送命令查询电量
                                new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.queryBatteryByMac(bleDevice), 650);
                            }
                        } else if (entry.getKey() == 10003) {
                            LogUtils.e(++reconnectFailNum, reconnectTotalNum, reconnectSuccessNum);
                            refreshEvent.call();
                        }
                    } else {
                        // A connection-type-1 device connecting with key 10000 becomes the head of
                        // mInfinityDeviceList. For example, [A, B] with B reconnecting becomes [B,
                        // A], and a new device C gives [C, A, B].
                        if (entry.getKey() == 10000) {
                            if (App.getInstance().user.mInfinityDeviceList.size() != 0) {
                                boolean flag = false;
                                for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                                    if (device.getMac().equals(bleDevice.getMac())) {
                                        // The loop breaks right after the removal, so the for-each
                                        // iterator never advances over the changed list.
                                        App.getInstance().user.mInfinityDeviceList.remove(device);
                                        App.getInstance().user.mInfinityDeviceList.add(0, bleDevice);
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    App.getInstance().user.mInfinityDeviceList.add(0, bleDevice);
                                }
                            } else {
                                App.getInstance().user.mInfinityDeviceList.add(bleDevice);
                            }
                            // Builds the sub-device list from stored infinity devices, drops those
                            // with another network id, adds the head node if it is connected and
                            // absent, then sends the add command 500 ms later.
                            ObservableList<BleDevice> list = LightDataHelper.getAllInfinityDevice();
                            EditDeviceUtil.removeAnotherNetworkIdDevice(list);
                            BleDevice bleDevice1 = App.getInstance().user.mInfinityDeviceList.get(0);
                            if (bleDevice1 != null && BleManager.getInstance().isConnected(bleDevice1)) {
                                if (!list.contains(bleDevice1)) {
                                    list.add(bleDevice1);
                                }
                            }
                            if (!list.isEmpty() && entry.getKey() == 10000) {
                                Log.e(TAG, "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）" + list);
                                new Handler(Looper.myLooper()).postDelayed(() -> {
                                    Log.e(TAG, "删除更新设备列表" + App.getInstance().user.mInfinityDeviceList.toString());
                                    bleCommand.sendRGB1CHDataAndLightAdd(list, 0, 0);
                                }, 500);
                            }
                        } else if (entry.getKey() == 10003) {//断开连接计数
                            reconnectFailNum += App.getInstance().user.mInfinityDeviceList.size();
                            LogUtils.e(reconnectFailNum, reconnectTotalNum, reconnectSuccessNum);
                            refreshEvent.call();
                        }
                    }
                    // mDevice is set for either success key before the resumed check; readByER1
                    // and notifyCallback later read it.
                    App.getInstance().mDevice = bleDevice;
                    if (!resumed) {
                        //已不在设备管理页面，如果跳转就不处理了
                        return;
                    }
                    LogUtils.d(mac, App.getInstance().mBleGattCallback.getClickMacToConnect());
                    //点击连接跳转
                    if (!App.getInstance().mBleGattCallback.isAuto()) {
                        if (mac.equals(App.getInstance().mBleGattCallback.getClickMacToConnect())) {
                            Bundle bundle;
                            // Routing order: real ring lights go to RgbMainContrlFragment; types 4
                            // and 33 go to GLMainControlFragment; connection type 1 goes to
                            // RgbMainContrlFragment with isRBG1 true; classify 5 sends the five
                            // listed types to readByER1 and others to PSMainControlFragment;
                            // everything else goes to RgbMainContrlFragment with isRBG1 false.
                            if (DeviceConfigUtil.isRealRingLight(deviceType)) {
                                bundle = new Bundle();
                                bundle.putString("mac", mac);
                                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                            } else if (deviceType == 4 || deviceType == 33) {
                                bundle = new Bundle();
                                bundle.putString("mac", mac);
                                startContainerActivity(GLMainControlFragment.class.getCanonicalName(), bundle);
                            } else {
                                if (DeviceConfigUtil.getConnectionType(deviceType) == 1) {
                                    //RGB1
                                    LogUtils.e("跳RGB " + bleDevice);
                                    bundle = new Bundle();
                                    bundle.putBoolean("isRBG1", true);
                                    bundle.putString("mac", mac);
                                    startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                                } else {
                                    if (DeviceConfigUtil.getDeviceClassify(deviceType) == 5) {
                                        bundle = new Bundle();
                                        bundle.putString("mac", mac);
                                        //类型：23,35,41,93,36
                                        if (deviceType == 23 || deviceType == 35 || deviceType == 41 || deviceType == 93 || deviceType == 36) {
                                            // containerArgs now holds the mac, so
                                            // checkDeviceVersion adds the version codes to this
                                            // bundle before it navigates.
                                            containerArgs = bundle;
                                            readByER1(App.getInstance().mDevice);
                                        } else {
                                            startContainerActivity(PSMainControlFragment.class.getCanonicalName(), bundle);
                                        }
                                    } else {
                                        LogUtils.e("跳RGB " + bleDevice);
                                        bundle = new Bundle();
                                        bundle.putBoolean("isRBG1", false);
                                        bundle.putString("mac", mac);
                                        startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                                    }
                                }
                            }
                        }
                    }
                } else if (entry.getKey() == 10004) {
                    Log.e(TAG, "MyRegisterRxBus3: 设备列表界面连接断开 BleDevice-> " + entry.getValue());
                    // Key 10004 marks items as off.
                    if (deviceItems.size() != 0) {
                        for (DeviceItemViewModel2 itemViewModel : deviceItems) {
                            // When a connection-type-1 device drops, every type-1 item is switched
                            // off and uncollected, and items of other types are skipped.
                            if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {//子设备连接断开
                                if (itemViewModel.deviceInfo.get() != null) {
                                    if (DeviceConfigUtil.getConnectionType(itemViewModel.deviceInfo.get().getDeviceType()) == 1) {
                                        itemViewModel.switchPower.set(false);
                                        itemViewModel.collected.set(false);
                                    }else {
                                        continue;
                                    }
                                }else {
                                    continue;
                                }

                                LightDevice2 lightDevice2_ = LightDataHelper.getDeviceByMac(itemViewModel.deviceInfo.get().getDeviceMac());
                                // The loop ends at the first type-1 item that has no stored row,
                                // so items after it keep their flags.
                                if (lightDevice2_ == null) {
                                    break;
                                }
                                lightDevice2_.setCollect(false);
                                lightDevice2_.setSwitchPower(false);
                                lightDevice2_.update();
                                continue;
                            }
                            // For other connection types, only the item with the matching mac is
                            // switched off, and the loop ends there.
                            if (itemViewModel.deviceInfo.get() != null) {
                                //中断连接变off
                                if (itemViewModel.deviceInfo.get().getDeviceMac().equals(bleDevice.getMac())) {
                                    itemViewModel.switchPower.set(false);
                                    itemViewModel.collected.set(false);
                                    LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(bleDevice.getMac());
                                    if (lightDevice2 == null) {
                                        break;
                                    }
                                    lightDevice2.setCollect(false);
                                    lightDevice2.setSwitchPower(false);
                                    lightDevice2.update();
                                    break;
                                }
                            }
                        }
                    }
                    // After a type-1 drop, auto mode is turned on and a reconnect is tried. A
                    // cached pendingDevice is connected directly; otherwise a scan starts if
                    // stored infinity devices exist. Either way reconnectTotalNum becomes 1.
                    if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                        Log.e(TAG, "connect---->0:");
                        App.getInstance().mBleGattCallback.setAuto(true);
                        if (App.getInstance().mBleGattCallback.pendingDevice != null) {
                            connectingEvent.setValue(true);
                            reconnectTotalNum = 1;
                            BleManager.getInstance().connect(App.getInstance().mBleGattCallback.pendingDevice, App.getInstance().mBleGattCallback);
                            //有缓存的过滤扫描到的设备，尝试重连
                        } else {
                            Log.e(TAG, "connect---->3:");
                            //尝试重连
                            if (!LightDataHelper.getAllRawInfinityDevice().isEmpty()) {
                                connectingEvent.setValue(true);
                                reconnectTotalNum = 1;
                                EditDeviceUtil.startScan();
                            }
                        }
                    }
                }
            }
        });

        if (stickySubscription != null) {
            DisposableManager2.remove(stickySubscription);
        }
        // A sticky subscription also receives the last String posted before this call; strings of
        // 10 characters or fewer are ignored.
        stickySubscription = RxBus.getDefault().toObservableSticky(String.class).subscribe(s -> {
            if (s.length() > 10) {
                lastMessage = s;
            }
        });
        // All four subscriptions are registered so that MyRemoveRxBus can later remove them as a
        // set.
        DisposableManager2.add(boolSubscription);
        DisposableManager2.add(mapSubscription);
        DisposableManager2.add(stickySubscription);
        DisposableManager2.add(deviceSubscription);
    }

    public void MyRemoveRxBus() {
        // Pairs with MyRegisterRxBus. The fields keep their references, so the next register call
        // removes them again before resubscribing.
        DisposableManager2.remove(boolSubscription);
        DisposableManager2.remove(mapSubscription);
        DisposableManager2.remove(stickySubscription);
        DisposableManager2.remove(deviceSubscription);
    }

    /**
     * 是否可以初始化设备数据
     */
    public boolean canInitDeviceData() {
        // True below Android 12 (S), when no devices are stored, or when BLUETOOTH_CONNECT is
        // granted. For example, Android 13 with two stored devices and no grant gives false. Each
        // isNeedCheckBluetooth call also reloads deviceList.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !isNeedCheckBluetooth()
                || isNeedCheckBluetooth() && ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    @BusUtils.Bus(tag = "TagReconnectResultEvent")
    public void handleReconnectResultEvent(ReconnectResultEvent event) {
        LogUtils.e("接收到的重连结果 " + event.toString());
        reconnectSuccessNum = event.getReconnectSuccessNum();
        reconnectFailNum = event.getReconnectFailNum();
        reconnectTotalNum = event.getReconnectTotalNum();
        LogUtils.e(reconnectFailNum, reconnectTotalNum, reconnectSuccessNum);
        refreshEvent.call();
        homeFragment.showProgress(false);
    }

    @BusUtils.Bus(tag = "TagRescanAndConnectEvent")
    public void handleRescanAndConnectEvent(RescanAndConnectEvent event) {
        // Sets scan rule 2 before scanning. The first result whose mac equals the event's is
        // connected; if none matches, the connecting flag and progress are cleared.
        BleDeviceControl.getInstance().setScanRule(2);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                connectingEvent.setValue(true);
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                for (BleDevice device : scanResultList) {
                    if (device.getMac().equals(event.getMac())) {
                        // The early return leaves connectingEvent true while the connection is
                        // attempted.
                        BleManager.getInstance().connect(device, App.getInstance().mBleGattCallback);
                        reconnectTotalNum = 1;
                        return;
                    }
                }
                connectingEvent.setValue(false);
                homeFragment.showProgress(false);
            }
        });
    }

    /**
     * 设备列表初始化数据，以及刷新
     */
    public void initDeviceData(boolean notifyRGB1Reflush) {
        // Rebuilds everything from scratch. Items and SL90 state are cleared first, so repeated
        // calls do not stack duplicates.
        deviceItems.clear();
        deviceList = LightDataHelper.getAllDevice();
        sl90Devices.clear();
        sl90Index = 0;
        hasCheckableDevice = false;
        if (deviceList.size() > 0) {
            for (LightDevice2 dx : deviceList) {
                Log.d(TAG, "initDeviceData: 所在群组id-->" + dx.getDeviceNickName() + "/" + dx.getDeviceMac() + "/" + "群组id:" + dx.getGroupId());
                // Rows of type 0 are passed to DelDirtyDevice and skipped, so they never get an
                // item.
                if (dx.getDeviceType() == 0) {
                    DelDirtyDevice(dx);
                    continue;
                }
                // Rows that are not collected have their stored power set off before their item is
                // built.
                if (!dx.isCollect()) {
                    dx.setSwitchPower(false);
                    Log.d(TAG, "initDeviceData: 更新前 所在群组id-->" + dx.getDeviceNickName() + "/" + dx.getDeviceMac() + "/" + "群组id:" + dx.getGroupId());
                    dx.update();
                }
                LogUtils.d(TAG, "initDeviceData: soldafenDevice -->" + dx);
                // The item is added before the permission and sub-device checks, so a sub-device
                // of another network still appears; its continue only skips listener setup.
                DeviceItemViewModel2 itemViewModel = new DeviceItemViewModel2(this, dx);
                deviceItems.add(itemViewModel);
                BleDevice bleDevice;
                BluetoothDevice device0 = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(dx.getDeviceMac());
                LogUtils.e(device0, canInitDeviceData());
                // Without the Bluetooth permission no BleDevice is built, so no listener is set
                // and no SL90 device is tracked.
                if (canInitDeviceData()) {
                    bleDevice = new BleDevice(device0);
                    LogUtils.e(bleDevice);
                    //过滤RGB1路设备做子设备处理
                    if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                        // A sub-device counts as the user's own when its network id checks out or
                        // is 0. Of those, only type 14 is queued for the SL90 check.
                        if (EditDeviceUtil.checkNetworkId(bleDevice) || bleDevice.getDeviceNetworkId() == 0) {//自己的子设备
                            if (bleDevice.getLightType() == 14) {
                                sl90Devices.add(bleDevice);
                            }
                            if (!hasCheckableDevice) {
                                //需要校验新功能情况
                                if (DeviceConfigUtil.supportRGBCW(bleDevice.getLightType()) ||
                                        bleDevice.getLightType() == 28 || bleDevice.getLightType() == 47) {
                                    hasCheckableDevice = true;
                                }
                            }
                            // With notifyRGB1Reflush true the list is refreshed without rebuilding
                            // the listener, so bleCommand keeps its current target.
                            if (!notifyRGB1Reflush) {
                                setReadListener(bleDevice);
                            }
                        } else {
                            //非自己的子设备，不处理
                            continue;
                        }
                    } else {
                        //普通灯具连接流程
                        if (bleDevice.getLightType() == 23 || bleDevice.getLightType() == 35 || bleDevice.getLightType() == 41 || bleDevice.getLightType() == 93 || bleDevice.getLightType() == 36) {
                            // For these five types the switch mirrors the live connection state at
                            // build time.
                            itemViewModel.switchPower.set(BleManager.getInstance().isConnected(bleDevice));
                        }
                        if (!notifyRGB1Reflush) {
                            setReadListener(bleDevice);
                        }
                    }
                }
            }
        }
        //底部占位item
        deviceItems.add(new DeviceItemViewModel2(this, null));
        // Published to App for other screens, after the loop has seen every device.
        App.getInstance().setHasNewFunctionDevice(hasCheckableDevice);
        //需要检查SL90版本，检查
        refreshCheckSL90Status();
    }

    /**
     * 是否需要检查蓝牙权限
     */
    public boolean isNeedCheckBluetooth() {
        // Reloads deviceList as a side effect, which also makes canInitDeviceData hit the database
        // on each call.
        deviceList = LightDataHelper.getAllDevice();
        return !deviceList.isEmpty();
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        super.onAny(owner, event);
        // Only ON_RESUME is handled here; pausing is handled in onPause.
        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * 设置需要检查新功能设备（SL90）的检查
     */
    public void setNeedCheckSL90(boolean needCheckSL90) {
        // The check starts only when the flag is true; passing false just stores it.
        App.getInstance().setNeedCheckSL90(needCheckSL90);
        if (App.getInstance().isNeedCheckSL90()) {
            refreshCheckSL90Status();
        }
    }

    /**
     * reconnectTotalNum is set to 1 when a reconnect starts, successes are counted in the map
     * handler, and failures are recomputed in progressHandler as total minus success.
     */
    private int reconnectFailNum;
    private int reconnectSuccessNum;
    private int reconnectTotalNum;
    /**
     * Replaced on every setReadListener call, so the last device passed is the one whose
     * notifications are parsed. It is null until the first call, which checkSL90Version guards
     * against.
     */
    private BleDeviceControl bleCommand;
    @BusUtils.Bus(tag = "TagDataSyncRefreshEvent")
    public void handleDataSyncRefreshEvent() {
        // Forwards the bus event to the UI through a SingleLiveEvent.
        dataSyncEvent.call();
    }
    /**
     * 蓝牙权限事件
     */
    @BusUtils.Bus(tag = "TagBluetoothPermissionEvent")
    public void handleBluetoothPermissionEvent() {
        // Forwards the permission request to the UI, which owns the permission dialog.
        bluetoothPermissionEvent.call();
    }
    /**
     * Message 1 finalises progress: fail equals total minus success, for example total 1 and
     * success 0 give fail 1. When all three counters are 0, connecting is cleared.
     * checkSL90Version also uses this handler to post delayed writes.
     */
    private final Handler progressHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                reconnectFailNum = reconnectTotalNum - reconnectSuccessNum;
                if (reconnectFailNum == 0 && reconnectTotalNum == 0 && reconnectSuccessNum == 0) {
                    connectingEvent.setValue(false);
                }
                LogUtils.e(reconnectFailNum, reconnectTotalNum, reconnectSuccessNum);
                refreshEvent.call();
                homeFragment.showProgress(false);
            }
        }
    };
    /**
     * Turned on when a rescan or reconnect begins, and off when nothing is pending or a scan finds
     * no match.
     */
    public SingleLiveEvent<Boolean> connectingEvent = new SingleLiveEvent<>();
    public void setReconnectFailNum(int reconnectFailNum) {
        this.reconnectFailNum = reconnectFailNum;
    }

    public void setReconnectSuccessNum(int reconnectSuccessNum) {
        this.reconnectSuccessNum = reconnectSuccessNum;
    }

    public void setReconnectTotalNum(int reconnectTotalNum) {
        this.reconnectTotalNum = reconnectTotalNum;
    }

    /**
     * Called every time the counters change, so observers redraw the reconnect summary.
     */
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public int getReconnectFailNum() {
        return reconnectFailNum;
    }

    public int getReconnectSuccessNum() {
        return reconnectSuccessNum;
    }

    public int getReconnectTotalNum() {
        return reconnectTotalNum;
    }

    public SingleLiveEvent<Void> dataSyncEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> bluetoothPermissionEvent = new SingleLiveEvent<>();

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    public void registerLongLifecycleEvent() {
        // BusUtils handlers in this class receive events only after this call.
        BusUtils.register(this);
    }

    public void unregisterLongLifecycleEvent() {
        BusUtils.unregister(this);
    }

    //开启通知
    private void readByER1(BleDevice bleDevice) {
        // CommandTimer.isFastClick drops a call that comes too soon after the last one, including
        // retries from onNotifyFailure.
        if (!CommandTimer.isFastClick()) {
            // Subscribes to notifications on the given service and characteristic; notifyCallback
            // handles the outcome.
            BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", notifyCallback);
        }
    }

    private void refreshCheckSL90Status() {
        LogUtils.e(sl90Devices.size(), hasCheckableDevice);
        // The check runs only with at least one type-14 own sub-device, a checkable device, and
        // the App flag set.
        if (!sl90Devices.isEmpty() && hasCheckableDevice) {
            //需要检查SL90设备
            if (App.getInstance().isNeedCheckSL90()) {
                checkSL90Version();
            }
        }
    }

    private void checkSL90Version() {
        // Stops silently once sl90Index passes the end, so after the last failing device nothing
        // more is sent.
        if (sl90Index < sl90Devices.size()) {
            if (bleCommand == null) {
                return;
            }
            final BleDevice device = sl90Devices.get(sl90Index);
            // The query names the device by mac but is written through the head of
            // mInfinityDeviceList 200 ms later; the reply is parsed by the version branch of the
            // onNotify below.
            byte[] versionCommand = bleCommand.getDeviceInfoByMac(device.getMac());
            if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                progressHandler.postDelayed(() -> bleCommand.write(versionCommand, App.getInstance().user.mInfinityDeviceList.get(0)), 200);
            }
        }
    }

    private void setReadListener(BleDevice bleDevice) {
        Log.e(TAG, "setReadListener---->" + bleDevice.getMac());
        // Each call makes a new BleDeviceControl, and its callback closes over the bleDevice
        // passed in.
        bleCommand = new BleDeviceControl(bleDevice, new BleDeviceControl.BleCallback() {
            @Override
            public void onNotify(BleDevice device, byte[] notify) {
                LogUtils.e("onCharacteristicChanged : notify = " + ConvertUtils.bytes2HexString(notify));
                // Handled frames start with 120 (0x78). Then byte 1 equal to 4 with length 12 is a
                // per-mac power report, and byte 1 equal to 2 with length at least 5 is this
                // device's state. Online-status, version and DMX frames are tested after those.
                if (notify[0] == 120) {
                    int position = 0;
                    if (notify.length == 12 && notify[1] == 4) {
                        byte[] macByte;
                        // Bytes 3–8 carry the mac of the reporting device, and byte 10 its power
                        // flag.
                        macByte = new byte[]{notify[3], notify[4], notify[5], notify[6], notify[7], notify[8]};
                        String mac = BleDeviceControl.getInstance().getMacString(macByte);
                        for (int i = 0; i < deviceItems.size(); i++) {
                            if (deviceItems.get(i).deviceInfo.get() != null) {
                                if (deviceItems.get(i).deviceInfo.get().getDeviceMac() != null) {
                                    if (mac.equals(deviceItems.get(i).deviceInfo.get().getDeviceMac())) {
                                        //获取 设备在列表中的位置
                                        position = i;
                                        break;
                                    }
                                }
                            }
                        }
                        // When parseDevicePowerStatus returns true, the progress finaliser is
                        // pushed back to 2 s after this frame.
                        if (bleCommand.parseDevicePowerStatus(notify)) {
                            progressHandler.removeMessages(1);
                            progressHandler.sendEmptyMessageDelayed(1, 2000);
                        }
                        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(mac);
                        if (lightDevice2 != null) {
                            Log.e(TAG, "onNotify: position=" + position + "/nickName=" + lightDevice2.getDeviceNickName());
                        }
                        if (lightDevice2 != null) {
                            // Byte 10 equal to 1 means on; any other value means off. Collected is
                            // set true either way.
                            if (notify[10] == 1 && deviceItems.size() > 0) {
                                Log.e(TAG, "onNotify: 灯打开 position=" + position);
                                lightDevice2.setSwitchPower(true);
                                lightDevice2.setCollect(true);
                                deviceItems.get(position).switchPower.set(true);
                                deviceItems.get(position).collected.set(true);
                            } else if (deviceItems.size() > 0) {
                                Log.e(TAG, "onNotify: 灯关闭 position=" + position);
                                lightDevice2.setSwitchPower(false);
                                lightDevice2.setCollect(true);
                                deviceItems.get(position).switchPower.set(false);
                                deviceItems.get(position).collected.set(true);
                            }
                            lightDevice2.update();
                        }
                        if (lightDevice2 != null) {
                            deviceItems.get(position).deviceInfo.set(lightDevice2);
                        }
                    } else if (notify.length >= 5 && notify[1] == 2) {
                        for (int i = 0; i < deviceItems.size(); i++) {
                            if (deviceItems.get(i).deviceInfo.get() != null) {
                                if (bleDevice.getMac().equals(deviceItems.get(i).deviceInfo.get().getDeviceMac())) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        byte[] channels = notify;
                        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(deviceItems.get(position).deviceInfo.get().getDeviceMac());
                        if (channels[3] == 1) {
                            deviceItems.get(position).switchPower.set(true);
                            deviceItems.get(position).collected.set(true);
                            if (lightDevice2 != null) {
                                lightDevice2.setSwitchPower(true);
                                lightDevice2.setCollect(true);
                                lightDevice2.update();
                            }
                        } else if (!(channels[3] == 1)) {
                            deviceItems.get(position).switchPower.set(false);
                            deviceItems.get(position).collected.set(true);
                            if (lightDevice2 != null) {
                                lightDevice2.setSwitchPower(false);
                                lightDevice2.setCollect(true);
                                lightDevice2.update();
                            }
                        }
                        if (lightDevice2 != null) {
                            deviceItems.get(position).deviceInfo.set(lightDevice2);
                        }
                    } else if (BleDeviceControl.isDeviceOnlineStatusCommand(notify)) {
                        // A mac with no stored row returns early, so no online-status event is
                        // posted for it.
                        String mac = BleDeviceControl.getDeviceOnlineStatusMac(notify);
                        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(mac);
                        if (lightDevice2 == null) {
                            return;
                        }
                        for (int i = 0; i < deviceItems.size(); i++) {
                            if (deviceItems.get(i).deviceInfo.get() != null) {
                                if (deviceItems.get(i).deviceInfo.get().getDeviceMac() != null) {
                                    if (mac.equals(deviceItems.get(i).deviceInfo.get().getDeviceMac())) {
                                        position = i;
                                        break;
                                    }
                                }
                            }
                        }
                        LightDevice2 lightDevice2_ = LightDataHelper.getDeviceByMac(mac);
                        boolean online = BleDeviceControl.parseDeviceOnlineStatus(notify);
                        OnlineStatus onlineStatus = online ? OnlineStatus.ONLINE : OnlineStatus.OFFLINE;
                        // Online marks the item collected, adds the mac to mInfinityDeviceList if
                        // absent, and requests its single state 500 ms later. Offline clears both
                        // flags and removes the first entry with that mac.
                        if (online) {
                            if (lightDevice2_ != null) {
                                lightDevice2_.setCollect(true);
                                lightDevice2_.update();
                            }
                            deviceItems.get(position).collected.set(true);
                            boolean isExist = false;
                            for (BleDevice device1 : App.getInstance().user.mInfinityDeviceList) {
                                if (device1.getMac().equals(mac)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                BluetoothDevice device1 = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac);
                                App.getInstance().user.mInfinityDeviceList.add(new BleDevice(device1));
                            }
                            new Handler(Looper.myLooper()).postDelayed(() -> bleCommand.getSingleRGB1LightState(mac), 500);
                        } else {
                            if (lightDevice2_ != null) {
                                lightDevice2_.setCollect(false);
                                lightDevice2_.setSwitchPower(false);
                                lightDevice2_.update();
                            }
                            deviceItems.get(position).switchPower.set(false);
                            deviceItems.get(position).collected.set(false);
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException a list remove would cause during
                            // iteration.
                            Iterator<BleDevice> iterator = App.getInstance().user.mInfinityDeviceList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getMac().equals(mac)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        if (lightDevice2_ != null) {
                            deviceItems.get(position).deviceInfo.set(lightDevice2_);
                        }
                        // Posted for both outcomes; the row may be null only if it disappeared
                        // between the two lookups.
                        BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(onlineStatus, lightDevice2_));
                    } else if (bleCommand.isDeviceSoftwareVersionCommandWithMac(notify)) {
                        FirmwareVersion firmwareVersion = bleCommand.parseDeviceSoftwareVersionWithMac(notify);
                        // Passes when first ≤ 1, second ≤ 2 and third ≤ 3. For example 1.2.3
                        // passes, while 1.2.4 fails and moves on to the next SL90 device.
                        if (firmwareVersion.getFirstVersionCode() <= 1 && firmwareVersion.getSecondVersionCode() <= 2 && firmwareVersion.getThirdVersionCode() <= 3) {
                            //固件版本满足的情况
                            setNeedCheckSL90(false);
                            sl90ReadyEvent.setValue(true);
                        } else {
                            sl90Index += 1;
                            //需要检测，切换下一个
                            checkSL90Version();
                        }
                    } else if (notify[0] == (byte) 0x78 && notify[1] == 0x15) {//DMX开关状态
                        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(device.getMac());
                        if (lightDevice2 != null && notify[4] == 1) {
                            lightDevice2.setSwitchDmx(true);
                            lightDevice2.update();
                        } else if (lightDevice2 != null) {
                            lightDevice2.setSwitchDmx(false);
                            lightDevice2.update();
                        }
                    }
                    // After any 0x78 frame, the item at position is written again, using the
                    // stored row found by mac when there is one and the item's own object
                    // otherwise.
                    if (deviceItems.get(position).deviceInfo.get() != null) {
                        BaseModel model = LightDataHelper.getDeviceByMac(deviceItems.get(position).deviceInfo.get().getDeviceMac());
                        if (model != null) {
                            model.update();
                        } else {
                            deviceItems.get(position).deviceInfo.get().update();
                        }
                    }
                }
            }

            @Override
            public void callback(int state) {
            }

            @Override
            public void sendOver() {
                Log.e(TAG, "sendOver: 数据发送完成，可通知GroupsFragment更新-----------");
                // Fired once a send finishes, so group screens can reload their state.
                RxBus.getDefault().post(new GroupStateReflushEvent());
            }
        });
    }

    /**
     * Wraps the loading flag so that the layout can bind to a single holder object.
     */
    public static class ProgressState {
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    }
}
