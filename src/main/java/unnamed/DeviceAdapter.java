/*
 * Every save, load, update and delete of LightDevice2 goes through this adapter, which keys rows
 * on deviceId. A first save inserts 57 columns without the key and takes the generated deviceId
 * back; bindToStatement instead inserts with a known key; updates rewrite all 58 columns of the
 * row whose deviceId matches; deletes and exists test deviceId only. Reads go through newInstance
 * and then loadFromCursor, which finds every column by name rather than position. Only the five
 * boolean fields are converted, to and from INTEGER 0/1; the rest map directly to TEXT or INTEGER.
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
 * Adapter that maps LightDevice2 to its table: column properties, the SQL text for every
 * statement, and the binding and loading code. The column order in the creation query,
 * allColumnProperties, the insert and update queries and each bind method must stay the same.
 * Adding, removing or moving a column means changing all of them together, or values land in the
 * wrong columns.
 */
public final class DeviceAdapter extends ModelAdapter<LightDevice2> {
  /**
   * Key column; its Integer type matches the INTEGER PRIMARY KEY and the int that
   * updateAutoIncrement writes back, and getPrimaryConditionClause compares against it.
   */
  public static final Property<Integer> deviceId = new Property<>(LightDevice2.class, "deviceId");

  public static final Property<String> emailName = new Property<>(LightDevice2.class, "emailName");

  public static final Property<String> deviceNickName = new Property<>(LightDevice2.class, "deviceNickName");

  /**
   * deviceNickName and modifiedName are separate TEXT columns; storing or loading one never
   * touches the other.
   */
  public static final Property<String> modifiedName = new Property<>(LightDevice2.class, "modifiedName");

  /**
   * deviceMac is plain TEXT with no UNIQUE constraint in the creation query, so the table can hold
   * several rows with the same value; only deviceId tells them apart.
   */
  public static final Property<String> deviceMac = new Property<>(LightDevice2.class, "deviceMac");

  public static final Property<Integer> deviceType = new Property<>(LightDevice2.class, "deviceType");

  /**
   * groupId is a single INTEGER while groupIdList beside it is TEXT; the adapter stores both as
   * given and does not keep them consistent with each other.
   */
  public static final Property<Integer> groupId = new Property<>(LightDevice2.class, "groupId");

  public static final Property<String> groupIdList = new Property<>(LightDevice2.class, "groupIdList");

  public static final Property<Integer> sceneId = new Property<>(LightDevice2.class, "sceneId");

  /**
   * Declared Boolean, but the column is INTEGER holding 0 or 1, the values every bind method here
   * writes for the flag.
   */
  public static final Property<Boolean> switchPower = new Property<>(LightDevice2.class, "switchPower");

  public static final Property<Boolean> isMainNode = new Property<>(LightDevice2.class, "isMainNode");

  public static final Property<Boolean> is24GDevice = new Property<>(LightDevice2.class, "is24GDevice");

  /**
   * From cct1 on, most settings come in numbered pairs (cct1/cct2, hsi1/hsi2 and so on); each
   * member is its own TEXT column, bound and loaded on its own.
   */
  public static final Property<String> cct1 = new Property<>(LightDevice2.class, "cct1");

  public static final Property<String> cct2 = new Property<>(LightDevice2.class, "cct2");

  public static final Property<String> hsi1 = new Property<>(LightDevice2.class, "hsi1");

  public static final Property<String> hsi2 = new Property<>(LightDevice2.class, "hsi2");

  public static final Property<String> scence1 = new Property<>(LightDevice2.class, "scence1");

  public static final Property<String> scence2 = new Property<>(LightDevice2.class, "scence2");

  public static final Property<String> rgbcw1 = new Property<>(LightDevice2.class, "rgbcw1");

  public static final Property<String> rgbcw2 = new Property<>(LightDevice2.class, "rgbcw2");

  public static final Property<String> colorCoordinate1 = new Property<>(LightDevice2.class, "colorCoordinate1");

  public static final Property<String> colorCoordinate2 = new Property<>(LightDevice2.class, "colorCoordinate2");

  public static final Property<String> gels1 = new Property<>(LightDevice2.class, "gels1");

  public static final Property<String> gels2 = new Property<>(LightDevice2.class, "gels2");

  public static final Property<String> pixel1 = new Property<>(LightDevice2.class, "pixel1");

  public static final Property<String> pixel2 = new Property<>(LightDevice2.class, "pixel2");

  public static final Property<String> musicFx = new Property<>(LightDevice2.class, "musicFx");

  /**
   * pagerType and sceneType are int fields in INTEGER columns, bound with bindLong and read with
   * getIntOrDefault.
   */
  public static final Property<Integer> pagerType = new Property<>(LightDevice2.class, "pagerType");

  public static final Property<Integer> sceneType = new Property<>(LightDevice2.class, "sceneType");

  public static final Property<Boolean> isCollect = new Property<>(LightDevice2.class, "isCollect");

  /**
   * The only Long property; SQLite INTEGER holds 64-bit values, so the column keeps the full long.
   */
  public static final Property<Long> serverId = new Property<>(LightDevice2.class, "serverId");

  public static final Property<Integer> realStatus = new Property<>(LightDevice2.class, "realStatus");

  public static final Property<String> deviceStyle = new Property<>(LightDevice2.class, "deviceStyle");

