/*
 * Describes a device group by a name and a list of device id strings. Both fields start non-null,
 * as an empty string and an empty list, and toString prints both.
 */
package soldafen.nginx.annularlight.ai;

import java.util.ArrayList;
import java.util.List;

public class AiCreateGroupBean {
    private String name = "";
    private List<String> deviceList = new ArrayList<>();

    /**
     * Returns the held list itself, so adding to it changes this bean.
     */
    public List<String> getDeviceList() {
        return deviceList;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the list outright; passing null makes later getDeviceList calls return null.
     */
    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AiCreateGroupBean{" +
                "name='" + name + '\'' +
                ", deviceList=" + deviceList +
                '}';
    }
}
