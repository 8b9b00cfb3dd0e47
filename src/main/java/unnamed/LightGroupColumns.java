/*
 * GroupAdapter's groupId DBFlow column property, re-exported as the same object for group-table
 * queries.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the SoldafenGroup (GroupEntity) table under the names its callers use; each is GroupAdapter's property.
 */
public final class LightGroupColumns {
    public static final Property<Integer> groupId = GroupAdapter.groupId;
}