  public static final Property<String> subDeviceStyle = new Property<>(LightDevice2.class, "subDeviceStyle");

  public static final Property<String> deviceUuid = new Property<>(LightDevice2.class, "deviceUuid");

  /**
   * addTime is stored as TEXT, so ordering by this column compares strings, not times.
   */
  public static final Property<String> addTime = new Property<>(LightDevice2.class, "addTime");

  /**
   * serverGroupId, serverGroupIdList and serverSceneId are columns separate from groupId,
   * groupIdList and sceneId; nothing in this adapter copies between them.
   */
  public static final Property<Integer> serverGroupId = new Property<>(LightDevice2.class, "serverGroupId");

  public static final Property<String> serverGroupIdList = new Property<>(LightDevice2.class, "serverGroupIdList");

  /**
   * fanMode, tempUnitType and modeType are INTEGER columns, with modeString the TEXT column beside
   * them.
   */
  public static final Property<Integer> fanMode = new Property<>(LightDevice2.class, "fanMode");

  public static final Property<Integer> tempUnitType = new Property<>(LightDevice2.class, "tempUnitType");

  public static final Property<Integer> modeType = new Property<>(LightDevice2.class, "modeType");

  public static final Property<String> modeString = new Property<>(LightDevice2.class, "modeString");

  public static final Property<Integer> serverSceneId = new Property<>(LightDevice2.class, "serverSceneId");

  public static final Property<String> hsirgb1 = new Property<>(LightDevice2.class, "hsirgb1");

  public static final Property<String> hsirgb2 = new Property<>(LightDevice2.class, "hsirgb2");

  public static final Property<String> cctlib1 = new Property<>(LightDevice2.class, "cctlib1");

  public static final Property<String> cctlib2 = new Property<>(LightDevice2.class, "cctlib2");

  public static final Property<String> cctctob1 = new Property<>(LightDevice2.class, "cctctob1");

  public static final Property<String> cctctob2 = new Property<>(LightDevice2.class, "cctctob2");

  public static final Property<String> tempScene1 = new Property<>(LightDevice2.class, "tempScene1");

  public static final Property<String> tempScene2 = new Property<>(LightDevice2.class, "tempScene2");

  /**
   * switchDmx is the last of the five flags stored as 0/1.
   */
  public static final Property<Boolean> switchDmx = new Property<>(LightDevice2.class, "switchDmx");

  /**
   * dmxFlashStatus is an int, not a flag, so it keeps any stored number rather than only 0 or 1.
   */
  public static final Property<Integer> dmxFlashStatus = new Property<>(LightDevice2.class, "dmxFlashStatus");

  public static final Property<String> diy1 = new Property<>(LightDevice2.class, "diy1");

  public static final Property<String> diy2 = new Property<>(LightDevice2.class, "diy2");

  public static final Property<String> rgbw1 = new Property<>(LightDevice2.class, "rgbw1");

  public static final Property<String> rgbw2 = new Property<>(LightDevice2.class, "rgbw2");

  /**
   * Last column: placeholder 57 of the insert query, 58 of the compiled insert and the last of the
   * update's SET list.
   */
  public static final Property<Integer> deviceBattery = new Property<>(LightDevice2.class, "deviceBattery");

  /**
   * Listed in table column order with deviceId first. getAllColumnProperties returns this same
   * shared array, so callers must not modify it.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{deviceId,emailName,deviceNickName,modifiedName,deviceMac,deviceType,groupId,groupIdList,sceneId,switchPower,isMainNode,is24GDevice,cct1,cct2,hsi1,hsi2,scence1,scence2,rgbcw1,rgbcw2,colorCoordinate1,colorCoordinate2,gels1,gels2,pixel1,pixel2,musicFx,pagerType,sceneType,isCollect,serverId,realStatus,deviceStyle,subDeviceStyle,deviceUuid,addTime,serverGroupId,serverGroupIdList,fanMode,tempUnitType,modeType,modeString,serverSceneId,hsirgb1,hsirgb2,cctlib1,cctlib2,cctctob1,cctctob2,tempScene1,tempScene2,switchDmx,dmxFlashStatus,diy1,diy2,rgbw1,rgbw2,deviceBattery};

  /**
   * The database definition passed in is handed to the superclass, which owns it.
   */
  public DeviceAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Tells the framework which class this adapter handles; exists() builds its count query on
   * LightDevice2.class, which resolves to this table.
   */
  @Override
  public final Class<LightDevice2> getModelClass() {
    return LightDevice2.class;
  }

  /**
   * The table name differs from the model class name. Every SQL string in this class must use this
   * same quoted name.
   */
  @Override
  public final String getTableName() {
    return "`SoldafenDevice`";
  }

