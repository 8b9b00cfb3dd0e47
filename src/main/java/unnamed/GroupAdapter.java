/*
 * Converts GroupEntity objects to and from rows of the SoldafenGroup table through DBFlow's
 * ModelAdapter hooks. Writes run through several parallel routes over the same columns: the insert
 * without the key, the full-row insert, the update with the key, the delete by key and two
 * ContentValues builders. Reads go through loadFromCursor by column name. The static Property
 * objects let queries name columns in typed form, and getProperty turns a column name back into
 * one of them. A row is identified only by groupId, which exists and the condition clause both
 * rely on.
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
 * Maps GroupEntity to the `SoldafenGroup` table. It holds column properties, SQL strings and
 * binders, all of which must agree on the same 40-column order.
 */
public final class GroupAdapter extends ModelAdapter<GroupEntity> {
    /**
     * Primary Key
     */
    public static final Property<Integer> groupId = new Property<Integer>(GroupEntity.class, "groupId");

    /**
     * Each Property pairs the model class with the bare column name, and getProperty answers with
     * these same objects for the backticked names. Renaming a column therefore means changing the
     * name here, its case there and every query string.
     */
    public static final Property<String> emailName = new Property<String>(GroupEntity.class, "emailName");

    public static final Property<String> groupName = new Property<String>(GroupEntity.class, "groupName");

    public static final Property<Integer> sceneId = new Property<Integer>(GroupEntity.class, "sceneId");

    public static final Property<Integer> serverSceneId = new Property<Integer>(GroupEntity.class, "serverSceneId");

    /**
     * From here the table holds thirteen pairs of TEXT columns ending in 1 and 2 (cct, hsi, scene,
     * rgbcw, gels, pixel, colorCoordinate, hsirgb, cctlib, cctctob, tempScene, diy, rgbw); each
     * member is its own column, bound and loaded independently of its partner.
     */
    public static final Property<String> cct1 = new Property<String>(GroupEntity.class, "cct1");

    public static final Property<String> hsi1 = new Property<String>(GroupEntity.class, "hsi1");

    public static final Property<String> scene1 = new Property<String>(GroupEntity.class, "scene1");

    public static final Property<String> cct2 = new Property<String>(GroupEntity.class, "cct2");

    public static final Property<String> hsi2 = new Property<String>(GroupEntity.class, "hsi2");

    public static final Property<String> scene2 = new Property<String>(GroupEntity.class, "scene2");

    public static final Property<String> rgbcw1 = new Property<String>(GroupEntity.class, "rgbcw1");

    public static final Property<String> rgbcw2 = new Property<String>(GroupEntity.class, "rgbcw2");

    public static final Property<String> gels1 = new Property<String>(GroupEntity.class, "gels1");

    public static final Property<String> gels2 = new Property<String>(GroupEntity.class, "gels2");

    public static final Property<String> pixel1 = new Property<String>(GroupEntity.class, "pixel1");

    public static final Property<String> pixel2 = new Property<String>(GroupEntity.class, "pixel2");

    /**
     * musicFx is one of five unpaired text columns, with emailName, groupName, modeString and
     * flEffectJson, for 31 TEXT columns in all.
     */
    public static final Property<String> musicFx = new Property<String>(GroupEntity.class, "musicFx");

    public static final Property<String> colorCoordinate1 = new Property<String>(GroupEntity.class, "colorCoordinate1");

    public static final Property<String> colorCoordinate2 = new Property<String>(GroupEntity.class, "colorCoordinate2");

    /**
     * modeType is one of seven plain int columns with sceneId, serverSceneId, pagerType, serverId,
     * realStatus and groupType; with the key and isUnfold that makes nine INTEGER columns.
     */
    public static final Property<Integer> modeType = new Property<Integer>(GroupEntity.class, "modeType");

    public static final Property<String> modeString = new Property<String>(GroupEntity.class, "modeString");

    /**
     * The unfold field below refers to this same object, so either name can build a query, but
     * getProperty only accepts the stored name isUnfold.
     */
    public static final Property<Boolean> isUnfold = new Property<Boolean>(GroupEntity.class, "isUnfold");

    public static final Property<Integer> pagerType = new Property<Integer>(GroupEntity.class, "pagerType");

    public static final Property<Integer> serverId = new Property<Integer>(GroupEntity.class, "serverId");

    public static final Property<Integer> realStatus = new Property<Integer>(GroupEntity.class, "realStatus");

    public static final Property<String> hsirgb1 = new Property<String>(GroupEntity.class, "hsirgb1");

    public static final Property<String> hsirgb2 = new Property<String>(GroupEntity.class, "hsirgb2");

    public static final Property<String> cctlib1 = new Property<String>(GroupEntity.class, "cctlib1");

    public static final Property<String> cctlib2 = new Property<String>(GroupEntity.class, "cctlib2");

    public static final Property<String> cctctob1 = new Property<String>(GroupEntity.class, "cctctob1");

    public static final Property<String> cctctob2 = new Property<String>(GroupEntity.class, "cctctob2");

    public static final Property<String> tempScene1 = new Property<String>(GroupEntity.class, "tempScene1");

    public static final Property<String> tempScene2 = new Property<String>(GroupEntity.class, "tempScene2");

    public static final Property<Integer> groupType = new Property<Integer>(GroupEntity.class, "groupType");

