/*
 * Maps RealtimeParam objects to and from the `RealtimeParam` SQLite table through DBFlow's
 * ModelAdapter. The static Property fields name each column and are used both for query building
 * and for getProperty lookups. The bind methods write model fields into statements or
 * ContentValues in a fixed column order, which must match the SQL strings returned further down,
 * and loadFromCursor reads rows back into a model. Booleans are stored as 1/0 integers, and the
 * linked ABParam is stored only as its id in abParam_id, with save and delete of this model
 * cascading to that ABParam. The id is assigned by SQLite's AUTOINCREMENT and written back into
 * the model through updateAutoIncrement.
 */
package soldafen.nginx.annularlight.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class RealtimeParam_Table extends ModelAdapter<RealtimeParam> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(RealtimeParam.class, "id");

  public static final Property<String> name = new Property<String>(RealtimeParam.class, "name");

  public static final Property<Integer> speed = new Property<Integer>(RealtimeParam.class, "speed");

  public static final Property<Boolean> autoReturn = new Property<Boolean>(RealtimeParam.class, "autoReturn");

  public static final Property<Boolean> isRamp = new Property<Boolean>(RealtimeParam.class, "isRamp");

  public static final Property<Boolean> isBtoA = new Property<Boolean>(RealtimeParam.class, "isBtoA");

  public static final Property<Boolean> isStarted = new Property<Boolean>(RealtimeParam.class, "isStarted");

  public static final Property<Boolean> isAutoAB = new Property<Boolean>(RealtimeParam.class, "isAutoAB");

  public static final Property<Integer> realtime = new Property<Integer>(RealtimeParam.class, "realtime");

  public static final Property<Integer> abParam_id = new Property<Integer>(RealtimeParam.class, "abParam_id");

  public static final Property<String> deviceMac = new Property<String>(RealtimeParam.class, "deviceMac");

  public static final Property<Boolean> isPageStatus = new Property<Boolean>(RealtimeParam.class, "isPageStatus");

  public static final Property<Long> createTimestamp = new Property<Long>(RealtimeParam.class, "createTimestamp");

  public static final Property<Boolean> isEightyCentimeters = new Property<Boolean>(RealtimeParam.class, "isEightyCentimeters");

  public static final Property<Integer> trackTagCode = new Property<Integer>(RealtimeParam.class, "trackTagCode");

  /**
   * Same column order as the creation and compiled insert queries; getAllColumnProperties hands
   * out this shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,speed,autoReturn,isRamp,isBtoA,isStarted,isAutoAB,realtime,abParam_id,deviceMac,isPageStatus,createTimestamp,isEightyCentimeters,trackTagCode};

  @Override
  public final Property getProperty(String name) {
    // Backticks are added when missing, so "speed" and "`speed`" both resolve to the speed
    // property.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return RealtimeParam_Table.name;
      }
      case "`speed`": {
        return speed;
      }
      case "`autoReturn`": {
        return autoReturn;
      }
      case "`isRamp`": {
        return RealtimeParam_Table.isRamp;
      }
      case "`isBtoA`": {
        return RealtimeParam_Table.isBtoA;
      }
      case "`isStarted`": {
        return RealtimeParam_Table.isStarted;
      }
      case "`isAutoAB`": {
        return RealtimeParam_Table.isAutoAB;
      }
      case "`realtime`": {
        return RealtimeParam_Table.realtime;
      }
      case "`abParam_id`": {
        return abParam_id;
      }
      case "`deviceMac`": {
        return deviceMac;
      }
      case "`isPageStatus`": {
        return RealtimeParam_Table.isPageStatus;
      }
      case "`createTimestamp`": {
        return RealtimeParam_Table.createTimestamp;
      }
      case "`isEightyCentimeters`": {
        return isEightyCentimeters;
      }
      case "`trackTagCode`": {
        return RealtimeParam_Table.trackTagCode;
      }
      default: {
        // An unknown column throws rather than returning null, so a misspelled column name
        // surfaces at once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, RealtimeParam model) {
    // ContentValues here also carry id, while bindToInsertValues adds the other 14 columns; plain
    // inserts skip id so that SQLite can assign it.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RealtimeParam model) {
    // The delete query has a single placeholder, WHERE `id`=?, so only the id is bound.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RealtimeParam model, int start) {
    // Positions are shifted by start. With start 0 this fills the 14 placeholders of
    // getInsertStatementQuery (name at 1). With start 1, via bindToStatement, placeholder 1 holds
    // id and name moves to 2.
    statement.bindStringOrNull(1 + start, model.getName());
    statement.bindLong(2 + start, model.getSpeed());
    statement.bindLong(3 + start, model.isAutoReturn() ? 1L: 0L);
    statement.bindLong(4 + start, model.isRamp() ? 1L: 0L);
    statement.bindLong(5 + start, model.isBtoA() ? 1L: 0L);
    statement.bindLong(6 + start, model.isStarted() ? 1L: 0L);
    statement.bindLong(7 + start, model.isAutoAB() ? 1L: 0L);
    statement.bindLong(8 + start, model.getRealtime());
    // A missing ABParam becomes SQL NULL. Otherwise only its id is stored, and its own fields are
    // saved separately by saveForeignKeys.
    if (model.getAbParam() != null) {
      statement.bindLong(9 + start, model.getAbParam().getId());
    } else {
      statement.bindNull(9 + start);
    }
    statement.bindStringOrNull(10 + start, model.getDeviceMac());
    statement.bindLong(11 + start, model.isPageStatus() ? 1L: 0L);
    statement.bindLong(12 + start, model.getCreateTimestamp());
    statement.bindLong(13 + start, model.isEightyCentimeters() ? 1L: 0L);
    statement.bindLong(14 + start, model.getTrackTagCode());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RealtimeParam model) {
    values.put("`name`", model.getName());
    values.put("`speed`", model.getSpeed());
    // Booleans go in as 1 or 0 to fit the INTEGER columns, and loadFromCursor reads them back with
    // getBoolean.
    values.put("`autoReturn`", model.isAutoReturn() ? 1 : 0);
    values.put("`isRamp`", model.isRamp() ? 1 : 0);
    values.put("`isBtoA`", model.isBtoA() ? 1 : 0);
    values.put("`isStarted`", model.isStarted() ? 1 : 0);
    values.put("`isAutoAB`", model.isAutoAB() ? 1 : 0);
    values.put("`realtime`", model.getRealtime());
    if (model.getAbParam() != null) {
      values.put("`abParam_id`", model.getAbParam().getId());
    } else {
      values.putNull("`abParam_id`");
    }
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`isPageStatus`", model.isPageStatus() ? 1 : 0);
    values.put("`createTimestamp`", model.getCreateTimestamp());
    values.put("`isEightyCentimeters`", model.isEightyCentimeters() ? 1 : 0);
    values.put("`trackTagCode`", model.getTrackTagCode());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, RealtimeParam model) {
    // The compiled insert query lists id first, so id takes placeholder 1 and every other column
    // shifts by one.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RealtimeParam model) {
    // The update binds 16 placeholders. Positions 1 to 15 are the SET values, starting with id,
    // and 16 is the WHERE id; both carry the same id, so the row keeps its key.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getSpeed());
    statement.bindLong(4, model.isAutoReturn() ? 1L : 0L);
    statement.bindLong(5, model.isRamp() ? 1L : 0L);
    statement.bindLong(6, model.isBtoA() ? 1L : 0L);
    statement.bindLong(7, model.isStarted() ? 1L : 0L);
    statement.bindLong(8, model.isAutoAB() ? 1L : 0L);
    statement.bindLong(9, model.getRealtime());
    if (model.getAbParam() != null) {
      statement.bindLong(10, model.getAbParam().getId());
    } else {
      statement.bindNull(10);
    }
    statement.bindStringOrNull(11, model.getDeviceMac());
    statement.bindLong(12, model.isPageStatus() ? 1L : 0L);
    statement.bindLong(13, model.getCreateTimestamp());
    statement.bindLong(14, model.isEightyCentimeters() ? 1L : 0L);
    statement.bindLong(15, model.getTrackTagCode());
    statement.bindLong(16, model.getId());
  }

  @Override
  public final void deleteForeignKeys(RealtimeParam model, DatabaseWrapper wrapper) {
    if (model.getAbParam() != null) {
      // Deleting this model also deletes its linked ABParam row, when one is set.
      model.getAbParam().delete(wrapper);
    }
  }

  @Override
  public final boolean exists(RealtimeParam model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as never saved and returns false without running a query;
    // otherwise the row count for that id decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(RealtimeParam.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RealtimeParam model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RealtimeParam model) {
    // The OrDefault reads fall back to a default value when the column is absent from the cursor
    // or holds NULL.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setSpeed(cursor.getIntOrDefault("speed"));
    // Each boolean column is looked up by index, and both a missing column (-1) and a NULL value
    // read as false.
    int index_autoReturn = cursor.getColumnIndex("autoReturn");
    if(index_autoReturn != -1 && !cursor.isNull(index_autoReturn)) {
      model.setAutoReturn(cursor.getBoolean(index_autoReturn));
    } else {
      model.setAutoReturn(false);
    }
    int index_isRamp = cursor.getColumnIndex("isRamp");
    if(index_isRamp != -1 && !cursor.isNull(index_isRamp)) {
      model.setRamp(cursor.getBoolean(index_isRamp));
    } else {
      model.setRamp(false);
    }
    int index_isBtoA = cursor.getColumnIndex("isBtoA");
    if(index_isBtoA != -1 && !cursor.isNull(index_isBtoA)) {
      model.setBtoA(cursor.getBoolean(index_isBtoA));
    } else {
      model.setBtoA(false);
    }
    int index_isStarted = cursor.getColumnIndex("isStarted");
    if(index_isStarted != -1 && !cursor.isNull(index_isStarted)) {
      model.setStarted(cursor.getBoolean(index_isStarted));
    } else {
      model.setStarted(false);
    }
    int index_isAutoAB = cursor.getColumnIndex("isAutoAB");
    if(index_isAutoAB != -1 && !cursor.isNull(index_isAutoAB)) {
      model.setAutoAB(cursor.getBoolean(index_isAutoAB));
    } else {
      model.setAutoAB(false);
    }
    model.setRealtime(cursor.getIntOrDefault("realtime"));
    int index_abParam_id = cursor.getColumnIndex("abParam_id");
    if(index_abParam_id != -1 && !cursor.isNull(index_abParam_id)) {
      // Each row with an abParam_id runs its own query for the ABParam. If no ABParam has that id,
      // querySingle yields null and the model is left without one.
      model.setAbParam(SQLite.select()
        .from(ABParam.class).where()
          .and(ABParam_Table.id.eq(cursor.getInt(index_abParam_id)))
          .querySingle());
    } else {
      model.setAbParam(null);
    }
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    int index_isPageStatus = cursor.getColumnIndex("isPageStatus");
    if(index_isPageStatus != -1 && !cursor.isNull(index_isPageStatus)) {
      model.setPageStatus(cursor.getBoolean(index_isPageStatus));
    } else {
      model.setPageStatus(false);
    }
    model.setCreateTimestamp(cursor.getLongOrDefault("createTimestamp"));
    int index_isEightyCentimeters = cursor.getColumnIndex("isEightyCentimeters");
    if(index_isEightyCentimeters != -1 && !cursor.isNull(index_isEightyCentimeters)) {
      model.setEightyCentimeters(cursor.getBoolean(index_isEightyCentimeters));
    } else {
      model.setEightyCentimeters(false);
    }
    model.setTrackTagCode(cursor.getIntOrDefault("trackTagCode"));
  }

  @Override
  public final RealtimeParam newInstance() {
    return new RealtimeParam();
  }

  @Override
  public final Number getAutoIncrementingId(RealtimeParam model) {
    // Read by AutoIncrementModelSaver to decide how the row is written; it pairs with
    // updateAutoIncrement.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }
  @Override
  public final void saveForeignKeys(RealtimeParam model, DatabaseWrapper wrapper) {
    if (model.getAbParam() != null) {
      // Saving this model first saves its linked ABParam, so that the id bound into abParam_id
      // refers to a stored row.
      model.getAbParam().save(wrapper);
    }
  }

  @Override
  public final void updateAutoIncrement(RealtimeParam model, Number id) {
    // After an insert the new row id is written back. intValue keeps only the low 32 bits, so ids
    // beyond int range would wrap.
    model.setId(id.intValue());
  }

  @Override
  public final ModelSaver<RealtimeParam> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final Class<RealtimeParam> getModelClass() {
    return RealtimeParam.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // A duplicate name makes the insert fail instead of replacing the row, because of UNIQUE ON
    // CONFLICT FAIL. The referenced table name is looked up from ABParam when this method is
    // called.
    return "CREATE TABLE IF NOT EXISTS `RealtimeParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT UNIQUE ON CONFLICT FAIL, `speed` INTEGER, `autoReturn` INTEGER, `isRamp` INTEGER, `isBtoA` INTEGER, `isStarted` INTEGER, `isAutoAB` INTEGER, `realtime` INTEGER, `abParam_id` INTEGER, `deviceMac` TEXT, `isPageStatus` INTEGER, `createTimestamp` INTEGER, `isEightyCentimeters` INTEGER, `trackTagCode` INTEGER, FOREIGN KEY(`abParam_id`) REFERENCES " + FlowManager.getTableName(ABParam.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id column is omitted so that AUTOINCREMENT assigns it; the 14 placeholders match
    // bindToInsertStatement with start 0.
    return "INSERT INTO `RealtimeParam`(`name`,`speed`,`autoReturn`,`isRamp`,`isBtoA`,`isStarted`,`isAutoAB`,`realtime`,`abParam_id`,`deviceMac`,`isPageStatus`,`createTimestamp`,`isEightyCentimeters`,`trackTagCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RealtimeParam` SET `id`=?,`name`=?,`speed`=?,`autoReturn`=?,`isRamp`=?,`isBtoA`=?,`isStarted`=?,`isAutoAB`=?,`realtime`=?,`abParam_id`=?,`deviceMac`=?,`isPageStatus`=?,`createTimestamp`=?,`isEightyCentimeters`=?,`trackTagCode`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RealtimeParam` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the plain insert, id is included, giving 15 placeholders filled by bindToStatement.
    return "INSERT INTO `RealtimeParam`(`id`,`name`,`speed`,`autoReturn`,`isRamp`,`isBtoA`,`isStarted`,`isAutoAB`,`realtime`,`abParam_id`,`deviceMac`,`isPageStatus`,`createTimestamp`,`isEightyCentimeters`,`trackTagCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`RealtimeParam`";
  }

  public RealtimeParam_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
