/*
 * Drives the power switch of one RGB light or a group of lights over BLE and mirrors the power
 * state into the user's cached light list. initDevices fills devices from a comma-separated
 * deviceMacs list. When that list is null, it uses the app's current device instead and subscribes
 * to its notifications, so the device's own on/off reports update the switch. The toggle command
 * sends the opposite of the current state, either to one device or to groupId. registerRxBus pairs
 * an address message with the payload that follows it and forwards the payload to rxMessage when
 * the address names one of these devices.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import unnamed.BindingCommand;
import unnamed.BleNotifyCallback;
import unnamed.BleManager;
import unnamed.BleDeviceControl;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.RxBus;
import unnamed.DisposableManager2;
import unnamed.SingleLiveEvent;

public class PRgbContrlViewModel extends BaseViewModel {
    public ArrayList<BleDevice> devices = new ArrayList<>();
    public boolean group;
    public boolean connected;
    public SingleLiveEvent<Boolean> powerState = new SingleLiveEvent<>();
    private boolean powerOn;
    public SingleLiveEvent dialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent resetEvent = new SingleLiveEvent<>();
    private Disposable mSubscription;
    private boolean needRecview;
    public SingleLiveEvent<String> rxMessage = new SingleLiveEvent<>();
    public String deviceMacs;
    public int groupId = -1;
    /**
     * When set, the next toggle press made while powerOn is true is swallowed: it clears the flag
     * instead of sending anything.
     */
    public boolean ignoreNextNotify;

    public BindingCommand closeCommand = new BindingCommand(() -> finish());
    public BindingCommand toggleCommand = new BindingCommand(() -> {
        if (ignoreNextNotify && powerOn) {
            ignoreNextNotify = false;
            return;
        }
        // This posts the state from before the flip, the same opposite-of-new convention that
        // setmBn_Switch uses.
        powerState.setValue(powerOn);
        if (powerOn) {
            if (!group) {
                // Single mode addresses only the first device, so devices must not be empty here.
                BleDeviceControl.getInstance().RGB1powerOff(devices.get(0).getMac());
            } else {
                BleDeviceControl.getInstance().powerGroupOff(true, groupId, devices);
            }
        } else {
            if (!group) {
                BleDeviceControl.getInstance().RGB1powerOn(devices.get(0).getMac());
            } else {
                BleDeviceControl.getInstance().powerGroupOn(true, groupId, devices);
            }
        }
        // 修改缓存中灯的状态
        if (!App.getInstance().user.getPwd().equals("")) {
            // Reached only when the user's password is non-empty. Each cached light whose code
            // matches a device MAC gets the new state, which is !powerOn because the flip happens
            // last.
            for (BleDevice device : devices) {
                for (int i = 0; i < App.getInstance().user.mRGB_Light.size(); i++) {
                    if (App.getInstance().user.mRGB_Light.get(i).getDeviceCode().equals(device.getMac())) {
                        App.getInstance().user.mRGB_Light.get(i).setLight(!powerOn);
                    }
                }
            }
        }
        powerOn = !powerOn;
    });
    public BindingCommand dialogCommand = new BindingCommand(() -> {
        dialogEvent.call();
    });
    public BindingCommand refreshCommand = new BindingCommand(() -> {
        refreshEvent.call();
    });
    public BindingCommand resetCommand = new BindingCommand(() -> {
        resetEvent.call();
    });

    public PRgbContrlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Applies a state reported by the device: powerOn takes the reported value and powerState gets
     * its negation, matching what toggleCommand posts.
     */
    private void setmBn_Switch(boolean isOn) {
        powerOn = isOn;
        powerState.setValue(!powerOn);

        // 修改缓存中灯的状态
        if (!App.getInstance().user.getPwd().equals("")) {
            for (BleDevice device : devices) {
                for (int i = 0; i < App.getInstance().user.mRGB_Light.size(); i++) {
                    if (App.getInstance().user.mRGB_Light.get(i).getDeviceCode().equals(device.getMac())) {
                        App.getInstance().user.mRGB_Light.get(i).setLight(powerOn);
                    }
                }
            }
        }
    }

    private void read() {
        BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e("PRgbContrlViewModel", "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                // Only 5-byte frames whose second byte is 2 are read as power reports; any fourth
                // byte other than 1 or 2 is ignored.
                if (data.length == 5 && data[1] == 2) {
                    if (data[3] == 1) {  // ON
                        setmBn_Switch(true);
                    } else if (data[3] == 2) { // Off
                        setmBn_Switch(false);
                    }
                }

            }

            @Override
            public void onNotifySuccess() {
                Log.d("data", "LightonNotifySuccess:");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.d("data", "LightonNotifyFailure:");
            }
        });
    }

    public void initDevices() {
        if (deviceMacs != null) {
            String[] macs = deviceMacs.split(",");
            // Devices are added in passdevices order, not in the order of the MAC list. A MAC
            // listed twice adds its device twice, and MACs with no known device are skipped.
            for (BleDevice device2 : App.getInstance().passdevices) {
                for (String mac : macs) {
                    if (device2.getMac().equals(mac) ) {
                        devices.add(device2);
                    }
                }
            }
        } else {
            this.devices.add(App.getInstance().mDevice);
            // Notifications are subscribed only in single-device mode, and only on mDevice.
            read();
        }
    }

    @Override
    public void registerRxBus() {
        mSubscription = RxBus.getDefault().toObservable(String.class)

                .subscribe(s -> {
                    // A message containing a colon is taken as a comma-separated MAC list, such as
                    // "AA:..,BB:..". Any match with these devices arms needRecview.
                    if (s.contains(":")) {
                        String[] devices2 = s.split(",");
                        if (deviceMacs != null) {
                            for (BleDevice device : devices) {
                                // Once the flag is armed, return leaves the handler at once, so
                                // the rest of the devices are not checked.
                                if (needRecview) return;
                                for (String device2 : devices2) {
                                    if (device2.equals(device.getMac())) {
                                        needRecview = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (String device2 : devices2) {
                                if (device2.equals(App.getInstance().mDevice.getMac())) {
                                    needRecview = true;
                                    break;
                                }
                            }
                        }

                    } else {
                        // Any other message is treated as the payload. It is forwarded only when
                        // an earlier address message armed the flag, and the flag is then cleared,
                        // so a further payload is dropped unless a new address message arrives.
                        if (needRecview) {
                            needRecview = false;
                            rxMessage.setValue(s);
                        }
                    }
                });
        //将订阅者加入管理站
        DisposableManager2.clear();
        DisposableManager2.add(mSubscription);
    }

    //将这个viewModel从RxBus中移除
    @Override
    public void removeRxBus() {
        DisposableManager2.remove(mSubscription);
    }

}
