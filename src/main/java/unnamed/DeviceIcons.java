/*
 * Returns the image id that DeviceConfigUtil gives for a type, using its light or dark lookup
 * depending on the flag.
 */
package unnamed;

public class DeviceIcons {

    public static int setDeviceIconSrc(int type, boolean isLight) {

        if (isLight) {
            return DeviceConfigUtil.getGroupLightImageId(type);
        } else {
            return DeviceConfigUtil.getGroupDarkImageId(type);
        }

    }
}
