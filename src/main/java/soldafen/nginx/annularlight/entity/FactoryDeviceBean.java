/*
 * Holds a device name and a list of integer identifiers used to select devices. The empty
 * constructor leaves both null, and the second constructor sets both at once.
 */
package soldafen.nginx.annularlight.entity;

import java.util.List;

/**
 * 工厂搜索需要的实体
 * 设备名称
 * 设备唯一标识
 */
public class FactoryDeviceBean {
    /**
     * 设备名称
     */
    private String deviceSelectName;
    /**
     * 设备唯一标识
     */
    private List<Integer> deviceSelectType;

    public FactoryDeviceBean() {
    }

    public FactoryDeviceBean(String deviceSelectName, List<Integer> deviceSelectType) {
        this.deviceSelectName = deviceSelectName;
        this.deviceSelectType = deviceSelectType;
    }

    public String getDeviceSelectName() {
        return deviceSelectName;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<Integer> getDeviceSelectType() {
        return deviceSelectType;
    }

    public void setDeviceSelectName(String deviceSelectName) {
        this.deviceSelectName = deviceSelectName;
    }

    public void setDeviceSelectType(List<Integer> deviceSelectType) {
        this.deviceSelectType = deviceSelectType;
    }

    /**
     * A null list prints as "null"; otherwise the list's own toString prints its integers.
     */
    @Override
    public String toString() {
        return "FactoryDeviceBean{" +
                "deviceSelectName='" + deviceSelectName + '\'' +
                ", deviceSelectType=" + deviceSelectType +
                '}';
    }
}
