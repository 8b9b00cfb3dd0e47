/*
 * Static aliases that let queries name the mac and type columns. They are the same Property
 * objects as PageStatusModelAdapter's, so both paths build identical conditions.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the PageStatus (PageStatusEntity) table under the names its callers use; each is PageStatusModelAdapter's property.
 */
public final class PageStatusEntity_Table {
    public static final Property<String> mac = PageStatusModelAdapter.macProperty;
    public static final Property<Integer> type = PageStatusModelAdapter.typeProperty;
}
