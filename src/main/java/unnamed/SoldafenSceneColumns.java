/*
 * Re-exports SceneAdapter's column properties as static fields, so query conditions use the
 * adapter's own Property objects.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the SoldafenScene table under the names its callers use; each is SceneAdapter's property.
 */
public final class SoldafenSceneColumns {
    public static final Property<String> emailName = SceneAdapter.EMAIL_NAME;
    /**
     * Same property as emailName, reachable under both spellings.
     */
    public static final Property<String> EMAIL_NAME = SceneAdapter.EMAIL_NAME;
    public static final Property<Integer> realStatus = SceneAdapter.REAL_STATUS;
    public static final Property<Integer> SCENE_TYPE = SceneAdapter.SCENE_TYPE;
    public static final Property<Integer> SCENE_ID = SceneAdapter.SCENE_ID;
    public static final Property<Integer> serverId = SceneAdapter.SERVER_ID;
    public static final Property<String> sceneName = SceneAdapter.SCENE_NAME;
}
