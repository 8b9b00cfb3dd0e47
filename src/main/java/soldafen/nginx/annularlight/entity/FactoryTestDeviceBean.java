/*
 * Takes a snapshot of a scanned BLE device for factory testing. The constructor copies the MAC,
 * signal strength, project name and device type out of the BleDevice once and keeps the device
 * alongside them. The getters read these copies rather than the device, so later changes on the
 * BleDevice are not seen here.
 */
package soldafen.nginx.annularlight.entity;

import soldafen.clj.fastble.data.BleDevice;

/**
 * 工厂测试使用
 */
public class FactoryTestDeviceBean {
    /**
     * 唯一识别码Mac
     */
    private String deviceSacnMac;
    /**
     * 设备信号强度
     */
    private int rssiNum;
    /**
     * 设备名称
     */
    private String deviceSacnName;
    /**
     * 设备类型
     */
    private int deviceSacnType;
    /**
     * 蓝牙设备
     */
    private BleDevice bleDevice;

    /**
     * A null bleDevice makes the first getter call throw NullPointerException, so callers must
     * pass a scanned device.
     */
    public FactoryTestDeviceBean(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
        this.deviceSacnMac = bleDevice.getMac();
        this.rssiNum = bleDevice.getRssi();
        this.deviceSacnName = bleDevice.getProjectName();
        this.deviceSacnType = bleDevice.getDeviceType();
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getDeviceSacnMac() {
        return deviceSacnMac;
    }

    public String getDeviceSacnName() {
        return deviceSacnName;
    }

    public int getDeviceSacnType() {
        return deviceSacnType;
    }

    public int getRssiNum() {
        return rssiNum;
    }

    /**
     * Replaces only the device reference. The copied MAC, signal, name and type keep their old
     * values until their own setters are called.
     */
    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setDeviceSacnMac(String deviceSacnMac) {
        this.deviceSacnMac = deviceSacnMac;
    }

    public void setDeviceSacnName(String deviceSacnName) {
        this.deviceSacnName = deviceSacnName;
    }

    public void setDeviceSacnType(int deviceSacnType) {
        this.deviceSacnType = deviceSacnType;
    }

    public void setRssiNum(int rssiNum) {
        this.rssiNum = rssiNum;
    }

    /**
     * Leaves out bleDevice and prints only the four copied values.
     */
    @Override
    public String toString() {
        return "FactoryTestDeviceBean{" +
                "deviceSacnMac='" + deviceSacnMac + '\'' +
                ", rssiNum=" + rssiNum +
                ", deviceSacnName='" + deviceSacnName + '\'' +
                ", deviceSacnType=" + deviceSacnType +
                '}';
    }
}
