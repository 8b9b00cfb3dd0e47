/*
 * Reads a light's MAC out of a reply and sorts device types for streamer effects: the general
 * test, its two tube families, and the same test over a whole list.
 */
package unnamed;

/**
 * Device-type helpers of the light replies.
 */
public class DeviceTypeUtil {

    /** The MAC a light's reply carries in bytes 3-8, as "AA:BB:CC:DD:EE:FF". */
    public static String formatBleMac(byte[] data) {
        byte[] mac = new byte[6];
        // data must hold at least 9 bytes, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(data, 3, mac, 0, 6);
        return BleDeviceControl.getInstance().getMacString(mac);
    }

    /** Whether the light plays streamer (flowing) effects: the TL60 RGB (types 32, 59, 115) and TL120C (50, 101) tubes and type 1000, the lights StreamColorSetViewModel counts channels of. */
    public static boolean isSupportStreamerEffect(int deviceType) {
        return deviceType == 32 || deviceType == 59 || deviceType == 115 || deviceType == 50 || deviceType == 101 || deviceType == 1000;
    }

    /** The TL60 RGB tubes (8 pixel cells each in a streamer effect). */
    public static boolean TL60(int deviceType) {
        // Every type true here or in TL120 is also true in isSupportStreamerEffect; type 1000 is
        // in neither family.
        return deviceType == 32 || deviceType == 59 || deviceType == 115;
    }

    /** The TL120C tubes (16 cells each). */
    public static boolean TL120(int deviceType) {
        return deviceType == 50 || deviceType == 101;
    }

    /** Whether every light of the list plays streamer effects (a light not found, null, does not). */
    public static boolean isSupportStreamerEffectList(java.util.List<LightDevice2> devices) {
        // An empty list returns true, as there is no light to fail the test.
        for (LightDevice2 device : devices) {
            if (device == null || !isSupportStreamerEffect(device.getDeviceType())) {
                return false;
            }
        }
        return true;
    }
}
