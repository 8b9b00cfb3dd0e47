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

    /**
     * Frame 0x78, cmd, len, the first len values of data (each as one byte), checksum. For
     * cmd 0x87 the values are intensity, CCT, GM (and curve, intensity unit where len says so).
     */
    public byte[] setRGBLightValue(int cmd, int len, int[] data) {
        byte[] frame = new byte[4 + len];
        frame[0] = 0x78;
        frame[1] = (byte) cmd;
        frame[2] = (byte) len;
        for (int i = 0; i < len; i++) {
            frame[3 + i] = (byte) data[i];
        }
        return checkSum(frame);
    }

    /**
     * A one-value frame (brightness 0x82, CCT 0x83); len 0 gives the bare query frame
     * 0x78, cmd, 0, checksum.
     */
    public byte[] setLightValue(int cmd, int len, int value) {
        return setRGBLightValue(cmd, len, new int[]{value});
    }

    /**
     * A frame for the lights on a 2.4G channel, sent to the master device: 0x78, cmd, len + 2,
     * channel, the light's own command, its len values, checksum.
     */
    public byte[] setRGB1GroupLightValue(int cmd, int len, int lightCmd, int channel, int[] data) {
        int[] payload = new int[len + 2];
        payload[0] = channel;
        payload[1] = lightCmd;
        System.arraycopy(data, 0, payload, 2, len);
        return setRGBLightValue(cmd, payload.length, payload);
    }

    /**
     * A frame for one light behind the master device, addressed by its MAC: 0x78, cmd, len + 7,
     * the 6 MAC bytes, the light's own command, its len values, checksum (the replies carry the
     * MAC at the same place).
     */
    public byte[] setRGB1EffectValue(int cmd, int len, int lightCmd, int[] data, String mac) {
        byte[] macBytes = getMacBytes(mac);
        int[] payload = new int[len + 7];
        for (int i = 0; i < 6; i++) {
            payload[i] = macBytes[i];
        }
        payload[6] = lightCmd;
        System.arraycopy(data, 0, payload, 7, len);
        return setRGBLightValue(cmd, payload.length, payload);
    }

    /**
     * Writes the low 8 bits of the sum of all bytes but the last into the last byte, and
     * returns the same array.
     */
    public byte[] checkSum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            sum += data[i];
        }
        data[data.length - 1] = (byte) sum;
        return data;
    }

    /** "AA:BB:CC:DD:EE:FF" from the 6 bytes as the frames carry them. */
    public String getMacString(byte[] bytes) {
        StringBuilder mac = new StringBuilder();
        for (byte b : bytes) {
            if (mac.length() > 0) {
                mac.append(':');
            }
            mac.append(String.format("%02X", b & 0xff));
        }
        return mac.toString();
    }

    /** The 6 bytes of "AA:BB:CC:DD:EE:FF", first byte first. */
    public byte[] getMacBytes(String mac) {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    /** Query of the device information, 0x78 0x80 0x00 and checksum. */
    public byte[] getDeviceInfo() {
        return setLightValue(0x80, 0, 0);
    }

    /** The device-information query for a light behind the master: 0x8E with its MAC and 0x80. */
    public byte[] getDeviceInfoByMac(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x80, new int[0], mac);
    }

    /**
     * The power report of a light behind the master: 0x78 0x04, its MAC in bytes 3-8, the
     * switch in byte 10 (1 on, 2 off), as the hub reads it.
     */
    public boolean isDevicePowerStatusCommand(byte[] data) {
        return data.length >= 11 && data[0] == 0x78 && data[1] == 0x04;
    }

    /** Power switch 0x81: 1 on, 2 off (the values the power reports use). */
    public void powerOn(BleDevice device) {
        write(setLightValue(0x81, 1, 1), device);
    }

    public void powerOn(List<BleDevice> devices) {
        write(setLightValue(0x81, 1, 1), devices);
    }

    public void powerOff(BleDevice device) {
        write(setLightValue(0x81, 1, 2), device);
    }

    public void powerOff(List<BleDevice> devices) {
        write(setLightValue(0x81, 1, 2), devices);
    }

    /** The battery query of a light behind the master: 0x8E with its MAC and 0x95 (CommandGenerator's battery query). */
    public byte[] getBatteryByMac(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x95, new int[0], mac);
    }
}
