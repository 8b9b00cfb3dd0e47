/*
 * Re-exports seven GroupAdapter column properties as static fields under caller-facing names, so
 * conditions built from them refer to the adapter's own Property objects.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the SoldafenGroup (GroupEntity) table under the names its callers use; each is GroupAdapter's property.
 */
public final class SoldafenGroupColumns {
    public static final Property<String> emailName = GroupAdapter.emailName;
    /**
     * status is the adapter's realStatus column under a different name.
     */
    public static final Property<Integer> status = GroupAdapter.realStatus;
    public static final Property<Integer> serverSceneId = GroupAdapter.serverSceneId;
    public static final Property<String> groupName = GroupAdapter.groupName;
    public static final Property<Integer> sceneId = GroupAdapter.sceneId;
    public static final Property<Integer> serverId = GroupAdapter.serverId;
    public static final Property<Integer> groupId = GroupAdapter.groupId;
}
