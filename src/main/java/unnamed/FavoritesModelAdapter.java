/*
 * Converts UserLightFavorites objects to and from rows of one SQLite table through DBFlow. It
 * declares a Property per column, the SQL text for create, insert, update and delete, and binders
 * that fill those statements' placeholders from the model's getters; loadFromCursor goes the other
 * way, setting each field from a cursor. There are two insert shapes: getInsertStatementQuery with
 * bindToInsertStatement at start 0 leaves id to the database, while getCompiledStatementQuery with
 * bindToStatement writes id explicitly. Each binder's slot order must follow the column order of
 * its SQL string, so a new column means editing the Property list, ALL_COLUMN_PROPERTIES,
 * getProperty, every SQL string, every binder and loadFromCursor together.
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
 * Maps UserLightFavorites to the UserLightFavorites table, whose id column is an autoincrement
 * primary key.
 */
public final class FavoritesModelAdapter extends ModelAdapter<UserLightFavorites> {
    /**
     * Each Property pairs the model class with a column name spelled as in getCreationQuery;
     * ColorHsv, ColorCct, ColorEffect, DevicesMac, DevicesName and CollectName start with a
     * capital, and that spelling must be kept wherever the name is matched.
     */
    public static final Property<Integer> ID = new Property<>(UserLightFavorites.class, "id");
    public static final Property<String> USER_EMAIL = new Property<>(UserLightFavorites.class, "userEmail");
    public static final Property<String> OLD_COLOR_EFFECT = new Property<>(UserLightFavorites.class, "oldColorEffect");
    public static final Property<Integer> TYPE = new Property<>(UserLightFavorites.class, "type");
    public static final Property<String> COLOR_HSV = new Property<>(UserLightFavorites.class, "ColorHsv");
    public static final Property<String> COLOR_CCT = new Property<>(UserLightFavorites.class, "ColorCct");
    public static final Property<String> COLOR_EFFECT = new Property<>(UserLightFavorites.class, "ColorEffect");
    public static final Property<String> RGBCW_STRING = new Property<>(UserLightFavorites.class, "rgbcwString");
    public static final Property<String> DEVICES_MAC = new Property<>(UserLightFavorites.class, "DevicesMac");
    public static final Property<String> DEVICES_NAME = new Property<>(UserLightFavorites.class, "DevicesName");
    public static final Property<String> COLLECT_NAME = new Property<>(UserLightFavorites.class, "CollectName");
    public static final Property<Long> DATA_TIME = new Property<>(UserLightFavorites.class, "dataTime");
    public static final Property<String> FAVORITE_STRING = new Property<>(UserLightFavorites.class, "favoriteString");
    public static final Property<Boolean> FAV_TOP = new Property<>(UserLightFavorites.class, "favTop");
    public static final Property<Long> TOP_TIME = new Property<>(UserLightFavorites.class, "topTime");
    public static final Property<Long> SERVER_ID = new Property<>(UserLightFavorites.class, "serverId");
    public static final Property<Integer> REAL_STATUS = new Property<>(UserLightFavorites.class, "realStatus");
    public static final Property<Integer> SCENE_ID = new Property<>(UserLightFavorites.class, "sceneId");
    public static final Property<Integer> SERVER_SCENE_ID = new Property<>(UserLightFavorites.class, "serverSceneId");
    public static final Property<String> GROUP_TYPE = new Property<>(UserLightFavorites.class, "groupType");

