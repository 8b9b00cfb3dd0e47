package unnamed;

import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FirmwareVersion;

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
    private BleDevice device;
    private List<BleDevice> bleDevices;
    private int scanRule;

    public BleDeviceControl() {
    }

    public BleDeviceControl(BleDevice device, BleCallback callback) {
        this.device = device;
        this.bleCallback = callback;
        if (callback != null) {
            BleManager.getInstance().notify(device, UUID_SERVICE, UUID_NOTIFY, new BleNotifyCallback() {
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    countListAck(data);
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
                Log.e(TAG, "write failed " + device + ": " + exception.getDescription());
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

    // ble: the queries the device screens send after a connection, and the 2.4G light list on the master

    /** State query 0x84; the light answers with its power report 0x78 0x02 (byte 3: 1 on). */
    public void queryLightState(BleDevice device) {
        write(setLightValue(0x84, 0, 0), device);
    }

    /** The state query 0x84 for a light behind the master, by its MAC; answered by 0x78 0x04 with the MAC. */
    public byte[] getInfinityPowerStatus(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x84, new int[0], mac);
    }

    /** DMX switch query 0x95 for a channel; answered by 0x78 0x15 (byte 4: 1 on). */
    public void queryLightDmxMode(BleDevice device, int channel) {
        write(setLightValue(0x95, 1, channel), device);
    }

    /** Battery query 0x8F of a light. */
    public void queryBatteryByMac(BleDevice device) {
        write(setLightValue(0x8F, 0, 0), device);
    }

    /** Battery query 0x8F of a power-supply device. */
    public byte[] getBatteryBaseInfo() {
        return setLightValue(0x8F, 0, 0);
    }

    /**
     * Adds each light to the list of the master this instance was made with (the shared instance:
     * the connected master): 0x8E with the light's MAC, list command 0x9F, the channel and the
     * operation (0 add, 1 delete). The master acknowledges each with 0x78 0x7F, the MAC, 0x9F and
     * status 0.
     */
    public void sendRGB1CHDataAndLightAdd(List<BleDevice> devices, int channel, int operation) {
        pendingAcks.clear();
        acked = 0;
        for (BleDevice light : devices) {
            pendingAcks.add(light.getMac());
        }
        for (BleDevice light : devices) {
            write(setRGB1EffectValue(0x8E, 2, 0x9F, new int[]{channel, operation}, light.getMac()), device != null ? device : App.getInstance().user.getMasterDevice());
        }
    }

    private final java.util.Set<String> pendingAcks = new java.util.HashSet<>();
    private int acked;

    /**
     * Counts the master's acknowledgements of the 0x9F list frames (0x78 0x7F, MAC in bytes 3-8,
     * 0x9F in byte 9, status 0 in byte 10); once every light sent is acknowledged, the callback
     * gets their number, then sendOver.
     */
    private void countListAck(byte[] data) {
        if (pendingAcks.isEmpty() || data.length < 11 || data[0] != 0x78 || data[1] != 0x7F
                || (data[9] & 0xFF) != 0x9F || data[10] != 0) {
            return;
        }
        if (pendingAcks.remove(getMacString(java.util.Arrays.copyOfRange(data, 3, 9)))) {
            acked++;
        }
        if (pendingAcks.isEmpty()) {
            bleCallback.callback(acked);
            bleCallback.sendOver();
        }
    }

    /**
     * Deletes the lights from the master's list (0x9F, operation 1), the master last; the master
     * acknowledges each as it does an add (countListAck).
     */
    public void SyncRGB1LightListDel(List<LightDevice2> devices, int networkId, int channel) {
        pendingAcks.clear();
        acked = 0;
        for (LightDevice2 light : devices) {
            pendingAcks.add(light.getDeviceMac());
        }
        for (LightDevice2 light : devices) {
            write(setRGB1EffectValue(0x8E, 2, 0x9F, new int[]{channel, 1}, light.getDeviceMac()), device);
        }
    }

    /** Deletes one light from the list of the master connected first. */
    public void SyncRGB1LightListDel(String mac) {
        write(setRGB1EffectValue(0x8E, 2, 0x9F, new int[]{0, 1}, mac), soldafen.nginx.annularlight.App.getInstance().user.mInfinityDeviceList.get(0));
    }

    /** The lights with the connected master (first of the infinity list) moved to the end. */
    public static List<LightDevice2> setMasterEnd(List<LightDevice2> devices) {
        List<LightDevice2> ordered = new java.util.ArrayList<>(devices);
        List<BleDevice> masters = soldafen.nginx.annularlight.App.getInstance().user.mInfinityDeviceList;
        if (!masters.isEmpty()) {
            for (LightDevice2 light : devices) {
                if (masters.get(0).getMac().equals(light.getDeviceMac())) {
                    ordered.remove(light);
                    ordered.add(light);
                    break;
                }
            }
        }
        return ordered;
    }

    /** Find-light 0x8A: the light blinks so it can be told apart from the others. */
    public void sendFindLight(BleDevice device) {
        write(setLightValue(0x8A, 0, 0), device);
    }

    /**
     * Power of a group: 0x93 to the lights on the group's 2.4G channel (groupIndex), 1 on, 2 off; with a channel
     * (not -1) also to the master, which passes it to the group's 2.4G lights.
     */
    public void powerGroupOn(boolean isSceneGroup, int groupIndex, List<BleDevice> devices) {
        write(setRGB1GroupLightValue(0x93, 1, 0x81, groupIndex, new int[]{1}), devices);
        if (groupIndex != -1) {
            powerOnInfinity(groupIndex);
        }
    }

    public void powerGroupOff(boolean isSceneGroup, int groupIndex, List<BleDevice> devices) {
        write(setRGB1GroupLightValue(0x93, 1, 0x81, groupIndex, new int[]{2}), devices);
        if (groupIndex != -1) {
            powerOffInfinity(groupIndex);
        }
    }

    // groups: the power of the lights on one 2.4G channel, through the master (0x93, the channel, the power command 0x81: 1 on, 2 off)

    public void powerOnInfinity(int channel) {
        write(setRGB1GroupLightValue(0x93, 1, 0x81, channel, new int[]{1}), App.getInstance().user.getMasterDevice());
    }

    public void powerOffInfinity(int channel) {
        write(setRGB1GroupLightValue(0x93, 1, 0x81, channel, new int[]{2}), App.getInstance().user.getMasterDevice());
    }

    /** Power of one light behind the master device (0x90 with its MAC), sent to the master. */
    public void RGB1powerOn(String mac) {
        write(setRGB1EffectValue(0x90, 1, 0x81, new int[]{1}, mac), App.getInstance().user.getMasterDevice());
    }

    public void RGB1powerOff(String mac) {
        write(setRGB1EffectValue(0x90, 1, 0x81, new int[]{2}, mac), App.getInstance().user.getMasterDevice());
    }

    /** Asks the master for the state of one light behind it (0x8E with its MAC and 0x84). */
    public void getSingleRGB1LightState(String mac) {
        write(setRGB1EffectValue(0x8E, 0, 0x84, new int[0], mac), App.getInstance().user.getMasterDevice());
    }

    // Replies read by the control screen: 0x78, reply code, length, the replying light's MAC in
    // bytes 3-8 where it carries one, then its values, checksum.
    public static final int REPLY_VERSION = 0x01, REPLY_WIFI_STATE = 0x03, REPLY_ONLINE = 0x05,
            REPLY_BATTERY = 0x06, REPLY_TEMPERATURE_FAN = 0x07, REPLY_TEMPERATURE = 0x08,
            REPLY_BOOSTER = 0x09, REPLY_EFFECT_PICK_UP = 0x0A, REPLY_DOUBLE_LIGHT = 0x0B,
            REPLY_STREAMER = 0x0C, REPLY_SCHEDULED_TASKS = 0x0D, REPLY_VERSION_MAC = 0x0E;

    private static boolean isReply(byte[] data, int code, int minLength) {
        return data != null && data.length >= minLength && data[0] == 0x78 && data[1] == code;
    }

    public static boolean isDeviceOnlineStatusCommand(byte[] data) {
        return isReply(data, REPLY_ONLINE, 10);
    }

    /** The MAC of bytes 3-8 of a reply. */
    public static String getDeviceOnlineStatusMac(byte[] data) {
        byte[] mac = new byte[6];
        System.arraycopy(data, 3, mac, 0, 6);
        return getInstance().getMacString(mac);
    }

    /** Byte 9: 1 online. */
    public static boolean parseDeviceOnlineStatus(byte[] data) {
        return data[9] == 1;
    }

    public boolean isDeviceSoftwareVersionCommand(byte[] data) {
        return isReply(data, REPLY_VERSION, 6);
    }

    /** Bytes 3-5: the three parts of the version. */
    public FirmwareVersion parseDeviceSoftwareVersion(byte[] data) {
        return new FirmwareVersion(data[3] & 0xff, data[4] & 0xff, data[5] & 0xff);
    }

    public boolean isDeviceSoftwareVersionCommandWithMac(byte[] data) {
        return isReply(data, REPLY_VERSION_MAC, 12);
    }

    /** Bytes 9-11 after the MAC. */
    public FirmwareVersion parseDeviceSoftwareVersionWithMac(byte[] data) {
        return new FirmwareVersion(data[9] & 0xff, data[10] & 0xff, data[11] & 0xff);
    }

    public boolean isCB200BBoosterCommand(byte[] data) {
        return isReply(data, REPLY_BOOSTER, 10);
    }

    /** Temperature (byte 9, offset by 50), fan mode (10), loading (11). */
    public boolean isDeviceTemperatureAndFanModeCommand(byte[] data) {
        return isReply(data, REPLY_TEMPERATURE_FAN, 12);
    }

    public boolean isTemperatureCommand(byte[] data) {
        return isReply(data, REPLY_TEMPERATURE, 10);
    }

    /** Byte 9, offset by 50 as in the fan-mode report. */
    public int getTemperature(byte[] data) {
        return (data[9] & 0xff) - 50;
    }

    /** Byte 3: 2 connected. */
    public boolean isWifiStateCommand(byte[] data) {
        return isReply(data, REPLY_WIFI_STATE, 4);
    }

    public boolean isLightEffectPickUpCommand(byte[] data) {
        return isReply(data, REPLY_EFFECT_PICK_UP, 4);
    }

    public boolean isDoubleLightStateRecieve(byte[] data) {
        return isReply(data, REPLY_DOUBLE_LIGHT, 10);
    }

    public boolean isStreamerEffectCommand(byte[] data) {
        return isReply(data, REPLY_STREAMER, 9);
    }

    public boolean isScheduledTasksCommand(byte[] data) {
        return isReply(data, REPLY_SCHEDULED_TASKS, 10);
    }

    public boolean isDeviceBatteryCommand(byte[] data) {
        return isReply(data, REPLY_BATTERY, 10);
    }

    /** Byte 9: percent. */
    public int parseBattery(byte[] data) {
        return data[9] & 0xff;
    }

    /**
     * The dimming curve of a light that has no GM: the CCT frame 0x87 with intensity, CCT, GM at
     * its middle (50) and the curve, to the connected light of that MAC.
     */
    public void sendCurveType(int[] params, String mac, int dimmingCurveType) {
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            if (device.getMac().equalsIgnoreCase(mac)) {
                write(setRGBLightValue(0x87, 4, new int[]{params[0], params[1], 50, dimmingCurveType}), device);
            }
        }
    }

    /** The battery query of a light behind the master: 0x8E with its MAC and 0x95 (a guess: no code of this version shows the battery query). */
    public byte[] getBatteryByMac(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x95, new int[0], mac);
    }

    // device: the writes of the device settings screen (the command codes are guesses: no code of this version shows them)

    /** DMX switch 0x96 of the connected light: 1 on, 2 off; the light answers with its DMX state 0x78 0x15. */
    public void setLightDmxSwicth(BleDevice device, Boolean on) {
        write(setLightValue(0x96, 1, Boolean.TRUE.equals(on) ? 1 : 2), device);
    }

    /** Booster 0x9A of a light behind the master: 1 on, 2 off, answered by 0x78 0x09. */
    public byte[] getBoosterDataByMac(String mac, boolean on) {
        return setRGB1EffectValue(0x8E, 1, 0x9A, new int[]{on ? 1 : 2}, mac);
    }

    /** Which of the two lamps of a double light is used (0 both, 1 fill, 2 beauty): 0x9B, answered by 0x78 0x0B. */
    public byte[] setDoubleLightState(int state, String mac) {
        return setRGB1EffectValue(0x8E, 1, 0x9B, new int[]{state}, mac);
    }

    /** Query 0x9C of a light's scheduled task, answered by 0x78 0x0D. */
    public byte[] getScheduledTasks(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x9C, new int[0], mac);
    }

    // rgbw:

    /**
     * The RGBW frame of a light, addressed by its MAC as the other by-MAC light commands: 0x90, the
     * MAC, the light's command, then brightness, colour index (0 red, 1 green, 2 blue, 3 white)
     * and the tenth of brightness. The light command 0xAB is a guess: no code of this version
     * shows the RGBW command.
     */
    public byte[] createRGBWCommandWithMac(String mac, soldafen.nginx.annularlight.entity.datasync.RGBWJson json) {
        return setRGB1EffectValue(0x90, 3, 0xAB, new int[]{json.getBrightness(), json.getColorIndex(), json.getDecimalBrightness()}, mac);
    }

    // xy: the colour-coordinate (CIE x, y) frames of the XY tab. The light's state report for this
    // mode (tag 7) is not decoded anywhere in this version, so the layout follows the HSI/CCT frames:
    // intensity, x and y as 1/10000 (low byte first, as the HSI hue), the 0.1 % unit digit.
    // The command byte 0xA3 is a guess (no code of this version shows it); the wrappers are the ones
    // that carry other commands than HSI: 0x90 (a light behind the master, by MAC), 0x93 (a channel).
    private static final int XY_CMD = 0xA3;

    private static int[] colorCoordinateData(int brightness, float x, float y, int decimalBrightness) {
        int cx = Math.round(x * 10000);
        int cy = Math.round(y * 10000);
        return new int[]{brightness, cx & 0xff, cx >> 8, cy & 0xff, cy >> 8, decimalBrightness};
    }

    public byte[] createColorCoordinateBluetoothCommand(int brightness, float x, float y, int decimalBrightness) {
        return setRGBLightValue(XY_CMD, 6, colorCoordinateData(brightness, x, y, decimalBrightness));
    }

    public byte[] createColorCoordinateCommand(String mac, int brightness, float x, float y, int decimalBrightness) {
        return setRGB1EffectValue(0x90, 6, XY_CMD, colorCoordinateData(brightness, x, y, decimalBrightness), mac);
    }

    public byte[] createColorCoordinateGroupCommand(int channel, int brightness, float x, float y, int decimalBrightness) {
        return setRGB1GroupLightValue(0x93, 6, XY_CMD, channel, colorCoordinateData(brightness, x, y, decimalBrightness));
    }

    // rgbcw: the RGBCW frames. Their 7 values are in the order the light reports its RGBCW state
    // (mode 4 of its parameters): intensity, red, green, blue, cold, warm, 0.1 % unit. The command
    // code 0xA4 is a guess (no code of this version shows it: the first code after 0xA2 that no
    // 0x78 frame uses, 0xA3 being the XY guess); behind the master the frame is relayed as the other commands without a
    // relay of their own: 0x8E with the light's MAC, 0x93 with the 2.4G channel.
    private static final int CMD_RGBCW = 0xA4;

    public byte[] createRGBCWCommand(int brightness, int red, int green, int blue, int cold, int warm, int decimalBrightness) {
        return setRGBLightValue(CMD_RGBCW, 7, new int[]{brightness, red, green, blue, cold, warm, decimalBrightness});
    }

    public byte[] createRGBCWCommandWithChannel(int brightness, int red, int green, int blue, int cold, int warm, int channel, int decimalBrightness) {
        return setRGB1GroupLightValue(0x93, 7, CMD_RGBCW, channel, new int[]{brightness, red, green, blue, cold, warm, decimalBrightness});
    }

    public byte[] createRGBCWCommandWithMac(int brightness, int red, int green, int blue, int cold, int warm, String mac, int decimalBrightness) {
        return setRGB1EffectValue(0x8E, 7, CMD_RGBCW, new int[]{brightness, red, green, blue, cold, warm, decimalBrightness}, mac);
    }

    // fav: a favourite applied from the favourites tabs, to its own lights (the MACs it was saved with) that are connected

    /** A CCT favourite (types 2, 4) sends its values as the CCT tab sends them to one light: 0x87 intensity, CCT, GM, curve, unit on a light with GM, else intensity, CCT, curve, unit. Other types: sendFavoriteFrame. */
    public void sendLightData(UserLightEffect effect, List<BleDevice> devices) {
        if (devices == null) {
            devices = getFavoriteDevices(effect);
        }
        if ((effect.getType() == 2 || effect.getType() == 4) && effect.getColorCct() != null) {
            soldafen.nginx.annularlight.entity.CctDataBean cct = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
            for (BleDevice device : devices) {
                if (DeviceConfigUtil.haveGM(device.getLightType())) {
                    write(setRGBLightValue(0x87, 5, new int[]{cct.getINT_NUM(), cct.getCCT_NUM(), cct.getGM_NUM(), cct.getDimmingCurveType(), cct.getINT_UNIT_NUM()}), device);
                } else {
                    write(setRGBLightValue(0x87, 4, new int[]{cct.getINT_NUM(), cct.getCCT_NUM(), cct.getDimmingCurveType(), cct.getINT_UNIT_NUM()}), device);
                }
            }
        } else {
            sendFavoriteFrame(effect, devices);
            sendTabFavoriteFrame(effect, devices);
        }
    }

    /** The favourite menu's light switch: power on or off its lights. */
    public void setSwitchChange(boolean on, UserLightEffect effect) {
        if (on) {
            powerOn(getFavoriteDevices(effect));
        } else {
            powerOff(getFavoriteDevices(effect));
        }
    }

    private List<BleDevice> getFavoriteDevices(UserLightEffect effect) {
        List<BleDevice> devices = new java.util.ArrayList<>();
        if (effect.getDevicesMac() == null) {
            return devices;
        }
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            if (java.util.Arrays.asList(effect.getDevicesMac().split(",")).contains(device.getMac())) {
                devices.add(device);
            }
        }
        return devices;
    }

    // main: the queries and the fan-mode write of the control screen (codes derived from the replies: each query is its
    // command with no data, as getScheduledTasks 0x9C answered by 0x0D; temperature/fan 0x98 -> 0x07 is a guess on that rule)

    /** Booster state query 0x9A of a light, answered by 0x78 0x09. */
    public byte[] getBoosterStateDataByMac(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x9A, new int[0], mac);
    }

    /** Double-light state query 0x9B, answered by 0x78 0x0B. */
    public byte[] queryDoubleLightState(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x9B, new int[0], mac);
    }

    /** Temperature and fan-mode query 0x98, answered by 0x78 0x07. */
    public byte[] getDeviceTemperatureAndFanMode(String mac) {
        return setRGB1EffectValue(0x8E, 0, 0x98, new int[0], mac);
    }

    /** Fan mode 0x98 of the light with this MAC: through the master for a light of connection type 1. */
    public void sendFanModeCommand(String mac, int fanMode) {
        LightDevice2 light = LightDataHelper.getDeviceByMac(mac);
        write(setRGB1EffectValue(0x8E, 1, 0x98, new int[]{fanMode}, mac),
                light != null && DeviceConfigUtil.getConnectionType(light.getDeviceType()) == 1 ? App.getInstance().user.getMasterDevice()
                        : new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(mac)));
    }

    // pixel: the pixel-effect frames of the pixel tab (PixelEffectJson). No code of this version shows
    // their bytes, so the layout follows the scene-effect frames (getNewLightEffectData: the effect
    // number first, then the model's values in order, a hue as its low byte then its high byte, a
    // "low-high" range as two values). The effect's values go in the first frame and each of its
    // colours in a frame of its own (mode, CCT, GM, hue low, hue high, saturation, after the effect
    // number and the colour's place, 1-based). The command 0xA6 is a guess (the first code after
    // the RGBCW guess 0xA4 and 0xA5 that no 0x78 frame uses); behind the master it is relayed as the
    // other commands without a relay of their own: 0x8E with the light's MAC, 0x93 with the channel.
    private static final int CMD_PIXEL_EFFECT = 0xA6;

    /** The frames' values of the selected effect (pixelIdx, zero-based: effect number pixelIdx + 1). */
    public List<int[]> createPixelEffectData(soldafen.nginx.annularlight.entity.datasync.PixelEffectJson json) {
        int effect = json.getPixelIdx() + 1;
        return effectFrames(effect, new com.google.gson.Gson().toJsonTree(json).getAsJsonObject().get("pixel" + effect + "Model"));
    }

    private List<int[]> effectFrames(int effect, com.google.gson.JsonElement model) {
        List<int[]> frames = new java.util.ArrayList<>();
        if (model == null || !model.isJsonObject()) {
            return frames;
        }
        List<Integer> values = new java.util.ArrayList<>();
        List<com.google.gson.JsonObject> colors = new java.util.ArrayList<>();
        values.add(effect);
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : model.getAsJsonObject().entrySet()) {
            com.google.gson.JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                colors.add(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (com.google.gson.JsonElement c : v.getAsJsonArray()) {
                    if (c.isJsonObject()) {
                        colors.add(c.getAsJsonObject());
                    } else {
                        values.add(c.getAsInt()); // a range held as numbers (pixel-12 fire brightness)
                    }
                }
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                for (String part : v.getAsString().split("-")) {
                    values.add(Integer.parseInt(part.trim()));
                }
            } else if (v.isJsonPrimitive()) {
                values.add(v.getAsInt());
            }
        }
        frames.add(toInts(values));
        for (int i = 0; i < colors.size(); i++) {
            com.google.gson.JsonObject c = colors.get(i);
            int hue = c.get("hue").getAsInt();
            frames.add(new int[]{effect, i + 1, c.get("colorType").getAsInt(), c.get("cct").getAsInt(), c.get("gm").getAsInt(),
                    hue & 0xff, hue >> 8, c.get("sat").getAsInt()});
        }
        return frames;
    }

    private static int[] toInts(List<Integer> values) {
        int[] data = new int[values.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = values.get(i);
        }
        return data;
    }

    public byte[] createPixelEffectBluetoothCommand(int[] data) {
        return setRGBLightValue(CMD_PIXEL_EFFECT, data.length, data);
    }

    public byte[] createPixelEffectGroupCommand(int channel, int[] data) {
        return setRGB1GroupLightValue(0x93, data.length, CMD_PIXEL_EFFECT, channel, data);
    }

    public byte[] createPixelEffect24GCommand(String mac, int[] data) {
        return setRGB1EffectValue(0x8E, data.length, CMD_PIXEL_EFFECT, data, mac);
    }

    /** Writes the frames to the light in their order. */
    public void sendContinuityValueToDevice(BleDevice device, List<byte[]> frames) {
        for (byte[] frame : frames) {
            write(frame, device);
        }
    }

    /** Writes the frames in their order to the master device, which relays them on 2.4G. */
    public void sendContinuityValueTo24G(List<byte[]> frames) {
        sendContinuityValueToDevice(App.getInstance().user.getMasterDevice(), frames);
    }

    // favtabs: a favourite of the HSI (1), RGB (17), RGBCW (5), RGBW (27) or XY (30) tab sends the frame its tab sends to a light it reaches itself

    private void sendFavoriteFrame(UserLightEffect effect, List<BleDevice> devices) {
        int type = effect.getType();
        if ((type == 1 || type == 17) && effect.getColorHsv() != null) {
            soldafen.nginx.annularlight.entity.HsvDataBean hsv = JsonUtils.getHsvDataJsonToBean(effect.getColorHsv());
            int h = hsv.getHUE_NUM();
            write(setRGBLightValue(0x86, 5, new int[]{(byte) h, (byte) (h >> 8), hsv.getSAT_NUM(), hsv.getINT_NUM(), hsv.getINT_NUM_1000()}), devices);
        } else if (type == 5 && effect.getRgbcwString() != null) {
            soldafen.nginx.annularlight.entity.RGBCWDataBean c = JsonUtils.getRGBCWDataJsonToBean(effect.getRgbcwString());
            write(createRGBCWCommand(c.getBrightness(), c.getRed(), c.getGreen(), c.getBlue(), c.getCold(), c.getWarm(), c.getDecimalBrightness()), devices);
        } else if (type == 27 && effect.getEffectString() != null) {
            soldafen.nginx.annularlight.entity.datasync.RGBWJson json = JsonUtils.getRGBWJsonToBean(effect.getEffectString());
            for (BleDevice device : devices) {
                write(createRGBWCommandWithMac(device.getMac(), json), device);
            }
        } else if (type == 30 && effect.getEffectString() != null) {
            soldafen.nginx.annularlight.entity.ColorCoordinateDataBean xy = JsonUtils.getColorCoordinateDataJsonToBean(effect.getEffectString());
            write(createColorCoordinateBluetoothCommand(xy.getBrightness(), xy.getXCoordinate(), xy.getYCoordinate(), xy.getDecimalBrightness()), devices);
        }
    }

    // source: the gel (colour paper) frames of the GELS tab. No code of this version shows the gel command or a gel
    // state report, so the layout follows the HSI frame 0x86 (hue low byte, hue high byte, saturation, intensity) with
    // the gel's brand (0 LEE, 1 any other: a guess) and its number in the light's table (ColorUtil.getGELSNumber)
    // before the 0.1 % unit digit. The command code 0xA5 is a guess (the first code after the XY 0xA3 and RGBCW 0xA4
    // guesses); behind the master the frame goes in the wrappers XY uses: 0x90 with the light's MAC, 0x93 with the channel.
    private static final int CMD_GELS = 0xA5;

    private static int[] colorPaperData(int hue, int saturation, int brightness, String brand, int number, int decimalBrightness) {
        return new int[]{hue & 0xff, hue >> 8, saturation, brightness, "LEE".equals(brand) ? 0 : 1, number, decimalBrightness};
    }

    public byte[] createColorPaperBluetoothCommand(int hue, int saturation, int brightness, String brand, int number, int decimalBrightness) {
        return setRGBLightValue(CMD_GELS, 7, colorPaperData(hue, saturation, brightness, brand, number, decimalBrightness));
    }

    public byte[] createColorPaper24GCommand(String mac, int hue, int saturation, int brightness, String brand, int number, int decimalBrightness) {
        return setRGB1EffectValue(0x90, 7, CMD_GELS, colorPaperData(hue, saturation, brightness, brand, number, decimalBrightness), mac);
    }

    public byte[] createColorPaperGroupCommand(int channel, int hue, int saturation, int brightness, String brand, int number, int decimalBrightness) {
        return setRGB1GroupLightValue(0x93, 7, CMD_GELS, channel, colorPaperData(hue, saturation, brightness, brand, number, decimalBrightness));
    }

    // firmware: the version screen's OTA-type query and the update dialog's frames. No code of this version shows
    // these commands: the codes 0xB0 (update info), 0xB1 (firmware packet), 0xB2 (OTA-type query) and the OTA-type
    // reply 0x0F (the first code after the 0x01-0x0E replies) are guesses. The update acknowledgement is the one the
    // dialog reads: 0x78 0x06 0x01, the operation (0 next, 1 again, 2 from the start, 3 done, 4 failed), checksum.
    private static final int CMD_UPDATE_INFO = 0xB0, CMD_FIRMWARE_DATA = 0xB1, CMD_OTA_TYPE = 0xB2;
    public static final int REPLY_OTA_TYPE = 0x0F;

    /** The OTA-type query (the same frame for every device type: a guess). */
    public byte[] checkOtaType(int deviceType) {
        return setLightValue(CMD_OTA_TYPE, 0, 0);
    }

    public boolean isOtaProCommand(byte[] data) {
        return isReply(data, REPLY_OTA_TYPE, 5);
    }

    /** Byte 3: 1 OTA PRO (a guess). */
    public boolean isOtaPro(byte[] data) {
        return data[3] == 1;
    }

    /** Byte 10 of the battery report: 1 charging (a guess; byte 9 is the percent). */
    public boolean isCharging(byte[] data) {
        return data.length > 11 && data[10] == 1;
    }

    public int parseUpdateOperation(byte[] data) {
        return data[3];
    }

    /** Version (3 bytes), file length and check code (4 bytes each, high byte first: a guess). */
    public byte[] createUpdateInfo(int first, int second, int third, int fileLength, int checkCode, String projectName, int deviceType) {
        return setRGBLightValue(CMD_UPDATE_INFO, 11, new int[]{first, second, third,
                fileLength >> 24, fileLength >> 16, fileLength >> 8, fileLength,
                checkCode >> 24, checkCode >> 16, checkCode >> 8, checkCode});
    }

    /** 0x78, 0xB1, the packet length in two bytes (low first: packets reach 4096 bytes), the packet, checksum. */
    public byte[] createFirmwareDataType(byte[] data, int deviceType, String updateType) {
        byte[] frame = new byte[5 + data.length];
        frame[0] = 0x78;
        frame[1] = (byte) CMD_FIRMWARE_DATA;
        frame[2] = (byte) data.length;
        frame[3] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, frame, 4, data.length);
        return checkSum(frame);
    }

    // battery: the smart battery's screens (BatteryMainContrlFragment, PowerSupplyStrategyActivity). No code of this
    // version shows these frames: the commands 0xDC (info query), 0xDD (port switch), 0xDE (port power limit), 0xDF
    // (power-supply strategy) and the replies 0x25 (info records), 0x26 (port switch done), 0x27 (strategy saved) are
    // guesses. An info reply carries records that start with their type (0x01 battery ... 0x09 strategy), as the
    // screen's view model reads them; a reply longer than 16 bytes comes in 20-byte packets.
    private static final int CMD_BATTERY_INFO = 0xDC, CMD_BATTERY_PORT = 0xDD, CMD_BATTERY_LIMIT = 0xDE,
            CMD_BATTERY_STRATEGY = 0xDF;
    public static final int REPLY_BATTERY_INFO = 0x25, REPLY_BATTERY_PORT = 0x26, REPLY_BATTERY_STRATEGY = 0x27;

    /** All the battery's records in one reply. */
    public byte[] getBatteryAllInfo() {
        return setLightValue(CMD_BATTERY_INFO, 0, 0);
    }

    /** Only the power-supply strategy record (0x09). */
    public byte[] getBatteryPowerSupplyInfo() {
        return setLightValue(CMD_BATTERY_INFO, 1, 0x09);
    }

    /** A port (1 USB C1, 2 USB C2, 3 USB A, 4 DC 8V, 5 DC 12V, 6 DP/D-TAP) on (1) or off (2). */
    public byte[] setSinglePortConnectState(boolean isOpen, int port) {
        return setRGBLightValue(CMD_BATTERY_PORT, 2, new int[]{port, isOpen ? 1 : 2});
    }

    /** Every port off: port 0. */
    public byte[] cutOffBatteryAllCommand() {
        return setSinglePortConnectState(false, 0);
    }

    /** The power limit of a USB port (its record type: 2 C1, 3 C2, 4 A), in watts as the port reports it. */
    public byte[] setLimitPower(int port, int limit) {
        return setRGBLightValue(CMD_BATTERY_LIMIT, 2, new int[]{port, limit});
    }

    /** Strategy 0 default, 1 custom, then one priority per port (C1, C2, A, DC 8V, DC 12V). */
    public byte[] setBatteryStrategy(int type, byte[] priorities) {
        int[] data = new int[1 + priorities.length];
        data[0] = type;
        for (int i = 0; i < priorities.length; i++) {
            data[1 + i] = priorities[i];
        }
        return setRGBLightValue(CMD_BATTERY_STRATEGY, data.length, data);
    }

    public boolean isBatteryInfoCommand(byte[] data) {
        return isReply(data, REPLY_BATTERY_INFO, 4);
    }

    /** The strategy record alone: the type 0x09 and 7 bytes. */
    public boolean isBatteryPowerSupplyCommand(byte[] data) {
        return isReply(data, REPLY_BATTERY_INFO, 11) && data[3] == 0x09;
    }

    public boolean isBatteryPortConnectCommand(byte[] data) {
        return isReply(data, REPLY_BATTERY_PORT, 4);
    }

    /** Byte 3 the strategy, byte 4 the status (0 saved). */
    public boolean isBatterySaveStrategyCommand(byte[] data) {
        return isReply(data, REPLY_BATTERY_STRATEGY, 6);
    }

    // settings: the scheduled task, Wi-Fi and factory-test frames of a light's settings. The task is set with
    // the query's own command 0x9C carrying data (as booster 0x9A, double light 0x9B and fan mode 0x98 are), its bytes
    // in the order the reply 0x0D gives them back; the light answers 0x78 0x1C with the MAC and 1 (the reply the
    // settings screen reads). The factory-test command 0xC1 and its reply 0x19 (byte 3: 0 passed) are guesses: no code
    // of this version shows them.
    private static final int CMD_FACTORY_TEST = 0xC1;
    public static final int REPLY_FACTORY_TEST = 0x19;

    /**
     * 0x8E, the light's MAC, 0x9C, then 1 set or 0 delete, the action (1 on, 2 off) in bits 6-7 with the type
     * (1 clock, 2 countdown) in bits 4-5 and the repeat in bits 0-3, the time in seconds and the countdown in
     * seconds (4 bytes each, high byte first).
     */
    public byte[] setScheduledTasks(String mac, long timestamp, long countdown, boolean set, boolean open, int type, int repeat) {
        return setRGB1EffectValue(0x8E, 10, 0x9C, new int[]{set ? 1 : 0, (open ? 1 : 2) << 6 | type << 4 | repeat,
                (int) (timestamp >> 24), (int) (timestamp >> 16), (int) (timestamp >> 8), (int) timestamp,
                (int) (countdown >> 24), (int) (countdown >> 16), (int) (countdown >> 8), (int) countdown}, mac);
    }

    /** The Wi-Fi network for a light: 0x78, cmd, len, the first len characters of the value (one byte each). */
    public byte[] setWifiConnectValue(int cmd, int len, String value) {
        int[] data = new int[len];
        for (int i = 0; i < len; i++) {
            data[i] = value.charAt(i);
        }
        return setRGBLightValue(cmd, len, data);
    }

    /** The factory test of a light: its type, mode, second mode and the low and high bound. */
    public void sendFactoryTest(BleDevice device, int type, int mode, int modeAt, int lower, int upper) {
        write(setRGBLightValue(CMD_FACTORY_TEST, 5, new int[]{type, mode, modeAt, lower, upper}), device);
    }

    public boolean isFactory(byte[] data) {
        return isReply(data, REPLY_FACTORY_TEST, 5);
    }

    // favourites: a favourite of the scene (3), GELS (6), light source library (14), light source match (15), gel film (16),
    // colour picker (18), effect pickup (19), DIY (26) or pixel effect (1007) tab, applied to a light it reaches itself.
    // GELS, library, film and pixel favourites send the frames their tabs send; a match favourite holds CCT values as a
    // library one, a picked colour is an HSI colour; the scene and DIY frames are the ones the workspace collection's
    // replay sends for them (SceneCollectionViewModel). No code of this version sends an effect-pickup favourite to a
    // light itself: its frame 0xB8 (brightness, speed, mix, change pattern 0 forward, 1 backward, 2 cycle) is a guess.
    private static final int CMD_EFFECT_PICKUP_FAVORITE = 0xB8;

    private void sendTabFavoriteFrame(UserLightEffect effect, List<BleDevice> devices) {
        int type = effect.getType();
        if (type == 3 && effect.getColorEffect() != null) {
            soldafen.nginx.annularlight.entity.datasync.SceneJson json = soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil.INSTANCE.convertToSceneJson(effect.getColorEffect());
            boolean old = json.getSceneSpecialType() == 1;
            int[] data = old ? soldafen.nginx.annularlight.viewmodel.SceneCollectionViewModel.getOldLightEffectData(json)
                    : soldafen.nginx.annularlight.viewmodel.SceneCollectionViewModel.getNewLightEffectData(json);
            write(setRGBLightValue(old ? 0x88 : 0x8B, data.length, data), devices);
        } else if (type == 6 && effect.getEffectString() != null) {
            soldafen.nginx.annularlight.entity.datasync.GELSJson gel = JsonUtils.convertGELSJsonToBean(effect.getEffectString());
            write(createColorPaperBluetoothCommand(gel.getHue(), gel.getSaturation(), gel.getBrightness(), gel.getBrand(),
                    ColorUtil.INSTANCE.getGELSNumber(gel.getNumber()), gel.getDecimalBrightness()), devices);
        } else if ((type == 14 || type == 15 || type == 16) && effect.getColorCct() != null) {
            soldafen.nginx.annularlight.entity.CctDataBean cct = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
            for (BleDevice device : devices) {
                boolean gm = DeviceConfigUtil.haveGM(device.getLightType());
                int[] values = type == 16
                        ? (gm ? new int[]{cct.getINT_NUM(), cct.getCCT_NUM(), cct.getGM_NUM(), 0, cct.getINT_UNIT_NUM()} : new int[]{cct.getINT_NUM(), cct.getCCT_NUM()})
                        : (gm ? new int[]{cct.getINT_NUM(), cct.getCCT_NUM(), cct.getGM_NUM(), cct.getDimmingCurveType(), cct.getINT_UNIT_NUM()}
                        : new int[]{cct.getINT_NUM(), cct.getCCT_NUM(), cct.getINT_UNIT_NUM()});
                write(setRGBLightValue(0x87, values.length, values), device);
            }
        } else if (type == 18 && effect.getColorHsv() != null) {
            soldafen.nginx.annularlight.entity.HsvDataBean hsv = JsonUtils.getHsvDataJsonToBean(effect.getColorHsv());
            int h = hsv.getHUE_NUM();
            write(setRGBLightValue(0x86, 5, new int[]{(byte) h, (byte) (h >> 8), hsv.getSAT_NUM(), hsv.getINT_NUM(), hsv.getINT_NUM_1000()}), devices);
        } else if (type == 19 && (effect.getEffectString() != null || effect.getColorCct() != null)) {
            // the pickup favourites tab hands its setting on in colorCct, where the pickup tab stores it too
            soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect pick = JsonUtils.getConvertEffectPickerBeanToJson(
                    effect.getEffectString() != null ? effect.getEffectString() : effect.getColorCct());
            if (!pick.isPhotoStatus()) { // a recorded effect goes to the light by the pickup tab's download
                int pattern = "BACKWARD".equalsIgnoreCase(pick.getChaosChangePattern()) ? 1 : "CYCLE".equalsIgnoreCase(pick.getChaosChangePattern()) ? 2 : 0;
                write(setRGBLightValue(CMD_EFFECT_PICKUP_FAVORITE, 4, new int[]{pick.getBrightness(), pick.getSpeed(), pick.getChaos(), pattern}), devices);
            }
        } else if (type == 26 && effect.getEffectString() != null) {
            soldafen.nginx.annularlight.entity.datasync.DIYModel diy = JsonUtils.getDIYModel(JsonUtils.convertDiyJsonToBean(effect.getEffectString()));
            if (!diy.getColorArray().isEmpty()) {
                soldafen.nginx.annularlight.entity.PixelEffectColor color = diy.getColorArray().get(0);
                write(setRGBLightValue(0x86, 5, new int[]{(byte) color.getHue(), (byte) (color.getHue() >> 8), color.getSaturation(),
                        diy.getIndex() == 3 ? diy.getDoubleBrightness()[1] : diy.getBrightness(), 0}), devices);
            }
        } else if (type == 1007 && effect.getEffectString() != null) {
            List<byte[]> frames = new java.util.ArrayList<>();
            for (int[] data : createPixelEffectData(JsonUtils.convertPixelEffectJsonToBean(effect.getEffectString()))) {
                frames.add(createPixelEffectBluetoothCommand(data));
            }
            for (BleDevice device : devices) {
                sendContinuityValueToDevice(device, frames);
            }
        }
    }

    /** Whether the text is a Bluetooth address (the collection replay skips others). */
    public boolean isBleMac(String mac) {
        return android.bluetooth.BluetoothAdapter.checkBluetoothAddress(mac);
    }

    // older: the reads of the older screen tree (MainActivity's device lists)

    /** The switch of a power report 0x78 0x04 (isDevicePowerStatusCommand): byte 10, 1 on. */
    public boolean parseDevicePowerStatus(byte[] data) {
        return data[10] == 1;
    }

    /**
     * A light's channel for the master to pass on (command 0x8C, as the older groups page names it):
     * 0x78, the command, 7, the light's MAC, the channel, checksum; the layout follows the frames by
     * MAC (no code of this version shows it).
     */
    public byte[] setRGB1PassValue(int cmd, int channel, String mac) {
        byte[] macBytes = getMacBytes(mac);
        int[] payload = new int[7];
        for (int i = 0; i < 6; i++) {
            payload[i] = macBytes[i];
        }
        payload[6] = channel;
        return setRGBLightValue(cmd, payload.length, payload);
    }

    /**
     * The channel of each light from the index given on (its group's, LightDataHelper.getDeviceChannelNum),
     * 0x8C to the master this instance was made with; then the callback gets 0x8C.
     */
    public void sendCHData(List<BleDevice> devices, int index) {
        for (int i = index; i < devices.size(); i++) {
            String mac = devices.get(i).getMac();
            LightDevice2 light = LightDataHelper.getDeviceByMac(mac);
            write(setRGB1PassValue(0x8C, light == null ? 0 : LightDataHelper.getDeviceChannelNum(light), mac), device);
        }
        if (bleCallback != null) {
            bleCallback.callback(0x8C);
        }
    }

    /** Find-light 0x8A for a light behind the master, by its MAC (0x8E), to the master connected first. */
    public void sendFindLight(String mac) {
        sendFindLight(mac, App.getInstance().user.mInfinityDeviceList.get(0));
    }

    /** Find-light 0x8A by the light's MAC (0x8E), written to the device given. */
    public void sendFindLight(String mac, BleDevice device) {
        write(setRGB1EffectValue(0x8E, 0, 0x8A, new int[0], mac), device);
    }

    // effects: the DIY, 12-pixel, music, streamer and LP40S tabs. The DIY effects are played by the app: one HSI
    // frame 0x86 (hue low, hue high, saturation, intensity, 0.1 % unit) per step, the colour's step time after it, in the
    // relays the HSI tab uses (0x8F with the light's MAC behind the master, 0x92 with a 2.4G channel). Mode 2 (black) is
    // intensity 0. The step times are DIYDefaultParams', shortened by the speed (1-10). The gradient switch, which makes the
    // light fade between steps, is the command 0xA7: a guess (no code of this version shows it), sent by MAC in 0x8E.
    private static final int CMD_DIY_GRADIENT = 0xA7;

    public byte[] setDIYGradient(String mac, boolean on) {
        return setRGB1EffectValue(0x8E, 1, CMD_DIY_GRADIENT, new int[]{on ? 1 : 0}, mac);
    }

    /** The steps of the effect at the JSON's diyIdx, each a frame and the time it stands. */
    public List<soldafen.nginx.annularlight.entity.datasync.DIYCommondBean> createDIYEffectData(
            soldafen.nginx.annularlight.entity.datasync.DIYEffectJson json, String mac, boolean isGroup, int channel) {
        soldafen.nginx.annularlight.entity.datasync.DIYModel model = json.getDiyModelArray()[json.getDiyIdx()];
        List<soldafen.nginx.annularlight.entity.datasync.DIYCommondBean> steps = new java.util.ArrayList<>();
        int speed = Math.max(1, Math.min(10, model.getSpeed()));
        int bright = model.getBrightness();
        List<soldafen.nginx.annularlight.entity.PixelEffectColor> colors = model.getColorArray();
        switch (json.getDiyIdx()) {
            case 0: // each colour flashes flashesCount times
                for (soldafen.nginx.annularlight.entity.PixelEffectColor c : colors) {
                    for (int i = 0; i < model.getFlashesCount(); i++) {
                        steps.add(diyStep(c, bright, 100, mac, isGroup, channel));
                        steps.add(diyStep(null, 0, bySpeed(400, 100, speed), mac, isGroup, channel));
                    }
                }
                break;
            case 1: // the colours in turn
                for (soldafen.nginx.annularlight.entity.PixelEffectColor c : colors) {
                    steps.add(diyStep(c, bright, bySpeed(1000, 300, speed), mac, isGroup, channel));
                }
                break;
            case 2: // the colours fading into each other (gradient on)
                for (soldafen.nginx.annularlight.entity.PixelEffectColor c : colors) {
                    steps.add(diyStep(c, bright, bySpeed(3000, 1000, speed), mac, isGroup, channel));
                }
                break;
            case 3: // each colour breathing between the two intensities
                for (soldafen.nginx.annularlight.entity.PixelEffectColor c : colors) {
                    steps.add(diyStep(c, model.getDoubleBrightness()[1], bySpeed(2000, 1000, speed), mac, isGroup, channel));
                    steps.add(diyStep(c, model.getDoubleBrightness()[0], bySpeed(2000, 1000, speed), mac, isGroup, channel));
                }
                break;
            case 4: // flame: the colour flickering
                steps.add(diyStep(colors.get(0), bright, 300, mac, isGroup, channel));
                steps.add(diyStep(colors.get(0), bright / 2, 200, mac, isGroup, channel));
                steps.add(diyStep(colors.get(0), bright * 3 / 4, 400, mac, isGroup, channel));
                break;
            case 5: // wave: the colours in turn, slowly
                for (soldafen.nginx.annularlight.entity.PixelEffectColor c : colors) {
                    steps.add(diyStep(c, bright, 3000, mac, isGroup, channel));
                }
                break;
            default: // 6, 7: the colour beating
                steps.add(diyStep(colors.get(0), bright, 1000, mac, isGroup, channel));
                steps.add(diyStep(colors.get(0), bright / 3, 300, mac, isGroup, channel));
                break;
        }
        return steps;
    }

    private static long bySpeed(int slowest, int fastest, int speed) {
        return slowest - (long) (slowest - fastest) * (speed - 1) / 9;
    }

    private soldafen.nginx.annularlight.entity.datasync.DIYCommondBean diyStep(soldafen.nginx.annularlight.entity.PixelEffectColor c,
            int bright, long time, String mac, boolean isGroup, int channel) {
        int hue = c == null ? 0 : c.getHue();
        int sat = c == null ? 0 : c.getSaturation();
        int intensity = c == null || c.getMode() == soldafen.nginx.annularlight.entity.PixelEffectColor.MODE_BLACK ? 0 : bright;
        int[] values = {hue & 0xff, hue >> 8, sat, intensity, 0};
        byte[] frame = isGroup ? setRGB1EffectValue(0x8F, 5, 0x86, values, mac)
                : channel >= 0 ? setRGB1GroupLightValue(0x92, 5, 0x86, channel, values) : setRGBLightValue(0x86, 5, values);
        return new soldafen.nginx.annularlight.entity.datasync.DIYCommondBean(frame, time);
    }

    // The 12-pixel effects (Pixel12Model), laid out as the pixel tab's frames: the first frame the effect number (the
    // model's index) and its values in the model's order (open, brightness, background brightness, speed, direction,
    // curve, run way, run style, fire direction, section type, saturation/brightness type, the fire's saturation and
    // brightness), then a frame per colour (effect number, place 1-based, mode, CCT, GM, hue low, hue high, saturation):
    // the edited colours, the left and the right ones, the background, and for the fire (7) its colour. The command 0xA8
    // is a guess; behind the master it goes in 0x8E with the light's MAC, on a channel in 0x93, as the pixel tab's.
    private static final int CMD_PIXEL12_EFFECT = 0xA8;

    public List<int[]> createPixel12EffectData(soldafen.nginx.annularlight.entity.Pixel12Model m) {
        List<int[]> frames = new java.util.ArrayList<>();
        int effect = m.getIndex();
        frames.add(new int[]{effect, m.getOpenState(), m.getBrightness(), m.getBrightnessBg(), m.getSpeed(), m.getDirection(),
                m.getRunCurve(), m.getRunWay(), m.getRunStyle(), m.getFireDirection(), m.getSectionType(), m.getBrightnessSatType(),
                m.getFireBrightness()[0], m.getFireBrightness()[1]});
        List<soldafen.nginx.annularlight.entity.PixelEffectColor> colors = new java.util.ArrayList<>(m.getArrColorEdit());
        colors.addAll(m.getLeftColorList());
        colors.addAll(m.getRightColorList());
        colors.add(m.getBackgroundColor());
        if (effect == soldafen.nginx.annularlight.entity.Pixel12EffectType.Fire.getType()) {
            colors.add(m.getFireColor());
        }
        for (int i = 0; i < colors.size(); i++) {
            soldafen.nginx.annularlight.entity.PixelEffectColor c = colors.get(i);
            frames.add(new int[]{effect, i + 1, c.getMode(), c.getCct(), c.getGm(), c.getHue() & 0xff, c.getHue() >> 8, c.getSaturation()});
        }
        return frames;
    }

    public byte[] createPixel12EffectBluetoothCommand(int[] data) {
        return setRGBLightValue(CMD_PIXEL12_EFFECT, data.length, data);
    }

    public byte[] createPixel12EffectGroupCommand(int channel, int[] data) {
        return setRGB1GroupLightValue(0x93, data.length, CMD_PIXEL12_EFFECT, channel, data);
    }

    public byte[] createPixel12Effect24GCommand(String mac, int[] data) {
        return setRGB1EffectValue(0x8E, data.length, CMD_PIXEL12_EFFECT, data, mac);
    }

    // The music tab's gradient switch (the light fades between the frames it plays), by the light's MAC in 0x8E or on a
    // 2.4G channel in 0x93: the command 0xA9 is a guess (no code of this version shows it).
    private static final int CMD_MUSIC_GRADIENT = 0xA9;

    public byte[] setMusicGradient(String mac, int enable) {
        return setRGB1EffectValue(0x8E, 1, CMD_MUSIC_GRADIENT, new int[]{enable}, mac);
    }

    public byte[] setMusicInfinityGradient(int channel, int enable) {
        return setRGB1GroupLightValue(0x93, 1, CMD_MUSIC_GRADIENT, channel, new int[]{enable});
    }

    // The LP40S: its four lights' values (left, right, top, low, each light then temperature) in the command 0xAA, and
    // the query of the values it shows in 0xAC (both guesses: no code of this version shows them); it answers the
    // query with 0x78 0x60 (the reply the control screen reads), its MAC, then the eight values.
    private static final int CMD_LP40S_LIGHT = 0xAA, CMD_LP40S_CONFIG = 0xAC;

    public byte[] setLp40sLight(byte[] values) {
        int[] data = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = values[i];
        }
        return setRGBLightValue(CMD_LP40S_LIGHT, data.length, data);
    }

    public byte[] getLp40sConfig() {
        return setLightValue(CMD_LP40S_CONFIG, 0, 0);
    }

    // The streamer effects: the support query 0xAD to a light by its MAC in 0x8E (a guess: no code of this version shows
    // it), answered by 0x78 0x17 (the reply the control screen reads): the light's MAC and 1 when it plays them. The
    // effect itself goes as the 0xBF frames of CommandGenerator; playing it on a 2.4G channel is the command 0xC0.
    private static final int CMD_STREAMER_SUPPORT = 0xAD;

    public byte[] getIsSupportStreamer(String mac) {
        return setRGB1EffectValue(0x8E, 0, CMD_STREAMER_SUPPORT, new int[0], mac);
    }

    /** 0x78, cmd, len + 1, the 2.4G channel, the len values, checksum. */
    public byte[] setStreamerGroupPlayValue(int cmd, int len, int channel, int[] data) {
        int[] payload = new int[len + 1];
        payload[0] = channel;
        System.arraycopy(data, 0, payload, 1, len);
        return setRGBLightValue(cmd, payload.length, payload);
    }

    // motion: the R360 turntable's frames. No code of this version shows them: the commands 0xC8 (state
    // query), 0xC9 (light tape HSI), 0xCA (light tape scene), 0xCE (turntable run), 0xCF (power of the tape or
    // the turntable) and 0xCD (turntable fine tuning), and the replies 0x1D (state: bytes 3-17 as
    // R360ControlViewModel reads them) and 0x1E (turntable time left, bytes 3-4) are guesses (0xCB and 0xCC
    // are the DMX upload's frames).
    private static final int CMD_R360_INFO = 0xC8, CMD_R360_HSI = 0xC9, CMD_R360_SCENE = 0xCA, CMD_R360_TABLE = 0xCE,
            CMD_R360_POWER = 0xCF, CMD_R360_FINE_TUNING = 0xCD;
    public static final int REPLY_R360_INFO = 0x1D, REPLY_R360_TABLE_TIME = 0x1E;

    public byte[] r360Info() {
        return setLightValue(CMD_R360_INFO, 0, 0);
    }

    /** Hue in two bytes (low first), saturation, brightness. */
    public byte[] r360Hsi(int hue, int sat, int brightness) {
        return setRGBLightValue(CMD_R360_HSI, 4, new int[]{hue, hue >> 8, sat, brightness});
    }

    /** The scene's type (0 DIY, 1 RGB, 2 colour change), its place in that type, brightness. */
    public byte[] r360Scene(int type, int position, int brightness) {
        return setRGBLightValue(CMD_R360_SCENE, 3, new int[]{type, position, brightness});
    }

    /** Direction (1 clockwise), speed step, run time in seconds in two bytes (low first; 0xFFFF holds). */
    public byte[] r360Table(boolean clockwise, int speed, int duration) {
        return setRGBLightValue(CMD_R360_TABLE, 4, new int[]{clockwise ? 1 : 0, speed, duration, duration >> 8});
    }

    /** The part (1 light tape, 2 turntable) and its switch (1 on, 0 off). */
    public byte[] r360PowerSwitch(int part, int on) {
        return setRGBLightValue(CMD_R360_POWER, 2, new int[]{part, on});
    }

    /** One fine step of the turntable (1 clockwise, 0 the other way). */
    public byte[] r360TableFineTuning(boolean clockwise) {
        return setLightValue(CMD_R360_FINE_TUNING, 1, clockwise ? 1 : 0);
    }

    public boolean isR360Info(byte[] data) {
        return isReply(data, REPLY_R360_INFO, 19);
    }

    public boolean isR360TableTime(byte[] data) {
        return isReply(data, REPLY_R360_TABLE_TIME, 6);
    }

    // dmx: the DMX screens (DmxGroupActivity, the DMX effect screens). No code of this version shows the play or
    // the group/channel frame: the commands 0xE0 (play: mode 0 stop, 1 play, 2 pause, the toggle 0/1, the speed in
    // tenths of a second) and 0xE1 (group 0-6, start channel 1-512 high byte first, as the state reply 0x78 0x15 carries
    // them) are guesses; the light answers both with its DMX state 0x78 0x15. The animation upload's frames (summary
    // 0xCB, frames 0xCC) are the view model's; the check that closes the summary's data is a guess too.
    private static final int CMD_DMX_PLAY = 0xE0, CMD_DMX_GROUP_CH = 0xE1;

    public void playDMX(BleDevice device, int mode, int toggle, int speed) {
        write(setRGBLightValue(CMD_DMX_PLAY, 3, new int[]{mode, toggle, speed}), device);
    }

    public void setLightDmxGroupCh(BleDevice device, Integer group, Integer channel) {
        write(setRGBLightValue(CMD_DMX_GROUP_CH, 3, new int[]{group, channel >> 8, channel}), device);
    }

    /** The data followed by the low 16 bits of the sum of its bytes (unsigned), low byte first. */
    public byte[] checkSumLong(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        byte[] frame = java.util.Arrays.copyOf(data, data.length + 2);
        frame[data.length] = (byte) sum;
        frame[data.length + 1] = (byte) (sum >> 8);
        return frame;
    }
}
