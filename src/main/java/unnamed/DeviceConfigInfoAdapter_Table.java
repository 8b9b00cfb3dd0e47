/*
 * Re-exports ten of DeviceConfigInfoAdapter's column properties as static fields, so queries can
 * name DeviceConfigInfo columns through this class. Each field is the same Property object as the
 * adapter's, read once when this class initialises.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the DeviceConfigInfo table under the names its callers use; each is DeviceConfigInfoAdapter's property.
 */
public final class DeviceConfigInfoAdapter_Table {
    /**
     * Boolean columns hold support flags and Integer columns hold classifications, each keeping
     * the type of the adapter's property.
     */
    public static final Property<Boolean> supportGroup = DeviceConfigInfoAdapter.supportGroup;
    public static final Property<Integer> lightType = DeviceConfigInfoAdapter.lightType;
    public static final Property<Integer> sceneClassify = DeviceConfigInfoAdapter.sceneClassify;
    public static final Property<Integer> pixelEffectClassify = DeviceConfigInfoAdapter.pixelEffectClassify;
    public static final Property<Boolean> supportXY = DeviceConfigInfoAdapter.supportXY;
    public static final Property<Boolean> supportRGBCW = DeviceConfigInfoAdapter.supportRGBCW;
    public static final Property<Boolean> supportHSI = DeviceConfigInfoAdapter.supportHSI;
    public static final Property<Integer> gelsClassify = DeviceConfigInfoAdapter.gelsClassify;
    public static final Property<Integer> deviceClassify = DeviceConfigInfoAdapter.deviceClassify;
    public static final Property<Boolean> supportDC = DeviceConfigInfoAdapter.supportDC;
}
