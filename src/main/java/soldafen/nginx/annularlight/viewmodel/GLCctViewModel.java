/*
 * Drives a CCT light over BLE. On creation it picks a selected device from the stored list and
 * puts the app's current device into the send list. It then writes an initial frame to that device
 * 120 ms later. setValues sends brightness at once and temperature 120 ms afterwards; the delayed
 * write goes through the shared handler, so the two frames go out one after the other.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.GLMainControlFragment;

import unnamed.BleDeviceControl;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;

public class GLCctViewModel extends BaseViewModel {
    public List<LightDevice2> devices;
    public GLMainControlFragment mainFragment;
    public ArrayList<BleDevice> connectedDevices = new ArrayList();
    private final WeakHandler handler = new WeakHandler();
    public int brightness = 50;
    public int temperature = 55;
    public LightDevice2 selectedDevice;

    public GLCctViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Every device the loop visits is switched on and becomes selectedDevice. The loop stops early
     * only outside the demo scene, when a MAC matches the current device. With no match, or in the
     * demo scene, the last device stays selected, and an empty list leaves selectedDevice null.
     */
    private void initData() {
        devices = LightDataHelper.getAllGlDevice();
        for (int i = 0; i < devices.size(); i++) {
            if (!App.getInstance().currentScene.isDemoScene()
                    && devices.get(i).getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                selectedDevice = devices.get(i);
                selectedDevice.setSwitchPower(true);
                break;
            }
            selectedDevice = devices.get(i);
            selectedDevice.setSwitchPower(true);
        }
        connectedDevices.add(App.getInstance().mDevice);

        byte[] data = BleDeviceControl.getInstance().setLightValue(0x8A, 0, 0);

        handler.postDelayed(() -> {
            BleDeviceControl.getInstance().write(data, connectedDevices);
        }, 120);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    public void setValues(int brightness, int temper) {
        byte[] data = BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) brightness);
        BleDeviceControl.getInstance().write(data, connectedDevices);

        handler.postDelayed(() -> {
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) temper), connectedDevices);
        }, 120);
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
