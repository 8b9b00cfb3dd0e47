/*
 * Exposes the very Property objects DeviceConfigInfoAdapter holds, not copies, so queries built
 * from either name the same columns; reading one first loads DeviceConfigInfoAdapter.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the DeviceConfigInfo table under the names its callers use; each is DeviceConfigInfoAdapter's property.
 */
public final class DeviceConfigInfo_Table {
    public static final Property<Integer> lightType = DeviceConfigInfoAdapter.lightType;
    public static final Property<Boolean> haveGM = DeviceConfigInfoAdapter.haveGM;
}
