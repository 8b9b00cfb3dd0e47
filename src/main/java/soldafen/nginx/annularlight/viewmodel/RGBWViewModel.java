/*
 * Holds the state behind an RGBW control screen and turns the active settings into BLE commands.
 * The state is two alternative RGBW settings objects, the selected devices, a group flag and a
 * channel. useJsonOne chooses which settings object sendData encodes. The group flag decides
 * between one command per device, each built with that device's own MAC, and one command built
 * from the first device's stored record and written to the whole selection. Callers set the
 * devices, the group flag and the settings before calling sendData.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.DeviceConfigUtil;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceFilter;

public class RGBWViewModel extends BaseViewModel {

    private RGBWJson rgbwJsonOne;

    private RGBWJson rgbwJsonTwo;

    private boolean group;

    private ArrayList<BleDevice> currentSelectDevices;

    /**
     * Stays -1 until setCurrentCH is called.
     */
    private int currentCH;

    public boolean useJsonOne;

    public boolean sending;

    public RgbMainContrlFragment fragment;


    public RGBWViewModel(@NonNull Application application) {
        super(application);

        this.useJsonOne = true;
        this.group = false;
        rgbwJsonOne = new RGBWJson();
        rgbwJsonTwo = new RGBWJson();

        this.currentSelectDevices = new ArrayList<>();
        this.currentCH = -1;

        this.sending = false;
    }

    public RGBWJson getCurrentRgbwJson() {
        if (useJsonOne) {
            return getRgbwJsonOne();
        } else {
            return getRgbwJsonTwo();
        }
    }

    public void sendData() {
        if (group) {
            sendDataByGroup();
        } else {
            sendDataBySingleDevice();
        }
    }

    /**
     * Builds a separate command for each device because each command embeds that device's MAC.
     * Devices rejected by BleDeviceFilter are skipped, and an empty result sends nothing.
     */
    private void sendDataByGroup() {
        ArrayList<BleDevice> bleDeviceFormGoodBle = BleDeviceFilter.getBleBleDevice(this.currentSelectDevices);
        if (!bleDeviceFormGoodBle.isEmpty()) {
            for (BleDevice bleDevice : bleDeviceFormGoodBle) {
                byte[] cmd = BleDeviceControl.getInstance().createRGBWCommandWithMac(bleDevice.getMac(), getCurrentRgbwJson());
                BleDeviceControl.getInstance().write(cmd, bleDevice);
            }
        }
    }

    /**
     * Looks up the first selected device in stored data and returns silently when the selection is
     * empty, its MAC is null, or no record exists. One command built from that record's MAC is
     * then written to the whole selection list.
     */
    private void sendDataBySingleDevice() {
        if (this.currentSelectDevices == null || this.currentSelectDevices.isEmpty() || this.currentSelectDevices.get(0).getMac() == null) {
            return;
        }

        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(this.currentSelectDevices.get(0).getMac());
        if (lightDevice2 == null) {
            return;
        }

        if (DeviceConfigUtil.getCommandType(lightDevice2.getDeviceType()) == 2) {
            //命令类型为2的设备不在此单独发送
        } else {
            byte[] cmd = BleDeviceControl.getInstance().createRGBWCommandWithMac(lightDevice2.getDeviceMac(), getCurrentRgbwJson());
            BleDeviceControl.getInstance().write(cmd, this.currentSelectDevices);
        }
    }

    public int getCurrentCH() {
        return currentCH;
    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return currentSelectDevices;
    }

    public RGBWJson getRgbwJsonOne() {
        return rgbwJsonOne;
    }

    public RGBWJson getRgbwJsonTwo() {
        return rgbwJsonTwo;
    }

    public boolean isGroup() {
        return group;
    }

    public void setCurrentCH(int currentCH) {
        this.currentCH = currentCH;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list change what is
     * sent.
     */
    public void setCurrentSelectDevices(ArrayList<BleDevice> currentSelectDevices) {
        this.currentSelectDevices = currentSelectDevices;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * Also stamps the object with collect number "1", and the second slot uses "2", so each
     * settings object records which slot it belongs to.
     */
    public void setRgbwJsonOne(RGBWJson rgbwJson) {
        this.rgbwJsonOne = rgbwJson;
        rgbwJson.setCollectNo("1");
    }

    public void setRgbwJsonTwo(RGBWJson rgbwJsonTwo) {
        this.rgbwJsonTwo = rgbwJsonTwo;
        rgbwJsonTwo.setCollectNo("2");
    }

}
