/*
 * Receives BLE connection lifecycle callbacks through one shared instance and turns each callback
 * into app-wide state changes and bus events. Each outcome first updates the App's connected list
 * (passdevices) and, for devices whose connection type is 1, the user's mInfinityDeviceList. It
 * then posts an integer-keyed map and a GroupStateUpdateEvent on RxBus. When LightDataHelper knows
 * the MAC, it also flips the stored device's collect flag, saves it and posts status events
 * through BusUtils. Outside callers set the public flags updating, skipRemoval and scanPending
 * before a connect or disconnect, and this class reads them and clears some of them after use.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.ConnectStatus;
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.GroupStateUpdateEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;

public class BleConnectionCallback extends BaseGattCallback {
    /**
     * When true, the next successful connect posts key 10001 instead of 10000 and resets it. A
     * disconnect reads it to choose 10005 over 10004 but leaves it set.
     */
    public boolean updating = false;
    private String clickMacToConnect;
    private boolean auto;
    /**
     * Stops onConnectFail from clearing the whole list. In onDisConnected it spares one matching
     * entry and is reset to false by that use.
     */
    public boolean skipRemoval = false;
    /**
     * Marks a scan running alongside a connect. The first successful connect cancels the scan and
     * clears the flag.
     */
    public boolean scanPending = false;
    public boolean pendingFlag = false;
    /**
     * Cleared when a device with the same MAC connects, or when a disconnect leaves
     * mInfinityDeviceList empty.
     */
    public BleDevice pendingDevice = null;

    /**
     * Keeps the first device seen for each MAC and drops later ones, preserving order. For
     * example, [A mac1, B mac2, C mac1] becomes [A, B]. The same list object is cleared and
     * refilled rather than replaced, so anything holding or observing it stays attached.
     */
    private void removeDuplicateList() {
        Set<String> set = new HashSet<>();
        ObservableArrayList<BleDevice> newList = new ObservableArrayList<>();
        for (BleDevice item : App.getInstance().user.mInfinityDeviceList) {
            if (set.add(item.getMac())) {
                newList.add(item);
            }
        }
        App.getInstance().user.mInfinityDeviceList.clear();
        App.getInstance().user.mInfinityDeviceList.addAll(newList);
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        LightDevice2 device;
        LogUtils.e("连接失败 " + bleDevice, exception.getDescription());
        // Drops every entry, not just the failed device, unless skipRemoval is set. skipRemoval is
        // not reset here.
        if (isInfinity(bleDevice) && !skipRemoval) {
            App.getInstance().user.mInfinityDeviceList.clear();
        }
        // Pairs with the true posted by onStartConnect, closing the connect attempt for
        // subscribers.
        RxBus.getDefault().post(false);
        Map<Integer, BleDevice> event = new HashMap<>();
        event.put(10003, bleDevice);
        RxBus.getDefault().post(event);
        RxBus.getDefault().post(new GroupStateUpdateEvent(bleDevice, false));
        device = LightDataHelper.getDeviceByMac(bleDevice.getMac());
        if (device != null) {
            device.setCollect(false);
            device.update();
            BusUtils.post("TAG_DEVICE_CONNECT_STATUS_EVENT", new DeviceConnectStatusEvent(ConnectStatus.DISCONNECTED, device));
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        Log.e("SingleBleGattCallback", "onConnectSuccess--->" + bleDevice.toString() + "---isUpdate---" + this.updating);
        // Compared by MAC, so a different BleDevice object for the same hardware still clears the
        // pending slot.
        if (pendingDevice != null && bleDevice.getMac().equals(pendingDevice.getMac())) {
            pendingDevice = null;
        }
        if (!App.getInstance().passdevices.contains(bleDevice)) {
            App.getInstance().passdevices.add(bleDevice);
        }
        // contains relies on BleDevice equality, while removeDuplicateList compares MAC strings.
        // Entries that are unequal but share a MAC can therefore both get in until deduplication
        // runs.
        if (isInfinity(bleDevice) && !App.getInstance().user.mInfinityDeviceList.contains(bleDevice)) {
            // The newest connection goes to the front, so a later deduplication keeps this entry
            // over older ones with the same MAC.
            App.getInstance().user.mInfinityDeviceList.add(0, bleDevice);
        }
        if (scanPending) {
            scanPending = false;
            BleManager.getInstance().cancelScan();
        }
        Map<Integer, BleDevice> eventMap = new HashMap<>();
        if (!updating) {
            eventMap.put(10000, bleDevice);
        } else {
            updating = false;
            eventMap.put(10001, bleDevice);
        }
        RxBus.getDefault().post(eventMap);
        RxBus.getDefault().post(new GroupStateUpdateEvent(bleDevice, true));
        LightDevice2 device = LightDataHelper.getDeviceByMac(bleDevice.getMac());
        if (device != null) {
            device.setCollect(true);
            device.update();
            // Deduplication only runs when LightDataHelper knows the MAC. Otherwise duplicates
            // stay until a later disconnect removes them.
            if (isInfinity(bleDevice) && App.getInstance().user.mInfinityDeviceList.size() > 1) {
                removeDuplicateList();
            }
            BusUtils.post("TAG_DEVICE_CONNECT_STATUS_EVENT", new DeviceConnectStatusEvent(ConnectStatus.CONNECTED, device));
            BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(OnlineStatus.ONLINE, device));
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        Log.e("SingleBleGattCallback", "onDisConnected--->" + bleDevice.toString() + "---isUpdate---" + this.updating);
        // remove leaves the list unchanged when the device is absent, so a disconnect for an
        // unlisted device is harmless here.
        if (App.getInstance().passdevices.size() > 0) {
            App.getInstance().passdevices.remove(bleDevice);
        }
        ToastUtils2.showShort(2131755489);
        Log.e("SingleBleGattCallback", "isUpdate-1-->" + this.updating);
        if (isInfinity(bleDevice)) {
            // Deduplicating first leaves at most one entry per MAC, so skipRemoval spares exactly
            // one match and is consumed by it.
            if (App.getInstance().user.mInfinityDeviceList.size() > 1) {
                removeDuplicateList();
            }
            if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                // Removal goes through the iterator because removing from the list during the loop
                // would throw ConcurrentModificationException.
                Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
                while (it.hasNext()) {
                    BleDevice device = it.next();
                    if (device.getMac().equals(bleDevice.getMac())) {
                        if (!skipRemoval) {
                            Log.e("SingleBleGattCallback", "移除---》" + device.getMac());
                            it.remove();
                        } else {
                            skipRemoval = false;
                        }
                    }
                }
            }
        }
        // Reached for every device type. The pending slot is cleared on the App-held callback once
        // no listed device remains.
        if (App.getInstance().user.mInfinityDeviceList.size() == 0) {
            App.getInstance().mBleGattCallback.pendingDevice = null;
        }
        Map<Integer, BleDevice> eventMap = new HashMap<>();
        // updating is read but not reset, so it stays set until a later successful connect clears
        // it.
        if (!updating) {
            eventMap.put(10004, bleDevice);
        } else {
            eventMap.put(10005, bleDevice);
        }
        LogUtils.e("断开设备", bleDevice);
        RxBus.getDefault().post(eventMap);
        RxBus.getDefault().post(new GroupStateUpdateEvent(bleDevice, false));
        LightDevice2 device2 = LightDataHelper.getDeviceByMac(bleDevice.getMac());
        if (device2 != null) {
            LogUtils.e("推送设备状态", OnlineStatus.OFFLINE, device2.getDeviceNickName());
            device2.setCollect(false);
            device2.update();
            BusUtils.post("TAG_DEVICE_CONNECT_STATUS_EVENT", new DeviceConnectStatusEvent(ConnectStatus.DISCONNECTED, device2));
            BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(OnlineStatus.OFFLINE, device2));
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static final class InstanceHolder {
        static final BleConnectionCallback instance = new BleConnectionCallback();
    }

    private BleConnectionCallback() {
    }

    public static BleConnectionCallback getInstance() {
        return InstanceHolder.instance;
    }

    public String getClickMacToConnect() {
        return this.clickMacToConnect;
    }

    public boolean isAuto() {
        return this.auto;
    }

    /**
     * A device counts as infinity-type when its light type maps to connection type 1. That type
     * decides whether the callbacks touch mInfinityDeviceList.
     */
    public boolean isInfinity(BleDevice device) {
        return DeviceConfigUtil.getConnectionType(device.getLightType()) == 1;
    }

    @Override
    public void onStartConnect() {
        // Tells RxBus subscribers that a connect attempt has started. onConnectFail later posts
        // false for the same subscribers.
        RxBus.getDefault().post(true);
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setClickMacToConnect(String clickMacToConnect) {
        this.clickMacToConnect = clickMacToConnect;
    }
}
