/*
 * Aliases one column, brand, to the adapter's property, so queries through either name address the
 * same column.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of the ColorPaper table under the names its callers use; each is ColorPaperAdapter's property.
 */
public final class ColorPaper_Table {
    public static final Property<String> brand = ColorPaperAdapter.BRAND;
}
