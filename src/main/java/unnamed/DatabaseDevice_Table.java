/*
 * Gives the DBFlow framework everything it needs to store DatabaseDevice rows: the table's SQL,
 * the typed column properties used to build queries, and code that moves each field between the
 * model and statements, ContentValues or cursors. A new row is inserted without its id through
 * getInsertStatementQuery and bindToInsertStatement, and the saver from createSingleModelSaver
 * then writes the generated key back with updateAutoIncrement. Updates, deletes and exists all
 * find the row by id alone, so a model must carry the key its row was stored under. Fifteen of the
 * seventeen columns are TEXT; only id and lightType are integers.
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

/**
 * Maps DatabaseDevice, a device's saved light settings, to the DatabaseDevice table of
 * EffectDatabase; id is an autoincrement primary key and deviceCode holds the device's MAC. The
 * column order of the creation query, ALL_COLUMN_PROPERTIES, the insert and update queries and
 * each bind method is the same.
 */
public final class DatabaseDevice_Table extends ModelAdapter<DatabaseDevice> {
    /**
     * Typed handle for the key column; getPrimaryConditionClause builds its comparison from it,
     * and getProperty returns it for "id".
     */
    public static final Property<Integer> id = new Property<>(DatabaseDevice.class, "id");

    public static final Property<String> deviceNickName = new Property<>(DatabaseDevice.class, "deviceNickName");

    public static final Property<String> deviceCode = new Property<>(DatabaseDevice.class, "deviceCode");

    public static final Property<String> brr = new Property<>(DatabaseDevice.class, "brr");

    public static final Property<String> cct = new Property<>(DatabaseDevice.class, "cct");

    public static final Property<String> brr2 = new Property<>(DatabaseDevice.class, "brr2");

    public static final Property<String> cct2 = new Property<>(DatabaseDevice.class, "cct2");

    /**
     * Besides id, lightType is the only integer column, so it is bound with bindLong and read with
     * getIntOrDefault while every other field goes through the string methods.
     */
    public static final Property<Integer> lightType = new Property<>(DatabaseDevice.class, "lightType");

    public static final Property<String> hues = new Property<>(DatabaseDevice.class, "hues");

    public static final Property<String> hues2 = new Property<>(DatabaseDevice.class, "hues2");

    public static final Property<String> saturation = new Property<>(DatabaseDevice.class, "saturation");

    public static final Property<String> saturation2 = new Property<>(DatabaseDevice.class, "saturation2");

    public static final Property<String> scence = new Property<>(DatabaseDevice.class, "scence");

    public static final Property<String> scence2 = new Property<>(DatabaseDevice.class, "scence2");

    public static final Property<String> name = new Property<>(DatabaseDevice.class, "name");

    public static final Property<String> deviceStyle = new Property<>(DatabaseDevice.class, "deviceStyle");

    public static final Property<String> pagerType = new Property<>(DatabaseDevice.class, "pagerType");

