/*
 * Pairs a project name with a light's MAC address and looks up that light's image when asked.
 */
package soldafen.nginx.annularlight.entity;

import unnamed.DeviceConfigUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;

public class EffectLight {
    private String proName;
    private String Light_mac;
    private int imRes;

    public EffectLight(String proName, String lightMac) {
        this.proName = proName;
        Light_mac = lightMac;
    }

    /**
     * Looks the device up by MAC on every call. When the device is found, it stores the image id
     * for that device's type. When it is not found, it returns the last stored id, which is 0 if
     * no lookup has succeeded yet.
     */
    public int getImRes() {
        LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(Light_mac);
        if (null != deviceByMac) {
            imRes = DeviceConfigUtil.getGroupLightImageId(deviceByMac.getDeviceType());
        }
        return imRes;
    }

    /**
     * Despite the name, this returns the MAC address.
     */
    public String getLight_type() {
        return Light_mac;
    }

    public String getProName() {
        return proName;
    }
}
