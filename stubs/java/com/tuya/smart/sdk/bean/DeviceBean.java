// Stand-in for Tuya's home SDK (not served by any registry), a plain stand-in for Tuya's cloud, a server that commands the Wi-Fi lights: there is none here, so it lists no light and relays no command.
package com.tuya.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

/** A Wi-Fi light as the cloud lists it: its id, name and data points (point number to value). */
public class DeviceBean {
    protected String devId;
    protected String name;
    public Map<String, Object> dps = new HashMap<>();

    /**
     * Nothing in this stub sets devId or name, so both getters return null unless a subclass
     * assigns the protected fields.
     */
    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }
}
