/*
 * Matches Bluetooth scan results to saved light records by MAC address, then sorts them by the
 * command type that DeviceConfigUtil gives each saved device type: 1 is the new command set and 0
 * the old one. Saved records are reloaded from LightDataHelper.getAllDevice() on each call, so
 * results follow the current database contents. A separate check reads the DeviceConfigInfo rows
 * flagged haveGM to decide whether every light in a group supports that feature.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;

public class BleDeviceFilter {

    /**
     * 已保存且使用新指令的扫描设备
     */
    public static ArrayList<BleDevice> getBleBleDevice(List<BleDevice> scanResultList) {

        ArrayList<BleDevice> scanDevice = new ArrayList<>();
        List<LightDevice2> lightDevices = LightDataHelper.getAllDevice();

        // Each scan result is compared with every saved record, so a MAC saved twice with command
        // type 1 is added twice, and scan results that match no saved record are dropped.
        for (BleDevice bleDevice : scanResultList) {
            for (LightDevice2 device : lightDevices) {
                if (bleDevice.getMac().equals(device.getDeviceMac())) {
                    int commandType = DeviceConfigUtil.getCommandType(device.getDeviceType());
                    if (commandType == 1) {
                        scanDevice.add(bleDevice);
                    }
                }
            }
        }

        return scanDevice;
    }

    public static List<BleDevice> getBleBleDevices(List<LightDevice2> lightDevices) {

        ArrayList<BleDevice> bleDevices = new ArrayList<>();
        for (LightDevice2 device : lightDevices) {
            int commandType = DeviceConfigUtil.getCommandType(device.getDeviceType());
            if (commandType == 1) {
                // No scan is used here: the BleDevice wraps the adapter's remote device for the
                // saved MAC and copies the favourite, power and type values from the saved record.
                BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(device.getDeviceMac()));
                bleDevice.setCollect(device.isCollect());
                bleDevice.setLight(device.isSwitchPower());
                bleDevice.setDeviceType(device.getDeviceType());
                bleDevices.add(bleDevice);
            }
        }

        return bleDevices;
    }

    public static List<BleDevice> getOldBleBleDevice(List<BleDevice> scanResultList) {

        List<BleDevice> scanDevice = new ArrayList<>();
        List<LightDevice2> lightDevices = LightDataHelper.getAllDevice();

        for (BleDevice bleDevice : scanResultList) {
            for (LightDevice2 device : lightDevices) {
                if (bleDevice.getMac().equals(device.getDeviceMac())) {
                    int commandType = DeviceConfigUtil.getCommandType(device.getDeviceType());
                    // Uses the same matching as getBleBleDevice but keeps the devices whose type
                    // maps to command type 0.
                    if (commandType == 0) {
                        scanDevice.add(bleDevice);
                    }
                }
            }
        }

        return scanDevice;
    }

    public static boolean setGmVisiable(int groupId) {
        List<LightDevice2> lightDevices = LightDataHelper.getAllDevice();
        List<DeviceConfigInfo> gmLightType = SQLite.select(DeviceConfigInfo_Table.lightType)
                .from(DeviceConfigInfo.class)
                .where(DeviceConfigInfo_Table.haveGM.eq(true))
                .queryList();
        List<Integer> lightType = new ArrayList<>();
        for (DeviceConfigInfo deviceConfigInfo : gmLightType) {
            lightType.add(deviceConfigInfo.getLightType());
        }
        // Returns true only if the group has at least one device and all of its devices have a GM
        // type. For example, group types [5, 7] with GM types [5] return false at type 7, and a
        // group with no devices leaves isContained false.
        if (lightDevices.size() > 0) {
            boolean isContained = false;
            for (LightDevice2 device : lightDevices) {
                if (device.getGroupId() == groupId) {
                    if (lightType.contains(device.getDeviceType())) {
                        isContained = true;
                    } else {
                        return false;
                    }
                }

            }
            return isContained;
        } else {
            return false;
        }

    }


}
