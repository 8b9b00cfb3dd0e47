/*
 * Controls one or several lights over BLE and mirrors their power and WiFi state to the UI.
 * initDevices must run first: it fills connectedDevices, which every power command and the
 * notification subscription read, and outside the multi-device path it subscribes to notifications
 * on the first device. powerToggleCommand sends the BLE power command, flips powerOn and saves the
 * new state to the stored devices. Device notifications change powerOn through setmBn_Switch
 * without sending anything. RxBus events and notifications feed effectLive and wifiState, and the
 * other commands only fire single events for the view.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;

import unnamed.BleDeviceControl;
import unnamed.DisposableManager;
import unnamed.DisposableManager2;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.UserLightEffect;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

public class GLMainControlViewModel extends BaseViewModel {
    public ArrayList<BleDevice> connectedDevices = new ArrayList();
    public String passMacs;
    public boolean groupMode;
    public int groupId;
    public int groupIndex = -1;
    public int mode = 0;
    public List<LightDevice2> allDevices;
    public SingleLiveEvent clearEvent = new SingleLiveEvent();
    public SingleLiveEvent pairEvent = new SingleLiveEvent();
    public SingleLiveEvent syncEvent = new SingleLiveEvent();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> powerStateLive = new SingleLiveEvent<Boolean>();
    public SingleLiveEvent<UserLightEffect> effectLive = new SingleLiveEvent<UserLightEffect>();
    public boolean isGroup;
    public SingleLiveEvent<Boolean> wifiState = new SingleLiveEvent<Boolean>();
    private Disposable effectSubscription;
    private Disposable wifiSubscription;
    private boolean singleDevice;
    public boolean powerOn;
    public boolean skipNextToggle;

    public GLMainControlViewModel(@NonNull Application application) {
        super(application);
    }

    public void initDevices(boolean isSignal, String mac) {
        allDevices = LightDataHelper.getAllGlDevice();
        singleDevice = isSignal;
        // passMacs is a comma-separated MAC list. Devices are taken from App.passdevices in that
        // list's order, a MAC listed twice adds its device twice, and unknown MACs are skipped.
        // This branch subscribes to no notifications.
        if (passMacs != null) {//多设备
            String[] macs = passMacs.split(",");
            List<BleDevice> passdevices = App.getInstance().passdevices;
            for (int i = 0; i < passdevices.size(); i++) {
                for (int j = 0; j < macs.length; j++) {
                    if (passdevices.get(i).getMac().equals(macs[j])) {
                        connectedDevices.add(passdevices.get(i));
                    }
                }

            }
        } else {
            if (isSignal) {
                if (mac != null) {
                    // A mac passed in wins over App.mDevice: a fresh BleDevice is built from the
                    // adapter's remote device for that address.
                    BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                    BleDevice sdev = new BleDevice(remoteDevice);
                    connectedDevices.add(sdev);
                } else {
                    connectedDevices.add(App.getInstance().mDevice);
                }
            } else {
                connectedDevices.add(App.getInstance().mDevice);
            }
            // Notifications are registered on the device that single mode controls.
            read();
        }

    }

    @Override
    public void registerRxBus() {
        // Each UserLightEffect posted on RxBus is forwarded to effectLive. Any posted Bundle
        // updates wifiState from its WIFI_SATE flag, which reads as false when the key is missing.
        effectSubscription = RxBus.getDefault().toObservable(UserLightEffect.class)
                .subscribe(userLightEffect -> {
                    effectLive.setValue(userLightEffect);
                });
        wifiSubscription = RxBus.getDefault().toObservable(Bundle.class).subscribe((bundle) -> {
            wifiState.setValue(bundle.getBoolean("WIFI_SATE"));
        });

        // DisposableManager is cleared before the pair is added, and removeRxBus takes out the
        // same two references.
        DisposableManager.clear();
        DisposableManager.add(effectSubscription);
        DisposableManager.add(wifiSubscription);
    }

    @Override
    public void removeRxBus() {
        // Removes through DisposableManager, the manager used in registerRxBus.
        DisposableManager.remove(effectSubscription);
        DisposableManager.remove(wifiSubscription);
    }

    public BindingCommand powerToggleCommand = new BindingCommand<Boolean>(() -> {
        // skipNextToggle is consumed only while powerOn is true. The first tap that would switch
        // off is swallowed, while a pending flag survives taps made while off.
        if (skipNextToggle && powerOn) {
            skipNextToggle = false;
            return;
        }
        LogUtils.e("主动开关 " + !powerOn);
        // The view gets the target state before the command is sent and before powerOn itself
        // changes.
        powerStateLive.setValue(!powerOn);
        //设 置 开 关 闭
        if (powerOn) {

            // groupMode or isGroup sends a group command for groupIndex to the connected devices.
            // Otherwise singleDevice addresses only the first connected device, and without it the
            // whole list is addressed.
            if (!groupMode) {
                if (isGroup) {
                    BleDeviceControl.getInstance().powerGroupOff(true, groupIndex, connectedDevices);
                } else {
                    if (singleDevice) {
                        BleDeviceControl.getInstance().powerOff(connectedDevices.get(0));
                    } else {
                        BleDeviceControl.getInstance().powerOff(connectedDevices);
                    }
                }
            } else {
                BleDeviceControl.getInstance().powerGroupOff(true, groupIndex, connectedDevices);
            }

        } else {
            if (!groupMode) {
                if (isGroup) {
                    BleDeviceControl.getInstance().powerGroupOn(true, groupIndex, connectedDevices);
                } else {
                    if (singleDevice) {
                        BleDeviceControl.getInstance().powerOn(connectedDevices.get(0));
                    } else {
                        BleDeviceControl.getInstance().powerOn(connectedDevices);
                    }
                }
            } else {
                BleDeviceControl.getInstance().powerGroupOn(true, groupIndex, connectedDevices);
            }
        }
        //切 换‘powerOn’状态

        powerOn = !powerOn;
        // After flipping, the stored state is saved. With isGroup, every device of groupId is
        // updated; otherwise the fragment's static newDev and its stored record by MAC are
        // updated. So groupMode without isGroup sends a group command but saves through newDev.
        if (isGroup) {
            List<LightDevice2> devices = LightDataHelper.getDevicesByGroupId2(groupId);
            for (LightDevice2 device : devices) {
                device.setSwitchPower(powerOn);
                device.update();
            }
        } else {
            if (GLMainControlFragment.newDev != null) {
                GLMainControlFragment.newDev.setSwitchPower(powerOn);
                LightDevice2 dev = LightDataHelper.getDeviceByMac(GLMainControlFragment.newDev.getDeviceMac());
                if (dev != null) {
                    dev.setSwitchPower(powerOn);
                    dev.update();
                }
            }
        }
    });
    public BindingCommand clearCommand = new BindingCommand<Boolean>(() -> {
        clearEvent.call();
    });
    public BindingCommand pairCommand = new BindingCommand<Boolean>(() -> {
        pairEvent.call();
    });

    private void setmBn_Switch(boolean value) {
        // Handles state reported by the device: it sets powerOn and tells the view but sends no
        // BLE command, so the next tap toggles from the reported state.
        powerOn = value;
        LogUtils.e("被动开关 " + powerOn);
        powerStateLive.setValue(powerOn);
    }

    public BindingCommand syncCommand = new BindingCommand<Boolean>(() -> {
        syncEvent.call();
    });
    public BindingCommand refreshCommand = new BindingCommand<Boolean>(() -> {
        refreshEvent.call();
    });

    /**
     * Subscribes to the first connected device for notifications and handles only 5-byte frames: byte 1 0x03 is
     * WiFi status, where byte 3 equal to 2 means connected; byte 1 0x02 is power, where byte 3
     * 0x01 is on and 0x02 is off.
     */
    private void read() {
        BleManager.getInstance().notify(
                connectedDevices.get(0),
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "LightonNotifySuccess:");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.d("data", "LightonNotifyFailure:");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("GLMainControlViewModel", "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                        if (data.length == 5) {
                            if (data[1] == 0x03) {//wifi状态
                                // The raw WiFi status byte also goes out on RxBus as an Integer
                                // for other listeners.
                                RxBus.getDefault().post((int) data[3]);
                                wifiState.setValue(data[3] == 2 ? true : false);
                            } else if (data[1] == 0x02) {
                                // Any other power byte leaves powerOn unchanged.
                                if (data[3] == 0x01) {// 开
                                    setmBn_Switch(true);
                                } else if (data[3] == 0x02) {// 关
                                    setmBn_Switch(false);
                                }
                            }
                        }
                    }
                }
        );

    }
}