    // The names LightDataHelper reads these columns under.
    public static final Property<Integer> favoriteId = ID;
    /**
     * The aliases are the same Property objects, so a query built with emailName is identical to
     * one built with USER_EMAIL.
     */
    public static final Property<String> emailName = USER_EMAIL;
    public static final Property<Integer> collectType = TYPE;
    public static final Property<String> collectName = COLLECT_NAME;
    public static final Property<Integer> realStatus = REAL_STATUS;
    public static final Property<Integer> sceneId = SCENE_ID;
    public static final Property<Integer> serverSceneId = SERVER_SCENE_ID;
    /**
     * The order matches the column order in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, USER_EMAIL, OLD_COLOR_EFFECT, TYPE, COLOR_HSV, COLOR_CCT, COLOR_EFFECT, RGBCW_STRING, DEVICES_MAC, DEVICES_NAME, COLLECT_NAME, DATA_TIME, FAVORITE_STRING, FAV_TOP, TOP_TIME, SERVER_ID, REAL_STATUS, SCENE_ID, SERVER_SCENE_ID, GROUP_TYPE};

    @Override
    public final Property getProperty(String columnName) {
        // The name is backtick-quoted before matching, so "id" and "`id`" resolve alike. Any name
        // not in the table throws.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // String switch labels compare case-sensitively, so the capitals must match exactly; for
        // example "colorhsv" quotes to "`colorhsv`", matches no case and reaches the default.
        switch (quotedName) {
            case "`realStatus`":
                return REAL_STATUS;
            case "`dataTime`":
                return DATA_TIME;
            case "`ColorCct`":
                return COLOR_CCT;
            case "`ColorHsv`":
                return COLOR_HSV;
            case "`serverSceneId`":
                return SERVER_SCENE_ID;
            case "`serverId`":
                return SERVER_ID;
            case "`ColorEffect`":
                return COLOR_EFFECT;
            case "`type`":
                return TYPE;
            case "`favTop`":
                return FAV_TOP;
            case "`CollectName`":
                return COLLECT_NAME;
            case "`favoriteString`":
                return FAVORITE_STRING;
            case "`rgbcwString`":
                return RGBCW_STRING;
            case "`DevicesMac`":
                return DEVICES_MAC;
            case "`id`":
                return ID;
            case "`userEmail`":
                return USER_EMAIL;
            case "`groupType`":
                return GROUP_TYPE;
            case "`oldColorEffect`":
                return OLD_COLOR_EFFECT;
            case "`topTime`":
                return TOP_TIME;
            case "`sceneId`":
                return SCENE_ID;
            case "`DevicesName`":
                return DEVICES_NAME;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, UserLightFavorites model) {
        // Only this variant writes id. bindToInsertValues leaves it out so the database assigns it
        // on insert.
        values.put("`id`", model.getId());
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserLightFavorites model) {
        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserLightFavorites model, int start) {
        // Indexes are shifted by start. With start 0 they fill the 19 placeholders of
        // getInsertStatementQuery. With start 1, from bindToStatement, they fill slots 2 to 20 of
        // the compiled query; groupType, for example, lands at 19 + 1 = 20.
        statement.bindStringOrNull(1 + start, model.getUserEmail());
        statement.bindStringOrNull(2 + start, model.getOldColorEffect());
        // The int fields type, realStatus, sceneId and serverSceneId are widened to long for
        // bindLong; dataTime, topTime and serverId are already long and need no cast.
        statement.bindLong(3 + start, (long) model.getType());
        statement.bindStringOrNull(4 + start, model.getColorHsv());
        statement.bindStringOrNull(5 + start, model.getColorCct());
        statement.bindStringOrNull(6 + start, model.getColorEffect());
        statement.bindStringOrNull(7 + start, model.getRgbcwString());
        statement.bindStringOrNull(8 + start, model.getDevicesMac());
        statement.bindStringOrNull(9 + start, model.getDevicesName());
        statement.bindStringOrNull(10 + start, model.getCollectName());
        statement.bindLong(11 + start, model.getDataTime());
        statement.bindStringOrNull(12 + start, model.getFavoriteString());
        // The boolean is stored as 1 or 0 in an INTEGER column. loadFromCursor reads it back with
        // getBoolean.
        statement.bindLong(13 + start, model.isFavTop() ? 1L : 0L);
        statement.bindLong(14 + start, model.getTopTime());
        statement.bindLong(15 + start, model.getServerId());
        statement.bindLong(16 + start, (long) model.getRealStatus());
        statement.bindLong(17 + start, (long) model.getSceneId());
        statement.bindLong(18 + start, (long) model.getServerSceneId());
        statement.bindStringOrNull(19 + start, model.getGroupType());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserLightFavorites model) {
        // These are the same 19 columns as bindToInsertStatement, but they are keyed by the quoted
        // column name, so their order here does not matter.
        values.put("`userEmail`", model.getUserEmail());
        values.put("`oldColorEffect`", model.getOldColorEffect());
        values.put("`type`", model.getType());
        values.put("`ColorHsv`", model.getColorHsv());
        values.put("`ColorCct`", model.getColorCct());
        values.put("`ColorEffect`", model.getColorEffect());
        values.put("`rgbcwString`", model.getRgbcwString());
        values.put("`DevicesMac`", model.getDevicesMac());
        values.put("`DevicesName`", model.getDevicesName());
        values.put("`CollectName`", model.getCollectName());
        values.put("`dataTime`", model.getDataTime());
        values.put("`favoriteString`", model.getFavoriteString());
        // favTop is put as the Integer 1 or 0, the same value the statement binders write, so both
        // insert paths store it alike.
        values.put("`favTop`", model.isFavTop() ? 1 : 0);
        values.put("`topTime`", model.getTopTime());
        values.put("`serverId`", model.getServerId());
        values.put("`realStatus`", model.getRealStatus());
        values.put("`sceneId`", model.getSceneId());
        values.put("`serverSceneId`", model.getServerSceneId());
        values.put("`groupType`", model.getGroupType());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, UserLightFavorites model) {
        // Slot 1 holds the explicit id, so the compiled insert writes the model's own key.
        statement.bindLong(1, model.getId());
        this.bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserLightFavorites model) {
        // Slots 1 to 20 fill the SET list, id included, and slot 21 fills WHERE `id`=?. Both get
        // the same id, so the row keeps its key.
        statement.bindLong(1, model.getId());
        // Slots 2 to 20 follow bindToInsertStatement's order with start 1, written out here; a
        // column added there must be added here too, and the WHERE slot would then move from 21 to
        // 22.
        statement.bindStringOrNull(2, model.getUserEmail());
        statement.bindStringOrNull(3, model.getOldColorEffect());
        statement.bindLong(4, (long) model.getType());
        statement.bindStringOrNull(5, model.getColorHsv());
        statement.bindStringOrNull(6, model.getColorCct());
        statement.bindStringOrNull(7, model.getColorEffect());
        statement.bindStringOrNull(8, model.getRgbcwString());
        statement.bindStringOrNull(9, model.getDevicesMac());
        statement.bindStringOrNull(10, model.getDevicesName());
        statement.bindStringOrNull(11, model.getCollectName());
        statement.bindLong(12, model.getDataTime());
        statement.bindStringOrNull(13, model.getFavoriteString());
        statement.bindLong(14, model.isFavTop() ? 1L : 0L);
        statement.bindLong(15, model.getTopTime());
        statement.bindLong(16, model.getServerId());
        statement.bindLong(17, (long) model.getRealStatus());
        statement.bindLong(18, (long) model.getSceneId());
        statement.bindLong(19, (long) model.getServerSceneId());
        statement.bindStringOrNull(20, model.getGroupType());
        // This second id is the key that selects the row to change; the first one only rewrites
        // the id column to the same value.
        statement.bindLong(21, model.getId());
    }

    @Override
    public final boolean exists(UserLightFavorites model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as not stored, and no count query runs.
        return model.getId() > 0 && SQLite.selectCountOf().from(UserLightFavorites.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(UserLightFavorites model) {
        // Reports the current key to the saver; with updateAutoIncrement it lets the saver read
        // and set id without touching the field directly.
        return model.getId();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserLightFavorites model) {
        // Builds the condition `id` = model id, which exists uses for its count query; id is the
        // table's only key column.
        OperatorGroup group = OperatorGroup.clause();
        group.and(ID.eq(model.getId()));
        return group;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UserLightFavorites model) {
        // Each OrDefault call finds its column by name, so the cursor's column order does not
        // matter, and a column missing from a partial select or holding NULL yields the type's
        // default instead of throwing.
        model.setId(cursor.getIntOrDefault("id"));
        model.setUserEmail(cursor.getStringOrDefault("userEmail"));
        model.setOldColorEffect(cursor.getStringOrDefault("oldColorEffect"));
        model.setType(cursor.getIntOrDefault("type"));
        model.setColorHsv(cursor.getStringOrDefault("ColorHsv"));
        model.setColorCct(cursor.getStringOrDefault("ColorCct"));
        model.setColorEffect(cursor.getStringOrDefault("ColorEffect"));
        model.setRgbcwString(cursor.getStringOrDefault("rgbcwString"));
        model.setDevicesMac(cursor.getStringOrDefault("DevicesMac"));
        model.setDevicesName(cursor.getStringOrDefault("DevicesName"));
        model.setCollectName(cursor.getStringOrDefault("CollectName"));
        model.setDataTime(cursor.getLongOrDefault("dataTime"));
        model.setFavoriteString(cursor.getStringOrDefault("favoriteString"));
        // A column absent from the cursor (index -1) or holding NULL reads as false.
        int favTopIndex = cursor.getColumnIndex("favTop");
        boolean favTop;
        if (favTopIndex != -1 && !cursor.isNull(favTopIndex)) {
            favTop = cursor.getBoolean(favTopIndex);
        } else {
            favTop = false;
        }

        model.setFavTop(favTop);
        model.setTopTime(cursor.getLongOrDefault("topTime"));
        model.setServerId(cursor.getLongOrDefault("serverId"));
        model.setRealStatus(cursor.getIntOrDefault("realStatus"));
        model.setSceneId(cursor.getIntOrDefault("sceneId"));
        model.setServerSceneId(cursor.getIntOrDefault("serverSceneId"));
        model.setGroupType(cursor.getStringOrDefault("groupType"));
    }

    @Override
    public final UserLightFavorites newInstance() {
        return new UserLightFavorites();
    }

    @Override
    public final void updateAutoIncrement(UserLightFavorites model, Number id) {
        // The generated id is narrowed with intValue, so values beyond int range wrap.
        model.setId(id.intValue());
    }

    public FavoritesModelAdapter(DatabaseDefinition definition) {
        // The definition ties the adapter to its database; the adapter's other fields are static
        // constants, so each method depends only on its arguments.
        super(definition);
    }

    @Override
    public final ModelSaver<UserLightFavorites> createSingleModelSaver() {
        // Saver for an autoincrement key. It works with getAutoIncrementingId and
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Callers get the shared static array itself rather than a copy, so writing into it would
        // change it for every caller.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike getTableName, and matching the AUTOINCREMENT key column in
        // getCreationQuery.
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This has 20 placeholders including id, in the order bindToStatement uses. The plain
        // insert query below has 19 and omits id.
        return "INSERT INTO `UserLightFavorites`(`id`,`userEmail`,`oldColorEffect`,`type`,`ColorHsv`,`ColorCct`,`ColorEffect`,`rgbcwString`,`DevicesMac`,`DevicesName`,`CollectName`,`dataTime`,`favoriteString`,`favTop`,`topTime`,`serverId`,`realStatus`,`sceneId`,`serverSceneId`,`groupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every open without failing once the table exists. The
        // column spellings here must match the quoted cases in getProperty.
        return "CREATE TABLE IF NOT EXISTS `UserLightFavorites`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userEmail` TEXT, `oldColorEffect` TEXT, `type` INTEGER, `ColorHsv` TEXT, `ColorCct` TEXT, `ColorEffect` TEXT, `rgbcwString` TEXT, `DevicesMac` TEXT, `DevicesName` TEXT, `CollectName` TEXT, `dataTime` INTEGER, `favoriteString` TEXT, `favTop` INTEGER, `topTime` INTEGER, `serverId` INTEGER, `realStatus` INTEGER, `sceneId` INTEGER, `serverSceneId` INTEGER, `groupType` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The one placeholder is filled by bindToDeleteStatement with the model's id; an id that
        // matches no row deletes nothing.
        return "DELETE FROM `UserLightFavorites` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Filled by bindToInsertStatement with start 0, so slot 1 is userEmail and slot 19 is
        // groupType.
        return "INSERT INTO `UserLightFavorites`(`userEmail`,`oldColorEffect`,`type`,`ColorHsv`,`ColorCct`,`ColorEffect`,`rgbcwString`,`DevicesMac`,`DevicesName`,`CollectName`,`dataTime`,`favoriteString`,`favTop`,`topTime`,`serverId`,`realStatus`,`sceneId`,`serverSceneId`,`groupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<UserLightFavorites> getModelClass() {
        return UserLightFavorites.class;
    }

    @Override
    public final String getTableName() {
        // Returned already backtick-quoted, as in the SQL strings above.
        return "`UserLightFavorites`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Columns are listed in the same order as getCompiledStatementQuery, and
        // bindToUpdateStatement fills them in that order.
        return "UPDATE `UserLightFavorites` SET `id`=?,`userEmail`=?,`oldColorEffect`=?,`type`=?,`ColorHsv`=?,`ColorCct`=?,`ColorEffect`=?,`rgbcwString`=?,`DevicesMac`=?,`DevicesName`=?,`CollectName`=?,`dataTime`=?,`favoriteString`=?,`favTop`=?,`topTime`=?,`serverId`=?,`realStatus`=?,`sceneId`=?,`serverSceneId`=?,`groupType`=? WHERE `id`=?";
    }
}