    /**
     * The seventeen columns in table order with id first; getAllColumnProperties hands out this
     * same array, so changing its contents changes what every caller sees.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, deviceNickName, deviceCode, brr, cct, brr2, cct2, lightType, hues, hues2, saturation, saturation2, scence, scence2, name, deviceStyle, pagerType};

    /**
     * The definition goes to the superclass, which ties this adapter to its database.
     */
    public DatabaseDevice_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Names are quoted first, so "id" and "`id`" resolve alike; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`deviceNickName`":
                return deviceNickName;
            case "`deviceCode`":
                return deviceCode;
            case "`brr`":
                return brr;
            case "`cct`":
                return cct;
            case "`brr2`":
                return brr2;
            case "`cct2`":
                return cct2;
            case "`lightType`":
                return lightType;
            case "`hues`":
                return hues;
            case "`hues2`":
                return hues2;
            case "`saturation`":
                return saturation;
            case "`saturation2`":
                return saturation2;
            case "`scence`":
                return scence;
            case "`scence2`":
                return scence2;
            case "`name`":
                return name;
            case "`deviceStyle`":
                return deviceStyle;
            case "`pagerType`":
                return pagerType;
            // A column added to the table needs a case here as well as an entry in
            // ALL_COLUMN_PROPERTIES, or lookups of it end in this exception.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, DatabaseDevice model) {
        // Only this variant writes id; bindToInsertValues leaves it to the database.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Puts the sixteen non-key columns under backtick-quoted keys that match the SQL text;
     * lightType goes in as an Integer and the rest as strings, with a null field becoming NULL in
     * the row.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, DatabaseDevice model) {
        values.put("`deviceNickName`", model.getDeviceNickName());
        values.put("`deviceCode`", model.getDeviceCode());
        values.put("`brr`", model.getBRR());
        values.put("`cct`", model.getCCT());
        values.put("`brr2`", model.getBRR2());
        values.put("`cct2`", model.getCCT2());
        values.put("`lightType`", model.getLightType());
        values.put("`hues`", model.getHues());
        values.put("`hues2`", model.getHues2());
        values.put("`saturation`", model.getSaturation());
        values.put("`saturation2`", model.getSaturation2());
        values.put("`scence`", model.getScence());
        values.put("`scence2`", model.getScence2());
        values.put("`name`", model.getName());
        values.put("`deviceStyle`", model.getDeviceStyle());
        values.put("`pagerType`", model.getPagerType());
    }

    /**
     * With start 0 the positions run 1..16, the sixteen placeholders of getInsertStatementQuery;
     * bindStringOrNull binds SQL NULL when a getter returns null.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DatabaseDevice model, int start) {
        // Shifted by start: 0 fills the insert query, 1 (from bindToStatement) the compiled one after the id.
        statement.bindStringOrNull(1 + start, model.getDeviceNickName());
        statement.bindStringOrNull(2 + start, model.getDeviceCode());
        statement.bindStringOrNull(3 + start, model.getBRR());
        statement.bindStringOrNull(4 + start, model.getCCT());
        statement.bindStringOrNull(5 + start, model.getBRR2());
        statement.bindStringOrNull(6 + start, model.getCCT2());
        // Position 7 + start is the only integer parameter; with start 1 it lands at 8, right
        // after cct2.
        statement.bindLong(7 + start, model.getLightType());
        statement.bindStringOrNull(8 + start, model.getHues());
        statement.bindStringOrNull(9 + start, model.getHues2());
        statement.bindStringOrNull(10 + start, model.getSaturation());
        statement.bindStringOrNull(11 + start, model.getSaturation2());
        statement.bindStringOrNull(12 + start, model.getScence());
        statement.bindStringOrNull(13 + start, model.getScence2());
        statement.bindStringOrNull(14 + start, model.getName());
        statement.bindStringOrNull(15 + start, model.getDeviceStyle());
        statement.bindStringOrNull(16 + start, model.getPagerType());
    }

    /**
     * Fills the seventeen placeholders of getCompiledStatementQuery: the model's id at 1, then the
     * other columns at 2..17 through start = 1, so the insert keeps the existing key instead of a
     * generated one.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, DatabaseDevice model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DatabaseDevice model) {
        // The SET list (id first), then the id again for WHERE `id`=?.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getDeviceNickName());
        statement.bindStringOrNull(3, model.getDeviceCode());
        statement.bindStringOrNull(4, model.getBRR());
        statement.bindStringOrNull(5, model.getCCT());
        statement.bindStringOrNull(6, model.getBRR2());
        statement.bindStringOrNull(7, model.getCCT2());
        statement.bindLong(8, model.getLightType());
        statement.bindStringOrNull(9, model.getHues());
        statement.bindStringOrNull(10, model.getHues2());
        statement.bindStringOrNull(11, model.getSaturation());
        statement.bindStringOrNull(12, model.getSaturation2());
        statement.bindStringOrNull(13, model.getScence());
        statement.bindStringOrNull(14, model.getScence2());
        statement.bindStringOrNull(15, model.getName());
        statement.bindStringOrNull(16, model.getDeviceStyle());
        statement.bindStringOrNull(17, model.getPagerType());
        // Without this second id the WHERE placeholder stays unbound and no row matches; both ids
        // come from getId, so the SET leaves the key as it is.
        statement.bindLong(18, model.getId());
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery with the model's id.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DatabaseDevice model) {
        statement.bindLong(1, model.getId());
    }

    /**
     * The count query filters only on getPrimaryConditionClause, so a row with the same deviceCode
     * but another id does not count as this model.
     */
    @Override
    public final boolean exists(DatabaseDevice model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as not stored, and no count query runs.
        return model.getId() > 0 && SQLite.selectCountOf().from(DatabaseDevice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Reads the same field that updateAutoIncrement writes, so after an insert it reports the
     * generated key.
     */
    @Override
    public final Number getAutoIncrementingId(DatabaseDevice model) {
        return model.getId();
    }

    /**
     * Names the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery; the two
     * must match.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Called with the key SQLite generated; the Number is narrowed with intValue() to fit the
     * Integer type of the id property.
     */
    @Override
    public final void updateAutoIncrement(DatabaseDevice model, Number id) {
        model.setId(id.intValue());
    }

    /**
     * The auto-increment saver inserts through the query that leaves id out and passes the new key
     * to updateAutoIncrement.
     */
    @Override
    public final ModelSaver<DatabaseDevice> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Builds a one-term group, id equal to the model's id; a new group is made on every call, so
     * callers may add to it.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(DatabaseDevice model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Reads columns by unquoted name, so an absent or NULL column loads as the getter's default:
     * null for strings and 0 for id and lightType. A row loaded with id 0 then fails exists.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, DatabaseDevice model) {
        model.setId(cursor.getIntOrDefault("id"));
        model.setDeviceNickName(cursor.getStringOrDefault("deviceNickName"));
        model.setDeviceCode(cursor.getStringOrDefault("deviceCode"));
        model.setBRR(cursor.getStringOrDefault("brr"));
        model.setCCT(cursor.getStringOrDefault("cct"));
        model.setBRR2(cursor.getStringOrDefault("brr2"));
        model.setCCT2(cursor.getStringOrDefault("cct2"));
        model.setLightType(cursor.getIntOrDefault("lightType"));
        model.setHues(cursor.getStringOrDefault("hues"));
        model.setHues2(cursor.getStringOrDefault("hues2"));
        model.setSaturation(cursor.getStringOrDefault("saturation"));
        model.setSaturation2(cursor.getStringOrDefault("saturation2"));
        model.setScence(cursor.getStringOrDefault("scence"));
        model.setScence2(cursor.getStringOrDefault("scence2"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setDeviceStyle(cursor.getStringOrDefault("deviceStyle"));
        model.setPagerType(cursor.getStringOrDefault("pagerType"));
    }

    @Override
    public final Class<DatabaseDevice> getModelClass() {
        return DatabaseDevice.class;
    }

    /**
     * Backtick-quoted to match every SQL string here; the table takes the model class name.
     */
    @Override
    public final String getTableName() {
        return "`DatabaseDevice`";
    }

    /**
     * Blank model that loadFromCursor then fills field by field.
     */
    @Override
    public final DatabaseDevice newInstance() {
        return new DatabaseDevice();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * IF NOT EXISTS leaves an existing table untouched, so a column added to this string reaches
     * older installs only through a migration.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `DatabaseDevice`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceNickName` TEXT, `deviceCode` TEXT, `brr` TEXT, `cct` TEXT, `brr2` TEXT, `cct2` TEXT, `lightType` INTEGER, `hues` TEXT, `hues2` TEXT, `saturation` TEXT, `saturation2` TEXT, `scence` TEXT, `scence2` TEXT, `name` TEXT, `deviceStyle` TEXT, `pagerType` TEXT)";
    }

    /**
     * Sixteen columns and placeholders with id left out, in the same order as
     * bindToInsertStatement with start 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DatabaseDevice`(`deviceNickName`,`deviceCode`,`brr`,`cct`,`brr2`,`cct2`,`lightType`,`hues`,`hues2`,`saturation`,`saturation2`,`scence`,`scence2`,`name`,`deviceStyle`,`pagerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Seventeen placeholders with id first, filled by bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DatabaseDevice`(`id`,`deviceNickName`,`deviceCode`,`brr`,`cct`,`brr2`,`cct2`,`lightType`,`hues`,`hues2`,`saturation`,`saturation2`,`scence`,`scence2`,`name`,`deviceStyle`,`pagerType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Seventeen SET placeholders plus the one in WHERE make eighteen, the count bound in
     * bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DatabaseDevice` SET `id`=?,`deviceNickName`=?,`deviceCode`=?,`brr`=?,`cct`=?,`brr2`=?,`cct2`=?,`lightType`=?,`hues`=?,`hues2`=?,`saturation`=?,`saturation2`=?,`scence`=?,`scence2`=?,`name`=?,`deviceStyle`=?,`pagerType`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Removes at most one row, since id is the primary key.
        return "DELETE FROM `DatabaseDevice` WHERE `id`=?";
    }
}
