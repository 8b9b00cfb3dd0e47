/*
 * Maps the UserLightEffect model onto the UserLightEffect SQLite table for DBFlow. It supplies the
 * table's creation SQL and the insert, full-insert, update and delete SQL. It also binds model
 * fields to those statements' placeholders and reads a cursor row back into a model. Each SQL
 * string and its binder must list columns in the same order, since placeholders are filled by
 * position. The id column auto-increments: plain inserts leave it out, and the saver from
 * createSingleModelSaver works with updateAutoIncrement to write the assigned id back.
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

public class EffectTable extends ModelAdapter<UserLightEffect> {

  /**
   * Holds the id column definition.
   */
  public static final Property<Integer> ID = new Property<>(UserLightEffect.class, "id");
  /**
   * Each Property ties a column name to UserLightEffect so queries can build conditions such as
   * ID.eq(5). The names must match getCreationQuery exactly, including the capitalised ColorHsv,
   * ColorCct, ColorEffect, DevicesMac, DevicesName and CollectName.
   */
  public static final Property<String> USER_EMAIL = new Property<>(UserLightEffect.class, "userEmail");
  public static final Property<String> OLD_COLOR_EFFECT = new Property<>(UserLightEffect.class, "oldColorEffect");
  public static final Property<Integer> TYPE = new Property<>(UserLightEffect.class, "type");
  public static final Property<String> CCT_RANGE = new Property<>(UserLightEffect.class, "cctRange");
  public static final Property<String> COLOR_HSV = new Property<>(UserLightEffect.class, "ColorHsv");
  public static final Property<String> COLOR_CCT = new Property<>(UserLightEffect.class, "ColorCct");
  public static final Property<String> COLOR_EFFECT = new Property<>(UserLightEffect.class, "ColorEffect");
  public static final Property<String> RGBCW_STRING = new Property<>(UserLightEffect.class, "rgbcwString");
  public static final Property<String> DEVICES_MAC = new Property<>(UserLightEffect.class, "DevicesMac");
  public static final Property<String> DEVICES_NAME = new Property<>(UserLightEffect.class, "DevicesName");
  public static final Property<String> COLLECT_NAME = new Property<>(UserLightEffect.class, "CollectName");
  public static final Property<Long> DATA_TIME = new Property<>(UserLightEffect.class, "dataTime");
  public static final Property<String> GROUP_TYPE = new Property<>(UserLightEffect.class, "groupType");
  public static final Property<String> EFFECT_STRING = new Property<>(UserLightEffect.class, "effectString");
  public static final Property<Boolean> EFFECT_TOP = new Property<>(UserLightEffect.class, "effectTop");
  public static final Property<Long> TOP_TIME = new Property<>(UserLightEffect.class, "topTime");
  public static final Property<Long> SERVER_ID = new Property<>(UserLightEffect.class, "serverId");
  public static final Property<Integer> REAL_STATUS = new Property<>(UserLightEffect.class, "realStatus");
  public static final Property<Boolean> IS_FROM_DEMO = new Property<>(UserLightEffect.class, "isFromDemo");
  public static final Property<Integer> DMX_TYPE = new Property<>(UserLightEffect.class, "dmxType");
  public static final Property<String> FROM_USER = new Property<>(UserLightEffect.class, "fromUser");
  public static final Property<String> FIRST_FRAME_IMAGE = new Property<>(UserLightEffect.class, "firstFrameImage");
  public static final Property<Boolean> IS_AI = new Property<>(UserLightEffect.class, "isAi");

  // The names LightDataHelper and the effect screens read these columns under.
  public static final Property<Integer> id = ID;
  /**
   * Each alias is the same Property instance as its source constant, so effectId.eq(3) and
   * ID.eq(3) build the same condition. Four names, NAME among them, point at CollectName. These
   * lines must stay below the constants they copy, because static fields initialise in textual
   * order and an earlier line would copy null.
   */
  public static final Property<Integer> effectId = ID;
  public static final Property<Integer> localDataId = ID;
  public static final Property<String> emailName = USER_EMAIL;
  public static final Property<String> email = USER_EMAIL;
  public static final Property<Integer> effectType = TYPE;
  public static final Property<String> effectName = COLLECT_NAME;
  public static final Property<String> collectName = COLLECT_NAME;
  public static final Property<String> name = COLLECT_NAME;
  public static final Property<String> NAME = COLLECT_NAME;
  public static final Property<String> effectString = EFFECT_STRING;
  public static final Property<Long> dataTime = DATA_TIME;
  public static final Property<Boolean> isAiEffect = IS_AI;
  public static final Property<Integer> effectSource = DMX_TYPE;
  public static final Property<Integer> realStatus = REAL_STATUS;

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<UserLightEffect> getModelClass() {
    return UserLightEffect.class;
  }

  @Override
  public final String getTableName() {
    // The backticks let the name go into SQL verbatim.
    return "`UserLightEffect`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Number getAutoIncrementingId(UserLightEffect entity) {
    // exists treats an id of 0 or less as not yet stored.
    return entity.getId();
  }

  /**
   * Lists all 24 columns in the order of getCreationQuery and getCompiledStatementQuery. It sits
   * after the Property constants so static initialisation finds them non-null.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {ID, USER_EMAIL, OLD_COLOR_EFFECT, TYPE, CCT_RANGE,
      COLOR_HSV, COLOR_CCT, COLOR_EFFECT, RGBCW_STRING, DEVICES_MAC, DEVICES_NAME, COLLECT_NAME,
      DATA_TIME, GROUP_TYPE, EFFECT_STRING, EFFECT_TOP, TOP_TIME, SERVER_ID, REAL_STATUS,
      IS_FROM_DEMO, DMX_TYPE, FROM_USER, FIRST_FRAME_IMAGE, IS_AI};

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "type" and "`type`" reach the same case.
    // Matching is case-sensitive, so "colorhsv" falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return ID;
      }
      case "`userEmail`": {
        return USER_EMAIL;
      }
      case "`oldColorEffect`": {
        return OLD_COLOR_EFFECT;
      }
      case "`type`": {
        return TYPE;
      }
      case "`cctRange`": {
        return CCT_RANGE;
      }
      case "`ColorHsv`": {
        return COLOR_HSV;
      }
      case "`ColorCct`": {
        return COLOR_CCT;
      }
      case "`ColorEffect`": {
        return COLOR_EFFECT;
      }
      case "`rgbcwString`": {
        return RGBCW_STRING;
      }
      case "`DevicesMac`": {
        return DEVICES_MAC;
      }
      case "`DevicesName`": {
        return DEVICES_NAME;
      }
      case "`CollectName`": {
        return COLLECT_NAME;
      }
      case "`dataTime`": {
        return DATA_TIME;
      }
      case "`groupType`": {
        return GROUP_TYPE;
      }
      case "`effectString`": {
        return EFFECT_STRING;
      }
      case "`effectTop`": {
        return EFFECT_TOP;
      }
      case "`topTime`": {
        return TOP_TIME;
      }
      case "`serverId`": {
        return SERVER_ID;
      }
      case "`realStatus`": {
        return REAL_STATUS;
      }
      case "`isFromDemo`": {
        return IS_FROM_DEMO;
      }
      case "`dmxType`": {
        return DMX_TYPE;
      }
      case "`fromUser`": {
        return FROM_USER;
      }
      case "`firstFrameImage`": {
        return FIRST_FRAME_IMAGE;
      }
      case "`isAi`": {
        return IS_AI;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on insert. effectTop,
    // isFromDemo and isAi are INTEGER columns holding 0 or 1, and dataTime, topTime and serverId
    // hold long values.
    return "CREATE TABLE IF NOT EXISTS `UserLightEffect`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userEmail` TEXT, `oldColorEffect` TEXT, `type` INTEGER, `cctRange` TEXT, `ColorHsv` TEXT, `ColorCct` TEXT, `ColorEffect` TEXT, `rgbcwString` TEXT, `DevicesMac` TEXT, `DevicesName` TEXT, `CollectName` TEXT, `dataTime` INTEGER, `groupType` TEXT, `effectString` TEXT, `effectTop` INTEGER, `topTime` INTEGER, `serverId` INTEGER, `realStatus` INTEGER, `isFromDemo` INTEGER, `dmxType` INTEGER, `fromUser` TEXT, `firstFrameImage` TEXT, `isAi` INTEGER)";
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserLightEffect model) {
    // Unlike bindToInsertValues, which leaves the id out so SQLite can assign it, these values
    // carry the id.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserLightEffect model) {
    // Position 1 is the only placeholder, the one in getDeleteStatementQuery's WHERE `id`=?.
    statement.bindLong(1, (long) model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      UserLightEffect model, int start) {
    // start shifts every position. With start 0 the 23 values fill getInsertStatementQuery, with
    // userEmail at 1 and isAi at 23. With start 1, as bindToStatement calls it, they fill
    // positions 2 to 24 of getCompiledStatementQuery after the id at 1.
    statement.bindStringOrNull(1 + start, model.getUserEmail());
    statement.bindStringOrNull(2 + start, model.getOldColorEffect());
    statement.bindLong(3 + start, (long) model.getType());
    statement.bindStringOrNull(4 + start, model.getCctRange());
    statement.bindStringOrNull(5 + start, model.getColorHsv());
    statement.bindStringOrNull(6 + start, model.getColorCct());
    statement.bindStringOrNull(7 + start, model.getColorEffect());
    statement.bindStringOrNull(8 + start, model.getRgbcwString());
    statement.bindStringOrNull(9 + start, model.getDevicesMac());
    statement.bindStringOrNull(10 + start, model.getDevicesName());
    statement.bindStringOrNull(11 + start, model.getCollectName());
    statement.bindLong(12 + start, model.getDataTime());
    statement.bindStringOrNull(13 + start, model.getGroupType());
    statement.bindStringOrNull(14 + start, model.getEffectString());
    // Booleans are bound as 1 or 0 to match the INTEGER columns and the reads in loadFromCursor.
    statement.bindLong(15 + start, model.isEffectTop() ? 1L : 0L);
    statement.bindLong(16 + start, model.getTopTime());
    statement.bindLong(17 + start, model.getServerId());
    statement.bindLong(18 + start, (long) model.getRealStatus());
    statement.bindLong(19 + start, model.isFromDemo() ? 1L : 0L);
    statement.bindLong(20 + start, (long) model.getDmxType());
    statement.bindStringOrNull(21 + start, model.getFromUser());
    statement.bindStringOrNull(22 + start, model.getFirstFrameImage());
    statement.bindLong(23 + start, model.isAi() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserLightEffect model) {
    // Keys are backtick-quoted column names in the insert SQL's order, and booleans become 1 or 0.
    values.put("`userEmail`", model.getUserEmail());
    values.put("`oldColorEffect`", model.getOldColorEffect());
    values.put("`type`", model.getType());
    values.put("`cctRange`", model.getCctRange());
    values.put("`ColorHsv`", model.getColorHsv());
    values.put("`ColorCct`", model.getColorCct());
    values.put("`ColorEffect`", model.getColorEffect());
    values.put("`rgbcwString`", model.getRgbcwString());
    values.put("`DevicesMac`", model.getDevicesMac());
    values.put("`DevicesName`", model.getDevicesName());
    values.put("`CollectName`", model.getCollectName());
    values.put("`dataTime`", model.getDataTime());
    values.put("`groupType`", model.getGroupType());
    values.put("`effectString`", model.getEffectString());
    values.put("`effectTop`", model.isEffectTop() ? 1 : 0);
    values.put("`topTime`", model.getTopTime());
    values.put("`serverId`", model.getServerId());
    values.put("`realStatus`", model.getRealStatus());
    values.put("`isFromDemo`", model.isFromDemo() ? 1 : 0);
    values.put("`dmxType`", model.getDmxType());
    values.put("`fromUser`", model.getFromUser());
    values.put("`firstFrameImage`", model.getFirstFrameImage());
    values.put("`isAi`", model.isAi() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      UserLightEffect model) {
    // Fills the 24 placeholders of getCompiledStatementQuery: the id first, then the remaining
    // columns shifted by one.
    statement.bindLong(1, (long) model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      UserLightEffect model) {
    // Positions 1 to 24 fill the SET list in column order, and position 25 fills WHERE `id`=?.
    // Binding the same id in both places keeps the row's key unchanged. Moving a column here
    // without the same change in getUpdateStatementQuery writes values into the wrong columns.
    statement.bindLong(1, (long) model.getId());
    statement.bindStringOrNull(2, model.getUserEmail());
    statement.bindStringOrNull(3, model.getOldColorEffect());
    statement.bindLong(4, (long) model.getType());
    statement.bindStringOrNull(5, model.getCctRange());
    statement.bindStringOrNull(6, model.getColorHsv());
    statement.bindStringOrNull(7, model.getColorCct());
    statement.bindStringOrNull(8, model.getColorEffect());
    statement.bindStringOrNull(9, model.getRgbcwString());
    statement.bindStringOrNull(10, model.getDevicesMac());
    statement.bindStringOrNull(11, model.getDevicesName());
    statement.bindStringOrNull(12, model.getCollectName());
    statement.bindLong(13, model.getDataTime());
    statement.bindStringOrNull(14, model.getGroupType());
    statement.bindStringOrNull(15, model.getEffectString());
    statement.bindLong(16, model.isEffectTop() ? 1L : 0L);
    statement.bindLong(17, model.getTopTime());
    statement.bindLong(18, model.getServerId());
    statement.bindLong(19, (long) model.getRealStatus());
    statement.bindLong(20, model.isFromDemo() ? 1L : 0L);
    statement.bindLong(21, (long) model.getDmxType());
    statement.bindStringOrNull(22, model.getFromUser());
    statement.bindStringOrNull(23, model.getFirstFrameImage());
    statement.bindLong(24, model.isAi() ? 1L : 0L);
    statement.bindLong(25, (long) model.getId());
  }

  @Override
  public final boolean exists(UserLightEffect model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without a query, so an unsaved model counts as new.
    // Otherwise a COUNT over rows matching getPrimaryConditionClause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(UserLightEffect.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserLightEffect model) {
    // The primary key is id alone, so the clause is a single equality, for example id equal to 7
    // for a model whose id is 7.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserLightEffect model) {
    // The OrDefault getters look up each column by name and fall back when it is absent or NULL,
    // so a row from a narrower projection still loads. Numbers fall back to 0 and strings to null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserEmail(cursor.getStringOrDefault("userEmail"));
    model.setOldColorEffect(cursor.getStringOrDefault("oldColorEffect"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setCctRange(cursor.getStringOrDefault("cctRange"));
    model.setColorHsv(cursor.getStringOrDefault("ColorHsv"));
    model.setColorCct(cursor.getStringOrDefault("ColorCct"));
    model.setColorEffect(cursor.getStringOrDefault("ColorEffect"));
    model.setRgbcwString(cursor.getStringOrDefault("rgbcwString"));
    model.setDevicesMac(cursor.getStringOrDefault("DevicesMac"));
    model.setDevicesName(cursor.getStringOrDefault("DevicesName"));
    model.setCollectName(cursor.getStringOrDefault("CollectName"));
    model.setDataTime(cursor.getLongOrDefault("dataTime"));
    model.setGroupType(cursor.getStringOrDefault("groupType"));
    model.setEffectString(cursor.getStringOrDefault("effectString"));
    // Boolean columns are read by index with the fallback written out: a missing column (index -1)
    // or a NULL value gives false.
    int index_effectTop = cursor.getColumnIndex("effectTop");
    if (index_effectTop != -1 && !cursor.isNull(index_effectTop)) {
      model.setEffectTop(cursor.getBoolean(index_effectTop));
    } else {
      model.setEffectTop(false);
    }
    model.setTopTime(cursor.getLongOrDefault("topTime"));
    model.setServerId(cursor.getLongOrDefault("serverId"));
    model.setRealStatus(cursor.getIntOrDefault("realStatus"));
    int index_isFromDemo = cursor.getColumnIndex("isFromDemo");
    if (index_isFromDemo != -1 && !cursor.isNull(index_isFromDemo)) {
      model.setFromDemo(cursor.getBoolean(index_isFromDemo));
    } else {
      model.setFromDemo(false);
    }
    model.setDmxType(cursor.getIntOrDefault("dmxType"));
    model.setFromUser(cursor.getStringOrDefault("fromUser"));
    model.setFirstFrameImage(cursor.getStringOrDefault("firstFrameImage"));
    int index_isAi = cursor.getColumnIndex("isAi");
    if (index_isAi != -1 && !cursor.isNull(index_isAi)) {
      model.setAi(cursor.getBoolean(index_isAi));
    } else {
      model.setAi(false);
    }
  }

  @Override
  public final void updateAutoIncrement(UserLightEffect model,
      Number id) {
    // The new row id arrives as a Number, and intValue narrows it to the int id the model holds.
    model.setId(id.intValue());
  }

  @Override
  public final ModelSaver<UserLightEffect> createSingleModelSaver() {
    // Works with getAutoIncrementingColumnName and updateAutoIncrement so that SQLite chooses the
    // id on insert and the model receives it afterwards.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Its 24 placeholders include the id and are filled by bindToStatement, for inserts that write
    // the id explicitly.
    return "INSERT INTO `UserLightEffect`(`id`,`userEmail`,`oldColorEffect`,`type`,`cctRange`,`ColorHsv`,`ColorCct`,`ColorEffect`,`rgbcwString`,`DevicesMac`,`DevicesName`,`CollectName`,`dataTime`,`groupType`,`effectString`,`effectTop`,`topTime`,`serverId`,`realStatus`,`isFromDemo`,`dmxType`,`fromUser`,`firstFrameImage`,`isAi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final UserLightEffect newInstance() {
    return new UserLightEffect();
  }

  public EffectTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * As a static constant it is set at class load, before any query method below concatenates it.
   */
  private static final String TABLE_NAME = "UserLightEffect";

  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite assigns it. Its 23 placeholders are filled by bindToInsertStatement
    // with start 0.
    return "INSERT INTO `" + TABLE_NAME + "`(`userEmail`,`oldColorEffect`,`type`,`cctRange`,`ColorHsv`,`ColorCct`,`ColorEffect`,`rgbcwString`,`DevicesMac`,`DevicesName`,`CollectName`,`dataTime`,`groupType`,`effectString`,`effectTop`,`topTime`,`serverId`,`realStatus`,`isFromDemo`,`dmxType`,`fromUser`,`firstFrameImage`,`isAi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 25 placeholders, 24 in SET and one in WHERE, all filled by bindToUpdateStatement.
    return "UPDATE `" + TABLE_NAME + "` SET `id`=?,`userEmail`=?,`oldColorEffect`=?,`type`=?,`cctRange`=?,`ColorHsv`=?,`ColorCct`=?,`ColorEffect`=?,`rgbcwString`=?,`DevicesMac`=?,`DevicesName`=?,`CollectName`=?,`dataTime`=?,`groupType`=?,`effectString`=?,`effectTop`=?,`topTime`=?,`serverId`=?,`realStatus`=?,`isFromDemo`=?,`dmxType`=?,`fromUser`=?,`firstFrameImage`=?,`isAi`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `" + TABLE_NAME + "` WHERE `id`=?";
  }
}