  /**
   * Quoting the name first lets callers pass either deviceId or `deviceId`. Any name not listed
   * here throws IllegalArgumentException rather than returning null, so a column added to the
   * table must also get a case here.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`deviceId`": {
        return deviceId;
      }
      case "`emailName`": {
        return emailName;
      }
      case "`deviceNickName`": {
        return deviceNickName;
      }
      case "`modifiedName`": {
        return modifiedName;
      }
      case "`deviceMac`": {
        return deviceMac;
      }
      case "`deviceType`": {
        return deviceType;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`groupIdList`": {
        return groupIdList;
      }
      case "`sceneId`": {
        return sceneId;
      }
      case "`switchPower`": {
        return switchPower;
      }
      case "`isMainNode`": {
        return isMainNode;
      }
      case "`is24GDevice`": {
        return is24GDevice;
      }
      case "`cct1`": {
        return cct1;
      }
      case "`cct2`": {
        return cct2;
      }
      case "`hsi1`": {
        return hsi1;
      }
      case "`hsi2`": {
        return hsi2;
      }
      case "`scence1`": {
        return scence1;
      }
      case "`scence2`": {
        return scence2;
      }
      case "`rgbcw1`": {
        return rgbcw1;
      }
      case "`rgbcw2`": {
        return rgbcw2;
      }
      case "`colorCoordinate1`": {
        return colorCoordinate1;
      }
      case "`colorCoordinate2`": {
        return colorCoordinate2;
      }
      case "`gels1`": {
        return gels1;
      }
      case "`gels2`": {
        return gels2;
      }
      case "`pixel1`": {
        return pixel1;
      }
      case "`pixel2`": {
        return pixel2;
      }
      case "`musicFx`": {
        return musicFx;
      }
      case "`pagerType`": {
        return pagerType;
      }
      case "`sceneType`": {
        return sceneType;
      }
      case "`isCollect`": {
        return isCollect;
      }
      case "`serverId`": {
        return serverId;
      }
      case "`realStatus`": {
        return realStatus;
      }
      case "`deviceStyle`": {
        return deviceStyle;
      }
      case "`subDeviceStyle`": {
        return subDeviceStyle;
      }
      case "`deviceUuid`": {
        return deviceUuid;
      }
      case "`addTime`": {
        return addTime;
      }
      case "`serverGroupId`": {
        return serverGroupId;
      }
      case "`serverGroupIdList`": {
        return serverGroupIdList;
      }
      case "`fanMode`": {
        return fanMode;
      }
      case "`tempUnitType`": {
        return tempUnitType;
      }
      case "`modeType`": {
        return modeType;
      }
      case "`modeString`": {
        return modeString;
      }
      case "`serverSceneId`": {
        return serverSceneId;
      }
      case "`hsirgb1`": {
        return hsirgb1;
      }
      case "`hsirgb2`": {
        return hsirgb2;
      }
      case "`cctlib1`": {
        return cctlib1;
      }
      case "`cctlib2`": {
        return cctlib2;
      }
      case "`cctctob1`": {
        return cctctob1;
      }
      case "`cctctob2`": {
        return cctctob2;
      }
      case "`tempScene1`": {
        return tempScene1;
      }
      case "`tempScene2`": {
        return tempScene2;
      }
      case "`switchDmx`": {
        return switchDmx;
      }
      case "`dmxFlashStatus`": {
        return dmxFlashStatus;
      }
      case "`diy1`": {
        return diy1;
      }
      case "`diy2`": {
        return diy2;
      }
      case "`rgbw1`": {
        return rgbw1;
      }
      case "`rgbw2`": {
        return rgbw2;
      }
      case "`deviceBattery`": {
        return deviceBattery;
      }
      // The switch compares exact strings, so a name differing only in case, such as `DeviceId`,
      // also ends here.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Writes the rowid SQLite generated back into the model after an insert. intValue() cuts the
   * number to an int, so this holds only while ids stay within int range.
   */
  @Override
  public final void updateAutoIncrement(LightDevice2 model, Number id) {
    model.setDeviceId(id.intValue());
  }

  /**
   * Returns the same field updateAutoIncrement sets, so after an insert it reports the generated
   * key.
   */
  @Override
  public final Number getAutoIncrementingId(LightDevice2 model) {
    return model.getDeviceId();
  }

  /**
   * Must match the INTEGER PRIMARY KEY AUTOINCREMENT column in getCreationQuery and the column
   * read by getAutoIncrementingId.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "deviceId";
  }

  /**
   * IF NOT EXISTS makes repeated creation a no-op. It does not add columns to a table that already
   * exists, so a new column on an existing install needs a separate migration.
   */
  @Override
  public final String getCreationQuery() {
    // The flags and serverId are declared INTEGER like the int fields; AUTOINCREMENT on deviceId
    // keeps SQLite from handing out the key of a deleted row again.
    return "CREATE TABLE IF NOT EXISTS `SoldafenDevice`(`deviceId` INTEGER PRIMARY KEY AUTOINCREMENT, `emailName` TEXT, `deviceNickName` TEXT, `modifiedName` TEXT, `deviceMac` TEXT, `deviceType` INTEGER, `groupId` INTEGER, `groupIdList` TEXT, `sceneId` INTEGER, `switchPower` INTEGER, `isMainNode` INTEGER, `is24GDevice` INTEGER, `cct1` TEXT, `cct2` TEXT, `hsi1` TEXT, `hsi2` TEXT, `scence1` TEXT, `scence2` TEXT, `rgbcw1` TEXT, `rgbcw2` TEXT, `colorCoordinate1` TEXT, `colorCoordinate2` TEXT, `gels1` TEXT, `gels2` TEXT, `pixel1` TEXT, `pixel2` TEXT, `musicFx` TEXT, `pagerType` INTEGER, `sceneType` INTEGER, `isCollect` INTEGER, `serverId` INTEGER, `realStatus` INTEGER, `deviceStyle` TEXT, `subDeviceStyle` TEXT, `deviceUuid` TEXT, `addTime` TEXT, `serverGroupId` INTEGER, `serverGroupIdList` TEXT, `fanMode` INTEGER, `tempUnitType` INTEGER, `modeType` INTEGER, `modeString` TEXT, `serverSceneId` INTEGER, `hsirgb1` TEXT, `hsirgb2` TEXT, `cctlib1` TEXT, `cctlib2` TEXT, `cctctob1` TEXT, `cctctob2` TEXT, `tempScene1` TEXT, `tempScene2` TEXT, `switchDmx` INTEGER, `dmxFlashStatus` INTEGER, `diy1` TEXT, `diy2` TEXT, `rgbw1` TEXT, `rgbw2` TEXT, `deviceBattery` INTEGER)";
  }

