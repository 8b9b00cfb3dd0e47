/*
 * Groups the ColorPaper database's migrations; the nested migration brings a version 1 table up to
 * version 2.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * Holder of the "ColorPaperDatabase" database (version 2): its definition is
 * ColorPaperDatabaseColorPaperDatabase_Database.
 */
public class ColorPaperDatabase {

    /**
     * Version 2 adds the brand column to ColorPaper; rows from version 1 keep a null brand.
     */
    public static class ColorPaperV2Migration extends AlterTableMigration<ColorPaper> {

        public ColorPaperV2Migration(Class<ColorPaper> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // The column name comes from the adapter's property, so it matches the name that
            // ColorPaper_Table.brand queries.
            addColumn(SQLiteType.TEXT, ColorPaperAdapter.BRAND.getNameAlias().name());
        }
    }
}
