/*
 * Backs a device-picking screen inside streamer effect editing. loadDeviceMsg turns the
 * comma-separated MACs in deviceMacs into devices. callBackEditDevice wraps the list in a
 * DeviceColorBean, posts it as a sticky "TagEditDeviceListPosition" event and closes the screen.
 * sendFindLightToDevice makes a tapped light flash by choosing the BLE send path from the device's
 * command type.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DeviceColorBean;

import unnamed.BleDeviceControl;
import unnamed.DeviceConfigUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;

/**
 * 流光灯 调整效果 点击设备ViewModel
 */
public class StreamerEffectsEditViewModel extends BaseViewModel {
    public String deviceMacs;
    public List<LightDevice2> devices = new ArrayList<>();
    public StreamerEffectsEditViewModel(@NonNull Application application) {
        super(application);
    }
    public void callBackEditDevice() {
        DeviceColorBean deviceColorBean = new DeviceColorBean(devices);
        BusUtils.postSticky("TagEditDeviceListPosition", deviceColorBean);
        onBackPressed();
    }

    public void loadDeviceMsg() {
        if (deviceMacs==null)return;
        String[] macs = deviceMacs.split(",");
        for (int i = 0; i < macs.length; i++) {
            LightDevice2 lightDevice2 = LightDataHelper.getSceneDeviceByMac(macs[i]);
            // Devices are appended without clearing, so calling this twice repeats every device.
            devices.add(lightDevice2);
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    //流光灯 调整效果  点击设备  闪烁获取点击的灯设备
    public void sendFindLightToDevice(LightDevice2 lightDevice) {
        // Devices that are not collected are ignored.
        if (!lightDevice.isCollect()) return;
        String mac = lightDevice.getDeviceMac();
        int commandType = DeviceConfigUtil.getCommandType(lightDevice.getDeviceType());
        // Command type 2 is addressed by MAC alone. Type 1 also needs the matching BleDevice
        // object. Any other type sends nothing.
        if (commandType == 2) {
            BleDeviceControl.getInstance().sendFindLight(mac);
        }else if (commandType == 1) {
            // Type-1 devices whose firmware update mode is 0 are skipped.
            if (DeviceConfigUtil.getFirmwareUpdateMode(lightDevice.getDeviceType())==0) return;
            for (BleDevice bleDevice: App.getInstance().passdevices){
                // The first connected BleDevice with the same MAC is used. Objects.equals also
                // copes with a null MAC.
                if (Objects.equals(bleDevice.getMac(), mac)) {
                    BleDeviceControl.getInstance().sendFindLight(mac, bleDevice);
                    break;
                }
            }
        }
    }

}
