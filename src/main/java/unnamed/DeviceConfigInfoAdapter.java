/*
 * Maps DeviceConfigInfo objects to rows of the DeviceConfigInfo SQLite table for DBFlow. It
 * defines the table, its SQL statements and the typed column handles, copies model fields into
 * statements or ContentValues, and copies cursor rows back into models. Every binding method
 * relies on one fixed column order, id first and then 25 data columns ending with supportDmxMode,
 * which the CREATE, INSERT and UPDATE strings share, so a column added or moved must change all of
 * them together. The id is an auto-increment key, and a positive id is what marks a model as
 * already stored.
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

public final class DeviceConfigInfoAdapter extends ModelAdapter<DeviceConfigInfo> {
  /**
   * Typed column handles, one per table column, used to build query conditions such as the id
   * clause in getPrimaryConditionClause.
   */
  public static final Property<Integer> id = new Property<>(DeviceConfigInfo.class, "id");
  public static final Property<Integer> deviceClassify = new Property<>(DeviceConfigInfo.class, "deviceClassify");
  public static final Property<Integer> connectionType = new Property<>(DeviceConfigInfo.class, "connectionType");
  public static final Property<Integer> sceneClassify = new Property<>(DeviceConfigInfo.class, "sceneClassify");
  public static final Property<Integer> commandType = new Property<>(DeviceConfigInfo.class, "commandType");
  public static final Property<Integer> minColorTemperature = new Property<>(DeviceConfigInfo.class, "minColorTemperature");
  public static final Property<Integer> maxColorTemperature = new Property<>(DeviceConfigInfo.class, "maxColorTemperature");
  public static final Property<Boolean> haveGM = new Property<>(DeviceConfigInfo.class, "haveGM");
  public static final Property<Boolean> supportRGBCW = new Property<>(DeviceConfigInfo.class, "supportRGBCW");
  public static final Property<Boolean> supportHSI = new Property<>(DeviceConfigInfo.class, "supportHSI");
  public static final Property<Boolean> supportDC = new Property<>(DeviceConfigInfo.class, "supportDC");
  public static final Property<Boolean> supportFanMode = new Property<>(DeviceConfigInfo.class, "supportFanMode");
  public static final Property<Integer> fanModeType = new Property<>(DeviceConfigInfo.class, "fanModeType");
  public static final Property<Boolean> supportXY = new Property<>(DeviceConfigInfo.class, "supportXY");
  public static final Property<Boolean> supportGroup = new Property<>(DeviceConfigInfo.class, "supportGroup");
  public static final Property<Boolean> isHaveEffectPicker = new Property<>(DeviceConfigInfo.class, "isHaveEffectPicker");
  public static final Property<Integer> lightType = new Property<>(DeviceConfigInfo.class, "lightType");
  public static final Property<Integer> deviceLightImageId = new Property<>(DeviceConfigInfo.class, "deviceLightImageId");
  public static final Property<Integer> deviceDarkImageId = new Property<>(DeviceConfigInfo.class, "deviceDarkImageId");
  public static final Property<Integer> groupLightImageId = new Property<>(DeviceConfigInfo.class, "groupLightImageId");
  public static final Property<Integer> groupDarkImageId = new Property<>(DeviceConfigInfo.class, "groupDarkImageId");
  public static final Property<Integer> firmwareUpdateMode = new Property<>(DeviceConfigInfo.class, "firmwareUpdateMode");
  public static final Property<Integer> gelsClassify = new Property<>(DeviceConfigInfo.class, "gelsClassify");
  public static final Property<Integer> pixelEffectClassify = new Property<>(DeviceConfigInfo.class, "pixelEffectClassify");
  public static final Property<Integer> intUnit = new Property<>(DeviceConfigInfo.class, "intUnit");
  public static final Property<Boolean> supportDmxMode = new Property<>(DeviceConfigInfo.class, "supportDmxMode");

  // The column migration (ConfigInfoDataBase.ColumnAddMigration) names the columns it adds so.
  public static final Property<Boolean> supportRGBCWColumn = supportRGBCW;
  /**
   * Each alias is the very same Property object as the column it names, so a condition built from
   * either name targets the same column.
   */
  public static final Property<Integer> gelsClassifyColumn = gelsClassify;
  public static final Property<Integer> pixelEffectClassifyColumn = pixelEffectClassify;
  public static final Property<Boolean> supportDCColumn = supportDC;
  public static final Property<Boolean> supportFanModeColumn = supportFanMode;
  public static final Property<Boolean> supportXYColumn = supportXY;
  public static final Property<Boolean> isHaveEffectPickerColumn = isHaveEffectPicker;
  public static final Property<Integer> fanModeTypeColumn = fanModeType;
  public static final Property<Integer> intUnitColumn = intUnit;
  public static final Property<Boolean> supportDmxModeColumn = supportDmxMode;

  // LightDataHelper reads these columns under the names of the device lists it builds: the device
  // class (typeId), the connection (controlMode: 1 2.4G through a master, 2 Bluetooth) and the light type.
  public static final Property<Integer> typeId = deviceClassify;
  /**
   * Like typeId, these are the same objects as connectionType and lightType, not extra columns,
   * which is why ALL_COLUMN_PROPERTIES leaves them out.
   */
  public static final Property<Integer> controlMode = connectionType;
  public static final Property<Integer> deviceType = lightType;
  /**
   * Lists the 26 real columns in the CREATE TABLE order, id first; aliases are not repeated here.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,deviceClassify,connectionType,sceneClassify,commandType,minColorTemperature,maxColorTemperature,haveGM,supportRGBCW,supportHSI,supportDC,supportFanMode,fanModeType,supportXY,supportGroup,isHaveEffectPicker,lightType,deviceLightImageId,deviceDarkImageId,groupLightImageId,groupDarkImageId,firmwareUpdateMode,gelsClassify,pixelEffectClassify,intUnit,supportDmxMode};

  @Override
  public final Class<DeviceConfigInfo> getModelClass() {
    return DeviceConfigInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`DeviceConfigInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String name) {
    // A bare name is wrapped in backticks before matching, so "id" and "`id`" both resolve. The
    // match is case-sensitive, and an alias name fails: "typeId" becomes "`typeId`", has no case
    // and throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`pixelEffectClassify`": {
         return pixelEffectClassify;
      }
      case "`supportFanMode`": {
         return supportFanMode;
      }
      case "`supportDC`": {
         return supportDC;
      }
      case "`supportXY`": {
         return supportXY;
      }
      case "`gelsClassify`": {
         return gelsClassify;
      }
      case "`intUnit`": {
         return intUnit;
      }
      case "`maxColorTemperature`": {
         return maxColorTemperature;
      }
      case "`connectionType`": {
         return connectionType;
      }
      case "`lightType`": {
         return lightType;
      }
      case "`fanModeType`": {
         return fanModeType;
      }
      case "`commandType`": {
         return commandType;
      }
      case "`isHaveEffectPicker`": {
         return isHaveEffectPicker;
      }
      case "`groupLightImageId`": {
         return groupLightImageId;
      }
      case "`id`": {
         return id;
      }
      case "`deviceDarkImageId`": {
         return deviceDarkImageId;
      }
      case "`haveGM`": {
         return haveGM;
      }
      case "`groupDarkImageId`": {
         return groupDarkImageId;
      }
      case "`firmwareUpdateMode`": {
         return firmwareUpdateMode;
      }
      case "`sceneClassify`": {
         return sceneClassify;
      }
      case "`deviceClassify`": {
         return deviceClassify;
      }
      case "`supportDmxMode`": {
         return supportDmxMode;
      }
      case "`supportGroup`": {
         return supportGroup;
      }
      case "`deviceLightImageId`": {
         return deviceLightImageId;
      }
      case "`supportHSI`": {
         return supportHSI;
      }
      case "`supportRGBCW`": {
         return supportRGBCW;
      }
      case "`minColorTemperature`": {
         return minColorTemperature;
      }
      default: {
         throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // The insert query leaves this column out, so on a plain insert SQLite assigns its value.
    return "id";
  }

  @Override
  public final boolean exists(DeviceConfigInfo model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never stored, so false is returned without touching
    // the database; otherwise one COUNT query on the id decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DeviceConfigInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(DeviceConfigInfo model) {
    return model.getId();
  }

  @Override
  public final void updateAutoIncrement(DeviceConfigInfo model, Number id) {
    // The model keeps ids as int, so the row id SQLite assigned is narrowed with intValue before
    // being stored back.
    model.setId(id.intValue());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, DeviceConfigInfo model) {
    // Fills the compiled statement, which names id explicitly: id takes slot 1 and the start
    // offset of 1 moves deviceClassify to slot 2 and supportDmxMode to slot 26, matching the 26
    // placeholders of getCompiledStatementQuery.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      DeviceConfigInfo model) {
    // Slots 1 to 26 follow the SET list of getUpdateStatementQuery, id included, and slot 27 is
    // the WHERE id; both get the same id, so the row keeps its key while every other column is
    // overwritten.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindLong(2, model.getDeviceClassify());
    sqLiteStatement.bindLong(3, model.getConnectionType());
    sqLiteStatement.bindLong(4, model.getSceneClassify());
    sqLiteStatement.bindLong(5, model.getCommandType());
    sqLiteStatement.bindLong(6, model.getMinColorTemperature());
    sqLiteStatement.bindLong(7, model.getMaxColorTemperature());
    // Booleans are stored as 1 or 0 in INTEGER columns; loadFromCursor reads them back with
    // getBoolean.
    sqLiteStatement.bindLong(8, model.isHaveGM() ? 1L : 0L);
    sqLiteStatement.bindLong(9, model.isSupportRGBCW() ? 1L : 0L);
    sqLiteStatement.bindLong(10, model.isSupportHSI() ? 1L : 0L);
    sqLiteStatement.bindLong(11, model.isSupportDC() ? 1L : 0L);
    sqLiteStatement.bindLong(12, model.isSupportFanMode() ? 1L : 0L);
    sqLiteStatement.bindLong(13, model.getFanModeType());
    sqLiteStatement.bindLong(14, model.isSupportXY() ? 1L : 0L);
    sqLiteStatement.bindLong(15, model.isSupportGroup() ? 1L : 0L);
    sqLiteStatement.bindLong(16, model.isHaveEffectPicker() ? 1L : 0L);
    sqLiteStatement.bindLong(17, model.getLightType());
    sqLiteStatement.bindLong(18, model.getDeviceLightImageId());
    sqLiteStatement.bindLong(19, model.getDeviceDarkImageId());
    sqLiteStatement.bindLong(20, model.getGroupLightImageId());
    sqLiteStatement.bindLong(21, model.getGroupDarkImageId());
    sqLiteStatement.bindLong(22, model.getFirmwareUpdateMode());
    sqLiteStatement.bindLong(23, model.getGelsClassify());
    sqLiteStatement.bindLong(24, model.getPixelEffectClassify());
    sqLiteStatement.bindLong(25, model.getIntUnit());
    sqLiteStatement.bindLong(26, model.isSupportDmxMode() ? 1L : 0L);
    sqLiteStatement.bindLong(27, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      DeviceConfigInfo model) {
    // The delete query has a single placeholder, the id in its WHERE clause.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DeviceConfigInfo model) {
    // Unlike bindToInsertValues, this set carries the id, so the values can address an existing
    // row as well as insert one.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, DeviceConfigInfo model,
      int start) {
    // Slots are 1-based and shifted by start: with start 0 deviceClassify lands in slot 1 and
    // supportDmxMode in slot 25, matching the 25 placeholders of getInsertStatementQuery; with
    // start 1, as bindToStatement passes, each shifts by one to leave slot 1 for id.
    int i = start;
    sqLiteStatement.bindLong(1 + i, model.getDeviceClassify());
    sqLiteStatement.bindLong(2 + i, model.getConnectionType());
    sqLiteStatement.bindLong(3 + i, model.getSceneClassify());
    sqLiteStatement.bindLong(4 + i, model.getCommandType());
    sqLiteStatement.bindLong(5 + i, model.getMinColorTemperature());
    sqLiteStatement.bindLong(6 + i, model.getMaxColorTemperature());
    sqLiteStatement.bindLong(7 + i, model.isHaveGM() ? 1L : 0L);
    sqLiteStatement.bindLong(8 + i, model.isSupportRGBCW() ? 1L : 0L);
    sqLiteStatement.bindLong(9 + i, model.isSupportHSI() ? 1L : 0L);
    sqLiteStatement.bindLong(10 + i, model.isSupportDC() ? 1L : 0L);
    sqLiteStatement.bindLong(11 + i, model.isSupportFanMode() ? 1L : 0L);
    sqLiteStatement.bindLong(12 + i, model.getFanModeType());
    sqLiteStatement.bindLong(13 + i, model.isSupportXY() ? 1L : 0L);
    sqLiteStatement.bindLong(14 + i, model.isSupportGroup() ? 1L : 0L);
    sqLiteStatement.bindLong(15 + i, model.isHaveEffectPicker() ? 1L : 0L);
    sqLiteStatement.bindLong(16 + i, model.getLightType());
    sqLiteStatement.bindLong(17 + i, model.getDeviceLightImageId());
    sqLiteStatement.bindLong(18 + i, model.getDeviceDarkImageId());
    sqLiteStatement.bindLong(19 + i, model.getGroupLightImageId());
    sqLiteStatement.bindLong(20 + i, model.getGroupDarkImageId());
    sqLiteStatement.bindLong(21 + i, model.getFirmwareUpdateMode());
    sqLiteStatement.bindLong(22 + i, model.getGelsClassify());
    sqLiteStatement.bindLong(23 + i, model.getPixelEffectClassify());
    sqLiteStatement.bindLong(24 + i, model.getIntUnit());
    sqLiteStatement.bindLong(25 + i, model.isSupportDmxMode() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DeviceConfigInfo model) {
    // Keys are the backtick-quoted column names as in the SQL strings, and booleans are written as
    // 1 or 0 to match the statement bindings; id is left out so SQLite can assign it.
    contentValues.put("`deviceClassify`", model.getDeviceClassify());
    contentValues.put("`connectionType`", model.getConnectionType());
    contentValues.put("`sceneClassify`", model.getSceneClassify());
    contentValues.put("`commandType`", model.getCommandType());
    contentValues.put("`minColorTemperature`", model.getMinColorTemperature());
    contentValues.put("`maxColorTemperature`", model.getMaxColorTemperature());
    contentValues.put("`haveGM`", model.isHaveGM() ? 1 : 0);
    contentValues.put("`supportRGBCW`", model.isSupportRGBCW() ? 1 : 0);
    contentValues.put("`supportHSI`", model.isSupportHSI() ? 1 : 0);
    contentValues.put("`supportDC`", model.isSupportDC() ? 1 : 0);
    contentValues.put("`supportFanMode`", model.isSupportFanMode() ? 1 : 0);
    contentValues.put("`fanModeType`", model.getFanModeType());
    contentValues.put("`supportXY`", model.isSupportXY() ? 1 : 0);
    contentValues.put("`supportGroup`", model.isSupportGroup() ? 1 : 0);
    contentValues.put("`isHaveEffectPicker`", model.isHaveEffectPicker() ? 1 : 0);
    contentValues.put("`lightType`", model.getLightType());
    contentValues.put("`deviceLightImageId`", model.getDeviceLightImageId());
    contentValues.put("`deviceDarkImageId`", model.getDeviceDarkImageId());
    contentValues.put("`groupLightImageId`", model.getGroupLightImageId());
    contentValues.put("`groupDarkImageId`", model.getGroupDarkImageId());
    contentValues.put("`firmwareUpdateMode`", model.getFirmwareUpdateMode());
    contentValues.put("`gelsClassify`", model.getGelsClassify());
    contentValues.put("`pixelEffectClassify`", model.getPixelEffectClassify());
    contentValues.put("`intUnit`", model.getIntUnit());
    contentValues.put("`supportDmxMode`", model.isSupportDmxMode() ? 1 : 0);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DeviceConfigInfo model) {
    // getIntOrDefault falls back to 0 when the named column is absent from the cursor or holds
    // NULL, so each int field gets a value even from a partial row.
    model.setId(cursor.getIntOrDefault("id"));
    model.setDeviceClassify(cursor.getIntOrDefault("deviceClassify"));
    model.setConnectionType(cursor.getIntOrDefault("connectionType"));
    model.setSceneClassify(cursor.getIntOrDefault("sceneClassify"));
    model.setCommandType(cursor.getIntOrDefault("commandType"));
    model.setMinColorTemperature(cursor.getIntOrDefault("minColorTemperature"));
    model.setMaxColorTemperature(cursor.getIntOrDefault("maxColorTemperature"));
    // Boolean columns get the same fallback by hand: a column missing from the cursor (index -1)
    // or holding NULL sets the field to false rather than failing.
    int index_haveGM = cursor.getColumnIndex("haveGM");
    if(index_haveGM != -1 && !cursor.isNull(index_haveGM)) {
      model.setHaveGM(cursor.getBoolean(index_haveGM));
    } else {
      model.setHaveGM(false);
    }
    int index_supportRGBCW = cursor.getColumnIndex("supportRGBCW");
    if(index_supportRGBCW != -1 && !cursor.isNull(index_supportRGBCW)) {
      model.setSupportRGBCW(cursor.getBoolean(index_supportRGBCW));
    } else {
      model.setSupportRGBCW(false);
    }
    int index_supportHSI = cursor.getColumnIndex("supportHSI");
    if(index_supportHSI != -1 && !cursor.isNull(index_supportHSI)) {
      model.setSupportHSI(cursor.getBoolean(index_supportHSI));
    } else {
      model.setSupportHSI(false);
    }
    int index_supportDC = cursor.getColumnIndex("supportDC");
    if(index_supportDC != -1 && !cursor.isNull(index_supportDC)) {
      model.setSupportDC(cursor.getBoolean(index_supportDC));
    } else {
      model.setSupportDC(false);
    }
    int index_supportFanMode = cursor.getColumnIndex("supportFanMode");
    if(index_supportFanMode != -1 && !cursor.isNull(index_supportFanMode)) {
      model.setSupportFanMode(cursor.getBoolean(index_supportFanMode));
    } else {
      model.setSupportFanMode(false);
    }
    model.setFanModeType(cursor.getIntOrDefault("fanModeType"));
    int index_supportXY = cursor.getColumnIndex("supportXY");
    if(index_supportXY != -1 && !cursor.isNull(index_supportXY)) {
      model.setSupportXY(cursor.getBoolean(index_supportXY));
    } else {
      model.setSupportXY(false);
    }
    int index_supportGroup = cursor.getColumnIndex("supportGroup");
    if(index_supportGroup != -1 && !cursor.isNull(index_supportGroup)) {
      model.setSupportGroup(cursor.getBoolean(index_supportGroup));
    } else {
      model.setSupportGroup(false);
    }
    int index_isHaveEffectPicker = cursor.getColumnIndex("isHaveEffectPicker");
    if(index_isHaveEffectPicker != -1 && !cursor.isNull(index_isHaveEffectPicker)) {
      // The column is named isHaveEffectPicker while the setter is setHaveEffectPicker; a rename
      // must keep both this lookup and the SQL strings in step.
      model.setHaveEffectPicker(cursor.getBoolean(index_isHaveEffectPicker));
    } else {
      model.setHaveEffectPicker(false);
    }
    model.setLightType(cursor.getIntOrDefault("lightType"));
    model.setDeviceLightImageId(cursor.getIntOrDefault("deviceLightImageId"));
    model.setDeviceDarkImageId(cursor.getIntOrDefault("deviceDarkImageId"));
    model.setGroupLightImageId(cursor.getIntOrDefault("groupLightImageId"));
    model.setGroupDarkImageId(cursor.getIntOrDefault("groupDarkImageId"));
    model.setFirmwareUpdateMode(cursor.getIntOrDefault("firmwareUpdateMode"));
    model.setGelsClassify(cursor.getIntOrDefault("gelsClassify"));
    model.setPixelEffectClassify(cursor.getIntOrDefault("pixelEffectClassify"));
    model.setIntUnit(cursor.getIntOrDefault("intUnit"));
    int index_supportDmxMode = cursor.getColumnIndex("supportDmxMode");
    if(index_supportDmxMode != -1 && !cursor.isNull(index_supportDmxMode)) {
      model.setSupportDmxMode(cursor.getBoolean(index_supportDmxMode));
    } else {
      model.setSupportDmxMode(false);
    }
  }

  @Override
  public final DeviceConfigInfo newInstance() {
    // Gives DBFlow an empty model that loadFromCursor then fills from a row.
    return new DeviceConfigInfo();
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DeviceConfigInfo model) {
    // The primary key is id alone, so exists and any lookup through this clause match on id only.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  public DeviceConfigInfoAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ModelSaver<DeviceConfigInfo> createSingleModelSaver() {
    // The auto-increment saver chooses between the insert query without id and the compiled one
    // with id, and writes a newly assigned row id back through updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCreationQuery() {
    // lightType is UNIQUE ON CONFLICT FAIL, so inserting or updating a second row with a lightType
    // already in the table fails that statement. The other columns allow NULL, which
    // loadFromCursor turns into 0 or false.
    return "CREATE TABLE IF NOT EXISTS `DeviceConfigInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceClassify` INTEGER, `connectionType` INTEGER, `sceneClassify` INTEGER, `commandType` INTEGER, `minColorTemperature` INTEGER, `maxColorTemperature` INTEGER, `haveGM` INTEGER, `supportRGBCW` INTEGER, `supportHSI` INTEGER, `supportDC` INTEGER, `supportFanMode` INTEGER, `fanModeType` INTEGER, `supportXY` INTEGER, `supportGroup` INTEGER, `isHaveEffectPicker` INTEGER, `lightType` INTEGER UNIQUE ON CONFLICT FAIL, `deviceLightImageId` INTEGER, `deviceDarkImageId` INTEGER, `groupLightImageId` INTEGER, `groupDarkImageId` INTEGER, `firmwareUpdateMode` INTEGER, `gelsClassify` INTEGER, `pixelEffectClassify` INTEGER, `intUnit` INTEGER, `supportDmxMode` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id and has 25 placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `DeviceConfigInfo`(`deviceClassify`,`connectionType`,`sceneClassify`,`commandType`,`minColorTemperature`,`maxColorTemperature`,`haveGM`,`supportRGBCW`,`supportHSI`,`supportDC`,`supportFanMode`,`fanModeType`,`supportXY`,`supportGroup`,`isHaveEffectPicker`,`lightType`,`deviceLightImageId`,`deviceDarkImageId`,`groupLightImageId`,`groupDarkImageId`,`firmwareUpdateMode`,`gelsClassify`,`pixelEffectClassify`,`intUnit`,`supportDmxMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The 26 SET placeholders plus the WHERE id make 27 slots, the count bindToUpdateStatement
    // fills.
    return "UPDATE `DeviceConfigInfo` SET `id`=?,`deviceClassify`=?,`connectionType`=?,`sceneClassify`=?,`commandType`=?,`minColorTemperature`=?,`maxColorTemperature`=?,`haveGM`=?,`supportRGBCW`=?,`supportHSI`=?,`supportDC`=?,`supportFanMode`=?,`fanModeType`=?,`supportXY`=?,`supportGroup`=?,`isHaveEffectPicker`=?,`lightType`=?,`deviceLightImageId`=?,`deviceDarkImageId`=?,`groupLightImageId`=?,`groupDarkImageId`=?,`firmwareUpdateMode`=?,`gelsClassify`=?,`pixelEffectClassify`=?,`intUnit`=?,`supportDmxMode`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Removes at most one row, since id is the primary key.
    return "DELETE FROM `DeviceConfigInfo` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same as the insert query but with id first, 26 placeholders in all, so a model can be
    // written under an id it already holds.
    return "INSERT INTO `DeviceConfigInfo`(`id`,`deviceClassify`,`connectionType`,`sceneClassify`,`commandType`,`minColorTemperature`,`maxColorTemperature`,`haveGM`,`supportRGBCW`,`supportHSI`,`supportDC`,`supportFanMode`,`fanModeType`,`supportXY`,`supportGroup`,`isHaveEffectPicker`,`lightType`,`deviceLightImageId`,`deviceDarkImageId`,`groupLightImageId`,`groupDarkImageId`,`firmwareUpdateMode`,`gelsClassify`,`pixelEffectClassify`,`intUnit`,`supportDmxMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
