/*
 * Maps SoldafenScene objects to and from rows of the SoldafenScene table for the DBFlow library.
 * Each Property names one column, and the bind methods fill the ? slots of the SQL strings from
 * the model's getters, turning null strings into "" and writing integers as longs. sceneId is the
 * auto-increment primary key: the plain insert leaves it out for SQLite to assign and
 * updateAutoIncrement copies it back, while the compiled insert, update, delete and exists all use
 * it. loadFromCursor reads columns by name, so it does not depend on their order.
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

import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;

/**
 * Maps SoldafenScene to its SQLite table. Column order here must match the bind methods and the SQL
 * strings below, since parameters are bound by position.
 */
public final class SceneAdapter extends ModelAdapter<SoldafenScene> {
    public static final Property<String> EMAIL_NAME = new Property<>(SoldafenScene.class, "emailName");

    public static final Property<Integer> SCENE_ID = new Property<>(SoldafenScene.class, "sceneId");

    public static final Property<String> SCENE_NAME = new Property<>(SoldafenScene.class, "sceneName");

    public static final Property<Integer> DEVICE_NUM = new Property<>(SoldafenScene.class, "deviceNum");

    public static final Property<Integer> GROUP_NUM = new Property<>(SoldafenScene.class, "groupNum");

    public static final Property<Integer> REAL_STATUS = new Property<>(SoldafenScene.class, "realStatus");

    public static final Property<Integer> SERVER_ID = new Property<>(SoldafenScene.class, "serverId");

    public static final Property<Integer> SCENE_TYPE = new Property<>(SoldafenScene.class, "sceneType");

    // The names LightDataHelper and the scene sync read these columns under.
    public static final Property<Integer> sceneId = SCENE_ID;
    public static final Property<String> sceneName = SCENE_NAME;
    public static final Property<Integer> realStatus = REAL_STATUS;
    public static final Property<Integer> serverId = SERVER_ID;
    public static final Property<Integer> sceneType = SCENE_TYPE;

