/*
 * Controls the light held in App.mDevice over Bluetooth. It switches the light on and off, sends
 * two level values, and keeps the on state in step with the light's notifications and the
 * signed-in user's mGL_Light list. onCreate adds the device to devices, subscribes to its
 * notifications and sends an initial command 120 ms later. onStop saves brrValue and cctValue to
 * the server, or for a guest to the local database. Notification packets update the switch state
 * through setmBn_Switch and forward a status byte on RxBus for other screens.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.WifiLoginFragment;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BindingCommand;
import unnamed.DatabaseDevice;
import unnamed.DatabaseDevice_Table;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.BleDeviceControl;

public class WifiLightViewModel extends BaseViewModel {
    
    /**
     * Writes target this list. initData puts App.mDevice in it, and Bn_Switch relies on it holding
     * at least one device.
     */
    public ArrayList<BleDevice> devices = new ArrayList<>();

    private final WeakHandler handler = new WeakHandler();
    /**
     * Persisted by saveDevice. setValues does not change these fields, so callers must assign them
     * for the saved values to match what was sent.
     */
    public int brrValue = 50;
    public int cctValue = 55;
    
    public BindingCommand loginCommand;
    
    public BindingCommand moreCommand;

    public BindingCommand settingsCommand;

    
    public BindingCommand sceneCommand;




    public SingleLiveEvent<Boolean> lightState = new SingleLiveEvent<>();


    
    public SingleLiveEvent showMoreSignal = new SingleLiveEvent();
    
    public SingleLiveEvent showSettingsSignal = new SingleLiveEvent();
    
    public SingleLiveEvent nodeSignal = new SingleLiveEvent();

    
    public SingleLiveEvent<Boolean> lightOnSignal = new SingleLiveEvent<>();
    //记录开关状态
    private boolean lightOn;

    
    /**
     * When set while the light is on, the next Bn_Switch call sends nothing and only clears the
     * flag.
     */
    public boolean skipNextSwitch;

    public WifiLightViewModel(@NonNull Application application) {
        super(application);
        loginCommand = new BindingCommand<>(() -> WifiLightViewModel.this.startContainerActivity(WifiLoginFragment.class.getCanonicalName()));
        moreCommand = new BindingCommand<>(() -> WifiLightViewModel.this.showMoreSignal.call());
        settingsCommand = new BindingCommand<>(() -> WifiLightViewModel.this.showSettingsSignal.call());
        sceneCommand = new BindingCommand<>(() -> {
            // nodeSignal is raised only when there is at least one device.
            if (WifiLightViewModel.this.devices.size() == 0) {
                return;
            }
            WifiLightViewModel.this.nodeSignal.call();
        });
    }

    private void initData() {
        // Marks as lit only the first mGL_Light entry whose device code equals the current device
        // MAC.
        for (int i = 0; i < App.getInstance().user.mGL_Light.size(); i++) {
            if (App.getInstance().user.mGL_Light.get(i).getDeviceCode().equals(App.getInstance().mDevice.getMac())) {
                App.getInstance().user.mGL_Light.get(i).setLight(true);
                break;
            }
        }
        devices.add(App.getInstance().mDevice);
        read();
        // The command is written 120 ms later, after read has requested the notification
        // subscription.
        final byte[] bArr = BleDeviceControl.getInstance().setLightValue(138, 0, 0);
        handler.postDelayed(() ->
                BleDeviceControl.getInstance().write(bArr, WifiLightViewModel.this.devices), 120L);
    }

    /**
     * Signed-in users save the values through the server. Guests save them to the local
     * DatabaseDevice row, which must already exist, because querySingle returning null would throw
     * here.
     */
    private void saveDevice() {
        if (!App.getInstance().user.isGuestMode()) {
            // Values go out as decimal strings, so brrValue 50 becomes "50". Both the response and
            // any error are ignored.
            Map params = new HashMap<>();
            params.put("emailName", App.getInstance().user.getEmail());
            params.put("deviceCode", App.getInstance().mDevice.getMac());
            params.put("BRR", "" + brrValue);
            params.put("CCT", "" + cctValue);
            OKHttpUtils.build().postOkHttp("https://support.vendor.example/appserver/Device/EditDevice", params).setCallback(new OKHttpUtils.HttpCallback() {
                @Override
                public void onResponse(String str) {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        } else {
            DatabaseDevice item = (DatabaseDevice) SQLite.select().from(DatabaseDevice.class).where(DatabaseDevice_Table.deviceCode.eq(App.getInstance().mDevice.getMac())).querySingle();
            item.setBRR("" + brrValue);
            item.setCCT("" + cctValue);
            item.save();
        }
    }

    /**
     * Called from notifications. lightState receives the inverse of the new state, the same
     * convention Bn_Switch uses. For signed-in users, every mGL_Light entry matching any device is
     * updated, not just the first.
     */
    private void setmBn_Switch(boolean isOn) {
        lightOn = isOn;
        lightState.setValue(!isOn);

        if (!App.getInstance().user.isGuestMode()) {
            for (BleDevice device : devices) {
                for (int i = 0; i < App.getInstance().user.mGL_Light.size(); i++) {
                    if (App.getInstance().user.mGL_Light.get(i).getDeviceCode().equals(device.getMac())) {
                        App.getInstance().user.mGL_Light.get(i).setLight(lightOn);
                    }
                }
            }
        }
    }

    public void Bn_Switch() {
        // Proceeds unless skipNextSwitch is set while the light is on. Example: with lightOn
        // false, the light is powered on, lightState gets false and lightOn becomes true.
        // skipNextSwitch is left as it was.
        if (!skipNextSwitch || !lightOn) {
            lightState.setValue(lightOn);
            if (lightOn) {
                BleDeviceControl.getInstance().powerOff(devices);
            } else {
                BleDeviceControl.getInstance().powerOn(devices);
            }
            if (!App.getInstance().user.isGuestMode()) {
                for (int i = 0; i < App.getInstance().user.mGL_Light.size(); i++) {
                    // Only the first device's entry is updated, with the state after the toggle.
                    if (App.getInstance().user.mGL_Light.get(i).getDeviceCode().equals(devices.get(0).getMac())) {
                        App.getInstance().user.mGL_Light.get(i).setLight(!lightOn);
                    }
                }
            }
            lightOn = !lightOn;
            return;
        }
        skipNextSwitch = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen persists the current level values.
        saveDevice();
    }

    public void setValues(int brr, int cct) {
        // Each value is narrowed to a byte, so values above 127 keep their low eight bits and read
        // as negative: 200 is sent as -56, that is 0xC8. Code 130 carries brr; code 131 carries
        // cct and follows 120 ms later.
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, (byte) brr), devices);
        handler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, (byte) cct), WifiLightViewModel.this.devices), 120L);
    }

    private void read() {
        BleManager.getInstance().notify(App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "LightonNotifySuccess:");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.d("data", "LightonNotifyFailure:");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("WifiLightViewModel", "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                        // Only 5-byte packets are handled; data[1] selects the kind and data[3]
                        // holds the value.
                        if (data.length == 5) {
                            if (data[1] == 3) {
                                // The status byte is posted as an Integer, which
                                // WifiLoginViewModel reads with 2 meaning a successful Wi-Fi
                                // connection. lightOnSignal is true only for 2.
                                RxBus.getDefault().post(Integer.valueOf(data[3]));
                                if (data[3] == 2) {
                                    lightOnSignal.setValue(Boolean.TRUE);
                                } else {
                                    lightOnSignal.setValue(Boolean.FALSE);
                                }
                            } else if (data[1] == 2) {
                                // Here 1 means on and 2 means off; other values leave the state
                                // unchanged.
                                if (data[3] == 1) {
                                    setmBn_Switch(true);
                                } else if (data[3] == 2) {
                                    setmBn_Switch(false);
                                }
                            }
                        }
                    }
                });
    }
}
