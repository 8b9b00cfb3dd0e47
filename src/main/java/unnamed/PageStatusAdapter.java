/*
 * Maps PageStatus objects to rows of the ERPageStatus table for DBFlow, supplying the SQL text,
 * statement and ContentValues binding, cursor loading and primary-key lookup. The id column
 * auto-increments, so plain inserts leave it out and the generated value is written back to the
 * model through updateAutoIncrement. The Property objects built once in the static block are
 * shared by every query against this table. The boolean flag is stored as an integer, 1 for true
 * and 0 for false.
 */
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PageStatusAdapter extends ModelAdapter<PageStatus> {
    /**
     * Column properties used to build typed conditions, such as the id match in
     * getPrimaryConditionClause.
     */
    public static final Property<Integer> idProperty;
    public static final Property<String> deviceMacProperty;
    public static final Property<Integer> lastPageNumberProperty;
    public static final Property<Boolean> isAdjustFinishProperty;
    public static final IProperty[] allColumnProperties;

    @Override
    public final String getCreationQuery() {
        // deviceMac is UNIQUE with ON CONFLICT FAIL, so inserting a second row for the same device
        // MAC fails rather than replacing the existing row.
        return "CREATE TABLE IF NOT EXISTS `ERPageStatus`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceMac` TEXT UNIQUE ON CONFLICT FAIL, `lastPageNumber` INTEGER, `isAdjustFinish` INTEGER)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike the insert query, this statement includes id as placeholder 1; bindToStatement
        // fills it and then shifts the other three bindings by one.
        return "INSERT INTO `ERPageStatus`(`id`,`deviceMac`,`lastPageNumber`,`isAdjustFinish`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`ERPageStatus`";
    }

    @Override
    public final Number getAutoIncrementingId(PageStatus pageStatus) {
        return pageStatus.getId();
    }

    @Override
    public final ModelSaver<PageStatus> createSingleModelSaver() {
        // Works with getAutoIncrementingId and updateAutoIncrement so the saved model gets the id
        // SQLite assigned.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both the bare name and the backticked name match the cases below, so
        // "id" and "`id`" give the same property; any other name throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoteIfNeeded) {
            case "`isAdjustFinish`":
                return isAdjustFinishProperty;
            case "`id`":
                return idProperty;
            case "`deviceMac`":
                return deviceMacProperty;
            case "`lastPageNumber`":
                return lastPageNumberProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final void updateAutoIncrement(PageStatus pageStatus, Number number) {
        // The generated id is narrowed with intValue, so a value above Integer.MAX_VALUE would
        // wrap.
        pageStatus.setId(number.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PageStatus pageStatus) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are identified by id alone; deviceMac plays no part in finding a row.
        clause.and(idProperty.eq(Integer.valueOf(pageStatus.getId())));
        return clause;
    }

    @Override
    public final Class<PageStatus> getModelClass() {
        return PageStatus.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final PageStatus newInstance() {
        return new PageStatus();
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id is both set and used in the WHERE clause, giving five placeholders;
        // bindToUpdateStatement binds the same id at positions 1 and 5.
        return "UPDATE `ERPageStatus` SET `id`=?,`deviceMac`=?,`lastPageNumber`=?,`isAdjustFinish`=? WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is omitted so SQLite assigns the next auto-increment value.
        return "INSERT INTO `ERPageStatus`(`deviceMac`,`lastPageNumber`,`isAdjustFinish`) VALUES (?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ERPageStatus` WHERE `id`=?";
    }

    @Override
    public final boolean exists(PageStatus pageStatus, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as never saved and returns false without a query; otherwise a
        // row count for that id decides.
        return pageStatus.getId() > 0
                && SQLite.selectCountOf().from(PageStatus.class).where(getPrimaryConditionClause(pageStatus)).hasData(databaseWrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, PageStatus pageStatus) {
        // A missing or null column is read as false.
        boolean adjustFinish = false;
        // The OrDefault reads fall back to a default value when the column is absent or null
        // instead of throwing.
        pageStatus.setId(flowCursor.getIntOrDefault("id"));
        pageStatus.setDeviceMac(flowCursor.getStringOrDefault("deviceMac"));
        pageStatus.setLastPageNumber(flowCursor.getIntOrDefault("lastPageNumber"));
        int columnIndex = flowCursor.getColumnIndex("isAdjustFinish");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            adjustFinish = flowCursor.getBoolean(columnIndex);
        }
        pageStatus.setAdjustFinish(adjustFinish);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PageStatus pageStatus, int start) {
        // start is the offset before the first column: 0 for the three-placeholder insert, 1 when id
        // occupies placeholder 1, giving deviceMac at 2, lastPageNumber at 3 and isAdjustFinish at
        // 4.
        databaseStatement.bindStringOrNull(start + 1, pageStatus.getDeviceMac());
        databaseStatement.bindLong(start + 2, (long) pageStatus.getLastPageNumber());
        // Stored as 1 for true and 0 for false, matching the INTEGER column type.
        databaseStatement.bindLong(start + 3, pageStatus.isAdjustFinish() ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PageStatus pageStatus) {
        databaseStatement.bindLong(1, (long) pageStatus.getId());
        databaseStatement.bindStringOrNull(2, pageStatus.getDeviceMac());
        databaseStatement.bindLong(3, (long) pageStatus.getLastPageNumber());
        databaseStatement.bindLong(4, pageStatus.isAdjustFinish() ? 1 : 0);
        // The same id fills the SET value and the WHERE match, so an update never changes a row's
        // id.
        databaseStatement.bindLong(5, (long) pageStatus.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PageStatus pageStatus) {
        databaseStatement.bindLong(1, (long) pageStatus.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PageStatus pageStatus) {
        // Keys are backtick-quoted column names; id is added here and the remaining three columns
        // come from bindToInsertValues, which leaves id out for inserts.
        contentValues.put("`id`", Integer.valueOf(pageStatus.getId()));
        bindToInsertValues(contentValues, pageStatus);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PageStatus pageStatus) {
        // Starts at 1 and drops to 0 only when the flag is false, giving the same encoding as the
        // statement bindings.
        int adjustFinishValue = 1;
        contentValues.put("`deviceMac`", pageStatus.getDeviceMac());
        contentValues.put("`lastPageNumber`", Integer.valueOf(pageStatus.getLastPageNumber()));
        String adjustFinishColumn = "`isAdjustFinish`";
        if (!pageStatus.isAdjustFinish()) {
            adjustFinishValue = 0;
        }
        contentValues.put(adjustFinishColumn, Integer.valueOf(adjustFinishValue));
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, PageStatus pageStatus) {
        databaseStatement.bindLong(1, (long) pageStatus.getId());
        // Offset 1 moves deviceMac, lastPageNumber and isAdjustFinish to placeholders 2, 3 and 4,
        // after id at 1.
        bindToInsertStatement(databaseStatement, pageStatus, 1);
    }

    static {
        Class<PageStatus> table = PageStatus.class;
        idProperty = new Property<>(table, "id");
        deviceMacProperty = new Property<>(table, "deviceMac");
        lastPageNumberProperty = new Property<>(table, "lastPageNumber");
        isAdjustFinishProperty = new Property<>(table, "isAdjustFinish");
        // Order follows the table's columns: id, deviceMac, lastPageNumber, isAdjustFinish.
        allColumnProperties = new IProperty[]{idProperty, deviceMacProperty, lastPageNumberProperty, isAdjustFinishProperty};
    }

    /**
     * The database definition is handed to ModelAdapter, which ties this adapter to that database.
     */
    public PageStatusAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