  /**
   * Binds the 57 non-key columns at positions start+1 .. start+57, in the order of
   * getInsertStatementQuery. deviceId is left out so SQLite assigns it from AUTOINCREMENT. With
   * start = 0, emailName goes to 1 and deviceBattery to 57. bindToStatement passes start = 1,
   * which moves them to 2..58 behind the key.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LightDevice2 model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getEmailName());
    statement.bindStringOrNull(2 + start, model.getDeviceNickName());
    statement.bindStringOrNull(3 + start, model.getModifiedName());
    statement.bindStringOrNull(4 + start, model.getDeviceMac());
    statement.bindLong(5 + start, model.getDeviceType());
    statement.bindLong(6 + start, model.getGroupId());
    statement.bindStringOrNull(7 + start, model.getGroupIdList());
    statement.bindLong(8 + start, model.getSceneId());
    // true is stored as 1 and false as 0, matching the 0/1 that the load code reads back as a
    // boolean.
    statement.bindLong(9 + start, model.isSwitchPower() ? 1L : 0L);
    statement.bindLong(10 + start, model.isMainNode() ? 1L : 0L);
    statement.bindLong(11 + start, model.is24GDevice() ? 1L : 0L);
    statement.bindStringOrNull(12 + start, model.getCct1());
    statement.bindStringOrNull(13 + start, model.getCct2());
    statement.bindStringOrNull(14 + start, model.getHsi1());
    statement.bindStringOrNull(15 + start, model.getHsi2());
    statement.bindStringOrNull(16 + start, model.getScence1());
    statement.bindStringOrNull(17 + start, model.getScence2());
    statement.bindStringOrNull(18 + start, model.getRgbcw1());
    statement.bindStringOrNull(19 + start, model.getRgbcw2());
    statement.bindStringOrNull(20 + start, model.getColorCoordinate1());
    statement.bindStringOrNull(21 + start, model.getColorCoordinate2());
    statement.bindStringOrNull(22 + start, model.getGels1());
    statement.bindStringOrNull(23 + start, model.getGels2());
    statement.bindStringOrNull(24 + start, model.getPixel1());
    statement.bindStringOrNull(25 + start, model.getPixel2());
    statement.bindStringOrNull(26 + start, model.getMusicFx());
    // pagerType here is an int bound with bindLong, unlike the TEXT pagerType of the
    // DatabaseDevice table.
    statement.bindLong(27 + start, model.getPagerType());
    statement.bindLong(28 + start, model.getSceneType());
    statement.bindLong(29 + start, model.isCollect() ? 1L : 0L);
    // bindLong takes the long serverId as it is. The int fields bound with bindLong are widened
    // without loss.
    statement.bindLong(30 + start, model.getServerId());
    statement.bindLong(31 + start, model.getRealStatus());
    statement.bindStringOrNull(32 + start, model.getDeviceStyle());
    statement.bindStringOrNull(33 + start, model.getSubDeviceStyle());
    statement.bindStringOrNull(34 + start, model.getDeviceUuid());
    statement.bindStringOrNull(35 + start, model.getAddTime());
    statement.bindLong(36 + start, model.getServerGroupId());
    statement.bindStringOrNull(37 + start, model.getServerGroupIdList());
    statement.bindLong(38 + start, model.getFanMode());
    statement.bindLong(39 + start, model.getTempUnitType());
    statement.bindLong(40 + start, model.getModeType());
    statement.bindStringOrNull(41 + start, model.getModeString());
    statement.bindLong(42 + start, model.getServerSceneId());
    statement.bindStringOrNull(43 + start, model.getHsirgb1());
    statement.bindStringOrNull(44 + start, model.getHsirgb2());
    statement.bindStringOrNull(45 + start, model.getCctlib1());
    statement.bindStringOrNull(46 + start, model.getCctlib2());
    statement.bindStringOrNull(47 + start, model.getCctctob1());
    statement.bindStringOrNull(48 + start, model.getCctctob2());
    statement.bindStringOrNull(49 + start, model.getTempScene1());
    statement.bindStringOrNull(50 + start, model.getTempScene2());
    statement.bindLong(51 + start, model.isSwitchDmx() ? 1L : 0L);
    statement.bindLong(52 + start, model.getDmxFlashStatus());
    statement.bindStringOrNull(53 + start, model.getDiy1());
    statement.bindStringOrNull(54 + start, model.getDiy2());
    statement.bindStringOrNull(55 + start, model.getRgbw1());
    statement.bindStringOrNull(56 + start, model.getRgbw2());
    // Each index here is one less than in bindToUpdateStatement: deviceBattery is 57 + start here
    // and 58 there.
    statement.bindLong(57 + start, model.getDeviceBattery());
  }

  /**
   * Unlike bindToInsertValues, this also puts deviceId, for writes that must keep the existing
   * key. The column keys are quoted to match the names in the SQL text.
   */
  @Override
  public final void bindToContentValues(ContentValues values, LightDevice2 model) {
    // Put as an Integer under the quoted key; bindToInsertValues then adds the 57 other keys to
    // the same values object.
    values.put("`deviceId`", model.getDeviceId());
    bindToInsertValues(values, model);
  }

