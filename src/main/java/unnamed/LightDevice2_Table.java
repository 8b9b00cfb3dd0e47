/*
 * Static DBFlow column properties for device-table queries, each the same Property object
 * DeviceAdapter holds.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the SoldafenDevice (LightDevice2) table under the names its callers use; each is DeviceAdapter's property.
 */
public final class LightDevice2_Table {
    public static final Property<String> emailName = DeviceAdapter.emailName;
    public static final Property<Integer> realStatus = DeviceAdapter.realStatus;
    public static final Property<Integer> sceneId = DeviceAdapter.sceneId;
    public static final Property<String> deviceMac = DeviceAdapter.deviceMac;
    public static final Property<String> deviceStyle = DeviceAdapter.deviceStyle;
    public static final Property<String> modifiedName = DeviceAdapter.modifiedName;
    /**
     * email is a second name for the emailName property, so conditions built on either refer to
     * the same column.
     */
    public static final Property<String> email = DeviceAdapter.emailName;
}
