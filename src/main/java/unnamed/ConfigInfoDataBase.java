/*
 * An AlterTableMigration for the DeviceConfigInfo table. onPreMigrate queues one ADD COLUMN for
 * each of the model's newer fields, and DBFlow runs the queued statements when it migrates the
 * database.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class ConfigInfoDataBase {

    //DBFlow 迁移：为表新增列
    public static class ColumnAddMigration extends AlterTableMigration<DeviceConfigInfo> {

        public ColumnAddMigration(Class<DeviceConfigInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The columns are queued before migration; names come from the adapter so they match
            // the model.
            super.onPreMigrate();
            // Flag columns use BLOB and numeric columns use INTEGER; existing rows get null in
            // each new column.
            addColumn(SQLiteType.BLOB, DeviceConfigInfoAdapter.supportRGBCWColumn.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, DeviceConfigInfoAdapter.gelsClassifyColumn.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, DeviceConfigInfoAdapter.pixelEffectClassifyColumn.getNameAlias().name());
            addColumn(SQLiteType.BLOB, DeviceConfigInfoAdapter.supportDCColumn.getNameAlias().name());
            addColumn(SQLiteType.BLOB, DeviceConfigInfoAdapter.supportFanModeColumn.getNameAlias().name());
            addColumn(SQLiteType.BLOB, DeviceConfigInfoAdapter.supportXYColumn.getNameAlias().name());
            addColumn(SQLiteType.BLOB, DeviceConfigInfoAdapter.isHaveEffectPickerColumn.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, DeviceConfigInfoAdapter.fanModeTypeColumn.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, DeviceConfigInfoAdapter.intUnitColumn.getNameAlias().name());
            // SQLite refuses to add a column that already exists. This migration must therefore
            // run only for databases created before these columns were part of the model.
            addColumn(SQLiteType.BLOB, DeviceConfigInfoAdapter.supportDmxModeColumn.getNameAlias().name());
        }
    }

}
