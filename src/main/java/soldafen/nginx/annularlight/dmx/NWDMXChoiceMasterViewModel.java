/*
 * Subscribes to a light's notify characteristic over BLE and turns incoming packets into device
 * and screen state. readDate builds a BleDevice for the address from the system Bluetooth adapter,
 * or in the demo scene from the stored device's name and address, and then registers a notify
 * callback. Each packet goes first to the single static listener. If the packet has the expected
 * header and type byte, it then updates the stored device's DMX switch flag and publishes
 * connectedMac and switchState.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashSet;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.SingleLiveEvent;

public class NWDMXChoiceMasterViewModel extends BaseViewModel {

    public SingleLiveEvent connectionState = new SingleLiveEvent<>();
    public String connectedMac = null;
    /**
     * Static, so every instance shares one listener, and it stays set until setOnNotify replaces
     * it, including with null.
     */
    private static OnNotifyListener notifyListener;
    public String pendingMac = null;

    private final Set<String> seenMacs = new HashSet<>();

    public interface OnNotifyListener{
        void onNotifyCallback();
        void onNotifyDate(byte [] data );
    }

    public NWDMXChoiceMasterViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        seenMacs.clear();
    }

    /**
     * Posted from the notify callback: false when byte 13 of a 0x15 packet is zero, true
     * otherwise.
     */
    public SingleLiveEvent<Boolean> switchState = new SingleLiveEvent<>();

    public BleDevice bleDevice = null;

    public void readDate (  String mac ) {
        LightDevice2 deviceDetail = LightDataHelper.getDeviceByMac(mac);
        if (deviceDetail != null && !App.getInstance().currentScene.isDemoScene()) {
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            bleDevice = new BleDevice(remoteDevice);
        } else {
            // This branch also runs when no stored device matches the address, and deviceDetail is
            // then null here, so nothing is subscribed.
            if (deviceDetail == null) {
                return;
            }
            bleDevice = new BleDevice(deviceDetail.getDeviceNickName(), deviceDetail.getDeviceMac());
        }

        BleManager.getInstance()
                .notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                        "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // Success and failure both reach the listener through onNotifyCallback, so
                        // the listener cannot tell them apart.
                        if (notifyListener != null) {
                            notifyListener.onNotifyCallback();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (notifyListener != null) {
                            notifyListener.onNotifyCallback();
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        LogUtils.d("onCharacteristicChanged: ---DMX--->" + ConvertUtils.bytes2HexString(data) +
                                "-----data---"+data.length);
                        // The listener receives every packet, including ones the header check
                        // below rejects.
                        if (notifyListener != null) {
                            notifyListener.onNotifyDate(data);
                        }

                        if (data[0] != 0x78) {
                            LogUtils.d("数据错误 包头不是0x78");
                            return;
                        }

                        if (data[0] == 0x78 && data[1] == 0x15) {
                            LightDevice2 deviceDetail = LightDataHelper.getDeviceByMac(mac);

                            if (deviceDetail != null) {
                                // Byte 4 equal to 1 stores the DMX switch as on and any other
                                // value stores it as off; update persists the change in both
                                // cases.
                                if (data[4] == 1) {
                                    deviceDetail.setSwitchDmx(true);
                                    deviceDetail.update();
                                } else {
                                    deviceDetail.setSwitchDmx(false);
                                    deviceDetail.update();
                                }
                            }

                            // Only packets longer than 13 bytes carry the switch state; shorter
                            // ones still update the stored device but leave switchState and
                            // connectedMac unchanged.
                            if (data.length > 13) {
                                LogUtils.d("data[13]---->" + data[13] );
                                if (data.length > 15) {
                                    LogUtils.d("data[14]---->" + data[14] );
                                    LogUtils.d("data[15]---->" + data[15] );
                                }

                                // Both branches set connectedMac to this address; for example,
                                // byte 13 equal to 0 posts false, while 1 or any other value posts
                                // true.
                                if (data[13] == 0) {
                                    connectedMac = mac;
                                    switchState.setValue(false);
                                } else {
                                    connectedMac = mac;
                                    switchState.setValue(true);
                                }

                            }

                        }
                    }
                });
    }


    /**
     * Replaces the shared static listener used by every readDate subscription, including
     * subscriptions already registered.
     */
    public static void setOnNotify ( OnNotifyListener listener ) {
        notifyListener = listener;
    }
}