    public static final Property<String> flEffectJson = new Property<String>(GroupEntity.class, "flEffectJson");

    public static final Property<String> diy1 = new Property<String>(GroupEntity.class, "diy1");

    public static final Property<String> diy2 = new Property<String>(GroupEntity.class, "diy2");

    public static final Property<String> rgbw1 = new Property<String>(GroupEntity.class, "rgbw1");

    public static final Property<String> rgbw2 = new Property<String>(GroupEntity.class, "rgbw2");

    // The name LightDataHelper reads this column under.
    public static final Property<Boolean> unfold = isUnfold;

    /**
     * Keeps the creation-query column order, with groupId first. Keep the two in step when
     * editing.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{groupId, emailName, groupName, sceneId, serverSceneId, cct1, hsi1, scene1, cct2, hsi2, scene2, rgbcw1, rgbcw2, gels1, gels2, pixel1, pixel2, musicFx, colorCoordinate1, colorCoordinate2, modeType, modeString, isUnfold, pagerType, serverId, realStatus, hsirgb1, hsirgb2, cctlib1, cctlib2, cctctob1, cctctob2, tempScene1, tempScene2, groupType, flEffectJson, diy1, diy2, rgbw1, rgbw2};

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so "groupId" and "`groupId`" both
        // reach the same case. Any name that is not one of the 40 columns throws, including a
        // column from another table.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        // A Java switch on String compares with equals, so matching is case-sensitive: "GroupId"
        // becomes "`GroupId`" and falls to the default branch.
        switch (name) {
            // One case per entry of ALL_COLUMN_PROPERTIES, in the same order; a column added to
            // the array without a case here can be listed but not looked up by name.
            case "`groupId`":
                return groupId;
            case "`emailName`":
                return emailName;
            case "`groupName`":
                return groupName;
            case "`sceneId`":
                return sceneId;
            case "`serverSceneId`":
                return serverSceneId;
            case "`cct1`":
                return cct1;
            case "`hsi1`":
                return hsi1;
            case "`scene1`":
                return scene1;
            case "`cct2`":
                return cct2;
            case "`hsi2`":
                return hsi2;
            case "`scene2`":
                return scene2;
            case "`rgbcw1`":
                return rgbcw1;
            case "`rgbcw2`":
                return rgbcw2;
            case "`gels1`":
                return gels1;
            case "`gels2`":
                return gels2;
            case "`pixel1`":
                return pixel1;
            case "`pixel2`":
                return pixel2;
            case "`musicFx`":
                return musicFx;
            case "`colorCoordinate1`":
                return colorCoordinate1;
            case "`colorCoordinate2`":
                return colorCoordinate2;
            case "`modeType`":
                return modeType;
            case "`modeString`":
                return modeString;
            // The unfold alias needs no case of its own: it is the same Property, whose column
            // name is isUnfold.
            case "`isUnfold`":
                return isUnfold;
            case "`pagerType`":
                return pagerType;
            case "`serverId`":
                return serverId;
            case "`realStatus`":
                return realStatus;
            case "`hsirgb1`":
                return hsirgb1;
            case "`hsirgb2`":
                return hsirgb2;
            case "`cctlib1`":
                return cctlib1;
            case "`cctlib2`":
                return cctlib2;
            case "`cctctob1`":
                return cctctob1;
            case "`cctctob2`":
                return cctctob2;
            case "`tempScene1`":
                return tempScene1;
            case "`tempScene2`":
                return tempScene2;
            case "`groupType`":
                return groupType;
            case "`flEffectJson`":
                return flEffectJson;
            case "`diy1`":
                return diy1;
            case "`diy2`":
                return diy2;
            case "`rgbw1`":
                return rgbw1;
            case "`rgbw2`":
                return rgbw2;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Nothing is stored per instance; all column metadata here is static and shared by every
     * adapter object.
     */
    public GroupAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<GroupEntity> getModelClass() {
        return GroupEntity.class;
    }

    @Override
    public final String getTableName() {
        // Backticks let the name be used directly in SQL that this adapter builds.
        return "`SoldafenGroup`";
    }

    @Override
    public final GroupEntity newInstance() {
        // Creates each model through GroupEntity's no-argument constructor, so that constructor
        // has to stay available.
        return new GroupEntity();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Returned without backticks, unlike the quoted names used in the query strings and
        // ContentValues.
        return "groupId";
    }

