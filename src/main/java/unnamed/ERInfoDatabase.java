/*
 * Migrates the slider-track parameter tables in two kinds of step. The AlterTableMigration
 * subclasses queue INTEGER columns before their migration runs. The BaseMigration subclasses then
 * fill in the old rows through the shared setEightyCentimeterTrack. A fill-in step writes to the
 * columns the matching alter step adds, so each plain migration must run after its alter migration
 * or its UPDATE fails on a missing column.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.ManualParam_Table;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.entity.TimelapseParam_Table;

/**
 * Holder of the "ERInfo" database (slider tracks, version 3): its definition is
 * ERDataBaseERDataBase_Database. Version 2 gives the track parameters their track size, version 3
 * the running state of the manual control.
 */
public class ERInfoDatabase {

    /**
     * Marks the rows of a table that were saved before tracks had a size as 80 cm tracks.
     */
    static void setEightyCentimeterTrack(DatabaseWrapper database, String table) {
        // The table name is concatenated into the SQL rather than bound, so callers pass it
        // already back-quoted; only the tag code is a bound parameter. The filter on a NULL
        // trackTagCode limits the update to rows that predate the column. A second run therefore
        // finds no such rows and changes nothing.
        DatabaseStatement statement = database.compileStatement("UPDATE " + table
                + " SET `isEightyCentimeters`=1, `trackTagCode`=? WHERE `trackTagCode` IS NULL");
        try {
            // Index 1 is the single ? in the SQL, so every matched row gets the 80 cm track's tag
            // code.
            statement.bindLong(1, ERTrack.LENGTH_80.getTagCode());
            statement.executeUpdateDelete();
        } finally {
            // Closed in finally, so the compiled statement is released even when the update
            // throws.
            statement.close();
        }
    }

    public static class ERV2RealtimeMigration extends AlterTableMigration<RealtimeParam> {

        public ERV2RealtimeMigration(Class<RealtimeParam> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // addColumn only queues the column; AlterTableMigration issues the ALTER TABLE when
            // the migration runs. The names come from the generated table descriptors, so they
            // match the columns the model reads.
            addColumn(SQLiteType.INTEGER, RealtimeParam_Table.isEightyCentimeters.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, RealtimeParam_Table.trackTagCode.getNameAlias().name());
        }
    }

    /**
     * Runs after the realtime columns exist: old realtime tracks become 80 cm tracks.
     */
    public static class ERV2PlainMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            // Back-quoted because setEightyCentimeterTrack pastes the name straight into its SQL.
            setEightyCentimeterTrack(database, "`RealtimeParam`");
        }
    }

    public static class ERV2TimelapseMigration extends AlterTableMigration<TimelapseParam> {

        public ERV2TimelapseMigration(Class<TimelapseParam> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            addColumn(SQLiteType.INTEGER, TimelapseParam_Table.isEightyCentimeters.getNameAlias().name());
            addColumn(SQLiteType.INTEGER, TimelapseParam_Table.trackTagCode.getNameAlias().name());
        }
    }

    /**
     * Runs after the timelapse columns exist: old timelapse tracks become 80 cm tracks.
     */
    public static class ERV2ResetMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            setEightyCentimeterTrack(database, "`TimelapseParam`");
        }
    }

    public static class ERV3ManualMigration extends AlterTableMigration<ManualParam> {

        public ERV3ManualMigration(Class<ManualParam> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // Unlike version 2, no step here fills existing rows. Old manual rows keep the NULL
            // that SQLite gives a column added without a default.
            addColumn(SQLiteType.INTEGER, ManualParam_Table.isRunning.getNameAlias().name());
        }
    }
}
