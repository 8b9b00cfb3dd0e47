/*
 * Backs one row of the device list: each instance wraps a stored LightDevice2 in observable fields
 * for data binding and exposes binding commands for tapping the row, toggling power, opening the
 * row's bottom menu and capturing the row's view. A tap checks the Bluetooth adapter and, on
 * Android 12 and later, the BLUETOOTH_CONNECT permission. It then either opens a control fragment
 * chosen by device type and classify codes, or starts a connection, a rescan, or a power-status
 * query through the first device in mInfinityDeviceList. Some types first subscribe to
 * notifications via readByER1, and the version reply then runs through checkDeviceVersion,
 * needForceUpdate and a network check before a page opens. The bundle field carries the mac and
 * version numbers between those asynchronous steps.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.MainActivity;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.event.RescanAndConnectEvent;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;
import soldafen.nginx.annularlight.fragment.MultiDeleteFragment;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.ui.bn_Touch.TouchHelper;
import soldafen.nginx.bottompopupmenu.BottomMenuFragment;
import soldafen.nginx.bottompopupmenu.MenuItem;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BaseItemViewModel;
import unnamed.BottomMenuItemClickListener;
import unnamed.Callback;
import unnamed.CommandResources;
import unnamed.CommandTimer;
import unnamed.CommonDialog;
import unnamed.AppManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BindingCommand;
import unnamed.DeviceConfigUtil;
import unnamed.DialogUtils;
import io.reactivex.disposables.Disposable;
import unnamed.EditTextDialog;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDevice2_Table;
import io.reactivex.Observer;
import unnamed.RxBus;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.StringUtils;
import unnamed.ToastUtils2;

/**
 * The commands cast viewModel to RecyclerViewModel, so the parent model given to the constructor
 * must be of that type or a tap throws ClassCastException.
 */
public class DeviceItemViewModel2 extends BaseItemViewModel {
    /**
     * Holds the row's current record; powerCommand replaces it with a fresh database copy, and
     * most commands call get() on it without a null check, so it must be set before they run.
     */
    public ObservableField<LightDevice2> deviceInfo = new ObservableField<>();
    /**
     * Mirrors isCollect() for binding, except that the constructor forces it to false for device
     * types 23, 35, 41, 93 and 36.
     */
    public ObservableField<Boolean> collected = new ObservableField<>();
    /**
     * Shows modifiedName when present, otherwise the nickname; the rename dialog writes the new
     * name here directly.
     */
    public ObservableField<String> deviceName = new ObservableField<>();
    public ObservableField<Integer> deviceType = new ObservableField<>();
    /**
     * Each power toggle sets this together with the entity's own flag, so the row and the stored
     * record agree before update() saves them.
     */
    public ObservableField<Boolean> switchPower = new ObservableField<>();
    /**
     * One dialog instance is reused; showForceUpdateNoNetworkDialog checks whether it is already
     * showing, so repeated no-network results do not stack copies.
     */
    private final CommonDialog noNetworkDialog = new CommonDialog();  //没有网络
    /**
     * Shared between the tap handler and the asynchronous version callbacks: the tap stores the
     * mac bundle here before readByER1, and checkDeviceVersion adds the three version numbers to
     * this same object before it is passed to the next page.
     */
    private Bundle bundle = new Bundle();
    public BindingCommand addDeviceCommand; //添加设备
    public BindingCommand connectCommand; //连接设备
    public BindingCommand powerCommand;  //控制开关
    public BindingCommand menuCommand; //弹出菜单
    public BindingCommand viewCommand; //view监听
    private TouchHelper touchHelper;
    private View view; //在binding命令中赋值

