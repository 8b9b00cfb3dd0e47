/*
 * Maps TimelapseParam to the TimelapseParam SQLite table for DBFlow. It holds the column
 * properties, the create, insert and update SQL, and the code that binds model fields to statement
 * parameters or ContentValues. loadFromCursor rebuilds a model from a row. Booleans are stored as
 * 0 or 1, and abParam is stored as the abParam_id foreign key, saved or deleted with the parent
 * and reloaded with its own query. Parameters are matched by position, so the SQL strings and the
 * bind methods must change together.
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

public final class TimelapseParam_Table extends ModelAdapter<TimelapseParam> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(TimelapseParam.class, "id");

  public static final Property<String> name = new Property<String>(TimelapseParam.class, "name");

  public static final Property<Integer> fps = new Property<Integer>(TimelapseParam.class, "fps");

  public static final Property<Integer> timeLength = new Property<Integer>(TimelapseParam.class, "timeLength");

  public static final Property<Integer> shutterSpeed = new Property<Integer>(TimelapseParam.class, "shutterSpeed");

  public static final Property<Integer> singleFrameTime = new Property<Integer>(TimelapseParam.class, "singleFrameTime");

  public static final Property<Boolean> isStarted = new Property<Boolean>(TimelapseParam.class, "isStarted");

  public static final Property<Boolean> isAutoAB = new Property<Boolean>(TimelapseParam.class, "isAutoAB");

  public static final Property<Boolean> isBtoA = new Property<Boolean>(TimelapseParam.class, "isBtoA");

  /**
   * Foreign Key
   */
  public static final Property<Integer> abParam_id = new Property<Integer>(TimelapseParam.class, "abParam_id");

  public static final Property<String> deviceMac = new Property<String>(TimelapseParam.class, "deviceMac");

  public static final Property<Boolean> isPageStatus = new Property<Boolean>(TimelapseParam.class, "isPageStatus");

  public static final Property<Long> createTimestamp = new Property<Long>(TimelapseParam.class, "createTimestamp");

  public static final Property<Boolean> isEightyCentimeters = new Property<Boolean>(TimelapseParam.class, "isEightyCentimeters");

  public static final Property<Integer> trackTagCode = new Property<Integer>(TimelapseParam.class, "trackTagCode");

  /**
   * Order matches the column order of the create and compiled insert SQL. getAllColumnProperties
   * returns this same array, so a change to its elements is seen by every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,fps,timeLength,shutterSpeed,singleFrameTime,isStarted,isAutoAB,isBtoA,abParam_id,deviceMac,isPageStatus,createTimestamp,isEightyCentimeters,trackTagCode};

  public TimelapseParam_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Reports the model's current id; 0 on an unsaved model is what marks it as not yet inserted.
   */
  @Override
  public final Number getAutoIncrementingId(TimelapseParam model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`TimelapseParam`";
  }

  /**
   * The database id arrives as a Number and is narrowed with intValue because the model field is
   * an int.
   */
  @Override
  public final void updateAutoIncrement(TimelapseParam model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Class<TimelapseParam> getModelClass() {
    return TimelapseParam.class;
  }

  @Override
  public final String getCreationQuery() {
    // The name column is UNIQUE ON CONFLICT FAIL, so an insert or update that repeats an existing
    // name fails that statement; SQLite still allows several rows with a NULL name. abParam_id
    // references the id of the ABParam table with NO ACTION on update and delete, so the database
    // itself does not cascade changes into this table.
    return "CREATE TABLE IF NOT EXISTS `TimelapseParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT UNIQUE ON CONFLICT FAIL, `fps` INTEGER, `timeLength` INTEGER, `shutterSpeed` INTEGER, `singleFrameTime` INTEGER, `isStarted` INTEGER, `isAutoAB` INTEGER, `isBtoA` INTEGER, `abParam_id` INTEGER, `deviceMac` TEXT, `isPageStatus` INTEGER, `createTimestamp` INTEGER, `isEightyCentimeters` INTEGER, `trackTagCode` INTEGER, FOREIGN KEY(`abParam_id`) REFERENCES " + FlowManager.getTableName(ABParam.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Binds the 14 non-id columns at positions start+1 to start+14. With start 0 they fill the 14
   * placeholders of getInsertStatementQuery. bindToStatement binds id at 1 and passes start 1,
   * filling positions 2 to 15 of the 15-placeholder compiled query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, TimelapseParam model,
      int start) {
    sqLiteStatement.bindStringOrNull(start + 1, model.getName());
    sqLiteStatement.bindLong(start + 2, model.getFps());
    sqLiteStatement.bindLong(start + 3, model.getTimeLength());
    sqLiteStatement.bindLong(start + 4, model.getShutterSpeed());
    sqLiteStatement.bindLong(start + 5, model.getSingleFrameTime());
    sqLiteStatement.bindLong(start + 6, model.isStarted() ? 1L : 0L);
    sqLiteStatement.bindLong(start + 7, model.isAutoAB() ? 1L : 0L);
    sqLiteStatement.bindLong(start + 8, model.isBtoA() ? 1L : 0L);
    // A missing abParam binds NULL. A present one binds its id, which only points at a real row
    // once that ABParam has been saved; saveForeignKeys handles that save.
    if (model.getAbParam() != null) {
      sqLiteStatement.bindLong(start + 9, model.getAbParam().getId());
    } else {
      sqLiteStatement.bindNull(start + 9);
    }
    sqLiteStatement.bindStringOrNull(start + 10, model.getDeviceMac());
    sqLiteStatement.bindLong(start + 11, model.isPageStatus() ? 1L : 0L);
    sqLiteStatement.bindLong(start + 12, model.getCreateTimestamp());
    sqLiteStatement.bindLong(start + 13, model.isEightyCentimeters()? 1L : 0L);
    sqLiteStatement.bindLong(start + 14, model.getTrackTagCode());
  }

  /**
   * Unlike bindToInsertValues, this puts the id first so the values describe the whole row, key
   * included.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, TimelapseParam model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, TimelapseParam model) {
    contentValues.put("`name`", model.getName());
    contentValues.put("`fps`", model.getFps());
    contentValues.put("`timeLength`", model.getTimeLength());
    contentValues.put("`shutterSpeed`", model.getShutterSpeed());
    contentValues.put("`singleFrameTime`", model.getSingleFrameTime());
    contentValues.put("`isStarted`", model.isStarted() ? 1 : 0);
    contentValues.put("`isAutoAB`", model.isAutoAB() ? 1 : 0);
    contentValues.put("`isBtoA`", model.isBtoA() ? 1 : 0);
    if (model.getAbParam() != null) {
      contentValues.put("`abParam_id`", model.getAbParam().getId());
    } else {
      contentValues.putNull("`abParam_id`");
    }
    contentValues.put("`deviceMac`", model.getDeviceMac());
    contentValues.put("`isPageStatus`", model.isPageStatus() ? 1 : 0);
    contentValues.put("`createTimestamp`", model.getCreateTimestamp());
    contentValues.put("`isEightyCentimeters`", model.isEightyCentimeters() ? 1 : 0);
    contentValues.put("`trackTagCode`", model.getTrackTagCode());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, TimelapseParam model) {
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * The update query has 16 placeholders: positions 1 to 15 are the SET list, which includes id,
   * and 16 is the WHERE id. The id is bound twice with the same value, so the row keeps its key
   * while the other columns are rewritten.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, TimelapseParam model) {
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getName());
    sqLiteStatement.bindLong(3, model.getFps());
    sqLiteStatement.bindLong(4, model.getTimeLength());
    sqLiteStatement.bindLong(5, model.getShutterSpeed());
    sqLiteStatement.bindLong(6, model.getSingleFrameTime());
    sqLiteStatement.bindLong(7, model.isStarted() ? 1L : 0L);
    sqLiteStatement.bindLong(8, model.isAutoAB() ? 1L : 0L);
    sqLiteStatement.bindLong(9, model.isBtoA() ? 1L : 0L);
    if (model.getAbParam() != null) {
      sqLiteStatement.bindLong(10, model.getAbParam().getId());
    } else {
      sqLiteStatement.bindNull(10);
    }
    sqLiteStatement.bindStringOrNull(11, model.getDeviceMac());
    sqLiteStatement.bindLong(12, model.isPageStatus() ? 1L : 0L);
    sqLiteStatement.bindLong(13, model.getCreateTimestamp());
    sqLiteStatement.bindLong(14, model.isEightyCentimeters()? 1L : 0L);
    sqLiteStatement.bindLong(15, model.getTrackTagCode());
    sqLiteStatement.bindLong(16, model.getId());
  }

  /**
   * An id of 0 or below means the model was never inserted, so the method returns false without
   * running the count query. Otherwise it counts rows that match the primary-key clause. For
   * example, a new TimelapseParam() has id 0 and is reported as not existing.
   */
  @Override
  public final boolean exists(TimelapseParam model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(TimelapseParam.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * The clause holds the single condition id = model id, which both exists and keyed updates and
   * deletes use to find the row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(TimelapseParam model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Quoting first lets both name and `name` resolve to the same property. Any column name not
   * listed throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`fps`": {
        return fps;
      }
      case "`timeLength`": {
        return timeLength;
      }
      case "`shutterSpeed`": {
        return shutterSpeed;
      }
      case "`singleFrameTime`": {
        return singleFrameTime;
      }
      case "`isStarted`": {
        return isStarted;
      }
      case "`isAutoAB`": {
        return isAutoAB;
      }
      case "`isBtoA`": {
        return isBtoA;
      }
      case "`abParam_id`": {
        return abParam_id;
      }
      case "`deviceMac`": {
        return deviceMac;
      }
      case "`isPageStatus`": {
        return isPageStatus;
      }
      case "`createTimestamp`": {
        return createTimestamp;
      }
      case "`isEightyCentimeters`": {
        return isEightyCentimeters;
      }
      case "`trackTagCode`": {
        return trackTagCode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TimelapseParam` SET `id`=?,`name`=?,`fps`=?,`timeLength`=?,`shutterSpeed`=?,`singleFrameTime`=?,`isStarted`=?,`isAutoAB`=?,`isBtoA`=?,`abParam_id`=?,`deviceMac`=?,`isPageStatus`=?,`createTimestamp`=?,`isEightyCentimeters`=?,`trackTagCode`=? WHERE `id`=?";
  }

  /**
   * Saves the referenced ABParam through its own save so it has a stored id for abParam_id.
   * Nothing happens when abParam is null.
   */
  @Override
  public final void saveForeignKeys(TimelapseParam model, DatabaseWrapper wrapper) {
    if (model.getAbParam() != null) {
      model.getAbParam().save(wrapper);
    }
  }

  /**
   * Deleting a TimelapseParam through this adapter also deletes the ABParam row it references,
   * when one is set.
   */
  @Override
  public final void deleteForeignKeys(TimelapseParam model, DatabaseWrapper wrapper) {
    if (model.getAbParam() != null) {
      model.getAbParam().delete(wrapper);
    }
  }

  /**
   * The id is the only value bound for deletion, matching the primary-key clause.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, TimelapseParam model) {
    sqLiteStatement.bindLong(1, model.getId());
  }

  /**
   * Includes id and pairs with bindToStatement. getInsertStatementQuery leaves id out so SQLite
   * assigns it.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TimelapseParam`(`id`,`name`,`fps`,`timeLength`,`shutterSpeed`,`singleFrameTime`,`isStarted`,`isAutoAB`,`isBtoA`,`abParam_id`,`deviceMac`,`isPageStatus`,`createTimestamp`,`isEightyCentimeters`,`trackTagCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final TimelapseParam newInstance() {
    return new TimelapseParam();
  }

  /**
   * Chooses the saver for auto-incrementing keys, which works with getAutoIncrementingId and
   * updateAutoIncrement above.
   */
  @Override
  public final ModelSaver<TimelapseParam> createSingleModelSaver() {
    return new AutoIncrementModelSaver<TimelapseParam>();
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TimelapseParam`(`name`,`fps`,`timeLength`,`shutterSpeed`,`singleFrameTime`,`isStarted`,`isAutoAB`,`isBtoA`,`abParam_id`,`deviceMac`,`isPageStatus`,`createTimestamp`,`isEightyCentimeters`,`trackTagCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Int, long and string columns use the cursor's OrDefault getters. Each boolean first checks for
   * a missing column (index -1) or a NULL value and then falls back to false; otherwise a stored 1
   * reads as true.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, TimelapseParam model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setFps(cursor.getIntOrDefault("fps"));
    model.setTimeLength(cursor.getIntOrDefault("timeLength"));
    model.setShutterSpeed(cursor.getIntOrDefault("shutterSpeed"));
    model.setSingleFrameTime(cursor.getIntOrDefault("singleFrameTime"));
    int index_isStarted = cursor.getColumnIndex("isStarted");
    if (index_isStarted != -1 && !cursor.isNull(index_isStarted)) {
      model.setStarted(cursor.getBoolean(index_isStarted));
    } else {
      model.setStarted((boolean) false);
    }
    int index_isAutoAB = cursor.getColumnIndex("isAutoAB");
    if (index_isAutoAB != -1 && !cursor.isNull(index_isAutoAB)) {
      model.setAutoAB(cursor.getBoolean(index_isAutoAB));
    } else {
      model.setAutoAB((boolean) false);
    }
    int index_isBtoA = cursor.getColumnIndex("isBtoA");
    if (index_isBtoA != -1 && !cursor.isNull(index_isBtoA)) {
      model.setBtoA(cursor.getBoolean(index_isBtoA));
    } else {
      model.setBtoA((boolean) false);
    }
    // abParam is rebuilt by a separate select on ABParam for each row read. A NULL or absent
    // abParam_id sets null, and an id with no matching ABParam row also leaves null from
    // querySingle.
    int index_abParam_id = cursor.getColumnIndex("abParam_id");
    if (index_abParam_id != -1 && !cursor.isNull(index_abParam_id)) {
      model.setAbParam(SQLite.select()
      .from(ABParam.class).where()
      .and(ABParam_Table.id.eq(cursor.getInt(index_abParam_id)))
      .querySingle());
    } else {
      model.setAbParam(null);
    }
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    int index_isPageStatus = cursor.getColumnIndex("isPageStatus");
    if (index_isPageStatus != -1 && !cursor.isNull(index_isPageStatus)) {
      model.setPageStatus(cursor.getBoolean(index_isPageStatus));
    } else {
      model.setPageStatus((boolean) false);
    }
    model.setCreateTimestamp(cursor.getLongOrDefault("createTimestamp"));
    // A missing or NULL isEightyCentimeters column yields false here, while a freshly constructed
    // model starts at true.
    int index_isEightyCentimeters = cursor.getColumnIndex("isEightyCentimeters");
    if (index_isEightyCentimeters != -1 && !cursor.isNull(index_isEightyCentimeters)) {
      model.setEightyCentimeters(cursor.getBoolean(index_isEightyCentimeters));
    } else {
      model.setEightyCentimeters((boolean) false);
    }
    // A missing or NULL value takes the cursor's default, not the field initializer taken from
    // ERTrack.LENGTH_80.
    model.setTrackTagCode(cursor.getIntOrDefault("trackTagCode"));
  }
}