  /**
   * Omits deviceId so that an insert through ContentValues gets a key assigned by SQLite. Boolean
   * fields are put as 1/0 to match the statement bindings.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, LightDevice2 model) {
    // String fields are put as they are, so a null model value becomes NULL in the row.
    values.put("`emailName`", model.getEmailName());
    values.put("`deviceNickName`", model.getDeviceNickName());
    values.put("`modifiedName`", model.getModifiedName());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`deviceType`", model.getDeviceType());
    values.put("`groupId`", model.getGroupId());
    values.put("`groupIdList`", model.getGroupIdList());
    values.put("`sceneId`", model.getSceneId());
    values.put("`switchPower`", model.isSwitchPower() ? 1 : 0);
    values.put("`isMainNode`", model.isMainNode() ? 1 : 0);
    values.put("`is24GDevice`", model.is24GDevice() ? 1 : 0);
    values.put("`cct1`", model.getCct1());
    values.put("`cct2`", model.getCct2());
    values.put("`hsi1`", model.getHsi1());
    values.put("`hsi2`", model.getHsi2());
    values.put("`scence1`", model.getScence1());
    values.put("`scence2`", model.getScence2());
    values.put("`rgbcw1`", model.getRgbcw1());
    values.put("`rgbcw2`", model.getRgbcw2());
    values.put("`colorCoordinate1`", model.getColorCoordinate1());
    values.put("`colorCoordinate2`", model.getColorCoordinate2());
    values.put("`gels1`", model.getGels1());
    values.put("`gels2`", model.getGels2());
    values.put("`pixel1`", model.getPixel1());
    values.put("`pixel2`", model.getPixel2());
    values.put("`musicFx`", model.getMusicFx());
    values.put("`pagerType`", model.getPagerType());
    values.put("`sceneType`", model.getSceneType());
    values.put("`isCollect`", model.isCollect() ? 1 : 0);
    // serverId goes in as a Long; the other numeric fields go in as Integer.
    values.put("`serverId`", model.getServerId());
    values.put("`realStatus`", model.getRealStatus());
    values.put("`deviceStyle`", model.getDeviceStyle());
    values.put("`subDeviceStyle`", model.getSubDeviceStyle());
    values.put("`deviceUuid`", model.getDeviceUuid());
    values.put("`addTime`", model.getAddTime());
    values.put("`serverGroupId`", model.getServerGroupId());
    values.put("`serverGroupIdList`", model.getServerGroupIdList());
    values.put("`fanMode`", model.getFanMode());
    values.put("`tempUnitType`", model.getTempUnitType());
    values.put("`modeType`", model.getModeType());
    values.put("`modeString`", model.getModeString());
    values.put("`serverSceneId`", model.getServerSceneId());
    values.put("`hsirgb1`", model.getHsirgb1());
    values.put("`hsirgb2`", model.getHsirgb2());
    values.put("`cctlib1`", model.getCctlib1());
    values.put("`cctlib2`", model.getCctlib2());
    values.put("`cctctob1`", model.getCctctob1());
    values.put("`cctctob2`", model.getCctctob2());
    values.put("`tempScene1`", model.getTempScene1());
    values.put("`tempScene2`", model.getTempScene2());
    values.put("`switchDmx`", model.isSwitchDmx() ? 1 : 0);
    values.put("`dmxFlashStatus`", model.getDmxFlashStatus());
    values.put("`diy1`", model.getDiy1());
    values.put("`diy2`", model.getDiy2());
    values.put("`rgbw1`", model.getRgbw1());
    values.put("`rgbw2`", model.getRgbw2());
    values.put("`deviceBattery`", model.getDeviceBattery());
  }

  /**
   * Fills the compiled insert query, which has 58 placeholders with deviceId first. The key is
   * bound at 1 and the remaining columns are shifted by one through start = 1. The result is an
   * insert that keeps the model's own id instead of letting SQLite choose one.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, LightDevice2 model) {
    statement.bindLong(1, model.getDeviceId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Binds 59 parameters for the update query: deviceId at 1 for "SET `deviceId`=?", the 57 other
   * columns at 2..58, and deviceId again at 59 for the WHERE clause. Both deviceId bindings must
   * use the same value, or the row is either missed or has its key rewritten.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LightDevice2 model) {
    statement.bindLong(1, model.getDeviceId());
    // From here each index is one more than in bindToInsertStatement with start 0: emailName is 2
    // here and 1 there.
    statement.bindStringOrNull(2, model.getEmailName());
    statement.bindStringOrNull(3, model.getDeviceNickName());
    statement.bindStringOrNull(4, model.getModifiedName());
    statement.bindStringOrNull(5, model.getDeviceMac());
    statement.bindLong(6, model.getDeviceType());
    statement.bindLong(7, model.getGroupId());
    statement.bindStringOrNull(8, model.getGroupIdList());
    statement.bindLong(9, model.getSceneId());
    // The flags sit at 10, 11, 12, 30 and 52 and take the same 1/0 form as the insert bindings.
    statement.bindLong(10, model.isSwitchPower() ? 1L : 0L);
    statement.bindLong(11, model.isMainNode() ? 1L : 0L);
    statement.bindLong(12, model.is24GDevice() ? 1L : 0L);
    statement.bindStringOrNull(13, model.getCct1());
    statement.bindStringOrNull(14, model.getCct2());
    statement.bindStringOrNull(15, model.getHsi1());
    statement.bindStringOrNull(16, model.getHsi2());
    statement.bindStringOrNull(17, model.getScence1());
    statement.bindStringOrNull(18, model.getScence2());
    statement.bindStringOrNull(19, model.getRgbcw1());
    statement.bindStringOrNull(20, model.getRgbcw2());
    statement.bindStringOrNull(21, model.getColorCoordinate1());
    statement.bindStringOrNull(22, model.getColorCoordinate2());
    statement.bindStringOrNull(23, model.getGels1());
    statement.bindStringOrNull(24, model.getGels2());
    statement.bindStringOrNull(25, model.getPixel1());
    statement.bindStringOrNull(26, model.getPixel2());
    statement.bindStringOrNull(27, model.getMusicFx());
    statement.bindLong(28, model.getPagerType());
    statement.bindLong(29, model.getSceneType());
    statement.bindLong(30, model.isCollect() ? 1L : 0L);
    // serverId at 31 is bound as a full long.
    statement.bindLong(31, model.getServerId());
    statement.bindLong(32, model.getRealStatus());
    statement.bindStringOrNull(33, model.getDeviceStyle());
    statement.bindStringOrNull(34, model.getSubDeviceStyle());
    statement.bindStringOrNull(35, model.getDeviceUuid());
    statement.bindStringOrNull(36, model.getAddTime());
    statement.bindLong(37, model.getServerGroupId());
    statement.bindStringOrNull(38, model.getServerGroupIdList());
    statement.bindLong(39, model.getFanMode());
    statement.bindLong(40, model.getTempUnitType());
    statement.bindLong(41, model.getModeType());
    statement.bindStringOrNull(42, model.getModeString());
    statement.bindLong(43, model.getServerSceneId());
    statement.bindStringOrNull(44, model.getHsirgb1());
    statement.bindStringOrNull(45, model.getHsirgb2());
    statement.bindStringOrNull(46, model.getCctlib1());
    statement.bindStringOrNull(47, model.getCctlib2());
    statement.bindStringOrNull(48, model.getCctctob1());
    statement.bindStringOrNull(49, model.getCctctob2());
    statement.bindStringOrNull(50, model.getTempScene1());
    statement.bindStringOrNull(51, model.getTempScene2());
    statement.bindLong(52, model.isSwitchDmx() ? 1L : 0L);
    statement.bindLong(53, model.getDmxFlashStatus());
    statement.bindStringOrNull(54, model.getDiy1());
    statement.bindStringOrNull(55, model.getDiy2());
    statement.bindStringOrNull(56, model.getRgbw1());
    statement.bindStringOrNull(57, model.getRgbw2());
    // 58 is the last SET placeholder; 59 remains for the WHERE clause.
    statement.bindLong(58, model.getDeviceBattery());
    // Second deviceId binding, for "WHERE `deviceId`=?". Leaving it out leaves the WHERE
    // placeholder unbound, so no row matches.
    statement.bindLong(59, model.getDeviceId());
  }

  /**
   * A deviceId of 0 or less is treated as never saved, so the count query is skipped and false is
   * returned. Any positive id is checked against the table, because a model can carry an id whose
   * row has been deleted.
   */
  @Override
  public final boolean exists(LightDevice2 model, DatabaseWrapper wrapper) {
    // hasData runs the count with the deviceId condition and is true when the count is above zero.
    return model.getDeviceId() > 0 && SQLite.selectCountOf()
    .from(LightDevice2.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Identifies a row by deviceId alone. Update, delete and exists all use this single-column key.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(LightDevice2 model) {
    // A new group on every call, so a caller adding terms to the returned clause does not affect
    // later calls.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(deviceId.eq(model.getDeviceId()));
    return clause;
  }

  /**
   * Fills every field of an existing model from the cursor's current row, looking each column up
   * by unquoted name.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, LightDevice2 model) {
    // The *OrDefault getters cover a missing column or a NULL value. Strings then load as null,
    // and int and long fields as 0. A deviceId of 0 makes exists() report false.
    model.setDeviceId(cursor.getIntOrDefault("deviceId"));
    model.setEmailName(cursor.getStringOrDefault("emailName"));
    model.setDeviceNickName(cursor.getStringOrDefault("deviceNickName"));
    model.setModifiedName(cursor.getStringOrDefault("modifiedName"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    // Int fields share the *OrDefault rule: a NULL deviceType and a stored 0 both load as 0.
    model.setDeviceType(cursor.getIntOrDefault("deviceType"));
    model.setGroupId(cursor.getIntOrDefault("groupId"));
    model.setGroupIdList(cursor.getStringOrDefault("groupIdList"));
    model.setSceneId(cursor.getIntOrDefault("sceneId"));
    // Booleans are stored as INTEGER 0/1. A missing column or a NULL value loads as false, so a
    // row with no stored flag cannot be told apart from one saved as false.
    int index_switchPower = cursor.getColumnIndex("switchPower");
    // getColumnIndex returns -1 for an absent column, and isNull is called only after that check,
    // since it needs a valid index.
    if (index_switchPower != -1 && !cursor.isNull(index_switchPower)) {
      // getBoolean reads the stored INTEGER back as the flag, with 1 for true as the bind methods
      // write it.
      model.setSwitchPower(cursor.getBoolean(index_switchPower));
    } else {
      model.setSwitchPower(false);
    }
    // The column keeps its is prefix while the setter drops it; the string passed here must match
    // the column, not the method.
    int index_isMainNode = cursor.getColumnIndex("isMainNode");
    if (index_isMainNode != -1 && !cursor.isNull(index_isMainNode)) {
      model.setMainNode(cursor.getBoolean(index_isMainNode));
    } else {
      model.setMainNode(false);
    }
    // Same for is24GDevice: the column string keeps the full name although the setter is
    // set24GDevice.
    int index_is24GDevice = cursor.getColumnIndex("is24GDevice");
    if (index_is24GDevice != -1 && !cursor.isNull(index_is24GDevice)) {
      model.set24GDevice(cursor.getBoolean(index_is24GDevice));
    } else {
      model.set24GDevice(false);
    }
    model.setCct1(cursor.getStringOrDefault("cct1"));
    model.setCct2(cursor.getStringOrDefault("cct2"));
    model.setHsi1(cursor.getStringOrDefault("hsi1"));
    model.setHsi2(cursor.getStringOrDefault("hsi2"));
    model.setScence1(cursor.getStringOrDefault("scence1"));
    model.setScence2(cursor.getStringOrDefault("scence2"));
    model.setRgbcw1(cursor.getStringOrDefault("rgbcw1"));
    model.setRgbcw2(cursor.getStringOrDefault("rgbcw2"));
    model.setColorCoordinate1(cursor.getStringOrDefault("colorCoordinate1"));
    model.setColorCoordinate2(cursor.getStringOrDefault("colorCoordinate2"));
    model.setGels1(cursor.getStringOrDefault("gels1"));
    model.setGels2(cursor.getStringOrDefault("gels2"));
    model.setPixel1(cursor.getStringOrDefault("pixel1"));
    model.setPixel2(cursor.getStringOrDefault("pixel2"));
    model.setMusicFx(cursor.getStringOrDefault("musicFx"));
    model.setPagerType(cursor.getIntOrDefault("pagerType"));
    model.setSceneType(cursor.getIntOrDefault("sceneType"));
    // isCollect, like isMainNode, keeps the is prefix only in the column name.
    int index_isCollect = cursor.getColumnIndex("isCollect");
    if (index_isCollect != -1 && !cursor.isNull(index_isCollect)) {
      model.setCollect(cursor.getBoolean(index_isCollect));
    } else {
      model.setCollect(false);
    }
    // serverId is the one long field; it is read with getLongOrDefault so values beyond int range
    // survive.
    model.setServerId(cursor.getLongOrDefault("serverId"));
    model.setRealStatus(cursor.getIntOrDefault("realStatus"));
    model.setDeviceStyle(cursor.getStringOrDefault("deviceStyle"));
    model.setSubDeviceStyle(cursor.getStringOrDefault("subDeviceStyle"));
    model.setDeviceUuid(cursor.getStringOrDefault("deviceUuid"));
    model.setAddTime(cursor.getStringOrDefault("addTime"));
    model.setServerGroupId(cursor.getIntOrDefault("serverGroupId"));
    model.setServerGroupIdList(cursor.getStringOrDefault("serverGroupIdList"));
    model.setFanMode(cursor.getIntOrDefault("fanMode"));
    model.setTempUnitType(cursor.getIntOrDefault("tempUnitType"));
    model.setModeType(cursor.getIntOrDefault("modeType"));
    model.setModeString(cursor.getStringOrDefault("modeString"));
    model.setServerSceneId(cursor.getIntOrDefault("serverSceneId"));
    model.setHsirgb1(cursor.getStringOrDefault("hsirgb1"));
    model.setHsirgb2(cursor.getStringOrDefault("hsirgb2"));
    model.setCctlib1(cursor.getStringOrDefault("cctlib1"));
    model.setCctlib2(cursor.getStringOrDefault("cctlib2"));
    model.setCctctob1(cursor.getStringOrDefault("cctctob1"));
    model.setCctctob2(cursor.getStringOrDefault("cctctob2"));
    model.setTempScene1(cursor.getStringOrDefault("tempScene1"));
    model.setTempScene2(cursor.getStringOrDefault("tempScene2"));
    // Last of the five flags read with an explicit index check instead of an *OrDefault getter.
    int index_switchDmx = cursor.getColumnIndex("switchDmx");
    if (index_switchDmx != -1 && !cursor.isNull(index_switchDmx)) {
      model.setSwitchDmx(cursor.getBoolean(index_switchDmx));
    } else {
      model.setSwitchDmx(false);
    }
    model.setDmxFlashStatus(cursor.getIntOrDefault("dmxFlashStatus"));
    model.setDiy1(cursor.getStringOrDefault("diy1"));
    model.setDiy2(cursor.getStringOrDefault("diy2"));
    model.setRgbw1(cursor.getStringOrDefault("rgbw1"));
    model.setRgbw2(cursor.getStringOrDefault("rgbw2"));
    // Last column read; its position in the cursor does not matter, since every read goes by name.
    model.setDeviceBattery(cursor.getIntOrDefault("deviceBattery"));
  }

  /**
   * Order matches getCreationQuery, so a query selecting these properties gets its columns in
   * table order.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  /**
   * 57 columns and 57 placeholders, deviceId excluded. The count must equal the highest index
   * bound in bindToInsertStatement with start = 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SoldafenDevice`(`emailName`,`deviceNickName`,`modifiedName`,`deviceMac`,`deviceType`,`groupId`,`groupIdList`,`sceneId`,`switchPower`,`isMainNode`,`is24GDevice`,`cct1`,`cct2`,`hsi1`,`hsi2`,`scence1`,`scence2`,`rgbcw1`,`rgbcw2`,`colorCoordinate1`,`colorCoordinate2`,`gels1`,`gels2`,`pixel1`,`pixel2`,`musicFx`,`pagerType`,`sceneType`,`isCollect`,`serverId`,`realStatus`,`deviceStyle`,`subDeviceStyle`,`deviceUuid`,`addTime`,`serverGroupId`,`serverGroupIdList`,`fanMode`,`tempUnitType`,`modeType`,`modeString`,`serverSceneId`,`hsirgb1`,`hsirgb2`,`cctlib1`,`cctlib2`,`cctctob1`,`cctctob2`,`tempScene1`,`tempScene2`,`switchDmx`,`dmxFlashStatus`,`diy1`,`diy2`,`rgbw1`,`rgbw2`,`deviceBattery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * 58 SET placeholders plus 1 in WHERE makes 59, matching bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SoldafenDevice` SET `deviceId`=?,`emailName`=?,`deviceNickName`=?,`modifiedName`=?,`deviceMac`=?,`deviceType`=?,`groupId`=?,`groupIdList`=?,`sceneId`=?,`switchPower`=?,`isMainNode`=?,`is24GDevice`=?,`cct1`=?,`cct2`=?,`hsi1`=?,`hsi2`=?,`scence1`=?,`scence2`=?,`rgbcw1`=?,`rgbcw2`=?,`colorCoordinate1`=?,`colorCoordinate2`=?,`gels1`=?,`gels2`=?,`pixel1`=?,`pixel2`=?,`musicFx`=?,`pagerType`=?,`sceneType`=?,`isCollect`=?,`serverId`=?,`realStatus`=?,`deviceStyle`=?,`subDeviceStyle`=?,`deviceUuid`=?,`addTime`=?,`serverGroupId`=?,`serverGroupIdList`=?,`fanMode`=?,`tempUnitType`=?,`modeType`=?,`modeString`=?,`serverSceneId`=?,`hsirgb1`=?,`hsirgb2`=?,`cctlib1`=?,`cctlib2`=?,`cctctob1`=?,`cctctob2`=?,`tempScene1`=?,`tempScene2`=?,`switchDmx`=?,`dmxFlashStatus`=?,`diy1`=?,`diy2`=?,`rgbw1`=?,`rgbw2`=?,`deviceBattery`=? WHERE `deviceId`=?";
  }

  /**
   * Single placeholder bound with the model's deviceId.
   */
  @Override
  public final String getDeleteStatementQuery() {
    // Removes at most one row, since deviceId is the primary key.
    return "DELETE FROM `SoldafenDevice` WHERE `deviceId`=?";
  }

  /**
   * Like the insert query but with deviceId first, giving 58 placeholders, filled by
   * bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // A deviceId already present violates the primary key, as this statement has no conflict
    // clause.
    return "INSERT INTO `SoldafenDevice`(`deviceId`,`emailName`,`deviceNickName`,`modifiedName`,`deviceMac`,`deviceType`,`groupId`,`groupIdList`,`sceneId`,`switchPower`,`isMainNode`,`is24GDevice`,`cct1`,`cct2`,`hsi1`,`hsi2`,`scence1`,`scence2`,`rgbcw1`,`rgbcw2`,`colorCoordinate1`,`colorCoordinate2`,`gels1`,`gels2`,`pixel1`,`pixel2`,`musicFx`,`pagerType`,`sceneType`,`isCollect`,`serverId`,`realStatus`,`deviceStyle`,`subDeviceStyle`,`deviceUuid`,`addTime`,`serverGroupId`,`serverGroupIdList`,`fanMode`,`tempUnitType`,`modeType`,`modeString`,`serverSceneId`,`hsirgb1`,`hsirgb2`,`cctlib1`,`cctlib2`,`cctctob1`,`cctctob2`,`tempScene1`,`tempScene2`,`switchDmx`,`dmxFlashStatus`,`diy1`,`diy2`,`rgbw1`,`rgbw2`,`deviceBattery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Returns an empty model; loadFromCursor then sets every column, filling defaults where a value
   * is missing.
   */
  @Override
  public final LightDevice2 newInstance() {
    return new LightDevice2();
  }

  /**
   * The auto-increment saver inserts without deviceId and then stores the new id through
   * updateAutoIncrement. This relies on getAutoIncrementingColumnName and the AUTOINCREMENT key in
   * the creation query naming the same column.
   */
  @Override
  public final ModelSaver<LightDevice2> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }
}
