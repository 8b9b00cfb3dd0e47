/*
 * Static shortcuts that build an R360 frame with BleDeviceControl's singleton and write it to the
 * given device, plus two checks that classify incoming bytes. Each setter makes one write and
 * waits for no reply. Replies arrive separately, and isR360InfoRec and isTableTimeRemainingRec
 * recognise them.
 */
package unnamed;

import soldafen.clj.fastble.data.BleDevice;

/** The R360's commands and replies, as its screen and view model name them (frames in BleDeviceControl). */
public class R360Command {

    /** Asks for the turntable's and the light tape's state (answered by the 0x1D reply). */
    public static void getR360Info(BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().r360Info(), device);
    }

    public static void setHSI(int hue, int sat, int brightness, BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().r360Hsi(hue, sat, brightness), device);
    }

    public static void setScene(int type, int position, int brightness, BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().r360Scene(type, position, brightness), device);
    }

    /**
     * clockwise, speed and duration go into the frame as given, and any range checks belong to
     * r360Table.
     */
    public static void setTable(boolean clockwise, int speed, int duration, BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().r360Table(clockwise, speed, duration), device);
    }

    public static void setPowerSwitch(int part, int on, BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().r360PowerSwitch(part, on), device);
    }

    public static void setTableFineTuning(boolean clockwise, BleDevice device) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().r360TableFineTuning(clockwise), device);
    }

    /**
     * Only classifies the bytes; reading the reply's fields is left to the caller.
     */
    public static boolean isR360InfoRec(byte[] data) {
        return BleDeviceControl.getInstance().isR360Info(data);
    }

    public static boolean isTableTimeRemainingRec(byte[] data) {
        return BleDeviceControl.getInstance().isR360TableTime(data);
    }
}
