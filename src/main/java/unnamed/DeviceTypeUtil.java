package unnamed;

/**
 * Device-type helpers of the light replies.
 */
public class DeviceTypeUtil {

    /** The MAC a light's reply carries in bytes 3-8, as "AA:BB:CC:DD:EE:FF". */
    public static String formatBleMac(byte[] data) {
        byte[] mac = new byte[6];
        System.arraycopy(data, 3, mac, 0, 6);
        return BleDeviceControl.getInstance().getMacString(mac);
    }
}
