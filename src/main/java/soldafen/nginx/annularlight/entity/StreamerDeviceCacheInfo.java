/*
 * Plain holder for a cached device's MAC, name, type, support flag and reconnection state. Its
 * private fields are read and written only through the getters and setters.
 */
package soldafen.nginx.annularlight.entity;

public class StreamerDeviceCacheInfo {
    public static final String TAG = "StreamerDeviceCacheInfo";


    /**
     * 设备mac
     */
    private String mac;
    /**
     * 设备的名字
     */
    private String name;

    /**
     * 设备类型
     */
    private int deviceType;

    /**
     * 是否支持self（正常/定制）
     */
    private boolean isSupport = false;

    /**
     * 闪退或者断开重连是否存活，1 存活   2 死亡
     */
    private int timeOutState;

    public int getDeviceType() {
        return deviceType;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0, which is neither of the two codes in the field comment, until setTimeOutState is
     * called.
     */
    public int getTimeOutState() {
        return timeOutState;
    }

    /**
     * Reads the field written by setSupport, which starts as false.
     */
    public boolean isSupport() {
        return isSupport;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public void setTimeOutState(int timeOutState) {
        this.timeOutState = timeOutState;
    }
}
