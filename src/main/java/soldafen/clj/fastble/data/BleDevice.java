/*
 * Holds one Bluetooth LE light and derives display and classification data from its advertised
 * name. It is built either from a scan result or from a project name plus MAC address when no
 * BluetoothDevice is at hand. getProjectName parses the name, getNickName appends the last three
 * address octets to it, and getLightType maps names to integer type codes. getProjectName,
 * getNickName and getDeviceType cache their results in fields, so later changes to the device are
 * not reflected in those values. Identity is the address from getMac, and the Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package soldafen.clj.fastble.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Objects;

import unnamed.LightDeviceNames;

public class BleDevice implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel hands the
     * parcel to the protected constructor, which reads fields in the order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<BleDevice> CREATOR = new Parcelable.Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel source) {
            return new BleDevice(source);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    /**
     * Null for instances built from a project name and MAC, or parcelled without a device; most
     * getters branch on it, and those calling device.getName() unguarded need it set.
     */
    private BluetoothDevice device;
    private byte[] scanRecord;
    private int rssi;
    private long timestampNanos;

    /**
     * Only stored, exposed and parcelled; nothing in this class reads it.
     */
    private int passId;

    /**
     * Zero doubles as "not yet computed": getDeviceType reruns the name lookup while it is 0,
     * including for names that really map to 0.
     */
    private int deviceType;


    /**
     * 用于区别灯还是控制器
     */
    private boolean isLight;
    /**
     * 是否已收藏
     */
    private boolean isCollect;
    /**
     * 设备的网络id
     */
    private int networkId;
    /**
     * 灯具昵称
     */
    private String nickName;

    private String projectName;

    private String mac = null;

    /**
     * Fills the nickName and projectName caches at once; getNickName already calls getProjectName
     * for its prefix, so the second call only reapplies the suffix trimming. Both read
     * device.getName(), so device must be non-null; with a null advertised name both caches stay
     * null.
     */
    public BleDevice(BluetoothDevice device) {
        this.device = device;
        getNickName();
        getProjectName();
    }

    /**
     * Builds the nickname from projectName as given, without parsing or "-2" trimming: project
     * "T100C" and MAC "11:22:33:44:55:66" give "T100C-445566". The MAC needs at least three
     * colon-separated parts, otherwise getNameSuffix indexes below zero and throws.
     */
    public BleDevice(String projectName, String mac) {
        this.nickName = projectName + "-" + getNameSuffix(mac);
        this.projectName = projectName;
        this.mac = mac;
    }

    @SuppressLint("MissingPermission")
    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    @SuppressLint("MissingPermission")
    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        scanRecord = in.createByteArray();
        rssi = in.readInt();
        timestampNanos = in.readLong();
        deviceType = in.readInt();
        networkId = in.readInt();
        nickName = in.readString();
        mac = in.readString();
        isCollect = in.readInt() != 0;
        isLight = in.readInt() != 0;
        passId = in.readInt();
        projectName = in.readString();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        this.timestampNanos = timestampNanos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads. deviceType, networkId, nickName
        // and projectName are written as currently cached, so values not yet computed travel as 0
        // or null.
        dest.writeParcelable(device, flags);
        dest.writeByteArray(scanRecord);
        dest.writeInt(rssi);
        dest.writeLong(timestampNanos);
        dest.writeInt(deviceType);
        dest.writeInt(networkId);
        dest.writeString(nickName);
        dest.writeString(mac);
        dest.writeInt(isCollect ? 1 : 0);
        dest.writeInt(isLight ? 1 : 0);
        dest.writeInt(passId);
        dest.writeString(projectName);
    }

    @Override
    public int hashCode() {
        // Hashes only the address, matching equals; without a device the stored MAC is the address.
        return Objects.hash(getMac());
    }

    /**
     * Equality rests on the address alone, so two scan results of the same device with different
     * RSSI, scan record or name compare equal and collapse in sets and maps, consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleDevice)) {
            return false;
        }
        BleDevice bleDevice = (BleDevice) obj;
        return getMac().equals(bleDevice.getMac());
    }


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }


    /**
     * Fills the cache through getLightType; a stored 0 triggers a fresh lookup on every call, and
     * getLightType may also fill nickName as a side effect.
     */
    public int getDeviceType() {
        if (deviceType == 0) {
            deviceType = getLightType();
        }
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return 连接设备的key
     */
    @SuppressLint("MissingPermission")
    public String getKey() {
        // Unlike getMac this does not fall back to the stored MAC, so an instance without a device
        // yields an empty key.
        String key = "";
        if (null != device) {
            key = device.getAddress();
        }
        return key;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        // With a device, the advertised name is first rewritten by getDeviceName and then looked
        // up; without one, the cached nickName is looked up instead, which may be null.
        if (null != device) {
            return LightDeviceNames.getNickName(getDeviceName(device.getName()));
        }
        return LightDeviceNames.getNickName(nickName);
    }

    /**
     * @param name 蓝牙名称
     * @return 解析的设备昵称，即 "NW-" + 设备型号
     */
    @SuppressLint("MissingPermission")
    private String getDeviceName(String name) {
        // Any name starting with "NW", "NWR" ones included, becomes "NW-" plus the normalised
        // project name. For "NW-ABC&0A" the parsed segment "ABC" is not numeric, so it stays as is
        // and the result is "NW-ABC"; other names pass through unchanged.
        if (device != null
                && device.getName() != null
                && device.getName().startsWith("NW")) {
            name = "NW-" + getProjectName();
        }

        return name;
    }

    @SuppressLint("MissingPermission")
    public int getDeviceNetworkId() {
        // Requires a device; a null advertised name gives 0 without touching the cached value.
        if (device.getName() == null) {
            return 0;
        }
        // Parses the text after the first '&' as hex; names without '&' or ending in it leave
        // networkId as previously cached (0 by default, or the parcelled value).
        if (device.getName().contains("&") && !device.getName().endsWith("&")) {
            String networkIdHex = device.getName().substring(device.getName().indexOf("&") + 1);
            // Matched before conversion, uppercase only, and mapped to -1.
            if (networkIdHex.equals("FFFFFFFF")) {
                networkId = -1;
            } else {
                // Bytes are read least significant first: "01020304" becomes bytes 01 02 03 04 and
                // then 0x04030201, that is 67305985. Six or fewer hex digits give at most three
                // bytes and so 0; lowercase digits are accepted, and any other character throws
                // IllegalArgumentException out of this method.
                networkId = byteArray2IntStartBySmall(hexString2Bytes(networkIdHex));
            }
        }
        return networkId;
    }

    /**
     * Static form works on a raw advertised name and does not apply the "-2" trimming of the
     * instance getter. Prefixes are tried in order: "NWR" drops four characters, "SOLDAFEN" drops
     * seven, and an NW name with '&' takes the text between index 3 and the last '&'.
     */
    public static String getProjectName(String deviceNamess) {
        String deviceName;
        // Must come first, because "NWR" names also start with "NW" and would otherwise fall into
        // the later branches.
        if (deviceNamess.startsWith("NWR")) {
            deviceName = deviceNamess.substring(4);

        } else if (deviceNamess.startsWith("SOLDAFEN") && deviceNamess.length() > 6) {
            deviceName = deviceNamess.substring(7);
        } else if (deviceNamess.startsWith("NW")
                && deviceNamess.contains("&")) {
            // Takes the text from index 3 up to the last '&', so with several '&' the middle ones
            // stay in the segment. A name whose last '&' sits before index 3, such as "NW&5",
            // makes substring throw StringIndexOutOfBoundsException, which is outside the try and
            // not caught here.
            deviceName = deviceNamess.substring(3, deviceNamess.lastIndexOf("&"));
            try {
                // The parsed value is discarded; parsing only decides whether the segment is all
                // digits that fit a long. Numeric segments go to LightDeviceNames.getProjectName,
                // and when parsing or that lookup throws, the exception is logged and the segment
                // kept as is.
                Long.parseLong(deviceName);
                Log.d("TAG_BleDevice", "getProjectName: " + deviceName);
                deviceName = LightDeviceNames.getProjectName(deviceName);
                Log.d("TAG_BleDevice", "getProjectName: " + deviceName);
            } catch (Exception e) {
                Log.e("TAG_BleDevice", "getProjectName: " + e.getMessage());
            }
        } else {
            // Reached for "NW" names without '&'; the first three characters are dropped, so
            // "NW-T100C" gives "T100C" and "NWX" gives an empty string. A bare "NW" fails the
            // length test and is returned unchanged by the last branch.
            if (deviceNamess.startsWith("NW")
                    && deviceNamess.length() > 2) {
                deviceName = deviceNamess.substring(3);
                Log.e("TAG_BleDevice", "SOLDAFEN_NEW_DEVICE----111: " + deviceName);
            } else if (deviceNamess.startsWith("NH")) {//智能家居设备
                return "Smart Home Lights";
            } else {
                Log.e("TAG_BleDevice", "SOLDAFEN_NEW_DEVICE----5: " + deviceNamess);
                // Unrecognised names are returned unchanged; a null argument is not handled and
                // throws at the first startsWith.
                deviceName = deviceNamess;
            }
        }

        return deviceName;
    }


    @SuppressLint("MissingPermission")
    public String getProjectName() {
        // Parses once and caches; a projectName already set by a constructor or parcel is kept.
        // While it is still null, device must be set.
        if (projectName == null && device.getName() != null) {
            projectName = getProjectName(device.getName());
        }
        // Trimming runs on every call and leaves short names alone, so a cached "-2" name ends up
        // in its short form. The static parser never applies it, which is why the type lookup can
        // still tell "T100C-2" (87) from "T100C" (44).
        if (projectName != null) {
            if (projectName.equals("T100C-2")) {
                projectName = "T100C";
            } else if (projectName.equals("TL97C-2")) {
                projectName = "TL97C";
            } else if (projectName.equals("A19C(E26)-2")) {
                projectName = "A19C(E26)";
            } else if (projectName.equals("TL40-2")) {
                projectName = "TL40";
            } else if (projectName.equals("RL45B-2")) {
                projectName = "RL45B";
            } else if (projectName.equals("RP19C-2")) {
                projectName = "RP19C";
            } else if (projectName.equals("RGB18(II)-2")) {
                projectName = "RGB18(II)";
            } else if (projectName.equals("GL25C-2")) {
                projectName = "GL25C";
            }

        }

        return projectName;
    }

    @SuppressLint("MissingPermission")
    public String getNickName() {
        // Built once as "<project>-<last three address octets>": project "TL40" and address
        // "AA:BB:CC:DD:EE:FF" give "TL40-DDEEFF". It stays null while the advertised name is null,
        // and a value from setNickName is never rebuilt.
        if (nickName == null && device.getName() != null) {
            nickName = getProjectName() + "-" + getNameSuffix();
        }
        return nickName;
    }

    private String getNameSuffix() {
        return getNameSuffix(getMac());
    }


    public static String getNameSuffix(String mac) {
        String[] split = mac.split(":");
        StringBuilder stringBuffer = new StringBuilder();
        // Joins the last three parts without separators, so "AA:BB:CC:DD:EE:FF" gives "DDEEFF".
        // Fewer than three parts make the start index negative and throw
        // ArrayIndexOutOfBoundsException; a null MAC throws at split.
        for (int i = split.length - 3; i < split.length; i++) {
            stringBuffer.append(split[i]);
        }
        return stringBuffer.toString();
    }

    /**
     * Runs its first argument through the static parser, so a raw advertised name can be passed;
     * no "-2" trimming applies, unlike the instance getters.
     */
    public static String getNickName(String projectName, String mac) {
        return getProjectName(projectName) + "-" + getNameSuffix(mac);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @SuppressLint("MissingPermission")
    public String getMac() {
        if (device != null) {
            return device.getAddress();
        }
        return mac;
    }

    @SuppressLint("MissingPermission")
    public String getDeviceStyle() {
        String deviceStyle;
        // Narrower than getDeviceName: only "NW" names that also contain '&' are rewritten to
        // "NW-" plus the project name; other names are returned as advertised.
        if (device != null && device.getName() != null) {
            String deviceName = device.getName();
            if (deviceName.startsWith("NW") && deviceName.contains("&")) {
                Log.e("TAG_BleDevice", " toSoldafenDevice--->333: " + deviceName );
                deviceStyle = "NW-" + getProjectName();
            } else {
                deviceStyle = deviceName;
            }
        } else {
            deviceStyle = device.getName();
        }
        return deviceStyle;
    }

    @Override
    @SuppressLint("MissingPermission")
    public String toString() {
        // getName here may run the LightDeviceNames lookup, while nickName and deviceType are
        // printed from the raw fields, so they show null or 0 until something has filled them.
        return "BleDevice{" +
                "name=" + getName() +
                ", mac=" + getMac() +
                ", mRssi=" + rssi +
                ", nickName='" + nickName + '\'' +
                ", isCollect=" + isCollect +
                ", isLight=" + isLight +
                ", LightType=" + deviceType +
                ", networkId=" + networkId +
                '}';
    }

    /**
     * Byte i is masked to 0..255, which stops sign extension, and shifted left by 8·i; the shifts
     * never overlap, so the sum acts as a bitwise OR. {0x78,0x56,0x34,0x12} gives 0x12345678, and
     * a fourth byte of 0x80 or more makes the result negative.
     */
    public static int byteArray2IntStartBySmall(byte[] bRefArr) {
        int iOutcome = 0;
        byte bLoop;
        // Arrays shorter than four bytes give 0; bytes past the fourth are ignored.
        if (bRefArr.length >= 4) {
            for (int i = 0; i < 4; i++) {
                bLoop = bRefArr[i];
                iOutcome += (bLoop & 0xFF) << (8 * i);
            }

        }
        return iOutcome;
    }

    private static byte[] hexString2Bytes(String hexStr) {
        // Null or whitespace-only input gives an empty array, which the caller then turns into 0.
        if (isSpace(hexStr)) {
            return new byte[0];
        }
        int len = hexStr.length();
        // Odd lengths get a leading zero, so "ABC" becomes "0ABC" and then bytes 0x0A, 0xBC.
        if (len % 2 != 0) {
            hexStr = "0" + hexStr;
            len = len + 1;
        }
        char[] hexs = hexStr.toUpperCase().toCharArray();
        byte[] ret = new byte[len >> 1];
        for (int i = 0; i < len; i += 2) {
            ret[i >> 1] = (byte) (hex2Dec(hexs[i]) << 4 | hex2Dec(hexs[i + 1]));
        }
        return ret;
    }

    private static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts only digits and uppercase A-F, which is why hexString2Bytes uppercases first;
     * anything else throws IllegalArgumentException without a message.
     */
    private static int hex2Dec(final char hexChar) {
        if (hexChar >= '0' && hexChar <= '9') {
            return hexChar - '0';
        } else if (hexChar >= 'A' && hexChar <= 'F') {
            return hexChar - 'A' + 10;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @SuppressLint("MissingPermission")
    public int getLightType() {
        if (device != null && device.getName() != null) {
            // Fills the nickName cache as a side effect; this branch classifies from
            // device.getName() and does not read it.
            if (nickName == null) {
                nickName = getNickName();
            }
            deviceType = getLightType(device.getName(), getMac());
            return deviceType;
        } else {
            if (nickName != null) {
                deviceType = getLightType(nickName, null);
                return deviceType;
            }
        }
        deviceType = 0;
        return 0;
    }

    /**
     * Checks run top to bottom and the first match wins, so a name containing a shorter model
     * string must be tested before it, as with "RP18B PRO-2" before "RP18B PRO". Tests on nickName
     * see the parsed project name with the address suffix; tests on deviceNock see the raw input,
     * often with a numeric alternative. All matching is case-sensitive substring search, and
     * deviceNock must be non-null.
     */
    public static int getLightType(String deviceNock, String deviceMac) {
        String nickName;
        int lightType;
        Log.e("getLightType", "name------>111" + deviceNock + "-----deviceMac---->" + deviceMac);
        // With a null MAC the input is matched as given; otherwise it is parsed and suffixed, so
        // "NWR-T100C-2" with "11:22:33:44:55:66" becomes "T100C-2-445566", which falls through to
        // 87 below.
        if (deviceMac == null) {
            nickName = deviceNock;//不一定是昵称
        } else {
            nickName = getNickName(deviceNock, deviceMac);//昵称
        }
        Log.e("getLightType", "nickName------>111" + nickName + "-----deviceMac---->" + deviceMac);
        Log.e("TAG_BleDevice", "getLightType0000000: name-->" + deviceNock + ", nickeName-->" + nickName + ", deviceMac-->" + deviceMac);


        // Both "SRP" and "RP18-P" names land here; only "SRP18C" is split off.
        if (nickName.contains("SRP") || nickName.contains("RP18-P")) {
            if (nickName.contains("SRP18C")) {
                lightType = 76;
            } else {
                lightType = 1;
            }
        } else if (nickName.contains("RP18B PRO-2")) {
            lightType = 72;
        } else if (nickName.contains("RP18B PRO")) {
            lightType = 51;
        } else if (nickName.contains("SNL") || nickName.contains("NL")) {
            if (nickName.contains("SNL")) {
                if (nickName.contains("SNL960") || nickName.contains("SNL1320") || nickName.contains("SNL1920")) {
                    lightType = 13;
                } else {
                    lightType = 7;
                }
            } else if (nickName.contains("NL480S")) {
                lightType = 245;
            } else if (nickName.contains("NL660S")) {
                lightType = 246;
            } else if (nickName.contains("NL192SAI")) {
                lightType = 247;
            } else if (nickName.contains("NL116SAI")) {
                lightType = 248;
            } else {
                lightType = 2;
            }
        } else if (nickName.contains("GL1")) {
            if (nickName.contains("GL1 PRO")) {
                lightType = 33;
            } else if (nickName.contains("GL1C")) {
                lightType = 39;
            } else {
                lightType = 4;
            }
        } else if (nickName.contains("ZK-RY")) {
            lightType = 17;
        } else if (nickName.contains("RGB") || nickName.contains("SL")) {
            if (!nickName.contains("RGB")) {
                if (deviceNock.contains("20240073") || deviceNock.contains("SL90 Pro-2")) {
                    //SL90PRO-2
                    lightType = 202;
                } else if (deviceNock.contains("SL90 Pro") || deviceNock.contains("20220057")) {
                    //SL90PRO
                    lightType = 34;
                } else if (deviceNock.contains("SL90") || deviceNock.contains("20200037")) {
                    //SL90
                    lightType = 14;
                } else {
                    lightType = 6;
                }
            } else {
                // Exact equality on the parsed project name keeps longer names such as "RGB176" or
                // "RGB18" out of this case.
                if ("RGB1".equals(getProjectName(deviceNock)) || deviceNock.contains("RGB1-A")) {
                    lightType = 8;
                } else if (nickName.contains("RGB176")) {
                    if (nickName.contains("RGB176 A1")) {
                        lightType = 20;
                    } else {
                        lightType = 5;
                    }
                } else if (nickName.contains("RGB18(II)-2")) {
                    lightType = 109;
                } else if (nickName.contains("RGB18(II)")) {
                    lightType = 57;
                } else if (nickName.contains("RGB18")) {
                    lightType = 9;
                } else if (nickName.contains("RGB190")) {
                    lightType = 11;
                } else if (nickName.contains("RGB960") || nickName.contains("RGB1320") || nickName.contains("RGB1920")) {
                    lightType = 12;
                } else if (nickName.contains("RGB140")) {
                    lightType = 15;
                } else if (nickName.contains("RGB168")) {
                    lightType = 16;
                } else if (deviceNock.contains("20230025") || deviceNock.contains("RGB1200-2")) {
                    lightType = 43;
                } else if (deviceNock.contains("20230092") || deviceNock.contains("RGB1200-3")) {
                    lightType = 71;
                } else if (deviceNock.contains("20240014") || deviceNock.contains("RGB1200-4")) {
                    lightType = 88;
                } else if (deviceNock.contains("20200049") || deviceNock.contains("RGB1200")) {
                    lightType = 18;
                } else if (nickName.contains("CL124 RGB(II)")) {
                    lightType = 56;
                } else if (nickName.contains("CL124-RGB")) {
                    lightType = 19;
                } else if (deviceNock.contains("RGB C80") || deviceNock.contains("20210007")) {
                    // RGBC80
                    lightType = 21;
                } else if (deviceNock.contains("CB60 RGB") || deviceNock.contains("20210012")) {
                    // RGBCB60
                    lightType = 22;
                } else if (nickName.contains("RGB-P280")) {
                    lightType = 29;
                } else if (deviceNock.contains("20230021") || deviceNock.contains("BH-30S RGB-2")) {
                    lightType = 42;
                } else if (deviceNock.contains("20210018") || deviceNock.contains("BH-30S RGB")) {
                    lightType = 26;
                } else if (deviceNock.contains("20230064") || deviceNock.contains("TL60 RGB-2")) {
                    lightType = 59;
                } else if (deviceNock.contains("20240061") || deviceNock.contains("TL60 RGB-3")) {
                    // RGB-TL60-3
                    lightType = 115;
                } else if (deviceNock.contains("20210036") || deviceNock.contains("TL60 RGB")) {
                    lightType = 32;
                } else if (nickName.contains("RGB62")) {
                    lightType = 40;
                } else if (LightDeviceNames.isRGBOther(getProjectName(deviceNock))) {
                    lightType = 3;
                } else if (deviceNock.contains("RGB2") || deviceNock.contains("20230091")) {
                    lightType = 85;
                } else {
                    lightType = 0;
                }
            }
        } else if (deviceNock.contains("CB60B") || deviceNock.contains("20220014")) {
            lightType = 31;
        } else if (nickName.contains("ZY") || nickName.contains("ER1")) {
            lightType = 23;
        } else if (nickName.contains("DL200")) {
            lightType = 35;
        } else if (nickName.contains("X2")) {
            lightType = 27;
        } else if (deviceNock.contains("20240079") || deviceNock.contains("CB200B Pro-3")) {
            // CB200PRO-3
            lightType = 207;
        } else if (deviceNock.contains("20240076") || deviceNock.contains("CB200B Pro-2")) {
            // CB200PRO-2
            lightType = 203;
        } else if (deviceNock.contains("CB200B PRO") || deviceNock.contains("20240053")) {
            // CB200PRO
            lightType = 103;
        } else if (deviceNock.contains("CB200B") || deviceNock.contains("20210037")) {
            lightType = 28;
        } else if (deviceNock.contains("20240037") || deviceNock.contains("CB200-2")) {
            // CB200-2
            lightType = 99;
        } else if (deviceNock.contains("CB200C-2") || deviceNock.contains("20250017")) {
            // CB200C-2
            lightType = 211;
        } else if (deviceNock.contains("CB200C") || deviceNock.contains("20230044")) {
            // CB200C
            lightType = 74;
        } else if (deviceNock.contains("CB200") || deviceNock.contains("20230110")) {
            lightType = 80;
        } else if (deviceNock.contains("Apollo 150D") || deviceNock.contains("20210006")) {
            lightType = 24;
        } else if (deviceNock.contains("20230080") || deviceNock.contains("MS60C-2")) {
            lightType = 70;
        } else if (deviceNock.contains("20210035") || deviceNock.contains("MS60C")) {
            lightType = 25;
        } else if (deviceNock.contains("MS60B") || deviceNock.contains("20210034")) {
            lightType = 30;
        } else if (deviceNock.contains("MS60") || deviceNock.contains("20230103")) {
            lightType = 78;
        } else if (nickName.contains("RGB62")) {
            lightType = 40;
        } else if (nickName.contains("GM16")) {
            lightType = 36;
        } else if (deviceNock.contains("FS150B") || deviceNock.contains("20220043")) {
            lightType = 37;
        } else if (deviceNock.contains("FS150 5600K") || deviceNock.contains("20230052")) {
            lightType = 54;
        } else if (deviceNock.contains("FS150C") || deviceNock.contains("20230029")) {
            lightType = 75;
        } else if (deviceNock.contains("MS150B") || deviceNock.contains("20220035")) {
            lightType = 38;
        } else if (deviceNock.contains("20240033") || deviceNock.contains("MS150C-2")) {
            lightType = 98;
        } else if (deviceNock.contains("20250031") || deviceNock.contains("MS150C-3")) {
            lightType = 216;
        } else if (deviceNock.contains("20230054") || deviceNock.contains("MS150C")) {
            lightType = 73;
        } else if (deviceNock.contains("MS150") || deviceNock.contains("20230104")) {
            lightType = 79;
        } else if (nickName.contains("DL300")) {
            lightType = 41;
        } else if (nickName.contains("T100C-2")) {
            lightType = 87;
        } else if (nickName.contains("T100C")) {
            lightType = 44;
        } else if (nickName.contains("A19C 220V")) {
            lightType = 45;
        } else if (nickName.contains("A19C(E26)-2")) {
            //A19CE26-2
            lightType = 89;
        } else if (nickName.contains("A19C(E26)")) {
            lightType = 46;
        } else if (deviceNock.contains("CB300B") || deviceNock.contains("20220055")) {
            // CB300B
            lightType = 47;
        } else if (deviceNock.contains("CB300C-4") || deviceNock.contains("20250104")) {
            // CB300C-4
            lightType = 236;
        } else if (deviceNock.contains("CB300C-3") || deviceNock.contains("20250086")) {
            // CB300C-3
            lightType = 234;
        } else if (deviceNock.contains("CB300C-2") || deviceNock.contains("20250048")) {
            // CB300C-2
            lightType = 225;
        } else if (deviceNock.contains("CB300C") || deviceNock.contains("20230043")) {
            // CB300C
            lightType = 82;
        } else if (deviceNock.contains("20230111") || deviceNock.contains("CB300")) {
            lightType = 81;
        } else if (nickName.contains("R360")) {
            lightType = 48;
        } else if (deviceNock.contains("CB100C") || deviceNock.contains("20220051")) {
            lightType = 49;
        } else if (deviceNock.contains("TL120C-2") || deviceNock.contains("20240047")) {
            //TL120C-2
            lightType = 101;
        } else if (deviceNock.contains("TL120C") || deviceNock.contains("20230031")) {
            lightType = 50;
        } else if (nickName.contains("RL45B-2")) {
            lightType = 77;
        } else if (nickName.contains("RL45B")) {
            lightType = 52;
        } else if (nickName.contains("RL45C")) {
            lightType = 94;
        } else if (deviceNock.contains("FS230 5600K") || deviceNock.contains("20230050")) {
            lightType = 53;
        } else if (deviceNock.contains("FS230B") || deviceNock.contains("20230051")) {
            lightType = 55;
        } else if (deviceNock.contains("AS600B-2") || deviceNock.contains("20240064")) {
            lightType = 110;
        } else if (deviceNock.contains("HB80C-2") || deviceNock.contains("20250053")) {
            lightType = 223;
        } else if (deviceNock.contains("AS600B") || deviceNock.contains("20220041")) {
            lightType = 58;
        } else if (deviceNock.contains("AS600C") || deviceNock.contains("20240002")) {
            lightType = 214;
        } else if (deviceNock.contains("20240072") || deviceNock.contains("PL60C-2")) {
            // PL60C-2
            lightType = 119;
        } else if (deviceNock.contains("PL60C") || deviceNock.contains("20220016")) {
            lightType = 60;
        } else if (nickName.contains("BH40C")) {
            lightType = 61;
        } else if (nickName.contains("GR18C")) {
            lightType = 62;
        } else if (nickName.contains("RP19C-2")) {
            lightType = 92;
        } else if (nickName.contains("RP19C")) {
            lightType = 63;
        } else if (nickName.contains("VL67C")) {
            lightType = 65;
        } else if (nickName.contains("VL67B")) {
            lightType = 100;
        } else if (nickName.contains("RB12B")) {
            lightType = 104;
        } else if (nickName.contains("TL97C-2")) {
            lightType = 218;
        } else if (nickName.contains("TL97C")) {
            lightType = 64;
        } else if (nickName.contains("HS60C PRO")) {
            // HS60C Pro
            lightType = 208;
        } else if (deviceNock.contains("HS60B") || deviceNock.contains("20230022")) {
            // HS60B
            lightType = 66;
        } else if (deviceNock.contains("HS60C") || deviceNock.contains("20230042")) {
            lightType = 91;
        } else if (deviceNock.contains("HS200C-2") || deviceNock.contains("20250036")) {
            lightType = 220;
        } else if (deviceNock.contains("HS200C") || deviceNock.contains("20230059")) {
            lightType = 105;
        } else if (deviceNock.contains("HS200B-2") || deviceNock.contains("20250038")) {
            lightType = 220;
        } else if (deviceNock.contains("HB80C") || deviceNock.contains("20230108")) {
            lightType = 106;
        } else if (nickName.contains("TL40-2")) {
            lightType = 86;
        } else if (nickName.contains("TL40")) {
            lightType = 67;
        } else if (nickName.contains("Q120")) {
            lightType = 235;
        } else if (nickName.contains("Q200")) {
            lightType = 68;
        } else if (nickName.contains("TL21C")) {
            lightType = 69;
        } else if (deviceNock.contains("20240074") || deviceNock.contains("CB120B-2")) {
            //CB120B-2
            lightType = 201;
        } else if (deviceNock.contains("CB120B") || deviceNock.contains("20230112")) {
            lightType = 84;
        } else if (deviceNock.contains("AP150C-3") || deviceNock.contains("20240075")) {
            // AP150C-3
            lightType = 204;
        } else if (deviceNock.contains("AP150C-2") || deviceNock.contains("20240007") || nickName.contains("AP150C")) {
            lightType = 83;
        } else if (nickName.contains("DL400")) {
            lightType = 93;
        } else if (deviceNock.contains("20240063") || deviceNock.contains("BH20C-2")) {
            lightType = 112;
        } else if (deviceNock.contains("BH20C") || deviceNock.contains("20230093")) {
            lightType = 90;
        } else if (deviceNock.contains("TL90C") || deviceNock.contains("20240012")) {
            lightType = 95;
        } else if (nickName.contains("TL98C")) {
            lightType = 96;
        } else if (nickName.contains("GL25C-2")) {
            lightType = 111;
        } else if (nickName.contains("GL25C")) {
            lightType = 97;
        } else if (deviceNock.contains("AP100C") || deviceNock.contains("20240015")) {
            lightType = 102;
        } else if (deviceNock.contains("FS300C-3") || deviceNock.contains("20250144")) {
            // FS300C3
            lightType = 238;
        } else if (deviceNock.contains("FS300C") || deviceNock.contains("20250024")) {
            lightType = 210;
        } else if (deviceNock.contains("FS300C") || deviceNock.contains("20240009")) {
            lightType = 107;
        } else if (deviceNock.contains("FL100C") || deviceNock.contains("20220024")) {
            lightType = 108;
        } else if (nickName.contains("PS099S")) {
            lightType = 113;
        } else if (nickName.contains("Q6")) {
            lightType = 114;
        } else if (deviceNock.contains("PL60B") || deviceNock.contains("20240043")) {
            lightType = 116;
        } else if (deviceNock.contains("AP100B") || deviceNock.contains("20240044")) {
            lightType = 117;
        } else if (deviceNock.contains("AP150B") || deviceNock.contains("20240045")) {
            lightType = 118;
        } else if (deviceNock.contains("HS200B") || deviceNock.contains("20240050")) {
            lightType  = 200;
        } else if (nickName.contains("RH100B")) {
                lightType = 205;
        } else if (deviceNock.contains("HB80B") || deviceNock.contains("20240049")) {
            lightType  = 206;
        } else if (deviceNock.contains("FS600C-2") || deviceNock.contains("20250049")) {
            lightType = 226;
        } else if (deviceNock.contains("FS600C") || deviceNock.contains("20240003")) {
            lightType = 209;
        } else if (deviceNock.contains("AF200C") || deviceNock.contains("20200040")) {
            lightType = 215;
        } else if (nickName.contains("PS050S")) {
            lightType = 212;
        } else if (nickName.contains("PS150S")) {
            lightType = 213;
        } else if (deviceNock.contains("AP300C") || deviceNock.contains("20230036")) {
            lightType = 217;
        } else if (deviceNock.contains("AP600C") || deviceNock.contains("20240042")) {
            lightType = 219;
        } else if (deviceNock.contains("FS600B-2") || deviceNock.contains("20250067")) {
            lightType = 227;
        } else if (deviceNock.contains("FS600B") || deviceNock.contains("20250020")) {
            lightType = 221;
        } else if (deviceNock.contains("FS300B") || deviceNock.contains("20250003")) {
            lightType = 224;
        } else if (deviceNock.contains("HB60B") || deviceNock.contains("20250066")) {
            lightType = 228;
        } else if (deviceNock.contains("FS230C") || deviceNock.contains("20230041")) {
            lightType = 229;
        } else if (deviceNock.contains("FS60B") || deviceNock.contains("20250010")) {
            lightType = 230;
        } else if (deviceNock.contains("FS100B") || deviceNock.contains("20250015")) {
            lightType = 231;
        } else if (deviceNock.contains("AS1200B") || deviceNock.contains("20230070")) {
            lightType = 232;
        } else if (nickName.contains("LP40S")) {
            lightType = 233;
        } else if (nickName.contains("PS099U")) {
            lightType = 237;
        } else if (deviceNock.contains("CT90C") || deviceNock.contains("20240080")) {
            lightType = 239;
        } else if (nickName.contains("Q4Pro")) {
            lightType = 240;
        } else if (deviceNock.contains("FS60C") || deviceNock.contains("20250135")) {
            lightType = 241;
        } else if (deviceNock.contains("FS100C") || deviceNock.contains("20250111")) {
            lightType = 242;
        } else if (deviceNock.contains("FL12C")) {
            lightType = 243;
        } else if (deviceNock.contains("BP300S")) {
            lightType = 244;
        } else if (deviceNock.contains("BP66S")) {
            lightType = 249;
        } else if (deviceNock.contains("R06S")) {
            lightType = 250;
        } else if (deviceNock.contains("GC22B")) {
            lightType = 251;
        } else if (deviceNock.contains("GC31B")) {
            lightType = 252;
        } else if (deviceNock.contains("GC22C")) {
            lightType = 253;
        } else if (deviceNock.contains("GC31C")) {
            lightType = 254;
        } else {
            // No match gives 0, the value the instance cache treats as "not computed", so such
            // devices are looked up again on every getDeviceType call.
            lightType = 0;
        }

        Log.e("getLightType", "name------>222" + deviceNock + "-----deviceMac---->" + deviceMac + "---type---->" + lightType);
        return lightType;
    }


}