    /**
     * Wires all five commands first and only then, when lightDevice is non-null, copies its values
     * into the observable fields; with null the fields stay empty.
     */
    DeviceItemViewModel2(@NonNull BaseViewModel model, LightDevice2 lightDevice) {
        super(model);
        // Delegates to the parent's homeFragment only when one is attached; otherwise the tap does
        // nothing.
        this.addDeviceCommand = new BindingCommand(() -> {
            if (((RecyclerViewModel) viewModel).homeFragment != null) {
                ((RecyclerViewModel) viewModel).homeFragment.addDevice();
            }
        });
        // Checks run in this order: no adapter shows a message; adapter off asks to enable it;
        // missing permission posts an event; an already connected device opens a control page;
        // otherwise the tap goes through a connected Infinity-list device or starts a connection.
        this.connectCommand = new BindingCommand(() -> {
            LogUtils.d("设备连接：\n" + this.deviceInfo.get().toString());
            // A null adapter ends the tap after a short message, before any mac is read.
            if (BleManager.getInstance().getBluetoothAdapter() == null) {
                ToastUtils2.showShort(2131755177);
                return;
            }
            String localMacAddress = this.deviceInfo.get().getDeviceMac();
            // When Bluetooth is off the tap only asks to enable it and attempts no connection, so
            // the user has to tap again once it is on.
            if (!BleManager.getInstance().getBluetoothAdapter().isEnabled()) {
                BleManager.getInstance().enableBluetooth();
            } else {
                // checkBluetoothAddress guards getRemoteDevice, which throws
                // IllegalArgumentException for a malformed address; a mac without the colon format
                // yields a null device here, which skips the connected branch below.
                BluetoothDevice remoteDevice = BluetoothAdapter.checkBluetoothAddress(localMacAddress) ? BluetoothAdapter.getDefaultAdapter().getRemoteDevice(localMacAddress) : null;
                // Without the permission on newer Android the tap only posts
                // TagBluetoothPermissionEvent for a BusUtils subscriber to handle.
                if (!canInitDeviceData()) {
                    BusUtils.post("TagBluetoothPermissionEvent");

                } else {
                    BleDevice device = remoteDevice == null ? null : new BleDevice(remoteDevice);
                    Log.e("RecycleItemViewModel", "单设备跳转时设备类型-> " + this.deviceInfo.get().getDeviceType());
                    // Already connected: the page is chosen by testing real ring light, then types
                    // 4 and 33, then connection type 1, then classify 5, 6 and 7, and finally the
                    // RGB page, so a type matching several tests takes the first one.
                    if (device != null && BleManager.getInstance().isConnected(device)) {
                        // mDevice is set before navigation because the opened page and the ER1
                        // notify callbacks, which read App.getInstance().mDevice, act on it.
                        App.getInstance().mDevice = device;//设置选择的设备
                        if (DeviceConfigUtil.isRealRingLight(deviceInfo.get().getDeviceType())) {
                            Bundle bundle = new Bundle();  //跳转RGB1灯
                            bundle.putString("mac", this.deviceInfo.get().getDeviceMac());
                            viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        } else if (this.deviceInfo.get().getDeviceType() == 4 || this.deviceInfo.get().getDeviceType() == 33) {
                            Bundle bundle2 = new Bundle();  //跳转GL灯
                            bundle2.putString("mac", this.deviceInfo.get().getDeviceMac());
                            viewModel.startContainerActivity(GLMainControlFragment.class.getCanonicalName(), bundle2);
                        } else if (DeviceConfigUtil.getConnectionType(this.deviceInfo.get().getDeviceType()) == 1) {
                            // Connection type 1 opens the same RGB page as the ring light branch
                            // but with isRBG1 true; the final else opens it with isRBG1 false.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isRBG1", true);
                            bundle.putString("mac", this.deviceInfo.get().getDeviceMac());
                            viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
                        } else {
                            // Classify 5 opens PSMainControlFragment directly, except types 23,
                            // 35, 41, 93 and 36, which read the firmware version first.
                            if (DeviceConfigUtil.getDeviceClassify(this.deviceInfo.get().getDeviceType()) == 5) {

                                Bundle bundle = new Bundle();
                                bundle.putString("mac", this.deviceInfo.get().getDeviceMac());
                                // 这些类型需先读取固件版本
                                if (this.deviceInfo.get().getDeviceType() == 23 ||
                                        this.deviceInfo.get().getDeviceType() == 35 ||
                                        this.deviceInfo.get().getDeviceType() == 41
                                        || this.deviceInfo.get().getDeviceType() == 93
                                        || this.deviceInfo.get().getDeviceType() == 36) {
                                    // The bundle goes into the field because the page is opened
                                    // later from er1NotifyCallback, not here; readByER1 only
                                    // subscribes to notifications.
                                    this.bundle = bundle;
                                    readByER1(device);
                                } else {
                                    viewModel.startContainerActivity(PSMainControlFragment.class.getCanonicalName(), bundle);
                                }
                            } else if (DeviceConfigUtil.getDeviceClassify(this.deviceInfo.get().getDeviceType()) == 6) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mac", this.deviceInfo.get().getDeviceMac());
                                viewModel.startContainerActivity(FlashMainContrlFragment.class.getCanonicalName(), bundle);
                            } else if (DeviceConfigUtil.getDeviceClassify(this.deviceInfo.get().getDeviceType()) == 7) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mac", this.deviceInfo.get().getDeviceMac());
                                viewModel.startContainerActivity(BatteryMainContrlFragment.class.getCanonicalName(), bundle);
                            } else {
                                LogUtils.d("跳RGB " + deviceInfo.get().toString());
                                Bundle bundle2 = new Bundle();
                                bundle2.putBoolean("isRBG1", false);
                                bundle2.putString("mac", this.deviceInfo.get().getDeviceMac());
                                viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle2);
                            }
                        }
                    } else {    //未连接
                        // Not connected: the list of connected type-1 devices is topped up first,
                        // then this row either goes through that list's first device or starts its
                        // own connection.
                        Log.e("RecycleItemViewModel", "点击时未连接 ********* App.getInstance().user.RBG1Device.size()=" + App.getInstance().user.mInfinityDeviceList.size());
                        //RGB1主灯没连接，就去搜索已经连接的
                        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
                            // Every connected type-1 device not yet in the list is inserted at
                            // index 0, so after the loop the list starts with the last such device
                            // the loop visited.
                            if (!App.getInstance().user.mInfinityDeviceList.contains(bleDevice)) {
                                if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                                    App.getInstance().user.mInfinityDeviceList.add(0, bleDevice);
                                }
                            }
                        }

                        // All three must hold: this row is connection type 1, the list is
                        // non-empty, and its first entry is still connected; the size check also
                        // keeps get(0) from throwing on an empty list.
                        if (DeviceConfigUtil.getConnectionType(this.deviceInfo.get().getDeviceType()) == 1 && App.getInstance().user.mInfinityDeviceList.size() >= 1 && BleManager.getInstance().isConnected(App.getInstance().user.mInfinityDeviceList.get(0))) {//有已经连接的主灯
                            App.getInstance().mDevice = App.getInstance().user.mInfinityDeviceList.get(0);//设置选择的设备
                            // Stays false when the list holds only one device, even if that device
                            // has this mac; with two entries where the second has this mac, the
                            // loop sets it true.
                            boolean isSlave = false;
                            if (App.getInstance().user.mInfinityDeviceList.size() > 1) {
                                for (BleDevice mBleDevice : App.getInstance().user.mInfinityDeviceList) {
                                    if (mBleDevice.getMac().equals(localMacAddress)) {
                                        isSlave = true;
                                        break;
                                    }
                                }
                            }
                            // A listed mac queries power through the first device's notifications;
                            // an unlisted one posts the LightDevice2 on RxBus for a subscriber to
                            // connect it.
                            if (isSlave) {
                                readByInfinitySlaveDevice();
                            } else {
                                LogUtils.d("发起连接子设备 " + deviceInfo.get().toString());
                                RxBus.getDefault().post(deviceInfo.get());
                            }
                        } else {
                            LogUtils.d("发起连接设备 " + deviceInfo.get().toString());
                            Log.e("RecycleItemViewModel", "准备连接------: " + device);
                            // The shared GATT callback is taken off auto mode and given this mac
                            // before either path below, and the direct connect passes that same
                            // callback.
                            App.getInstance().mBleGattCallback.setAuto(false);
                            App.getInstance().mBleGattCallback.setClickMacToConnect(localMacAddress);
                            // With no device, or a device whose light type is 0, no direct connect
                            // is made; a RescanAndConnectEvent carrying the mac is posted instead.
                            if (device == null || device.getLightType() == 0) {
                                LogUtils.e("发送扫描、连接");
                                BusUtils.post("TagRescanAndConnectEvent", new RescanAndConnectEvent(localMacAddress));
                            } else {
                                BleManager.getInstance().connect(localMacAddress, App.getInstance().mBleGattCallback);
                            }
                        }
                    }
                }

            }

        });
        // Reloads the record by mac before toggling, so the flip starts from the stored state
        // rather than a stale in-memory copy; every branch flips both the entity and switchPower.
        this.powerCommand = new BindingCommand(() -> {
            LightDevice2 light = this.deviceInfo.get();

            if (light != null) {//重新获取设备的信息
                light = LightDataHelper.getDeviceByMac(light.getDeviceMac());
                deviceInfo.set(light);
            }
            String mac = deviceInfo.get().getDeviceMac();
            // Connected devices pick the command by getCommandType of the light type: 2 uses the
            // per-mac RGB1 commands, anything else sends powerOn or powerOff to a one-element
            // list.
            if (BleManager.getInstance().isConnected(mac)) {
                ArrayList<BleDevice> list = new ArrayList<>();
                BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                BleDevice device = new BleDevice(remoteDevice);
                if (DeviceConfigUtil.getCommandType(device.getLightType()) == 2) {
                    if (this.deviceInfo.get().isSwitchPower()) {
                        BleDeviceControl.getInstance().RGB1powerOff(mac);
                        deviceInfo.get().setSwitchPower(false);
                        this.switchPower.set(false);
                    } else {
                        BleDeviceControl.getInstance().RGB1powerOn(mac);
                        deviceInfo.get().setSwitchPower(true);
                        this.switchPower.set(true);
                    }
                } else {
                    list.add(device);
                    if (this.deviceInfo.get().isSwitchPower()) {
                        BleDeviceControl.getInstance().powerOff(list);
                        deviceInfo.get().setSwitchPower(false);
                        this.switchPower.set(false);
                    } else {
                        BleDeviceControl.getInstance().powerOn(list);
                        deviceInfo.get().setSwitchPower(true);
                        this.switchPower.set(true);
                    }
                }
            } else {
                // When not connected, the per-mac RGB1 commands are sent whatever the device type,
                // and the stored flag is still flipped.
                if (this.deviceInfo.get().isSwitchPower()) {
                    BleDeviceControl.getInstance().RGB1powerOff(this.deviceInfo.get().getDeviceMac());
                    deviceInfo.get().setSwitchPower(false);
                    this.switchPower.set(false);
                } else {
                    BleDeviceControl.getInstance().RGB1powerOn(this.deviceInfo.get().getDeviceMac());
                    deviceInfo.get().setSwitchPower(true);
                    this.switchPower.set(true);
                }
            }
            // Persists the flipped flag; the observable field was already set inside each branch.
            deviceInfo.get().update();
        });
        // Builds a fresh bottom menu on each tap with title, rename, disconnect (only in some
        // cases) and delete; connected and isRBG1 are captured when the menu opens, so the items
        // act on that state even if it changes while the menu is up.
        this.menuCommand = new BindingCommand(() -> {
            String mac = this.deviceInfo.get().getDeviceMac();
            boolean connected = BleManager.getInstance().isConnected(mac);
            boolean isRBG1 = DeviceConfigUtil.getConnectionType(this.deviceInfo.get().getDeviceType()) == 1;  // 如果是RGB1
            if (!isRBG1) {
                CommandResources.reSetCommand(connected);
            }
            BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
            bottomMenuFragment.setCancelOutside(true);
            bottomMenuFragment.setThemeStyle(1);
            // Dark grey at alpha 205 of 255, about 80% opaque; setAlpha gets the same 205.
            final int backgroundColor = Color.argb(205, 48, 48, 48);
            bottomMenuFragment.setBackgroundColor(backgroundColor);
            bottomMenuFragment.setAlpha(205);
            List<MenuItem> mMenuItemList = new ArrayList<>();
            MenuItem menuItemTitle = new MenuItem();
            menuItemTitle.setText(this.deviceInfo.get().getDeviceNickName());
            menuItemTitle.setTextColor(0xFFFFFFFF);
            MenuItem menuItemRename = new MenuItem();
            menuItemRename.setText(StringUtils.getString(2131756599));
            menuItemRename.setIconId(2131623998);
            menuItemRename.setTextColor(0xFF007FFA);
            menuItemRename.setMenuItemOnClickListener(new BottomMenuItemClickListener(bottomMenuFragment, menuItemRename) {
                @Override
                public void onClickMenuItem(View v, MenuItem menuItem) {
                    showRenameDialog(mac);
                }
            });
            MenuItem menuItemDisconnect = new MenuItem();
            menuItemDisconnect.setText(StringUtils.getString(2131755487));
            // Icon and text colour follow the connection state captured at open time, with white
            // text when not connected.
            menuItemDisconnect.setIconId(connected ? 2131623995 : 2131623994);
            menuItemDisconnect.setTextColor(connected ? 0xFF007FFA : 0xFFFFFFFF);
            menuItemDisconnect.setMenuItemOnClickListener(new BottomMenuItemClickListener(bottomMenuFragment, menuItemRename) {
                @Override
                public void onClickMenuItem(View v, MenuItem menuItem) {
                    // Disconnect does nothing for type-1 connections or when the device was not
                    // connected at the moment the menu opened.
                    if (connected && !isRBG1) {
                        BleManager.getInstance().disconnect(mac);
                    }
                }
            });
            MenuItem menuItemDelete = new MenuItem();
            menuItemDelete.setText(StringUtils.getString(2131755415));
            menuItemDelete.setIconId(2131625035);
            menuItemDelete.setTextColor(0xFFFF5B5B);
            menuItemDelete.setMenuItemOnClickListener(new BottomMenuItemClickListener(bottomMenuFragment, menuItemDelete) {
                @Override
                public void onClickMenuItem(View v, MenuItem menuItem) {
                    Bundle deleteBundle = new Bundle();
                    // The mac is handed to MultiDeleteFragment under the key select_device_mac.
                    deleteBundle.putSerializable("select_device_mac", mac);
                    viewModel.startContainerActivity(MultiDeleteFragment.class.getCanonicalName(), deleteBundle);
                }
            });
            mMenuItemList.add(menuItemTitle);
            mMenuItemList.add(menuItemRename);
            // A mac without ':' also hides disconnect, so only colon-form addresses of non-type-1
            // devices get the item.
            if (mac.contains(":") && DeviceConfigUtil.getConnectionType(this.deviceInfo.get().getDeviceType()) != 1) { //如果是RGB1灯珠就不添加该项
                mMenuItemList.add(menuItemDisconnect);
            }
            mMenuItemList.add(menuItemDelete);
            bottomMenuFragment.setMenuItemList(mMenuItemList);
            Log.e("RecycleItemViewModel", "-->" + AppManager.getAppManager().currentActivity().getLocalClassName());
            // The menu is shown on MainActivity's fragment manager found through AppManager, not
            // on the current activity that the log line prints.
            bottomMenuFragment.show(AppManager.getAppManager().getActivity(MainActivity.class).getFragmentManager(), BottomMenuFragment.class.getSimpleName());
        });
        // Stores the View delivered by the binding into the view field.
        this.viewCommand = new BindingCommand(new Callback<View>() {
            @Override
            public void call(View view) {
                DeviceItemViewModel2.this.view = view;
            }
        });
        // Without a device the observable fields stay unset and no TouchHelper is created.
        if (lightDevice != null) {
            this.deviceInfo.set(lightDevice);
            // modifiedName wins over the nickname, so a renamed device keeps its new name when the
            // row is rebuilt.
            this.deviceName.set(lightDevice.getModifiedName() == null ? lightDevice.getDeviceNickName() : lightDevice.getModifiedName());
            this.deviceType.set(lightDevice.getDeviceType());
            this.collected.set(lightDevice.isCollect());
            this.switchPower.set(lightDevice.isSwitchPower());
            // The same five types that read firmware on tap are never shown as collected, and show
            // power on whenever connected; when not connected the stored power flag stays.
            if (lightDevice.getDeviceType() == 23 ||
                    lightDevice.getDeviceType() == 35 ||
                    lightDevice.getDeviceType() == 41 ||
                    lightDevice.getDeviceType() == 93 ||
                    lightDevice.getDeviceType() == 36) {
                this.collected.set(false);
                if (BleManager.getInstance().isConnected(lightDevice.getDeviceMac()))
                    this.switchPower.set(true);
            }
            if (this.touchHelper == null) {
                this.touchHelper = new TouchHelper();
            }
        }
    }

    /**
     * Receives the parsed version from er1NotifyCallback and adds its three parts to the bundle
     * prepared in connectCommand, then runs the network check if a forced update is needed or
     * opens the page directly; types 35, 41 and 93 go to DL200MainFragment, others to
     * ERMainFragment, so version 2.0.0 on type 23 opens ERMainFragment at once.
     */
    private void checkDeviceVersion(FirmwareVersion versionInfo) {
        this.bundle.putInt("BUNDLE_KEY_FIRST_VERSION", versionInfo.getFirstVersionCode());
        this.bundle.putInt("BUNDLE_KEY_SECOND_VERSION", versionInfo.getSecondVersionCode());
        this.bundle.putInt("BUNDLE_KEY_THIRD_VERSION", versionInfo.getThirdVersionCode());
        if (needForceUpdate(versionInfo)) {
            checkNetworkByER1();
        } else {
            if (deviceInfo.get().getDeviceType() == 35
                    || deviceInfo.get().getDeviceType() == 41
                    || deviceInfo.get().getDeviceType() == 93) {

                viewModel.startContainerActivity(DL200MainFragment.class.getCanonicalName(), bundle);
            } else {
                viewModel.startContainerActivity(ERMainFragment.class.getCanonicalName(), bundle);
            }
        }
    }

    /**
     * ER1 判断版本后，判断网络是否存在
     */
    private void checkNetworkByER1() {
        // Reads network availability on an io thread and handles the result on the main thread,
        // where the page opens only when the network is available; otherwise the no-network dialog
        // appears and no page opens.
        new Observable<Boolean>() {

            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean isAvailable = NetworkUtils.isAvailable();
                // onNext carries the result before the terminal signal, so the whole decision is
                // made in onNext and the later terminal handlers do nothing.
                observer.onNext(isAvailable);
                if (isAvailable) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {

                if (value) {
                    // The page here is chosen from App.getInstance().mDevice's type, set in
                    // connectCommand, rather than from deviceInfo as in checkDeviceVersion.
                    if (App.getInstance().mDevice.getDeviceType() == 35
                            || App.getInstance().mDevice.getDeviceType() == 41
                            || App.getInstance().mDevice.getDeviceType() == 93) {

                        Log.e("RecycleItemViewModel", "onNext: 进入DL200控制页面");
                        viewModel.startContainerActivity(DL200MainFragment.class.getCanonicalName(), bundle);
                    } else {
                        Log.e("RecycleItemViewModel", "onNext: 进入ER1控制页面");
                        viewModel.startContainerActivity(ERMainFragment.class.getCanonicalName(), bundle);
                    }
                } else {
                    LogUtils.e("无网络");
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

    /**
     * 连接子设备
     */
    private void connectSlaveDevice() {
        // Reached when the Infinity power query reports power off or gets no reply in time; posts
        // the LightDevice2 itself on RxBus.
        LogUtils.d("发起连接子设备 " + deviceInfo.get().toString());
        RxBus.getDefault().post(deviceInfo.get());
    }

    /**
     * 获取 Infinity 的power状态
     */
    private void getInfinityPowerStatus() {
        // Builds the query for this row's mac but writes it through the first entry of
        // mInfinityDeviceList, which must be non-empty here or get(0) throws; a blank mac sends
        // nothing.
        LightDevice2 mDevice = deviceInfo.get();
        if (mDevice != null && !StringUtils.isTrimEmpty(mDevice.getDeviceMac())) {
            byte[] powerCmd = BleDeviceControl.getInstance().getInfinityPowerStatus(mDevice.getDeviceMac());
            BleDeviceControl.getInstance().write(powerCmd, App.getInstance().user.mInfinityDeviceList.get(0));
        }
    }

    /**
     * power状态无返回时，按收藏状态跳转或连接子设备
     */
    private final CountDownTimer connectTimer = new CountDownTimer(300, 300) {
        // A single 300 ms window with an equal tick period, so onTick has no work and onFinish
        // fires once after 300 ms unless a power reply cancels the timer first.
        @Override
        public void onTick(long preTime) {
        }

        // On timeout a collected device opens the RGB page and an uncollected one is connected as
        // a slave.
        @Override
        public void onFinish() {
            LightDevice2 localDeviceInfo = deviceInfo.get();
            LogUtils.d("无指令返回连接 " + localDeviceInfo);
            if (localDeviceInfo != null) {
                if (localDeviceInfo.isCollect()) {
                    jumpToInfinityFragment();
                } else {
                    connectSlaveDevice();
                }
            }
        }
    };

    /**
     * Drives the slave power query: notify success sends the query and starts the timer, a
     * matching reply cancels the timer and branches on power, and notify failure subscribes again
     * through readByInfinitySlaveDevice.
     */
    private final BleNotifyCallback infinityNotifyCallback = new BleNotifyCallback() {
        @Override
        public void onCharacteristicChanged(byte[] Data) {
            // Only power-status frames count; any other notification is ignored and leaves the
            // timer running.
            if (BleDeviceControl.getInstance().isDevicePowerStatusCommand(Data)) {
                //有数据返回
                connectTimer.cancel();
                // Powered on opens the RGB page; powered off connects this row as a slave device
                // instead.
                boolean powerStatus = BleDeviceControl.getInstance().parseDevicePowerStatus(Data);
                if (powerStatus) {//开机状态
                    jumpToInfinityFragment();
                } else {//如果是关机状态
                    connectSlaveDevice();
                }
            }
        }

        @Override
        public void onNotifySuccess() {
            // The query is written first and the timer started right after, so a reply within 300
            // ms takes precedence over the timeout path.
            getInfinityPowerStatus();
            connectTimer.start();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            readByInfinitySlaveDevice();
        }
    };

    /**
     * 跳转到RGB控制页
     */
    private void jumpToInfinityFragment() {
        // Navigation happens only while the parent RecyclerViewModel is marked resumed; a reply or
        // timeout arriving when it is not is dropped.
        if (((RecyclerViewModel) viewModel).resumed) {
            Log.d("RecycleItemViewModel", "准备跳转到控制页:----- ");
            LogUtils.d("跳RGB " + deviceInfo.get().toString());
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("isRBG1", true);
            bundle2.putString("mac", this.deviceInfo.get().getDeviceMac());
            viewModel.startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle2);
        }
    }

    /**
     * 通过ER1获取灯设备的版本信息
     */
    private final BleNotifyCallback er1NotifyCallback = new BleNotifyCallback() {
        @Override
        public void onCharacteristicChanged(byte[] Data) {
            // The form carrying a mac is tested first, so a frame matching both tests is parsed as
            // that form; frames matching neither are ignored.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(Data)) {
                FirmwareVersion versionInfo = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(Data);
                checkDeviceVersion(versionInfo);

            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(Data)) {
                FirmwareVersion versionInfo = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(Data);
                checkDeviceVersion(versionInfo);

            }
        }

        @Override
        public void onNotifySuccess() {
            // Once notifications are on, the info request is written to App's mDevice so its reply
            // can reach onCharacteristicChanged above.
            getDeviceInfo(App.getInstance().mDevice);
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            // Failure calls readByER1 again on the same mDevice, and the fast-click guard there
            // applies to this retry too.
            readByER1(App.getInstance().mDevice);
        }
    };

    /**
     * 是否需要强制升级
     *
     * @param versionInfo 版本号对象
     * @return true=需要强制升级   false=无需强制升级
     */
    private boolean needForceUpdate(FirmwareVersion versionInfo) {
        // Example: version 1.1.7 needs a forced update, and so does 0.1.2. Versions 1.1.8, 0.3.2
        // and 2.0.0 do not. All three parts must be at or below the limits.
        return versionInfo.getFirstVersionCode() <= 1
                && versionInfo.getSecondVersionCode() <= 1
                && versionInfo.getThirdVersionCode() < 8;
    }

    /**
     * 通过ER1获取灯设备的版本信息
     *
     * @param light 灯珠Device对象
     */
    private void readByER1(BleDevice light) {
        // When isFastClick returns true the subscription is skipped, so the tap that set up the
        // bundle ends without opening any page.
        if (!CommandTimer.isFastClick()) {
            BleManager.getInstance().
                    notify(light, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", er1NotifyCallback);
        }
    }

    /**
     * 通过主灯监听通知，查询 Slave 设备的power状态
     */
    private void readByInfinitySlaveDevice() {
        if (!CommandTimer.isFastClick()) {
            // Subscribes on the list's first device rather than this row's device, using the same
            // service and characteristic as readByER1; connectCommand checks the list is non-empty
            // before the first call.
            BleManager.getInstance().
                    notify(App.getInstance().user.mInfinityDeviceList.get(0), "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", infinityNotifyCallback);
        }
    }

    /**
     * 显示强制升级无网络对话框
     * 点击确定按钮关闭对话框
     */
    private void showForceUpdateNoNetworkDialog() {
        // Configures and shows the dialog only when it is not already showing, so repeated calls
        // reuse one visible instance.
        if (!DialogUtils.isDialogFragmentShowing(noNetworkDialog)) {
            noNetworkDialog.setTitle(2131755604);
            noNetworkDialog.setTitleTextColor(0xFFFFFFFF);
            noNetworkDialog.setMessageText(2131755615);
            noNetworkDialog.setSingleButton(true);
            // Automatic dismissal is turned off, and the positive listener below dismisses
            // explicitly instead.
            noNetworkDialog.setPositiveNeedDismiss(false);
            noNetworkDialog.setOnPositiveButtonListener(2131756808, noNetworkDialog::dismiss);
            // The cast requires AppManager to return a MainActivity, whose support fragment
            // manager hosts the dialog.
            noNetworkDialog.show(((MainActivity) AppManager.getAppManager().getActivity(MainActivity.class)).getSupportFragmentManager(), "NoNetworkDialog");
        }
    }

    /**
     * 显示重命名对话框对话框
     */
    private void showRenameDialog(String mac) {
        // Prefills the current display name; an empty entry keeps the dialog open with a message,
        // while a non-empty one updates the database, the entity and the bound name, then starts a
        // silent sync.
        final EditTextDialog dialog =
                new EditTextDialog(AppManager.getAppManager().currentActivity());
        dialog.setMessage(deviceInfo.get().getModifiedName() == null ? deviceInfo.get().getDeviceNickName() : deviceInfo.get().getModifiedName());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setYesOnclickListener(2131756808, str -> {
            // Only an empty string is rejected; a name made of spaces passes this length check.
            if (str.length() > 0) {
                LightDevice2 light = this.deviceInfo.get();
                if (light != null) {
                    // Both updates are scoped by mac and the signed-in user's email, so other
                    // accounts' rows for the same device are untouched.
                    SQLite.update(LightDevice2.class).set(LightDevice2_Table.modifiedName.eq(str)).where(LightDevice2_Table.deviceMac.eq(mac)).and(LightDevice2_Table.emailName.eq(App.getInstance().user.getEmail())).execute();

                    //同步服务端没有上传中的，设置为修改中的；交给后台同步任务执行
                    SQLite.update(LightDevice2.class).set(LightDevice2_Table.realStatus.eq(DataSyncStatus.EDIT.getCode())).where(LightDevice2_Table.deviceMac.eq(mac)).and(LightDevice2_Table.emailName.eq(App.getInstance().user.getEmail())).and(LightDevice2_Table.realStatus.notEq(DataSyncStatus.ADD.getCode())).and(LightDevice2_Table.realStatus.isNotNull()).execute();
                    // In-memory copies follow the database writes so the row shows the new name
                    // without reloading the record.
                    light.setModifiedName(str);
                    this.deviceName.set(str);
                    deviceInfo.set(light);
                    // Starts the silent scene sync after the local rows are written, so it runs
                    // with the changed status already stored.
                    DataSyncUtils.INSTANCE.syncSceneSilently();
                }
                dialog.dismiss();
            } else {
                ToastUtils2.showShort(2131755961);
            }
        });
        dialog.setNoOnclickListener(2131755196,
                () -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Returns true below API 31 (Android 12), where BLUETOOTH_CONNECT is not a runtime permission,
     * and otherwise only when it is granted; on API 33 with it denied it returns false and
     * connectCommand posts the permission event.
     */
    public boolean canInitDeviceData() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Builds the device-info request and writes it to the given device; er1NotifyCallback calls
     * this once its subscription is active.
     */
    private void getDeviceInfo(BleDevice light) {
        byte[] writeData = BleDeviceControl.getInstance().getDeviceInfo();
        BleDeviceControl.getInstance().write(writeData, light);
    }
}
