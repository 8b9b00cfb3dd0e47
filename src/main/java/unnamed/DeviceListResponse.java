/*
 * Gson model holding the device entries read from a JSON object's "deviceList" array.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceListResponse {
    @SerializedName("deviceList")
    private List<DeviceMacEntry> deviceList;

    /**
     * Gson uses this constructor, so a reply without a "deviceList" key leaves an empty list
     * instead of null. An explicit JSON null still replaces it.
     */
    public DeviceListResponse() {
        this.deviceList = new ArrayList<>();
    }

    public List<DeviceMacEntry> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceMacEntry> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public String toString() {
        return "MacJsonObject{" +
                "deviceList=" + deviceList +
                '}';
    }
}
