package unnamed;

import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;

/**
 * Sends the app's frames to the lights: write goes to characteristic 69400002 of service 69400001
 * through BleManager. An instance made with a device and a callback also passes that device's
 * notifications (69400003) to the callback.
 */
public class BleDeviceControl {

    private static final String TAG = "BleDeviceControl";
    private static final String UUID_SERVICE = "69400001-B5A3-F393-E0A9-E50E24DCCA99";
    private static final String UUID_WRITE = "69400002-B5A3-F393-E0A9-E50E24DCCA99";
    private static final String UUID_NOTIFY = "69400003-B5A3-F393-E0A9-E50E24DCCA99";

    /**
     * Events of an instance made with a device: notifications of that device, and the progress of
     * a command sequence (callback with a step code, sendOver at its end).
     */
    public interface BleCallback {
        void callback(int state);

        void onNotify(BleDevice device, byte[] data);

        void sendOver();
    }

    private static final class InstanceHolder {
        static final BleDeviceControl instance = new BleDeviceControl();
    }

    public static BleDeviceControl getInstance() {
        return InstanceHolder.instance;
    }

    private BleCallback bleCallback;
    private List<BleDevice> bleDevices;
    private int scanRule;

    public BleDeviceControl() {
    }

    public BleDeviceControl(BleDevice device, BleCallback callback) {
        this.bleCallback = callback;
        if (callback != null) {
            BleManager.getInstance().notify(device, UUID_SERVICE, UUID_NOTIFY, new BleNotifyCallback() {
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    bleCallback.onNotify(device, data);
                }

                @Override
                public void onNotifyFailure(BleException bleException) {
                    Log.e(TAG, "notify failed: " + device.getMac() + " " + bleException.getDescription());
                }

                @Override
                public void onNotifySuccess() {
                }
            });
        }
    }

    /**
     * Scans from now on run for this many seconds and report only the names the app parses
     * (BleDevice: NW..., NWR..., SOLDAFEN..., NH...).
     */
    public void setScanRule(int seconds) {
        this.scanRule = seconds;
        BleManager.getInstance().initScanRule(seconds * 1000L, "NW", "SOLDAFEN", "NH");
    }

    public int getScanRule() {
        return scanRule;
    }

    public void write(byte[] data, BleDevice device) {
        BleManager.getInstance().write(device, UUID_SERVICE, UUID_WRITE, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.d(TAG, "write " + current + "/" + total + " " + device.getMac() + ": " + ConvertUtils.bytes2HexString(justWrite));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e(TAG, "write failed " + device.getMac() + ": " + exception.getDescription());
            }
        });
    }

    /**
     * Writes the frame to each device; getBleDevices then gives these devices.
     */
    public void write(byte[] data, List<BleDevice> devices) {
        this.bleDevices = devices;
        for (BleDevice device : devices) {
            write(data, device);
        }
    }

    public List<BleDevice> getBleDevices() {
        return bleDevices;
    }
}