    /**
     * Called with the row id produced by the insert. intValue() keeps only the low 32 bits, so an
     * id above Integer.MAX_VALUE (2147483647) would wrap to a negative number. exists() would then
     * treat that number as unsaved.
     */
    @Override
    public final void updateAutoIncrement(GroupEntity model, Number id) {
        model.setGroupId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(GroupEntity model) {
        // Returns the same key that exists tests, so a model still holding 0 reads as unsaved
        // there.
        return model.getGroupId();
    }

    /**
     * This saver inserts through getInsertStatementQuery, which leaves out the key. It then writes
     * the generated id back through updateAutoIncrement.
     */
    @Override
    public final ModelSaver<GroupEntity> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    /**
     * INTEGER PRIMARY KEY makes groupId SQLite's rowid, and AUTOINCREMENT also keeps the ids of
     * deleted rows from being handed out again. No other column has NOT NULL or a default, so
     * every column besides the key accepts NULL.
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched. A column added here does not reach
        // databases that already exist without a separate migration.
        return "CREATE TABLE IF NOT EXISTS `SoldafenGroup`(`groupId` INTEGER PRIMARY KEY AUTOINCREMENT, `emailName` TEXT, `groupName` TEXT, `sceneId` INTEGER, `serverSceneId` INTEGER, `cct1` TEXT, `hsi1` TEXT, `scene1` TEXT, `cct2` TEXT, `hsi2` TEXT, `scene2` TEXT, `rgbcw1` TEXT, `rgbcw2` TEXT, `gels1` TEXT, `gels2` TEXT, `pixel1` TEXT, `pixel2` TEXT, `musicFx` TEXT, `colorCoordinate1` TEXT, `colorCoordinate2` TEXT, `modeType` INTEGER, `modeString` TEXT, `isUnfold` INTEGER, `pagerType` INTEGER, `serverId` INTEGER, `realStatus` INTEGER, `hsirgb1` TEXT, `hsirgb2` TEXT, `cctlib1` TEXT, `cctlib2` TEXT, `cctctob1` TEXT, `cctctob2` TEXT, `tempScene1` TEXT, `tempScene2` TEXT, `groupType` INTEGER, `flEffectJson` TEXT, `diy1` TEXT, `diy2` TEXT, `rgbw1` TEXT, `rgbw2` TEXT)";
    }

    /**
     * Binds the 39 non-key columns at positions start+1 to start+39. The caller picks start to
     * match the query. With start 0 they fill the 39 placeholders of getInsertStatementQuery, so
     * emailName goes to 1 and rgbw2 to 39. With start 1, as bindToStatement passes, they follow
     * groupId at position 1 in getCompiledStatementQuery, so emailName goes to 2 and rgbw2 to 40.
     * Adding, removing or reordering a column means changing every offset here, both INSERT
     * strings, the UPDATE string and the creation query in the same order. Otherwise values land
     * in the wrong columns without any error.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, GroupEntity model, int start) {
        // Every text column follows this pattern: bindString for a value and bindNull otherwise,
        // so a null field is stored as SQL NULL rather than as a string.
        if (model.getEmailName() != null) {
            sqLiteStatement.bindString(start + 1, model.getEmailName());
        } else {
            sqLiteStatement.bindNull(start + 1);
        }
        if (model.getGroupName() != null) {
            sqLiteStatement.bindString(start + 2, model.getGroupName());
        } else {
            sqLiteStatement.bindNull(start + 2);
        }
        // The int columns are bound with bindLong and no null branch. They always get a value, 0
        // included, while the text columns become NULL when their getter returns null.
        sqLiteStatement.bindLong(start + 3, model.getSceneId());
        // Example: serverSceneId at start+4 fills placeholder 4 of the insert query when start is
        // 0, and placeholder 5 of the full-row insert when start is 1.
        sqLiteStatement.bindLong(start + 4, model.getServerSceneId());
        if (model.getCct1() != null) {
            sqLiteStatement.bindString(start + 5, model.getCct1());
        } else {
            sqLiteStatement.bindNull(start + 5);
        }
        if (model.getHsi1() != null) {
            sqLiteStatement.bindString(start + 6, model.getHsi1());
        } else {
            sqLiteStatement.bindNull(start + 6);
        }
        if (model.getScene1() != null) {
            sqLiteStatement.bindString(start + 7, model.getScene1());
        } else {
            sqLiteStatement.bindNull(start + 7);
        }
        // The first two trios sit in blocks, cct1, hsi1 and scene1 at offsets 5 to 7 and cct2,
        // hsi2 and scene2 at 8 to 10, so here the 1 and 2 variants are not adjacent.
        if (model.getCct2() != null) {
            sqLiteStatement.bindString(start + 8, model.getCct2());
        } else {
            sqLiteStatement.bindNull(start + 8);
        }
        if (model.getHsi2() != null) {
            sqLiteStatement.bindString(start + 9, model.getHsi2());
        } else {
            sqLiteStatement.bindNull(start + 9);
        }
        if (model.getScene2() != null) {
            sqLiteStatement.bindString(start + 10, model.getScene2());
        } else {
            sqLiteStatement.bindNull(start + 10);
        }
        // From rgbcw on, each pair's members sit side by side: rgbcw 11-12, gels 13-14, pixel
        // 15-16.
        if (model.getRgbcw1() != null) {
            sqLiteStatement.bindString(start + 11, model.getRgbcw1());
        } else {
            sqLiteStatement.bindNull(start + 11);
        }
        if (model.getRgbcw2() != null) {
            sqLiteStatement.bindString(start + 12, model.getRgbcw2());
        } else {
            sqLiteStatement.bindNull(start + 12);
        }
        if (model.getGels1() != null) {
            sqLiteStatement.bindString(start + 13, model.getGels1());
        } else {
            sqLiteStatement.bindNull(start + 13);
        }
        if (model.getGels2() != null) {
            sqLiteStatement.bindString(start + 14, model.getGels2());
        } else {
            sqLiteStatement.bindNull(start + 14);
        }
        if (model.getPixel1() != null) {
            sqLiteStatement.bindString(start + 15, model.getPixel1());
        } else {
            sqLiteStatement.bindNull(start + 15);
        }
        if (model.getPixel2() != null) {
            sqLiteStatement.bindString(start + 16, model.getPixel2());
        } else {
            sqLiteStatement.bindNull(start + 16);
        }
        // musicFx at 17 is unpaired; colorCoordinate1 and 2 follow at 18 and 19, then modeType at
        // 20.
        if (model.getMusicFx() != null) {
            sqLiteStatement.bindString(start + 17, model.getMusicFx());
        } else {
            sqLiteStatement.bindNull(start + 17);
        }
        if (model.getColorCoordinate1() != null) {
            sqLiteStatement.bindString(start + 18, model.getColorCoordinate1());
        } else {
            sqLiteStatement.bindNull(start + 18);
        }
        if (model.getColorCoordinate2() != null) {
            sqLiteStatement.bindString(start + 19, model.getColorCoordinate2());
        } else {
            sqLiteStatement.bindNull(start + 19);
        }
        // With start 1 modeType lands on 21, the same index bindToUpdateStatement uses for it,
        // since both queries list groupId first.
        sqLiteStatement.bindLong(start + 20, model.getModeType());
        if (model.getModeString() != null) {
            sqLiteStatement.bindString(start + 21, model.getModeString());
        } else {
            sqLiteStatement.bindNull(start + 21);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, because SQLite has no boolean
        // type. loadFromCursor reads it back through getBoolean.
        sqLiteStatement.bindLong(start + 22, model.isUnfold() ? 1L : 0L);
        sqLiteStatement.bindLong(start + 23, model.getPagerType());
        sqLiteStatement.bindLong(start + 24, model.getServerId());
        sqLiteStatement.bindLong(start + 25, model.getRealStatus());
        // A second run of pairs follows: hsirgb 26-27, cctlib 28-29, cctctob 30-31, tempScene
        // 32-33.
        if (model.getHsirgb1() != null) {
            sqLiteStatement.bindString(start + 26, model.getHsirgb1());
        } else {
            sqLiteStatement.bindNull(start + 26);
        }
        if (model.getHsirgb2() != null) {
            sqLiteStatement.bindString(start + 27, model.getHsirgb2());
        } else {
            sqLiteStatement.bindNull(start + 27);
        }
        if (model.getCctlib1() != null) {
            sqLiteStatement.bindString(start + 28, model.getCctlib1());
        } else {
            sqLiteStatement.bindNull(start + 28);
        }
        if (model.getCctlib2() != null) {
            sqLiteStatement.bindString(start + 29, model.getCctlib2());
        } else {
            sqLiteStatement.bindNull(start + 29);
        }
        if (model.getCctctob1() != null) {
            sqLiteStatement.bindString(start + 30, model.getCctctob1());
        } else {
            sqLiteStatement.bindNull(start + 30);
        }
        if (model.getCctctob2() != null) {
            sqLiteStatement.bindString(start + 31, model.getCctctob2());
        } else {
            sqLiteStatement.bindNull(start + 31);
        }
        if (model.getTempScene1() != null) {
            sqLiteStatement.bindString(start + 32, model.getTempScene1());
        } else {
            sqLiteStatement.bindNull(start + 32);
        }
        if (model.getTempScene2() != null) {
            sqLiteStatement.bindString(start + 33, model.getTempScene2());
        } else {
            sqLiteStatement.bindNull(start + 33);
        }
        // groupType at 34 is the last int column; the five columns after it are all text.
        sqLiteStatement.bindLong(start + 34, model.getGroupType());
        if (model.getFlEffectJson() != null) {
            sqLiteStatement.bindString(start + 35, model.getFlEffectJson());
        } else {
            sqLiteStatement.bindNull(start + 35);
        }
        // diy at 36-37 and rgbw at 38-39 close the list after flEffectJson at 35.
        if (model.getDiy1() != null) {
            sqLiteStatement.bindString(start + 36, model.getDiy1());
        } else {
            sqLiteStatement.bindNull(start + 36);
        }
        if (model.getDiy2() != null) {
            sqLiteStatement.bindString(start + 37, model.getDiy2());
        } else {
            sqLiteStatement.bindNull(start + 37);
        }
        if (model.getRgbw1() != null) {
            sqLiteStatement.bindString(start + 38, model.getRgbw1());
        } else {
            sqLiteStatement.bindNull(start + 38);
        }
        // rgbw2 at offset 39 is the highest: it takes the last placeholder of the insert query
        // with start 0, and the 40th of the full-row insert with start 1.
        if (model.getRgbw2() != null) {
            sqLiteStatement.bindString(start + 39, model.getRgbw2());
        } else {
            sqLiteStatement.bindNull(start + 39);
        }
    }

    /**
     * Same as bindToInsertValues, but groupId is put first, for writes that must carry the
     * existing key.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, GroupEntity model) {
        // ContentValues is a map, so putting groupId before the rest changes nothing in the SQL;
        // only which keys are present matters.
        contentValues.put("`groupId`", model.getGroupId());
        // Delegating keeps the 39 other columns in one place, so a column added to
        // bindToInsertValues reaches both outputs.
        bindToInsertValues(contentValues, model);
    }

    /**
     * Leaves out groupId so that SQLite's AUTOINCREMENT assigns the key on insert. Null strings
     * are written as explicit NULLs rather than skipped, so every column appears in the values.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, GroupEntity model) {
        if (model.getEmailName() != null) {
            // Keys use the backticked column names, the same quoted form as the query strings and
            // getProperty's cases.
            contentValues.put("`emailName`", model.getEmailName());
        } else {
            contentValues.putNull("`emailName`");
        }
        if (model.getGroupName() != null) {
            contentValues.put("`groupName`", model.getGroupName());
        } else {
            contentValues.putNull("`groupName`");
        }
        contentValues.put("`sceneId`", model.getSceneId());
        contentValues.put("`serverSceneId`", model.getServerSceneId());
        if (model.getCct1() != null) {
            contentValues.put("`cct1`", model.getCct1());
        } else {
            contentValues.putNull("`cct1`");
        }
        if (model.getHsi1() != null) {
            contentValues.put("`hsi1`", model.getHsi1());
        } else {
            contentValues.putNull("`hsi1`");
        }
        if (model.getScene1() != null) {
            contentValues.put("`scene1`", model.getScene1());
        } else {
            contentValues.putNull("`scene1`");
        }
        if (model.getCct2() != null) {
            contentValues.put("`cct2`", model.getCct2());
        } else {
            contentValues.putNull("`cct2`");
        }
        if (model.getHsi2() != null) {
            contentValues.put("`hsi2`", model.getHsi2());
        } else {
            contentValues.putNull("`hsi2`");
        }
        if (model.getScene2() != null) {
            contentValues.put("`scene2`", model.getScene2());
        } else {
            contentValues.putNull("`scene2`");
        }
        if (model.getRgbcw1() != null) {
            contentValues.put("`rgbcw1`", model.getRgbcw1());
        } else {
            contentValues.putNull("`rgbcw1`");
        }
        if (model.getRgbcw2() != null) {
            contentValues.put("`rgbcw2`", model.getRgbcw2());
        } else {
            contentValues.putNull("`rgbcw2`");
        }
        if (model.getGels1() != null) {
            contentValues.put("`gels1`", model.getGels1());
        } else {
            contentValues.putNull("`gels1`");
        }
        if (model.getGels2() != null) {
            contentValues.put("`gels2`", model.getGels2());
        } else {
            contentValues.putNull("`gels2`");
        }
        if (model.getPixel1() != null) {
            contentValues.put("`pixel1`", model.getPixel1());
        } else {
            contentValues.putNull("`pixel1`");
        }
        if (model.getPixel2() != null) {
            contentValues.put("`pixel2`", model.getPixel2());
        } else {
            contentValues.putNull("`pixel2`");
        }
        if (model.getMusicFx() != null) {
            contentValues.put("`musicFx`", model.getMusicFx());
        } else {
            contentValues.putNull("`musicFx`");
        }
        if (model.getColorCoordinate1() != null) {
            contentValues.put("`colorCoordinate1`", model.getColorCoordinate1());
        } else {
            contentValues.putNull("`colorCoordinate1`");
        }
        if (model.getColorCoordinate2() != null) {
            contentValues.put("`colorCoordinate2`", model.getColorCoordinate2());
        } else {
            contentValues.putNull("`colorCoordinate2`");
        }
        contentValues.put("`modeType`", model.getModeType());
        if (model.getModeString() != null) {
            contentValues.put("`modeString`", model.getModeString());
        } else {
            contentValues.putNull("`modeString`");
        }
        // isUnfold is put as Integer 1 or 0, the same values the statement binders write, so both
        // write routes store the flag alike.
        contentValues.put("`isUnfold`", model.isUnfold() ? 1 : 0);
        contentValues.put("`pagerType`", model.getPagerType());
        contentValues.put("`serverId`", model.getServerId());
        contentValues.put("`realStatus`", model.getRealStatus());
        if (model.getHsirgb1() != null) {
            contentValues.put("`hsirgb1`", model.getHsirgb1());
        } else {
            contentValues.putNull("`hsirgb1`");
        }
        if (model.getHsirgb2() != null) {
            contentValues.put("`hsirgb2`", model.getHsirgb2());
        } else {
            contentValues.putNull("`hsirgb2`");
        }
        if (model.getCctlib1() != null) {
            contentValues.put("`cctlib1`", model.getCctlib1());
        } else {
            contentValues.putNull("`cctlib1`");
        }
        if (model.getCctlib2() != null) {
            contentValues.put("`cctlib2`", model.getCctlib2());
        } else {
            contentValues.putNull("`cctlib2`");
        }
        if (model.getCctctob1() != null) {
            contentValues.put("`cctctob1`", model.getCctctob1());
        } else {
            contentValues.putNull("`cctctob1`");
        }
        if (model.getCctctob2() != null) {
            contentValues.put("`cctctob2`", model.getCctctob2());
        } else {
            contentValues.putNull("`cctctob2`");
        }
        if (model.getTempScene1() != null) {
            contentValues.put("`tempScene1`", model.getTempScene1());
        } else {
            contentValues.putNull("`tempScene1`");
        }
        if (model.getTempScene2() != null) {
            contentValues.put("`tempScene2`", model.getTempScene2());
        } else {
            contentValues.putNull("`tempScene2`");
        }
        contentValues.put("`groupType`", model.getGroupType());
        if (model.getFlEffectJson() != null) {
            contentValues.put("`flEffectJson`", model.getFlEffectJson());
        } else {
            contentValues.putNull("`flEffectJson`");
        }
        if (model.getDiy1() != null) {
            contentValues.put("`diy1`", model.getDiy1());
        } else {
            contentValues.putNull("`diy1`");
        }
        if (model.getDiy2() != null) {
            contentValues.put("`diy2`", model.getDiy2());
        } else {
            contentValues.putNull("`diy2`");
        }
        if (model.getRgbw1() != null) {
            contentValues.put("`rgbw1`", model.getRgbw1());
        } else {
            contentValues.putNull("`rgbw1`");
        }
        if (model.getRgbw2() != null) {
            contentValues.put("`rgbw2`", model.getRgbw2());
        } else {
            contentValues.putNull("`rgbw2`");
        }
    }

    /**
     * Full-row binding for getCompiledStatementQuery. The explicit key takes position 1 and the
     * other 39 columns follow at offset 1, for 40 placeholders in all.
     */
    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, GroupEntity model) {
        // The key is bound explicitly here, unlike the insert query. A model that still holds 0
        // would then insert a row whose key is 0 instead of an auto-assigned id.
        sqLiteStatement.bindLong(1, model.getGroupId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, GroupEntity model) {
        // Every other field of the model is ignored, so a model carrying only the right groupId
        // deletes the same row as a fully loaded one.
        sqLiteStatement.bindLong(1, model.getGroupId());
    }

    /**
     * The UPDATE query has 41 placeholders. Positions 1 to 40 follow the SET list, starting with
     * groupId at 1, and position 41 is the WHERE key. These indexes are fixed rather than offset,
     * so they are one higher than the insert positions with start 0. For example, emailName is 1
     * there and 2 here.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, GroupEntity model) {
        sqLiteStatement.bindLong(1, model.getGroupId());
        // Positions here are fixed numbers, not start-based, so changing the offsets in
        // bindToInsertStatement does not move them; the two methods must be edited separately.
        if (model.getEmailName() != null) {
            sqLiteStatement.bindString(2, model.getEmailName());
        } else {
            sqLiteStatement.bindNull(2);
        }
        if (model.getGroupName() != null) {
            sqLiteStatement.bindString(3, model.getGroupName());
        } else {
            sqLiteStatement.bindNull(3);
        }
        sqLiteStatement.bindLong(4, model.getSceneId());
        sqLiteStatement.bindLong(5, model.getServerSceneId());
        if (model.getCct1() != null) {
            sqLiteStatement.bindString(6, model.getCct1());
        } else {
            sqLiteStatement.bindNull(6);
        }
        if (model.getHsi1() != null) {
            sqLiteStatement.bindString(7, model.getHsi1());
        } else {
            sqLiteStatement.bindNull(7);
        }
        if (model.getScene1() != null) {
            sqLiteStatement.bindString(8, model.getScene1());
        } else {
            sqLiteStatement.bindNull(8);
        }
        if (model.getCct2() != null) {
            sqLiteStatement.bindString(9, model.getCct2());
        } else {
            sqLiteStatement.bindNull(9);
        }
        if (model.getHsi2() != null) {
            sqLiteStatement.bindString(10, model.getHsi2());
        } else {
            sqLiteStatement.bindNull(10);
        }
        if (model.getScene2() != null) {
            sqLiteStatement.bindString(11, model.getScene2());
        } else {
            sqLiteStatement.bindNull(11);
        }
        if (model.getRgbcw1() != null) {
            sqLiteStatement.bindString(12, model.getRgbcw1());
        } else {
            sqLiteStatement.bindNull(12);
        }
        if (model.getRgbcw2() != null) {
            sqLiteStatement.bindString(13, model.getRgbcw2());
        } else {
            sqLiteStatement.bindNull(13);
        }
        if (model.getGels1() != null) {
            sqLiteStatement.bindString(14, model.getGels1());
        } else {
            sqLiteStatement.bindNull(14);
        }
        if (model.getGels2() != null) {
            sqLiteStatement.bindString(15, model.getGels2());
        } else {
            sqLiteStatement.bindNull(15);
        }
        if (model.getPixel1() != null) {
            sqLiteStatement.bindString(16, model.getPixel1());
        } else {
            sqLiteStatement.bindNull(16);
        }
        if (model.getPixel2() != null) {
            sqLiteStatement.bindString(17, model.getPixel2());
        } else {
            sqLiteStatement.bindNull(17);
        }
        if (model.getMusicFx() != null) {
            sqLiteStatement.bindString(18, model.getMusicFx());
        } else {
            sqLiteStatement.bindNull(18);
        }
        if (model.getColorCoordinate1() != null) {
            sqLiteStatement.bindString(19, model.getColorCoordinate1());
        } else {
            sqLiteStatement.bindNull(19);
        }
        if (model.getColorCoordinate2() != null) {
            sqLiteStatement.bindString(20, model.getColorCoordinate2());
        } else {
            sqLiteStatement.bindNull(20);
        }
        sqLiteStatement.bindLong(21, model.getModeType());
        if (model.getModeString() != null) {
            sqLiteStatement.bindString(22, model.getModeString());
        } else {
            sqLiteStatement.bindNull(22);
        }
        // isUnfold at 23 uses the same 1 or 0 encoding as the insert paths.
        sqLiteStatement.bindLong(23, model.isUnfold() ? 1L : 0L);
        sqLiteStatement.bindLong(24, model.getPagerType());
        sqLiteStatement.bindLong(25, model.getServerId());
        sqLiteStatement.bindLong(26, model.getRealStatus());
        if (model.getHsirgb1() != null) {
            sqLiteStatement.bindString(27, model.getHsirgb1());
        } else {
            sqLiteStatement.bindNull(27);
        }
        if (model.getHsirgb2() != null) {
            sqLiteStatement.bindString(28, model.getHsirgb2());
        } else {
            sqLiteStatement.bindNull(28);
        }
        if (model.getCctlib1() != null) {
            sqLiteStatement.bindString(29, model.getCctlib1());
        } else {
            sqLiteStatement.bindNull(29);
        }
        if (model.getCctlib2() != null) {
            sqLiteStatement.bindString(30, model.getCctlib2());
        } else {
            sqLiteStatement.bindNull(30);
        }
        if (model.getCctctob1() != null) {
            sqLiteStatement.bindString(31, model.getCctctob1());
        } else {
            sqLiteStatement.bindNull(31);
        }
        if (model.getCctctob2() != null) {
            sqLiteStatement.bindString(32, model.getCctctob2());
        } else {
            sqLiteStatement.bindNull(32);
        }
        if (model.getTempScene1() != null) {
            sqLiteStatement.bindString(33, model.getTempScene1());
        } else {
            sqLiteStatement.bindNull(33);
        }
        if (model.getTempScene2() != null) {
            sqLiteStatement.bindString(34, model.getTempScene2());
        } else {
            sqLiteStatement.bindNull(34);
        }
        // groupType at 35 matches `groupType`=? as the 35th SET entry.
        sqLiteStatement.bindLong(35, model.getGroupType());
        if (model.getFlEffectJson() != null) {
            sqLiteStatement.bindString(36, model.getFlEffectJson());
        } else {
            sqLiteStatement.bindNull(36);
        }
        if (model.getDiy1() != null) {
            sqLiteStatement.bindString(37, model.getDiy1());
        } else {
            sqLiteStatement.bindNull(37);
        }
        if (model.getDiy2() != null) {
            sqLiteStatement.bindString(38, model.getDiy2());
        } else {
            sqLiteStatement.bindNull(38);
        }
        if (model.getRgbw1() != null) {
            sqLiteStatement.bindString(39, model.getRgbw1());
        } else {
            sqLiteStatement.bindNull(39);
        }
        // rgbw2 at 40 closes the SET list; the next placeholder belongs to the WHERE clause.
        if (model.getRgbw2() != null) {
            sqLiteStatement.bindString(40, model.getRgbw2());
        } else {
            sqLiteStatement.bindNull(40);
        }
        // Position 41 is the WHERE `groupId`=? key. It uses the same id that was written into the
        // SET at position 1, so the key of a row is rewritten to its own value and never moved.
        sqLiteStatement.bindLong(41, model.getGroupId());
    }

    @Override
    public final boolean exists(GroupEntity model, DatabaseWrapper wrapper) {
        // A groupId of 0 or less counts as "not saved". The && short-circuits, so no count query
        // runs in that case. A row that really has id 0 or a negative id would therefore always be
        // reported as missing.
        return model.getGroupId() > 0 && SQLite.selectCountOf()
                .from(GroupEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Matches on groupId alone, because it is the only primary-key column.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(GroupEntity model) {
        OperatorGroup clause = OperatorGroup.clause();
        // exists runs its count query with this clause, so the two agree on what identifies a row.
        clause.and(groupId.eq(model.getGroupId()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself rather than a copy, so writing into it changes
        // the column list every caller sees.
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Columns are looked up by name, not position, so a partial projection still works. A missing
     * or NULL int column reads as 0, and a missing or NULL text column reads as null. For example,
     * a row stored with NULL sceneId loads as sceneId 0, and it is written back as 0 on the next
     * save, not NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, GroupEntity model) {
        // A cursor without groupId gives 0 here, which exists then treats as unsaved.
        model.setGroupId(flowCursor.getIntOrDefault("groupId"));
        // All 40 fields are set on every call, so when a model object is reused, fields missing
        // from the cursor are reset to defaults rather than kept from an earlier load.
        model.setEmailName(flowCursor.getStringOrDefault("emailName"));
        model.setGroupName(flowCursor.getStringOrDefault("groupName"));
        model.setSceneId(flowCursor.getIntOrDefault("sceneId"));
        model.setServerSceneId(flowCursor.getIntOrDefault("serverSceneId"));
        model.setCct1(flowCursor.getStringOrDefault("cct1"));
        model.setHsi1(flowCursor.getStringOrDefault("hsi1"));
        model.setScene1(flowCursor.getStringOrDefault("scene1"));
        model.setCct2(flowCursor.getStringOrDefault("cct2"));
        model.setHsi2(flowCursor.getStringOrDefault("hsi2"));
        model.setScene2(flowCursor.getStringOrDefault("scene2"));
        model.setRgbcw1(flowCursor.getStringOrDefault("rgbcw1"));
        model.setRgbcw2(flowCursor.getStringOrDefault("rgbcw2"));
        model.setGels1(flowCursor.getStringOrDefault("gels1"));
        model.setGels2(flowCursor.getStringOrDefault("gels2"));
        model.setPixel1(flowCursor.getStringOrDefault("pixel1"));
        model.setPixel2(flowCursor.getStringOrDefault("pixel2"));
        model.setMusicFx(flowCursor.getStringOrDefault("musicFx"));
        model.setColorCoordinate1(flowCursor.getStringOrDefault("colorCoordinate1"));
        model.setColorCoordinate2(flowCursor.getStringOrDefault("colorCoordinate2"));
        model.setModeType(flowCursor.getIntOrDefault("modeType"));
        model.setModeString(flowCursor.getStringOrDefault("modeString"));
        // isUnfold is stored as INTEGER 0 or 1. If the column is absent from the cursor (index -1)
        // or is NULL, the value falls back to false, so a projection without this column still
        // loads.
        int index_isUnfold = flowCursor.getColumnIndex("isUnfold");
        if (index_isUnfold != -1 && !flowCursor.isNull(index_isUnfold)) {
            model.setUnfold(flowCursor.getBoolean(index_isUnfold));
        } else {
            model.setUnfold(false);
        }
        model.setPagerType(flowCursor.getIntOrDefault("pagerType"));
        model.setServerId(flowCursor.getIntOrDefault("serverId"));
        model.setRealStatus(flowCursor.getIntOrDefault("realStatus"));
        model.setHsirgb1(flowCursor.getStringOrDefault("hsirgb1"));
        model.setHsirgb2(flowCursor.getStringOrDefault("hsirgb2"));
        model.setCctlib1(flowCursor.getStringOrDefault("cctlib1"));
        model.setCctlib2(flowCursor.getStringOrDefault("cctlib2"));
        model.setCctctob1(flowCursor.getStringOrDefault("cctctob1"));
        model.setCctctob2(flowCursor.getStringOrDefault("cctctob2"));
        model.setTempScene1(flowCursor.getStringOrDefault("tempScene1"));
        model.setTempScene2(flowCursor.getStringOrDefault("tempScene2"));
        model.setGroupType(flowCursor.getIntOrDefault("groupType"));
        model.setFlEffectJson(flowCursor.getStringOrDefault("flEffectJson"));
        model.setDiy1(flowCursor.getStringOrDefault("diy1"));
        model.setDiy2(flowCursor.getStringOrDefault("diy2"));
        model.setRgbw1(flowCursor.getStringOrDefault("rgbw1"));
        model.setRgbw2(flowCursor.getStringOrDefault("rgbw2"));
    }

    @Override
    public final String getInsertStatementQuery() {
        // Has 39 placeholders, with groupId left out so the database assigns it. The order must
        // match bindToInsertStatement called with start 0.
        return "INSERT INTO `SoldafenGroup`(`emailName`,`groupName`,`sceneId`,`serverSceneId`,`cct1`,`hsi1`,`scene1`,`cct2`,`hsi2`,`scene2`,`rgbcw1`,`rgbcw2`,`gels1`,`gels2`,`pixel1`,`pixel2`,`musicFx`,`colorCoordinate1`,`colorCoordinate2`,`modeType`,`modeString`,`isUnfold`,`pagerType`,`serverId`,`realStatus`,`hsirgb1`,`hsirgb2`,`cctlib1`,`cctlib2`,`cctctob1`,`cctctob2`,`tempScene1`,`tempScene2`,`groupType`,`flEffectJson`,`diy1`,`diy2`,`rgbw1`,`rgbw2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Has 40 placeholders, with groupId first. The order must match bindToStatement.
        return "INSERT INTO `SoldafenGroup`(`groupId`,`emailName`,`groupName`,`sceneId`,`serverSceneId`,`cct1`,`hsi1`,`scene1`,`cct2`,`hsi2`,`scene2`,`rgbcw1`,`rgbcw2`,`gels1`,`gels2`,`pixel1`,`pixel2`,`musicFx`,`colorCoordinate1`,`colorCoordinate2`,`modeType`,`modeString`,`isUnfold`,`pagerType`,`serverId`,`realStatus`,`hsirgb1`,`hsirgb2`,`cctlib1`,`cctlib2`,`cctctob1`,`cctctob2`,`tempScene1`,`tempScene2`,`groupType`,`flEffectJson`,`diy1`,`diy2`,`rgbw1`,`rgbw2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET lists all 40 columns in table order, and the WHERE key is placeholder 41. The order
        // must match bindToUpdateStatement.
        return "UPDATE `SoldafenGroup` SET `groupId`=?,`emailName`=?,`groupName`=?,`sceneId`=?,`serverSceneId`=?,`cct1`=?,`hsi1`=?,`scene1`=?,`cct2`=?,`hsi2`=?,`scene2`=?,`rgbcw1`=?,`rgbcw2`=?,`gels1`=?,`gels2`=?,`pixel1`=?,`pixel2`=?,`musicFx`=?,`colorCoordinate1`=?,`colorCoordinate2`=?,`modeType`=?,`modeString`=?,`isUnfold`=?,`pagerType`=?,`serverId`=?,`realStatus`=?,`hsirgb1`=?,`hsirgb2`=?,`cctlib1`=?,`cctlib2`=?,`cctctob1`=?,`cctctob2`=?,`tempScene1`=?,`tempScene2`=?,`groupType`=?,`flEffectJson`=?,`diy1`=?,`diy2`=?,`rgbw1`=?,`rgbw2`=? WHERE `groupId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is the key, bound at position 1 by bindToDeleteStatement.
        return "DELETE FROM `SoldafenGroup` WHERE `groupId`=?";
    }
}
