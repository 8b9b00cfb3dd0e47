/*
 * Backs the main control screen: it builds the device list in initDevices, toggles power on button
 * presses, and listens for power-state notifications. powerCommand picks a group, single-device or
 * list command from the mode flags, then flips isPowerOn and writes the new state to the user's
 * devices and the database. read subscribes to notifications from the app's current device and
 * feeds power reports into setSwitchState, which keeps powerState equal to !isPowerOn as
 * powerCommand does. Effect buttons and RxBus UserLightEffect events are forwarded through
 * SingleLiveEvents.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager;
import unnamed.DisposableManager2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

public class PSMainControlViewModel extends BaseViewModel {

    public String passDeviceMacs;
    /**
     * 由{@link #initDevices(boolean, String)}初始化的设备列表
     */
    public ArrayList<BleDevice> deviceList = new ArrayList<>();
    public boolean isPowerOn = true;

    // RGB1使用该变量
    private boolean isRgb1Device;

    /**
     * Static and shared by every instance, so the last setOnNotify call wins and the listener
     * outlives any one screen.
     */
    private static RgbMainContrlViewModel.NotifyListener notifyListener;
    private Disposable eventSubscription;
    public SingleLiveEvent<Boolean> powerState = new SingleLiveEvent<>();
    public SingleLiveEvent effectAction1 = new SingleLiveEvent();
    public SingleLiveEvent effectAction2 = new SingleLiveEvent();
    public SingleLiveEvent effectAction3 = new SingleLiveEvent();
    public SingleLiveEvent effectAction4 = new SingleLiveEvent();
    public SingleLiveEvent<UserLightEffect> eventValue = new SingleLiveEvent<>();

    public boolean isGroupControl; // 用来在事件中标识是否为群组控制
    public boolean groupFlag; // 当前灯是否是群组
    public int groupId; // 群组ID，用来查询群组设备
    public int groupNumber = -1; // 群组号码
    public int modeIndex = 0;

    public boolean skipNextToggle; // 跳过下一次按钮切换
    public boolean forceGroupMode; // 强制使用群组控制模式


    public BindingCommand finishCommand = new BindingCommand(this::finish);
    /**
     * Executed on each press of the power button; the flow is described in the overview above.
     */
    public BindingCommand powerCommand = new BindingCommand(() -> {
        // 如果要跳过切换且电源是开状态，则跳过
        if (skipNextToggle && isPowerOn) {
            // The skip is consumed only while power is on; with power off the flag stays set and
            // the press goes through.
            skipNextToggle=false;
            return;
        }
        // Publishes the state before the toggle, so true means the lights are being turned off.
        powerState.setValue(isPowerOn);
        if (isPowerOn) {
            if (!forceGroupMode) { // 不强制群组模式时，按当前设备类型控制
                if (isGroupControl) {
                    // 群组关闭
                    BleDeviceControl.getInstance().powerGroupOff(groupFlag, groupNumber, deviceList);
                } else if (isRgb1Device) {
                    // 熄灭特定设备
                    BleDeviceControl.getInstance().RGB1powerOff(deviceList.get(0).getMac());
                } else {
                    BleDeviceControl.getInstance().powerOff(deviceList);
                }
            } else {
                // Forced group mode always sends the group command, whatever isGroupControl and
                // isRgb1Device say.
                BleDeviceControl.getInstance().powerGroupOff(groupFlag, groupNumber, deviceList);
            }
        } else {
            if (!forceGroupMode) { // 不强制群组模式时，按当前设备类型控制
                if (isGroupControl) {
                    // 群组开启
                    BleDeviceControl.getInstance().powerGroupOn(groupFlag, groupNumber, deviceList);
                } else if (isRgb1Device) {
                    // 点亮特定设备
                    BleDeviceControl.getInstance().RGB1powerOn(deviceList.get(0).getMac());
                } else {
                    BleDeviceControl.getInstance().powerOn(deviceList);
                }
            } else {
                BleDeviceControl.getInstance().powerGroupOn(groupFlag, groupNumber, deviceList);
            }
        }
        // 访客模式不更新用户设备的开关状态
        if (!App.getInstance().user.isGuestMode()){
            for (BleDevice device : deviceList) {
                for (int i = 0; i < App.getInstance().user.devices.size(); i++) {
                    if (App.getInstance().user.devices.get(i).getDeviceCode().equals(device.getMac())) {
                        // !isPowerOn is the new state, since isPowerOn has not yet been flipped at
                        // this point.
                        App.getInstance().user.devices.get(i).setLight(!isPowerOn);
                    }
                }
            }
        }
        // After this flip isPowerOn holds the new state, and powerState equals its negation.
        isPowerOn = !isPowerOn;
        // 把开关状态写回数据库
        if (isGroupControl) {
            // In group control every stored device of groupId gets the new state; otherwise the
            // fragment's static newDev and its stored record are updated.
            for (LightDevice2 device : LightDataHelper.getDevicesByGroupId2(groupId)) {
                device.setSwitchPower(isPowerOn);
                device.update();
            }
        } else {
            PSMainControlFragment.newDev.setSwitchPower(isPowerOn);
            LightDevice2 model = LightDataHelper.getDeviceByMac(PSMainControlFragment.newDev.getDeviceMac());
            if (model != null){
                model.setSwitchPower(isPowerOn);
                model.update();
            }
        }
    });
    public BindingCommand effectCommand1 = new BindingCommand(() -> effectAction1.call());
    public BindingCommand effectCommand2 = new BindingCommand(() -> effectAction2.call());
    public BindingCommand effectCommand3 = new BindingCommand(() -> effectAction3.call());
    public BindingCommand effectCommand4 = new BindingCommand(() -> effectAction4.call());

    public PSMainControlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Applies a power state reported by the device: isPowerOn takes the reported value and
     * powerState its negation, matching what powerCommand leaves after a toggle, so the next press
     * sends the opposite command.
     */
    private void setSwitchState(boolean state) {
        isPowerOn = state;
        powerState.setValue(!state);
        if (!App.getInstance().user.getPwd().equals("")){
            for (BleDevice device : deviceList) {
                for (int i = 0; i < App.getInstance().user.devices.size(); i++) {
                    if (App.getInstance().user.devices.get(i).getDeviceCode().equals(device.getMac())) {
                        App.getInstance().user.devices.get(i).setLight(isPowerOn);
                    }
                }
            }
        }
    }

    /**
     * 初始化设备列表
     *
     * @param isRgb1Device 是否为RGB1设备
     * @param currentMac   RGB1设备的mac
     */
    public void initDevices(boolean isRgb1Device, String currentMac) {
        this.isRgb1Device = isRgb1Device;
        if (passDeviceMacs != null) {
            // Every device in App passdevices whose MAC is in the comma-separated list is added; a
            // MAC repeated in the string adds the same device twice.
            String[] macs = passDeviceMacs.split(",");
            for (BleDevice device : App.getInstance().passdevices) {
                for (String mac : macs) {
                    if (device.getMac().equals(mac)) {
                        // The stored record looked up is the one for currentMac, not the matched
                        // device's own MAC, so every matched device gets that one record's
                        // collect, switch and type values.
                        LightDevice2 light = LightDataHelper.getDeviceByMac(currentMac);
                        if (light != null) {
                            device.setCollect(light.isCollect());
                            device.setLight(light.isSwitchPower());
                            device.setDeviceType(light.getDeviceType());
                        }
                        deviceList.add(device);
                    }
                }
            }
        } else {
            // An RGB1 device is built from the Bluetooth adapter using currentMac; the stored
            // record, when present, supplies its flags and type.
            if (isRgb1Device && currentMac != null) {
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothDevice newDevice = mBluetoothAdapter.getRemoteDevice(currentMac);
                LightDevice2 light = LightDataHelper.getDeviceByMac(currentMac);
                BleDevice rgb1Ble = new BleDevice(newDevice);
                if (light != null) {
                    rgb1Ble.setCollect(light.isCollect());
                    rgb1Ble.setDevice(newDevice);
                    rgb1Ble.setLight(light.isSwitchPower());
                    rgb1Ble.setDeviceType(light.getDeviceType());
                }
                deviceList.add(rgb1Ble);
            } else {
                // Otherwise the app's current device is used alone.
                deviceList.add(App.getInstance().mDevice);
            }
            // Notifications are subscribed only on this path; devices taken from passDeviceMacs
            // get no read() call.
            read();
        }
    }

    @Override
    public void registerRxBus() {
        eventSubscription = RxBus.getDefault().toObservable(UserLightEffect.class).subscribe((event) -> {
            eventValue.setValue(event);
        });

        // Clears the shared manager before adding this subscription; removeRxBus removes it from
        // the same manager.
        DisposableManager.clear();
        DisposableManager.add(eventSubscription);
    }

    /**
     * Subscribes to notifications from App mDevice, not from deviceList, on the given service and
     * characteristic UUIDs.
     */
    private void read() {
        BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "LightonNotifySuccess:");
                        // Failure also calls onNotifyCallback, so the listener cannot tell success
                        // from failure through this call.
                        if (null != notifyListener) {
                            notifyListener.onNotifyCallback();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.d("data", "LightonNotifyFailure:");
                        if (null != notifyListener) {
                            notifyListener.onNotifyCallback();
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("PSMainControlViewModel", "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                        if (null != notifyListener) {
                            // Every raw packet goes to the listener before the power-state check
                            // below.
                            notifyListener.onNotifyDate(data);
                        }
                        // Only 5-byte packets with data[1] equal to 2 are read; data[3] of 1
                        // reports power on and 2 power off, so a packet with data[1] = 2 and
                        // data[3] = 1 calls setSwitchState(true). Other lengths and values are
                        // ignored.
                        switch (data.length) {
                            case 2:
                                break;
                            case 5:
                                int length = data[1];
                                switch (length) {
                                    case 2:
                                        int state = data[3];
                                        if (state == 1){
                                            setSwitchState(true);
                                        }else if(state == 2){
                                            setSwitchState(false);
                                        }
                                        break;
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Replaces the shared static listener used by read for all instances; passing null stops the
     * callbacks.
     */
    public static void setOnNotify(RgbMainContrlViewModel.NotifyListener callBack) {
        notifyListener = callBack;
    }

    @Override
    public void removeRxBus() {
        DisposableManager.remove(eventSubscription);
    }
}