    /**
     * Same order as the columns in getCreationQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {EMAIL_NAME, SCENE_ID, SCENE_NAME, DEVICE_NUM, GROUP_NUM, REAL_STATUS, SERVER_ID, SCENE_TYPE};

    public SceneAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SoldafenScene> getModelClass() {
        return SoldafenScene.class;
    }

    @Override
    public final String getTableName() {
        return "`SoldafenScene`";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // sceneId is INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery, so SQLite assigns it
        // when the plain insert leaves it out.
        return "sceneId";
    }

    @Override
    public final void updateAutoIncrement(SoldafenScene model, Number id) {
        // The id arrives as a Number and is narrowed with intValue to fit the int field.
        model.setSceneId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(SoldafenScene model) {
        return model.getSceneId();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ModelSaver<SoldafenScene> createSingleModelSaver() {
        // Saves through the auto-increment saver, which reads and writes the key through
        // getAutoIncrementingId and updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    /**
     * Fills slots start+1 to start+7 in the order of getInsertStatementQuery. With start 0,
     * emailName goes to slot 1, sceneName to 2 and sceneType to 7. A null string is bound as "",
     * so this path never stores NULL in these text columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SoldafenScene model, int start) {
        if (model.getEmailName() != null) {
            statement.bindString(start + 1, model.getEmailName());
        } else {
            statement.bindString(start + 1, "");
        }

        if (model.getSceneName() != null) {
            statement.bindString(start + 2, model.getSceneName());
        } else {
            statement.bindString(start + 2, "");
        }

        statement.bindLong(start + 3, model.getDeviceNum());
        statement.bindLong(start + 4, model.getGroupNum());
        statement.bindLong(start + 5, model.getRealStatus());
        statement.bindLong(start + 6, model.getServerId());
        statement.bindLong(start + 7, model.getSceneType());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SoldafenScene model) {
        // The compiled query lists emailName first and sceneId second. Slots 3 onward come from
        // the insert binding at offset 1, and slots 1 and 2 are then set to emailName and sceneId.
        bindToInsertStatement(statement, model, 1);
        // With offset 1, the call above put emailName in slot 2, and the sceneId binding below
        // overwrites it. Both bindings must therefore stay after the call.
        if (model.getEmailName() != null) {
            statement.bindString(1, model.getEmailName());
        } else {
            statement.bindString(1, "");
        }
        statement.bindLong(2, model.getSceneId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SoldafenScene model) {
        // Slots 1 to 8 are the SET values in column order and slot 9 is the WHERE key. sceneId is
        // bound at both 2 and 9, so the row keeps its own key.
        if (model.getEmailName() != null) {
            statement.bindString(1, model.getEmailName());
        } else {
            statement.bindString(1, "");
        }

        statement.bindLong(2, model.getSceneId());

        if (model.getSceneName() != null) {
            statement.bindString(3, model.getSceneName());
        } else {
            statement.bindString(3, "");
        }

        statement.bindLong(4, model.getDeviceNum());
        statement.bindLong(5, model.getGroupNum());
        statement.bindLong(6, model.getRealStatus());
        statement.bindLong(7, model.getServerId());
        statement.bindLong(8, model.getSceneType());
        statement.bindLong(9, model.getSceneId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SoldafenScene model) {
        // The only slot is the WHERE sceneId of getDeleteStatementQuery.
        statement.bindLong(1, model.getSceneId());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SoldafenScene model) {
        // Keys are backtick-quoted like the column names in the SQL. sceneId is left out here, so
        // a row inserted from these values gets its key from SQLite.
        contentValues.put("`emailName`", (model.getEmailName() != null ? model.getEmailName() : ""));

        contentValues.put("`sceneName`", (model.getSceneName() != null ? model.getSceneName() : ""));

        contentValues.put("`deviceNum`", model.getDeviceNum());
        contentValues.put("`groupNum`", model.getGroupNum());
        contentValues.put("`realStatus`", model.getRealStatus());
        contentValues.put("`serverId`", model.getServerId());
        contentValues.put("`sceneType`", model.getSceneType());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, SoldafenScene model) {
        // Adds sceneId, then the seven other columns, for all eight.
        contentValues.put("`sceneId`", model.getSceneId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final boolean exists(SoldafenScene model, DatabaseWrapper wrapper) {
        // A sceneId of 0 or less counts as not yet saved and returns false without a query.
        // Otherwise it counts the rows matching the key; sceneId 5, for example, checks WHERE
        // sceneId = 5.
        return model.getSceneId() > 0
            && SQLite.selectCountOf()
            .from(SoldafenScene.class)
            .where(getPrimaryConditionClause(model))
            .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SoldafenScene model) {
        // A one-condition group on the primary key, used by exists.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(SCENE_ID.eq(model.getSceneId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Seven slots without sceneId, filled by bindToInsertStatement at start 0.
        return "INSERT INTO `SoldafenScene`(`emailName`,`sceneName`,`deviceNum`,`groupNum`,`realStatus`,`serverId`,`sceneType`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Eight slots including sceneId, filled by bindToStatement.
        return "INSERT INTO `SoldafenScene`(`emailName`,`sceneId`,`sceneName`,`deviceNum`,`groupNum`,`realStatus`,`serverId`,`sceneType`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine slots, filled by bindToUpdateStatement.
        return "UPDATE `SoldafenScene` SET `emailName`=?,`sceneId`=?,`sceneName`=?,`deviceNum`=?,`groupNum`=?,`realStatus`=?,`serverId`=?,`sceneType`=? WHERE `sceneId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SoldafenScene` WHERE `sceneId`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `SoldafenScene`(`emailName` TEXT, `sceneId` INTEGER PRIMARY KEY AUTOINCREMENT, `sceneName` TEXT, `deviceNum` INTEGER, `groupNum` INTEGER, `realStatus` INTEGER, `serverId` INTEGER, `sceneType` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SoldafenScene model) {
        // A missing or NULL text column reads as "" and a missing or NULL integer column reads as
        // 0.
        model.setEmailName(cursor.getStringOrDefault("emailName", ""));
        model.setSceneId(cursor.getIntOrDefault("sceneId"));
        model.setSceneName(cursor.getStringOrDefault("sceneName", ""));
        model.setDeviceNum(cursor.getIntOrDefault("deviceNum"));
        model.setGroupNum(cursor.getIntOrDefault("groupNum"));
        model.setRealStatus(cursor.getIntOrDefault("realStatus"));
        model.setServerId(cursor.getIntOrDefault("serverId"));
        model.setSceneType(cursor.getIntOrDefault("sceneType"));
    }

    @Override
    public final SoldafenScene newInstance() {
        return new SoldafenScene();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so "sceneName" and "`sceneName`" reach the
        // same case. Any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`emailName`": {
                return EMAIL_NAME;
            }
            case "`sceneId`": {
                return SCENE_ID;
            }
            case "`sceneName`": {
                return SCENE_NAME;
            }
            case "`deviceNum`": {
                return DEVICE_NUM;
            }
            case "`groupNum`": {
                return GROUP_NUM;
            }
            case "`realStatus`": {
                return REAL_STATUS;
            }
            case "`serverId`": {
                return SERVER_ID;
            }
            case "`sceneType`": {
                return SCENE_TYPE;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
