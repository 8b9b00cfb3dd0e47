/*
 * Tests the app's DBFlow storage under Robolectric. Each test opens the databases through
 * App.initDatabases and writes rows. It then closes everything with FlowManager.destroy and
 * reopens, so every assertion reads what reached the database files and not what was left in
 * memory. The two migration tests first build an older database file by hand with raw SQL and a
 * version number, and then let initDatabases upgrade it. Because the app already has the databases
 * open, those tests destroy DBFlow before they delete the file.
 */
package soldafen.nginx.annularlight.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.RealtimeParam_Table;
import unnamed.ERInfoDatabase;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PageStatus;
import unnamed.PageStatusAdapter;
import unnamed.UserLightFavorites;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /** Before too: the app opens the databases at its start (App.onCreate). */
    @Before
    @After
    public void closeDatabases() {
        // Releasing DBFlow's open databases lets a test delete or rewrite the database files, and
        // makes the next initDatabases open them fresh.
        FlowManager.destroy();
    }

    /**
     * Builds an unsaved RealtimeParam with a fixed speed of 40 and an ABParam. Only the name, the
     * creation timestamp and the page-state flag vary between callers.
     */
    private static RealtimeParam favourite(String name, long createdAt, boolean pageStatus) {
        RealtimeParam param = new RealtimeParam();
        param.setName(name);
        param.setSpeed(40);
        param.setCreateTimestamp(createdAt);
        param.setPageStatus(pageStatus);
        // After a reopen the first test expects getPointB to give 500, so this ABParam must be
        // stored along with the param and not only held in memory.
        param.setAbParam(new ABParam(100, 500, 400, true));
        return param;
    }

    @Test
    public void savedFavouriteAndDeviceStateSurviveReopening() {
        App.getInstance().initDatabases();
        favourite("Sunrise", 1000L, false).save();
        PageStatus device = new PageStatus();
        device.setDeviceMac("AA:BB:CC:DD:EE:01");
        device.setLastPageNumber(2);
        device.setAdjustFinish(true);
        device.save();

        // Closing and reopening between the writes and the reads means the checks pass only if the
        // rows were really written to the file.
        FlowManager.destroy();
        App.getInstance().initDatabases();

        // A lookup by name alone is enough, because this test saves only one favourite.
        RealtimeParam loaded = SQLite.select().from(RealtimeParam.class)
                .where(RealtimeParam_Table.name.eq("Sunrise")).querySingle();
        assertNotNull(loaded);
        assertEquals(40, loaded.getSpeed());
        assertEquals(500, loaded.getAbParam().getPointB());
        // The device state is matched on its MAC through the adapter's property, and querySingle
        // returns the first matching row.
        PageStatus page = SQLite.select().from(PageStatus.class)
                .where(PageStatusAdapter.deviceMacProperty.eq("AA:BB:CC:DD:EE:01")).querySingle();
        assertEquals(2, page.getLastPageNumber());
        assertTrue(page.isAdjustFinish());
    }

    @Test
    public void whereAndOrderBySelectTheFavouritesNewestFirst() {
        App.getInstance().initDatabases();
        // The rows are saved out of timestamp order (1000, 3000, 2000), so the order of the result
        // must come from orderBy and not from insertion. The 3000 row is a page state, so the
        // where clause must drop it.
        favourite("Old", 1000L, false).save();
        favourite("Page state", 3000L, true).save();
        favourite("New", 2000L, false).save();

        // The false passed to orderBy sorts descending. Of the two rows that are not page states,
        // 'New' at 2000 therefore comes before 'Old' at 1000.
        List<RealtimeParam> favourites = SQLite.select().from(RealtimeParam.class)
                .where(RealtimeParam_Table.isPageStatus.eq(false))
                .orderBy(RealtimeParam_Table.createTimestamp, false).queryList();

        assertEquals(2, favourites.size());
        assertEquals("New", favourites.get(0).getName());
        assertEquals("Old", favourites.get(1).getName());
    }

    @Test
    public void migrationsBringAVersion1ERInfoDatabaseToVersion3() {
        App app = App.getInstance();
        // App opened the databases at start: close them and begin from a version 1 file
        FlowManager.destroy();
        app.deleteDatabase("ERInfo.db");
        // Opens a plain platform database at the path DBFlow uses, so no DBFlow migration runs
        // while the old schema is written.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ERInfo.db"), null);
        // These are the version 1 tables, without the columns that later versions add. The 'Kept'
        // row inserted below shows whether the migrations keep existing rows and fill the new
        // columns.
        old.execSQL("CREATE TABLE `RealtimeParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT UNIQUE ON CONFLICT FAIL, `speed` INTEGER, `autoReturn` INTEGER, `isRamp` INTEGER, `isBtoA` INTEGER, `isStarted` INTEGER, `isAutoAB` INTEGER, `realtime` INTEGER, `abParam_id` INTEGER, `deviceMac` TEXT, `isPageStatus` INTEGER, `createTimestamp` INTEGER)");
        old.execSQL("CREATE TABLE `TimelapseParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT UNIQUE ON CONFLICT FAIL, `fps` INTEGER, `timeLength` INTEGER, `shutterSpeed` INTEGER, `singleFrameTime` INTEGER, `isStarted` INTEGER, `isAutoAB` INTEGER, `isBtoA` INTEGER, `abParam_id` INTEGER, `deviceMac` TEXT, `isPageStatus` INTEGER, `createTimestamp` INTEGER)");
        old.execSQL("CREATE TABLE `ManualParam`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `speed` INTEGER, `isRampMode` INTEGER, `isLeft` INTEGER, `deviceMac` TEXT)");
        old.execSQL("INSERT INTO `RealtimeParam`(`name`, `speed`, `isPageStatus`) VALUES ('Kept', 25, 0)");
        // Setting the version to 1 is what makes initDatabases treat the file as old and run every
        // migration from 1 up to 3.
        old.setVersion(1);
        old.close();

        app.initDatabases();

        // A version of 3 after opening shows that all the upgrade steps ran.
        assertEquals(3, FlowManager.getWritableDatabase(ERInfoDatabase.class).getVersion());
        RealtimeParam kept = SQLite.select().from(RealtimeParam.class).querySingle();
        assertEquals(25, kept.getSpeed());
        // A row that existed before the track column was added comes out with the 80 cm track's
        // tag code and the eighty-centimetre flag set.
        assertEquals(ERTrack.LENGTH_80.getTagCode(), kept.getTrackTagCode());
        assertTrue(kept.isEightyCentimeters());
        // ManualParam gained a running state. Clearing it in memory and then seeing load() bring
        // back true shows that the column exists and kept the saved value.
        ManualParam manual = new ManualParam(30, false, true, true);
        manual.save();
        manual.setRunning(false);
        manual.load();
        assertTrue(manual.isRunning());
    }

    @Test
    public void upgradeTo34GivesTheAccountItsSliderTracksAsFavouritesBesideALightWithNoAccount() {
        App app = App.getInstance();
        app.initDatabases();
        // This favourite goes into the current ERInfo database, which the test leaves in place;
        // only EffectDatabase is rebuilt at version 33.
        favourite("Sunrise", 1000L, false).save();
        // begin from a version 33 EffectDatabase: the columns of version 34 not yet added
        FlowManager.destroy();
        app.deleteDatabase("EffectDatabase.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("EffectDatabase.db"), null);
        old.execSQL("CREATE TABLE `SoldafenDevice`(`deviceId` INTEGER PRIMARY KEY AUTOINCREMENT, `emailName` TEXT, `deviceNickName` TEXT, `modifiedName` TEXT, `deviceMac` TEXT, `deviceType` INTEGER, `groupId` INTEGER, `switchPower` INTEGER, `isMainNode` INTEGER, `is24GDevice` INTEGER, `cct1` TEXT, `cct2` TEXT, `hsi1` TEXT, `hsi2` TEXT, `scence1` TEXT, `scence2` TEXT, `pagerType` INTEGER, `sceneType` INTEGER, `isCollect` INTEGER)");
        old.execSQL("CREATE TABLE `UserLightEffect`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userEmail` TEXT, `type` INTEGER, `cctRange` TEXT, `ColorHsv` TEXT, `ColorCct` TEXT, `ColorEffect` TEXT, `dataTime` INTEGER)");
        old.execSQL("CREATE TABLE `UserLightFavorites`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userEmail` TEXT, `oldColorEffect` TEXT, `type` INTEGER, `ColorHsv` TEXT, `ColorCct` TEXT, `ColorEffect` TEXT, `DevicesMac` TEXT, `DevicesName` TEXT, `CollectName` TEXT, `dataTime` INTEGER, `groupType` TEXT)");
        old.execSQL("CREATE TABLE `SoldafenGroup`(`groupId` INTEGER PRIMARY KEY AUTOINCREMENT, `emailName` TEXT, `groupName` TEXT, `cct1` TEXT, `hsi1` TEXT, `scene1` TEXT, `cct2` TEXT, `hsi2` TEXT, `scene2` TEXT, `isUnfold` INTEGER, `pagerType` INTEGER)");
        // Two lights of type 8: the first has no emailName, and the second belongs to the account
        // that is set after reopening.
        old.execSQL("INSERT INTO `SoldafenDevice`(`deviceNickName`, `deviceMac`, `deviceType`) VALUES ('NW-20230025', 'AA:BB:CC:DD:EE:03', 8)");
        old.execSQL("INSERT INTO `SoldafenDevice`(`emailName`, `deviceNickName`, `deviceMac`, `deviceType`) VALUES ('owner@mail.test', 'NW-20230025', 'AA:BB:CC:DD:EE:04', 8)");
        // Version 33 makes initDatabases run the upgrade to 34 over these tables and rows.
        old.setVersion(33);
        old.close();

        app.initDatabases();
        // The email is set only after the upgrade, and getUserLightFavorites filters on it when it
        // queries.
        app.user.setEmail("owner@mail.test");

        List<UserLightFavorites> favourites = LightDataHelper.getUserLightFavorites(8);
        // Two type-8 lights exist, one with no account, yet exactly one favourite is expected: the
        // saved 'Sunrise' track, carried over for the account.
        assertEquals(1, favourites.size());
        assertEquals("Sunrise", favourites.get(0).getCollectName());
    }

    @Test
    public void savedLightAndFavouriteOfTheAccountSurviveReopening() {
        App app = App.getInstance();
        app.initDatabases();
        // The account's email is set before saving, so the light and the favourite are both stored
        // under it.
        app.user.setEmail("owner@mail.test");
        LightDevice2 light = new LightDevice2();
        light.setEmailName(app.user.getEmail());
        light.setDeviceMac("AA:BB:CC:DD:EE:02");
        light.setDeviceNickName("Key light");
        light.save();
        UserLightFavorites favourite = new UserLightFavorites();
        favourite.setUserEmail(app.user.getEmail());
        favourite.setCollectName("Warm");
        favourite.setType(3);
        favourite.setDataTime(5000L);
        favourite.save();

        FlowManager.destroy();
        app.initDatabases();

        // getDeviceByMac finds the light for the current account only; once another email is set,
        // the same MAC gives null.
        assertEquals("Key light", LightDataHelper.getDeviceByMac("AA:BB:CC:DD:EE:02").getDeviceNickName());
        List<UserLightFavorites> favourites = LightDataHelper.getUserLightFavorites(3);
        assertEquals(1, favourites.size());
        assertEquals("Warm", favourites.get(0).getCollectName());
        app.user.setEmail("other@mail.test");
        assertEquals(null, LightDataHelper.getDeviceByMac("AA:BB:CC:DD:EE:02"));
    }
}
