/*
 * Static queries and updates over the local DBFlow database for light devices, device configs,
 * scenes, groups, favourites and saved effects, mostly limited to the account in
 * App.getInstance().user and often to App.getInstance().currentScene. Many device lookups first
 * read DeviceConfigInfo rows by type id, control mode or device type, then turn their lightType
 * values into an OR clause on the device's deviceType. Deletes remove rows whose realStatus is ADD
 * and mark other rows DELETED or EDIT for a later sync, and most readers skip DELETED rows. Synced
 * rows match by local or server ids, and channel numbers come from row positions in sorted scene
 * and group lists.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.ShootingHistory;

/**
 * Holds no state except lightTypeIds. Most methods read the account email, and the scene-scoped
 * ones also read the current scene, from App at call time, so both must be set before those
 * methods are called or the chained getters throw.
 */
public class LightDataHelper {

    /**
     * Collect types that getFavByScene and getFavCountByScene exclude through notIn. The static
     * block fills it once. The list is public and mutable, so a change made anywhere alters both
     * filters from the next query on.
     */
    public static List<Integer> lightTypeIds = new ArrayList<>();


    static {
        // The block adds 7 to 13 (seven ids), 20 to 23 and 40 to 43 (four each) and 45 to 48 (four
        // more), 19 ids in all. Values such as 14, 24 or 44 are not in the list, so favourites of
        // those types still appear per scene.
        lightTypeIds.add(7);
        lightTypeIds.add(8);
        lightTypeIds.add(9);
        lightTypeIds.add(10);
        lightTypeIds.add(11);
        lightTypeIds.add(12);
        lightTypeIds.add(13);
        lightTypeIds.add(20);
        lightTypeIds.add(21);
        lightTypeIds.add(22);
        lightTypeIds.add(23);
        lightTypeIds.add(40);
        lightTypeIds.add(41);
        lightTypeIds.add(42);
        lightTypeIds.add(43);
        lightTypeIds.add(45);
        lightTypeIds.add(46);
        lightTypeIds.add(47);
        lightTypeIds.add(48);
    }


    // 获取所有 rgb 灯
    public static List<LightDevice2> getAllRGBDevice() {
        // Each config row with typeId 3 adds one OR term comparing the device's deviceType with
        // the config's lightType column, not with the config's own deviceType. With two config
        // rows whose lightType is 5 and 6, the device filter reads deviceType = 5 OR deviceType =
        // 6.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.typeId.eq(3)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        //type_id 3 RGB Light
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull())).queryList();
        // The status clause keeps rows not marked DELETED and rows whose realStatus was never set.
        // No scene clause is applied, so devices from every scene of the account are returned.
        return lightDeviceList;
    }


    // 获取所有 led 灯
    public static List<LightDevice2> getAllLEDDevice() {
        // Uses the same two-step lookup as getAllRGBDevice but with typeId 2. It still includes
        // the configs with deviceType 4 and 33, which getAllLEDDeviceWithoutGL drops.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.typeId.eq(2)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }
        //type_id 2 LED Light
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDeviceList;
    }

    // 根据设备类型获取灯具配置
    public static DeviceConfigInfo getDeviceConfigInfoByDeviceType(int deviceType) {
        // Here the config's deviceType column is matched, unlike the list methods, which read
        // lightType. querySingle gives null when no config has this type, so callers must check
        // for null before use.
        DeviceConfigInfo deviceConfigInfo = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.deviceType.eq(deviceType)).querySingle();
        return deviceConfigInfo;
    }

    // 获取所有 LED 灯（不含 GL 设备）
    public static List<LightDevice2> getAllLEDDeviceWithoutGL() {
        // notIn(4, 33) removes those config device types before their lightType values are read.
        // getAllGlDevice queries the same two values directly on the device table and skips the
        // config lookup.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class)
                .where(DeviceConfigInfoAdapter.typeId.eq(2))
                .and(DeviceConfigInfoAdapter.deviceType.notIn(4, 33)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }
        //type_id 2 LED Light
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup)
                .and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDeviceList;
    }

    // 获取所有 老设备
    public static List<LightDevice2> getAllOldDevice() {
        // Config rows with controlMode 2 drive this filter. The wireless lookups below use
        // controlMode 1, so the two device sets come from separate config rows.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.controlMode.eq(2)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull())).queryList();
        return lightDeviceList;
    }


    // 获取 GL 设备
    public static List<LightDevice2> getAllGlDevice() {
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.deviceType.in(4, 33))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        // Matches deviceType 4 or 33 on the device rows themselves, with no DeviceConfigInfo
        // lookup, across every scene of the account.
        return lightDeviceList;
    }

    // 获取所有 无线灯
    public static ObservableList<BleDevice> getAllInfinityDevice() {
        // A new observable list is built on every call, so observers attached to an earlier result
        // never see the devices this call finds.
        ObservableList<BleDevice> deviceObservableArrayList = new ObservableArrayList<>();
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.controlMode.eq(1)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }
        List<LightDevice2> infodevice;
        // When currentScene.hasSync() is true, a device matches if its serverSceneId equals the
        // scene's server id or its sceneId equals the local id, so rows stored under either id are
        // found. Otherwise only the local sceneId is compared.
        if (App.getInstance().currentScene.hasSync()) {
            // 根据账号查询数据
            infodevice = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.serverSceneId.eq(App.getInstance().currentScene.getServerId()), DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId())))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList();
        } else {
            // 根据账号查询数据
            infodevice = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList();
        }

        // Rows whose MAC begins with "AA:AA:AA" are left out of the result. Every other MAC goes
        // to BluetoothAdapter.getRemoteDevice, which throws IllegalArgumentException for a string
        // that is not a valid upper-case, colon-separated address.
        for (LightDevice2 lightDevice : infodevice) {
            if (!lightDevice.getDeviceMac().startsWith("AA:AA:AA")) {
                // getRemoteDevice builds the BluetoothDevice from the address alone, without a
                // scan or a connection, so a device that is out of range is still added to the
                // list.
                BluetoothDevice bluetoothDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(lightDevice.getDeviceMac());
                BleDevice bleDevice = new BleDevice(bluetoothDevice);
                deviceObservableArrayList.add(bleDevice);
            }
        }
        return deviceObservableArrayList;
    }

    // 获取除当前设备外的所有 无线灯
    public static ObservableList<BleDevice> getAllInfinitySlaveDevice(String nowDevice) {
        // Works like getAllInfinityDevice, but it drops the row whose MAC equals nowDevice. It
        // also compares the current scene by local sceneId only, with no serverSceneId branch,
        // whether or not the scene has synced.
        ObservableList<BleDevice> deviceObservableArrayList = new ObservableArrayList<>();
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.controlMode.eq(1)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        List<LightDevice2> infodevice = SQLite.select().from(LightDevice2.class).where(whereConditionGroup)
                .and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.deviceMac.notEq(nowDevice))
                .and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        for (LightDevice2 lightDevice : infodevice) {
            if (!lightDevice.getDeviceMac().startsWith("AA:AA:AA")) {
                BluetoothDevice bluetoothDevice = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(lightDevice.getDeviceMac());
                BleDevice bleDevice = new BleDevice(bluetoothDevice);
                deviceObservableArrayList.add(bleDevice);
            }
        }
        return deviceObservableArrayList;
    }


    /**
     * Returns the stored LightDevice2 rows for the wireless configs in the current scene (local
     * sceneId only). No MAC filter and no BleDevice conversion are applied, so rows with the
     * "AA:AA:AA" prefix are included here.
     */
    public static List<LightDevice2> getAllRawInfinityDevice() {
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.controlMode.eq(1)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        List<LightDevice2> infodevice = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return infodevice;
    }

    // 当前场景是否存在该 mac 的无线灯
    public static boolean haveInfinityDeviceByMac(String deviceMac) {
        // Uses the same controlMode 1 type filter. The result is true when the account has a live
        // wireless row with this MAC under the current scene's local id, and duplicate rows still
        // give true, because querySingle returns the first one.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.controlMode.eq(1)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        LightDevice2 infodevice = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.deviceMac.eq(deviceMac))
                .and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull())).querySingle();
        return infodevice != null;
    }


    // 获取所有摄影套装设备
    public static List<LightDevice2> getAllPhotographySuiteDevice() {
        // Config rows with typeId 5 supply the device types, and every scene of the account is
        // searched.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.typeId.eq(5)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDeviceList;
    }

    // 获取所有 ring灯（不含 RGB18）
    public static List<LightDevice2> getAllRingDeviceWithoutRGB18() {
        // Takes the typeId 1 configs minus the one whose deviceType is 9. getAllRingDevice below
        // keeps that type, and getAllR360RelationLight also lists 9 among its fixed types.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.typeId.eq(1)).and(DeviceConfigInfoAdapter.deviceType.notEq(9)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDeviceList;
    }

    // 获取所有 ring灯
    public static List<LightDevice2> getAllRingDevice() {
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.typeId.eq(1)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDeviceList;
    }

    // 获取所有 DMX 设备
    public static List<LightDevice2> getAllDmxDevice() {
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.deviceType.in(96), DeviceAdapter.deviceType.in(208)))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        // Each in() term holds a single value, so the clause reads deviceType 96 OR 208. No config
        // lookup is used, and every scene of the account is searched.
        return lightDeviceList;
    }

    // 获取所有灯
    public static List<LightDevice2> getAllDevice(DatabaseWrapper databaseWrapper) {

        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList(databaseWrapper);
        // Runs on the wrapper it is given, so a caller inside an open transaction can read through
        // that transaction's connection. Every scene and group of the account is included.
        return lightDeviceList;
    }

    // 获取所有灯
    public static List<LightDevice2> getAllDevice() {
        // Passes the writable database of DbMigrations. Callers already inside a transaction use
        // the wrapper overload instead.
        return getAllDevice(FlowManager.getWritableDatabase(DbMigrations.class));
    }

    // 获取所有已标记删除的灯
    public static List<LightDevice2> getAllDeviceWithDeletedStatus() {
        DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(DbMigrations.class);
        // Returns only rows marked DELETED, the rows the other readers hide. An orAll with one
        // term is just that condition, so rows with a null realStatus are not included.
        return SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.is(DataSyncStatus.DELETED.getCode())))
                .queryList(writableDatabase);
    }

    /**
     * Reads the account's sceneType 0 scenes. getNormalScene reads sceneType 1, the type the
     * channel-number methods count.
     */
    public static List<SoldafenScene> getDemoScene() {
        List<SoldafenScene> soldafenScenes = SQLite.select().from(SoldafenScene.class)
                .where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.sceneType.eq(0))
                .and(OperatorGroup.clause().orAll(SceneAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), SceneAdapter.realStatus.isNull())).queryList();
        return soldafenScenes;
    }


    public static List<LightDevice2> getAllDemoDevice() {
        // Passes the DbMigrations writable database to the wrapper overload below.
        return getAllDemoDevice(FlowManager.getWritableDatabase(DbMigrations.class));
    }

    // 获取当前场景的所有灯
    public static List<LightDevice2> getAllDemoDevice(DatabaseWrapper databaseWrapper) {
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail())).and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull())).queryList(databaseWrapper);
        // Compares the current scene's local sceneId only and ignores serverSceneId, even for a
        // synced scene. getDeviceByScene covers both ids.
        return lightDeviceList;
    }


    // 根据场景id获取所有灯
    public static List<LightDevice2> getDeviceBySceneId(int sceneId) {
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.sceneId.eq(sceneId))
                .and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        // Matches a local scene id only, so devices stored under a server scene id alone are not
        // found.
        return lightDeviceList;
    }

    // 根据场景获取所有灯
    public static List<LightDevice2> getDeviceByScene(SoldafenScene soldafenScene) {
        // For a synced scene, a device matches on serverSceneId or on its local sceneId, so a
        // device that still holds only the local id it had before the scene synced is found too.
        // An unsynced scene matches on the local id alone.
        if (soldafenScene.hasSync()) {
            List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class)
                    .where(OperatorGroup.clause().orAll(DeviceAdapter.serverSceneId.eq(soldafenScene.getServerId()), DeviceAdapter.sceneId.eq(soldafenScene.getSceneId())))
                    .and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList();
            return lightDeviceList;
        }
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId()))
                .and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDeviceList;
    }

    public static void deleteDirtySceneInfo(DatabaseWrapper wrapper) {
        // Hard-deletes groups, devices and favourites whose sceneId is 0 or null, for every
        // account and in every sync state. It runs on the given wrapper so it can join a caller's
        // transaction, and scene rows themselves are not touched.
        SQLite.delete(GroupEntity.class).where(OperatorGroup.clause().orAll(GroupAdapter.sceneId.eq(0), GroupAdapter.sceneId.isNull())).execute(wrapper);
        SQLite.delete(LightDevice2.class).where(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.eq(0), DeviceAdapter.sceneId.isNull())).execute(wrapper);
        SQLite.delete(UserLightFavorites.class).where(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(0), FavoritesModelAdapter.sceneId.isNull())).execute(wrapper);
    }

    // 删除账号下的所有本地数据
    public static void deleteLocalDataByAccount(String email) {
        // Hard-deletes the account's effects, favourites, scenes, groups and devices whatever
        // their realStatus, so no pending change is left for a sync. It filters on the email
        // passed in, not on App's current user.
        DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(DbMigrations.class);
        SQLite.delete().from(UserLightEffect.class).where(EffectTable.emailName.eq(email)).execute(writableDatabase);
        SQLite.delete().from(UserLightFavorites.class).where(FavoritesModelAdapter.emailName.eq(email)).execute(writableDatabase);
        SQLite.delete().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(email)).execute(writableDatabase);
        SQLite.delete().from(GroupEntity.class).where(GroupAdapter.emailName.eq(email)).execute(writableDatabase);
        SQLite.delete().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(email)).execute(writableDatabase);
    }

    // 删除设备：未同步的直接删除，已同步的标记为删除
    public static void deleteDeviceList(List<LightDevice2> devices) {
        // Null or empty input returns before the database is opened.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(DbMigrations.class);
        for (LightDevice2 device : devices) {
            // The notEq filter does not match rows whose realStatus is NULL, because a SQL
            // comparison with NULL is not true. Such rows are matched by the isNull term.
            LightDevice2 savedDevice = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceAdapter.deviceMac.eq(device.getDeviceMac()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .querySingle(writableDatabase);
            // Each device is looked up again by MAC within the account, so the stored status, not
            // the passed object's, picks the branch. A MAC with no live row is skipped without
            // error.
            if (savedDevice != null) {
                // A row in ADD state is deleted at once. Any other live row stays in the table
                // with realStatus DELETED, so readers stop returning it and
                // getAllDeviceWithDeletedStatus lists it.
                if (savedDevice.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    LogUtils.w("delete20230706 \u5220\u9664\u8bbe\u5907 " + savedDevice);
                    savedDevice.delete(writableDatabase);
                    continue;
                }
                LogUtils.w("delete20230706 \u66f4\u65b0\u5220\u9664\u8bbe\u5907 " + savedDevice);
                savedDevice.setRealStatus(DataSyncStatus.DELETED.getCode());
                savedDevice.update(writableDatabase);
            }
        }
    }

    // 更新所有 24G 无线灯离线
    public static void setAll24GDeviceOffline() {
        // Clears isCollect on every wireless-config device of the account, in every scene and sync
        // state. getOnlineDeviceCount counts rows whose isCollect is true and
        // getGroupLightPowerState requires it, so both then report none of these lights.
        // realStatus is left unchanged, so the change is not flagged for sync.
        List<DeviceConfigInfo> deviceConfigInfos = SQLite.select().from(DeviceConfigInfo.class).where(DeviceConfigInfoAdapter.controlMode.eq(1)).queryList();
        OperatorGroup whereConditionGroup = OperatorGroup.clause();
        for (DeviceConfigInfo deviceConfigInfo : deviceConfigInfos) {
            whereConditionGroup.or(DeviceAdapter.deviceType.eq(deviceConfigInfo.getLightType()));
        }

        // 查出所有该类型灯，然后置灰
        SQLite.update(LightDevice2.class).set(DeviceAdapter.isCollect.eq(Boolean.FALSE))
                .where(whereConditionGroup).and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .execute();
    }


    // 获取所有场景
    public static List<SoldafenScene> getAllScene() {
        // 根据账号查询数据
        List<SoldafenScene> lightDeviceList = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(SceneAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), SceneAdapter.realStatus.isNull())).queryList();
        // Scenes of every sceneType are returned, with no ordering.
        return lightDeviceList;
    }


    // 获取当前场景中与 R360 关联的灯
    public static List<LightDevice2> getAllR360RelationLight() {
        // 根据账号查询数据
        List<LightDevice2> lightDeviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.deviceType.in(9), DeviceAdapter.deviceType.in(57),
                        DeviceAdapter.deviceType.in(109), DeviceAdapter.deviceType.in(63), DeviceAdapter.deviceType.in(92)))
                .and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        // Five single-value in() terms are ORed together: deviceType 9, 57, 109, 63 or 92. The
        // query is limited to the current scene's local id.
        return lightDeviceList;
    }


    // 根据类型获取所有特效
    public static List<UserLightEffect> getAllEffects(int effectType) {
        // 根据账号查询数据
        List<UserLightEffect> lightEffects = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectType.eq(effectType)).and(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode())).and(EffectTable.effectString.isNotNull())
                .orderBy(EffectTable.dataTime, false)
                .queryList();
        // Uses a plain notEq on DELETED. A SQL comparison with NULL is never true, so effects with
        // a null realStatus are left out here, unlike most readers. orderBy(dataTime, false) sorts
        // the newest dataTime first.
        return lightEffects;
    }

    // 根据类型获取所有收藏
    public static List<UserLightFavorites> getAllFavorites(int effectType) {
        // Also a plain notEq, so favourites with a null realStatus are excluded. The result covers
        // every scene and has no ordering.
        return SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(FavoritesModelAdapter.collectType.eq(effectType)).and(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode())).queryList();

    }

    // 获取所有已添加的 DMX 特效
    public static List<UserLightEffect> getAllAddDmxEffects(Context context) {

        // 根据账号查询数据
        List<UserLightEffect> addEffects = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectType.eq(50)).and(EffectTable.effectString.isNotNull())
                .and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();

        // 过滤掉未下载的远程特效和本地文件已丢失的特效
        List<UserLightEffect> lightEffects = new ArrayList<>();
        // The loop walks rows already sorted by topTime. An effectString starting with "https:" is
        // skipped and left unchanged. One under "/storage/emulated/" whose file EffectFileUtils
        // cannot find is marked DELETED. Any other string is kept.
        for (UserLightEffect lightEffect : addEffects) {
            // 未下载
            if (lightEffect.getEffectString().startsWith("https:")) {
                continue;
            }
            // Reading this list writes to the database: a missing local file marks the row DELETED
            // and saves it at once, so it also drops out of every later status-filtered query.
            if (lightEffect.getEffectString().startsWith("/storage/emulated/") && !EffectFileUtils.isExist(context, EffectFileUtils.getFileNameByUrl(lightEffect.getEffectString()))) {
                lightEffect.setRealStatus(DataSyncStatus.DELETED.getCode());
                lightEffect.save();
                continue;
            }

            lightEffects.add(lightEffect);
        }
        return lightEffects;
    }


    // 获取所有分组
    public static List<GroupEntity> getAllGroups() {
        // Returns groups from every scene of the account, in no set order.
        List<GroupEntity> groupEntities = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull())).queryList();
        return groupEntities;
    }

    // 获取所有分组，默认分组排在最前
    public static List<GroupEntity> getAllGroupsBySort() {
        List<GroupEntity> groupEntities = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull())).queryList();
        // An empty list is returned as is, before the reordering loop.
        if (groupEntities.isEmpty()) {
            return groupEntities;
        }
        // Only the first group whose name isDefaultGroup accepts is moved. It is removed and
        // reinserted at index 0, and the break ends the loop before the shifted indices could
        // reach it again. A list A, B, Default becomes Default, A, B.
        for (int i = 0; i < groupEntities.size(); i++) {
            GroupEntity groupEntity = groupEntities.get(i);
            if (isDefaultGroup(groupEntity.getGroupName())) {
                groupEntities.remove(groupEntity);
                groupEntities.add(0, groupEntity);
                break;
            }
        }
        return groupEntities;
    }

    // 清空分组保存的灯光参数
    public static void clearGroup(List<Integer> groupIds) {
        // beginTransactionAsync queues the work and returns at once, so the groups may still hold
        // their old values when clearGroup returns, and an error is only logged. Each listed group
        // of the account gets its ten text parameters set to "" and modeType set to 0. realStatus
        // is not changed.
        DatabaseDefinition database = FlowManager.getDatabase(DbMigrations.class);
        database.beginTransactionAsync(databaseWrapper -> {
            for (int groupId : groupIds) {
                SQLite.update(GroupEntity.class)
                        .set(GroupAdapter.cct1.eq(""), GroupAdapter.cct2.eq(""), GroupAdapter.hsi1.eq(""), GroupAdapter.hsi2.eq(""),
                                GroupAdapter.rgbcw1.eq(""), GroupAdapter.rgbcw2.eq(""), GroupAdapter.gels1.eq(""), GroupAdapter.gels2.eq(""),
                                GroupAdapter.scene1.eq(""), GroupAdapter.scene2.eq(""), GroupAdapter.modeType.eq(0))
                        .where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail())).and(GroupAdapter.groupId.eq(groupId))
                        .execute(databaseWrapper);
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                LogUtils.e(error.getMessage());
            }
        }).execute();
    }

    // 删除分组：未同步的直接删除，已同步的标记为删除
    public static void deleteGroupByGroupId(int groupId) {
        // A group that is missing or already DELETED makes this a no-op. A group in ADD state is
        // deleted, and any other is set to DELETED, as deleteDeviceList does for devices. Devices
        // that reference the group are not changed here.
        GroupEntity groupEntity = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(GroupAdapter.groupId.eq(groupId))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull()))
                .querySingle();
        if (groupEntity != null) {
            if (groupEntity.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                groupEntity.delete();
            } else {
                groupEntity.setRealStatus(DataSyncStatus.DELETED.getCode());
                groupEntity.update();
            }
        }
    }

    // 获取所有特效
    public static List<UserLightEffect> getAllUserLightEffect() {
        // 根据账号查询数据
        List<UserLightEffect> lightDeviceList = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        // CAST(topTime as INTEGER) DESC sorts by numeric value, so 1000 comes before 999 even when
        // the column holds text. The pin methods near the end write new topTime values to move
        // rows to the top.
        return lightDeviceList;
    }

    /**
     * Returns null when the account has no live effect with this effectId.
     */
    public static UserLightEffect getUserLightEffectById(int effectId) {
        // 根据账号查询数据
        UserLightEffect lightEffects = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectId.eq(effectId)).and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .querySingle();
        return lightEffects;
    }

    /**
     * The varargs are copied into a list for in(). isAiEffect = true here and false in
     * getUserLightEffect split the same types into two separate lists. A null isAiEffect satisfies
     * neither eq, so such a row appears in neither list.
     */
    public static List<UserLightEffect> getAiUserLightEffect(Integer... array) {
        List<Integer> typeIds = new ArrayList<>(Arrays.asList(array));

        // 根据账号查询数据
        List<UserLightEffect> lightDeviceList = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectType.in(typeIds)).and(EffectTable.isAiEffect.eq(true))
                .and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        return lightDeviceList;
    }

    public static List<UserLightEffect> getUserLightEffect(Integer... array) {
        List<Integer> typeIds = new ArrayList<>(Arrays.asList(array));
        // 根据账号查询数据
        List<UserLightEffect> lightDeviceList = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectType.in(typeIds)).and(EffectTable.isAiEffect.eq(false))
                .and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        return lightDeviceList;
    }

    // 获取当前场景的所有收藏
    public static List<UserLightFavorites> getAllUserLightFavorites() {
        // 根据账号查询数据
        List<UserLightFavorites> lightDeviceList = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail())).and(FavoritesModelAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        return lightDeviceList;
    }

    // 根据类型获取收藏
    public static List<UserLightFavorites> getUserLightFavorites(Integer... array) {
        // Matches favourites from every scene whose collectType is in the given list, newest
        // topTime first.
        List<Integer> typeIds = new ArrayList<>(Arrays.asList(array));
        // 根据账号查询数据
        List<UserLightFavorites> lightDeviceList = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(FavoritesModelAdapter.collectType.in(typeIds)).and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        return lightDeviceList;
    }

    /**
     * Looks up by favoriteId across scenes. saveMigrated uses it to find the favourite behind a
     * migrated record.
     */
    public static UserLightFavorites getUserLightFavoritesById(int effectId) {
        // 根据账号查询数据
        return SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(FavoritesModelAdapter.favoriteId.eq(effectId))
                .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                .querySingle();
    }

    /**
     * Saves a migrated record's new type and sync status to the row it was read from: the effect
     * itself in adjust mode, otherwise the favourite whose id the copy carries.
     */
    public static void saveMigrated(UserLightEffect migrated, boolean isAdjust) {
        // In adjust mode the whole migrated object is written back. Otherwise only type and
        // realStatus are copied onto the favourite, and its other columns stay as stored. The
        // favourite comes from getUserLightFavoritesById, so it must belong to the current account
        // and must not be marked DELETED.
        if (isAdjust) {
            migrated.update();
            return;
        }
        UserLightFavorites favorite = getUserLightFavoritesById(migrated.getId());
        favorite.setType(migrated.getType());
        favorite.setRealStatus(migrated.getRealStatus());
        favorite.update();
    }


    // 获取所有灯 通过mac
    public static LightDevice2 getDeviceByMac(String mac) {
        // 根据账号查询数据
        LightDevice2 lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .and(DeviceAdapter.deviceMac.eq(mac)).querySingle();
        // Searches the whole account. If the MAC is stored in several scenes, querySingle returns
        // one of them with no ordering applied.
        return lightDevices;
    }

    // 批量获取灯 通过mac
    public static List<LightDevice2> getDeviceByMacList(List<String> macs) {
        // 根据账号查询数据
        List<LightDevice2> lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.deviceMac.in(macs))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull())).queryList();
        // One IN query covers the whole MAC list. Rows from any scene of the account match.
        return lightDevices;
    }

    // 根据开关状态获取当前场景的灯
    public static List<LightDevice2> getSceneDeviceBySwitchPower(boolean isSwitchPower) {
        // 根据账号查询数据
        List<LightDevice2> lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail())).and(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(DeviceAdapter.switchPower.eq(isSwitchPower))
                .queryList();
        // This query has no realStatus clause, so rows marked DELETED in the current scene are
        // returned as well.
        return lightDevices;
    }

    // 根据 mac 获取当前场景的灯
    public static LightDevice2 getSceneDeviceByMac(String mac) {
        // 根据账号查询数据
        LightDevice2 lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .and(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail())).and(DeviceAdapter.deviceMac.eq(mac)).and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .querySingle();
        // Compares the current scene's local sceneId only. null means no live row with this MAC in
        // that scene.
        return lightDevices;
    }

    // 获取所有系统 DMX 特效
    public static List<UserLightEffect> getDmxSystemUserLightEffect() {
        // Returns effectSource 1 rows of effectType 50 from every account, since no email clause
        // is applied.
        List<UserLightEffect> effectTables = SQLite.select().from(UserLightEffect.class).where(EffectTable.effectType.eq(50)).and(EffectTable.effectSource.eq(1))
                .and(EffectTable.effectString.isNotNull())
                .and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        return effectTables;
    }

    // 获取所有DMX特效
    public static List<UserLightEffect> getDMXUserLightEffect(int effectType) {
        // 根据账号查询数据
        List<UserLightEffect> lightDeviceList = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectType.eq(50)).and(EffectTable.effectSource.eq(effectType)).and(EffectTable.effectString.isNotNull())
                .and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull()))
                .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                .queryList();
        // The argument is compared with effectSource, while effectType is fixed at 50, the same
        // value getAllAddDmxEffects and getDmxSystemUserLightEffect use.
        return lightDeviceList;
    }

    // 根据类型获取特效
    public static List<UserLightEffect> getEffectsOrderByTime(int effectType) {
        // 根据账号查询数据
        List<UserLightEffect> lightEffects = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectType.eq(effectType)).and(OperatorGroup.clause().orAll(EffectTable.realStatus.notEq(DataSyncStatus.DELETED.getCode()), EffectTable.realStatus.isNull())).and(EffectTable.effectString.isNotNull())
                .orderBy(EffectTable.dataTime, false)
                .queryList();
        // Same filter as getAllEffects but with the isNull term added, so effects whose status was
        // never set are included. The newest dataTime comes first.
        return lightEffects;
    }

    public static UserLightEffect getDL200Effect(int effectId) {
        // 根据账号查询数据
        UserLightEffect lightEffect = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .and(EffectTable.effectId.is(effectId)).querySingle();
        // No realStatus clause here, so an effect already marked DELETED with this id is still
        // returned.
        return lightEffect;
    }

    // 根据名称获取特效
    public static UserLightEffect getEffectByName(String name) {
        // 根据账号查询数据
        UserLightEffect userLightEffect = SQLite.select().from(UserLightEffect.class).where(EffectTable.emailName.eq(App.getInstance().user.getEmail())).and(EffectTable.effectName.eq(name)).querySingle();
        // Also ignores realStatus. isEffectNameAvailable likewise counts a deleted effect's name
        // as taken.
        return userLightEffect;
    }

    // 根据分组id获取分组
    public static GroupEntity getGroupByGroupId(int groupId) {

        // Matches groupId with no account clause, so a group of another account that has the same
        // id can be returned.
        GroupEntity groupEntity = SQLite.select().from(GroupEntity.class).where(GroupAdapter.groupId.eq(groupId))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull())).querySingle();
        return groupEntity;
    }

    // 获取设备所在的分组
    public static GroupEntity getGroupByDevice(LightDevice2 lightDevice) {
        // For a synced device all four must match: server group id, server scene id, local scene
        // id and local group id. Otherwise local group id and local scene id are enough. A
        // non-matching row gives null.
        if (lightDevice.hasSync()) {
            return SQLite.select().from(GroupEntity.class).where(GroupAdapter.serverId.eq(lightDevice.getServerGroupId()))
                    .and(GroupAdapter.serverSceneId.eq(lightDevice.getServerSceneId()))
                    .and(GroupAdapter.sceneId.eq(lightDevice.getSceneId())).and(GroupAdapter.groupId.eq(lightDevice.getGroupId()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull()))
                    .querySingle();
        }
        return SQLite.select().from(GroupEntity.class).where(GroupAdapter.groupId.eq(lightDevice.getGroupId()))
                .and(GroupAdapter.sceneId.eq(lightDevice.getSceneId()))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull()))
                .querySingle();
    }

    // 获取所有灯 根据场景
    public static List<LightDevice2> getLightDeviceByScene(SoldafenScene soldafenScene) {
        // getDeviceByScene returns a list this method then edits in place.
        List<LightDevice2> deviceByScene = getDeviceByScene(soldafenScene);
        if (deviceByScene.size() > 0) {
            // Devices whose DeviceConfigUtil classify value is 0, 4, 5, 6 or 7 are removed.
            // getDeviceClassify runs again for each comparison, up to five times per device.
            deviceByScene.removeIf(lightDevice2 -> DeviceConfigUtil.getDeviceClassify(lightDevice2.getDeviceType()) == 0
                    || DeviceConfigUtil.getDeviceClassify(lightDevice2.getDeviceType()) == 4
                    || DeviceConfigUtil.getDeviceClassify(lightDevice2.getDeviceType()) == 5
                    || DeviceConfigUtil.getDeviceClassify(lightDevice2.getDeviceType()) == 6
                    || DeviceConfigUtil.getDeviceClassify(lightDevice2.getDeviceType()) == 7
            );
            return deviceByScene;
        } else {
            // An empty scene yields a new empty ArrayList rather than the list from the query.
            return new ArrayList<>();
        }
    }

    public static int getCurrentChannelNum() {
        int index = 0;
        // Normal scenes (sceneType 1) are sorted by local sceneId. notEq leaves out scenes whose
        // realStatus is null, so they take no position in the list.
        List<SoldafenScene> result = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode())).and(SceneAdapter.sceneType.eq(1))
                .orderBy(OrderBy.fromProperty(SceneAdapter.sceneId).ascending())
                .queryList();
        // An empty list gives 0, the same value as the first scene.
        if (result.isEmpty()) {
            return index;
        }


        for (int i = 0; i < result.size(); i++) {
            SoldafenScene scene = result.get(i);
            if (scene.getSceneId() == App.getInstance().currentScene.getSceneId()) {
                // The base channel is the current scene's position times ten. With scenes 3, 8 and
                // 12 and current scene 8, the position is 1 and the result is 10. A current scene
                // not in the list also yields 0.
                index = i * 10;
                break;
            }
        }


        return index;
    }

    /**
     * 获取设备所在分组内的通道号
     */
    public static int getDeviceChannelNum(LightDevice2 lightDevice) {
        // 获取账号下的普通场景列表
        List<SoldafenScene> result = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode())).and(SceneAdapter.sceneType.eq(1))
                .orderBy(OrderBy.fromProperty(SceneAdapter.sceneId).ascending())
                .queryList();

        // sceneIndex stays 0 when no normal scene matches the device, the same as the first scene.
        int sceneIndex = 0;

        //1.2获取设备所在场景的通道号
        for (int i = 0; i < result.size(); i++) {
            SoldafenScene scene = result.get(i);
            boolean isContain;
            if (scene.hasSync()) {
                // A synced scene matches the device by local sceneId or by server id, so a device
                // saved before the scene synced still finds its scene.
                isContain = scene.getSceneId() == lightDevice.getSceneId() || scene.getServerId() == lightDevice.getServerSceneId();
            } else {
                isContain = scene.getSceneId() == lightDevice.getSceneId();
            }
            if (isContain) {
                sceneIndex = i * 10;
                break;
            }
        }
        int channelNum = sceneIndex;

        // 获取场景内的分组列表
        List<GroupEntity> groups;
        // A device with groupId 0 keeps the scene base as its channel. Otherwise the groups of its
        // scene, sorted by local groupId, give base plus position plus one. For the third scene
        // (base 20) and the second group, the channel is 20 + 1 + 1 = 22.
        if (lightDevice.getGroupId() != 0) {
            // A non-zero serverSceneId on the device brings in groups stored under either scene
            // id, so both count toward the position.
            if (lightDevice.getServerSceneId() != 0) {
                groups = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                        .and(OperatorGroup.clause()
                                .orAll(GroupAdapter.sceneId.eq(lightDevice.getSceneId()), GroupAdapter.serverSceneId.eq(lightDevice.getServerSceneId())))
                        .and(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                        .orderBy(OrderBy.fromProperty(GroupAdapter.groupId).ascending())
                        .queryList();
            } else {
                groups = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                        .and(GroupAdapter.sceneId.eq(lightDevice.getSceneId()))
                        .and(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                        .orderBy(OrderBy.fromProperty(GroupAdapter.groupId).ascending())
                        .queryList();
            }

            // If no group in the list matches, channelNum stays at the scene base, the value a
            // device with no group gets.
            if (!groups.isEmpty()) {
                for (int i = 0; i < groups.size(); i++) {
                    GroupEntity group = groups.get(i);
                    boolean isContain = false;
                    if (group.hasSync()) {
                        isContain = group.getGroupId() == lightDevice.getGroupId() || group.getServerId() == lightDevice.getServerGroupId();
                    } else {
                        isContain = group.getGroupId() == lightDevice.getGroupId();
                    }

                    if (isContain) {
                        channelNum = sceneIndex + i + 1;
                        break;
                    }
                }
            }
        }

        return channelNum;
    }

    /**
     * getGroupChannelNum applies the same scene and group arithmetic as getDeviceChannelNum, but
     * matches on the group's own ids rather than a device's.
     */
    public static int getGroupChannelNum(GroupEntity group) {
        // 获取账号下的普通场景列表
        List<SoldafenScene> result = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode())).and(SceneAdapter.sceneType.eq(1))
                .orderBy(OrderBy.fromProperty(SceneAdapter.sceneId).ascending())
                .queryList();
        // The scene query runs before this check, so a null group still costs one query and
        // returns 0.
        if (group == null) {
            return 0;
        }

        int sceneIndex = 0;

        //1.2获取分组所在场景的通道号
        for (int i = 0; i < result.size(); i++) {
            SoldafenScene scene = result.get(i);
            boolean isContain;
            if (scene.hasSync()) {
                isContain = scene.getSceneId() == group.getSceneId() || scene.getServerId() == group.getServerSceneId();
            } else {
                isContain = scene.getSceneId() == group.getSceneId();
            }
            if (isContain) {
                sceneIndex = i * 10;
                break;
            }
        }
        int channelNum = sceneIndex;

        // 获取场景内的分组列表
        List<GroupEntity> groups;
        // A non-zero serverSceneId on the group brings in groups stored under either scene id. The
        // position is then counted among them in ascending local groupId order.
        if (group.getServerSceneId() != 0) {
            groups = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause()
                            .orAll(GroupAdapter.sceneId.eq(group.getSceneId()), GroupAdapter.serverSceneId.eq(group.getServerSceneId())))
                    .and(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                    .orderBy(OrderBy.fromProperty(GroupAdapter.groupId).ascending())
                    .queryList();
        } else {
            groups = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(GroupAdapter.sceneId.eq(group.getSceneId()))
                    .and(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()))
                    .orderBy(OrderBy.fromProperty(GroupAdapter.groupId).ascending())
                    .queryList();
        }

        if (!groups.isEmpty()) {
            for (int i = 0; i < groups.size(); i++) {
                GroupEntity candidate = groups.get(i);
                boolean isContain;
                // A synced candidate matches by local groupId or by serverId. With base 10 and the
                // group third in the list, the result is 10 + 2 + 1 = 13.
                if (candidate.hasSync()) {
                    isContain = candidate.getGroupId() == group.getGroupId() || candidate.getServerId() == group.getServerId();
                } else {
                    isContain = candidate.getGroupId() == group.getGroupId();
                }

                if (isContain) {
                    channelNum = sceneIndex + i + 1;
                    break;
                }
            }
        }

        return channelNum;
    }

    /**
     * Uses the writable DbMigrations database. The wrapper overload lets a transaction create the
     * group on its own connection.
     */
    public static GroupEntity getDefaultGroup() {
        return getDefaultGroup(FlowManager.getWritableDatabase(DbMigrations.class));
    }

    public static GroupEntity getDefaultGroup(DatabaseWrapper wrapper) {
        // groupBy(groupName) leaves one row per name, in name order, and realStatus is not
        // filtered, so a DELETED group can be the one returned.
        List<GroupEntity> entities = SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .groupBy(GroupAdapter.groupName).orderBy(OrderBy.fromProperty(GroupAdapter.groupName)).queryList(wrapper);

        if (!entities.isEmpty()) {
            for (GroupEntity group : entities) {
                if (isDefaultGroup(group)) {
                    LogUtils.d(group.toString());
                    return group;
                }
            }
        }

        // When no name matches, a new group with the account email and the localised default_group
        // text is saved through the same wrapper and returned, so this lookup can insert a row.
        GroupEntity defaultGroup = new GroupEntity();
        defaultGroup.setEmailName(App.getInstance().user.getEmail());
        defaultGroup.setGroupName(StringUtils.getString(R.string.default_group));
        defaultGroup.save(wrapper);
        return defaultGroup;
    }

    public static boolean isDefaultGroup(GroupEntity group) {
        return isDefaultGroup(group.getGroupName());
    }

    public static boolean isDefaultGroup(String groupName) {
        // The name must equal one of the strings in the collection that
        // LocaleSymbolsKt.getAllLocaleStringById returns for R.string.default_group. contains does
        // an exact match, so case or spacing differences fail.
        return LocaleSymbolsKt.getAllLocaleStringById(R.string.default_group).contains(groupName);
    }

    public static int getGroupNumByScene(SoldafenScene scene) {
        // A synced scene counts its groups by serverSceneId only, and an unsynced one by local
        // sceneId. The matching rows are loaded and the list size is returned.
        if (scene.hasSync()) {
            return SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(GroupAdapter.serverSceneId.eq(scene.getServerId()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull()))
                    .queryList().size();
        } else {
            return SQLite.select().from(GroupEntity.class).where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(GroupAdapter.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull()))
                    .queryList().size();
        }
    }

    public static int getDeviceNumByScene(SoldafenScene scene) {
        // Same split as getGroupNumByScene: server scene id for a synced scene and local id
        // otherwise, counted from the loaded list.
        if (scene.hasSync()) {
            return SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceAdapter.serverSceneId.eq(scene.getServerId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList().size();
        } else {
            return SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceAdapter.sceneId.eq(scene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList().size();
        }
    }

    public static void updateGroupId(GroupEntity groupEntity, DatabaseWrapper wrapper) {
        // Nothing changes until groupEntity.hasSync() is true.
        if (!groupEntity.hasSync()) return;
        // The first pass takes devices in ADD state or with a null status. Such rows are given the
        // group's ids but keep their status, since they are not yet marked as synced.
        List<LightDevice2> lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        for (LightDevice2 device : lightDevices) {
            // A device whose local group list holds 4, checked against a group with local id 4 and
            // server id 90, ends with groupId 4, serverGroupId 90, and 90 added to its server
            // list.
            if (device.getGroupIdInts().contains(groupEntity.getGroupId()) || device.getServerGroupIdInts().contains(groupEntity.getServerId())) {
                device.setGroupId(groupEntity.getGroupId());
                device.addGroupId(groupEntity.getGroupId());
                device.setServerGroupId(groupEntity.getServerId());
                device.addServerGroupId(groupEntity.getServerId());
                device.update(wrapper);
            }
        }

        // Devices in NORMAL or EDIT state whose server group list lacks the group are moved to EDIT
        // so the new link reaches the server; one the server has linked stays NORMAL and takes the
        // pull's edits from the other installs.
        List<LightDevice2> addLightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                .queryList();
        for (LightDevice2 device : addLightDevices) {
            if (device.getGroupIdInts().contains(groupEntity.getGroupId()) || device.getServerGroupIdInts().contains(groupEntity.getServerId())) {
                // linked is read before addServerGroupId runs, so it reflects the stored list
                // rather than the list just extended. That is what decides whether EDIT is set.
                boolean linked = device.getServerGroupIdInts().contains(groupEntity.getServerId());
                device.setGroupId(groupEntity.getGroupId());
                device.addGroupId(groupEntity.getGroupId());
                device.setServerGroupId(groupEntity.getServerId());
                device.addServerGroupId(groupEntity.getServerId());
                if (!linked) device.setRealStatus(DataSyncStatus.EDIT.getCode());
                device.update(wrapper);
            }
        }
    }

    public static void updateSceneId(SoldafenScene scene, DatabaseWrapper wrapper) {
        // A scene for which hasSync() is false leaves every row unchanged.
        if (!scene.hasSync()) return;

        // Groups in ADD state or with a null status that hold either id of the scene take both ids
        // and keep their status.
        SQLite.update(GroupEntity.class).set(GroupAdapter.sceneId.eq(scene.getSceneId()), GroupAdapter.serverSceneId.eq(scene.getServerId()))
                .where(OperatorGroup.clause().orAll(GroupAdapter.sceneId.eq(scene.getSceneId()), GroupAdapter.serverSceneId.eq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), GroupAdapter.realStatus.isNull()))
                .execute(wrapper);
        // Rows already known to the server get the ids and are moved to EDIT, so the change is
        // uploaded. The ADD filter above keeps the two updates from touching the same row.
        // Here and below only rows whose ids change: one left NORMAL takes the pull's edits from
        // the other installs.
        SQLite.update(GroupEntity.class).set(GroupAdapter.sceneId.eq(scene.getSceneId()), GroupAdapter.serverSceneId.eq(scene.getServerId()), GroupAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                .where(OperatorGroup.clause().orAll(GroupAdapter.sceneId.eq(scene.getSceneId()), GroupAdapter.serverSceneId.eq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(GroupAdapter.sceneId.notEq(scene.getSceneId()), GroupAdapter.serverSceneId.notEq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), GroupAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                .execute(wrapper);

        // With scene ids local 5 and server 80, an ADD device at 5/0 becomes 5/80 and stays ADD. A
        // NORMAL device at 5/0 becomes 5/80 and EDIT. A NORMAL device already at 5/80 fails the
        // notEq clause and stays NORMAL.
        SQLite.update(LightDevice2.class).set(DeviceAdapter.sceneId.eq(scene.getSceneId()), DeviceAdapter.serverSceneId.eq(scene.getServerId()))
                .where(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.eq(scene.getSceneId()), DeviceAdapter.serverSceneId.eq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull()))
                .execute(wrapper);
        SQLite.update(LightDevice2.class).set(DeviceAdapter.sceneId.eq(scene.getSceneId()), DeviceAdapter.serverSceneId.eq(scene.getServerId()), DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                .where(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.eq(scene.getSceneId()), DeviceAdapter.serverSceneId.eq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.notEq(scene.getSceneId()), DeviceAdapter.serverSceneId.notEq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                .execute(wrapper);

        // Favourites follow the same two-step rule as groups and devices: ADD or null rows take
        // the ids silently, and NORMAL or EDIT rows whose ids differ move to EDIT.
        SQLite.update(UserLightFavorites.class).set(FavoritesModelAdapter.sceneId.eq(scene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(scene.getServerId()))
                .where(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(scene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                .execute(wrapper);
        SQLite.update(UserLightFavorites.class).set(FavoritesModelAdapter.sceneId.eq(scene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(scene.getServerId()), FavoritesModelAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode()))
                .where(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(scene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.notEq(scene.getSceneId()), FavoritesModelAdapter.serverSceneId.notEq(scene.getServerId())))
                .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), FavoritesModelAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                .execute(wrapper);
    }

    public static boolean isGroupNameAvailable(String groupName) {
        // Ignores realStatus and scene, so a deleted group's name, or a name from another scene of
        // the account, still counts as taken.
        GroupEntity groupEntity = SQLite.select().from(GroupEntity.class).where(GroupAdapter.groupName.eq(groupName))
                .and(GroupAdapter.emailName.eq(App.getInstance().user.getEmail())).querySingle();
        return groupEntity == null;
    }

    public static String getGroupUsefulName(String groupName) {
        for (int i = 0; i <= 9999; i++) {
            // Candidates run "Lamp", "Lamp (1)", "Lamp (2)" up to "Lamp (9999)".
            // isTrimEmpty(suffix) is true only for i = 0, so only the first candidate has no
            // space, and every candidate costs one query.
            String suffix = i == 0 ? "" : "(" + i + ")";
            String tempName = StringUtils.isTrimEmpty(suffix) ? groupName : groupName + " " + suffix;
            if (isGroupNameAvailable(tempName)) {
                return tempName;
            }
        }
        // After all 10,000 candidates are taken, a timestamp is tried. This can return null, so
        // callers must handle it.
        return getGroupUsefulNameWithTimestamp(groupName);
    }

    public static String getGroupUsefulNameWithTimestamp(String groupName) {
        // yyyyMMddHHmmss gives a 14-digit local time string, which is appended to the group name
        // with no separator. If that name is taken too, null is returned.
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));

        String usefulName = groupName + nowString;
        if (isGroupNameAvailable(usefulName)) {
            return usefulName;
        }
        return null;
    }

    public static boolean isSceneNameAvailable(String sceneName, String email, DatabaseWrapper wrapper) {
        // Takes the email and wrapper as arguments instead of reading App, so it works inside a
        // transaction and for an account other than the current one.
        SoldafenScene sceneEntity = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.sceneName.eq(sceneName)).and(SceneAdapter.EMAIL_NAME.eq(email)).querySingle(wrapper);
        return sceneEntity == null;
    }

    public static String getSceneUsefulName(String groupName, String emailName, DatabaseWrapper wrapper) {
        for (int i = 0; i <= 9999; i++) {
            // Numbers from 1 to 9 are zero-padded and joined with a space: "Studio", "Studio 01"
            // to "Studio 09", then "Studio 10" onward.
            String suffix = i == 0 ? "" : i < 10 ? "0" + i : String.valueOf(i);
            String tempName = StringUtils.isTrimEmpty(suffix) ? groupName : groupName + " " + suffix;
            if (isSceneNameAvailable(tempName, emailName, wrapper)) {
                return tempName;
            }
        }
        return getSceneUsefulNameWithTimestamp(groupName, emailName, wrapper);
    }

    public static String getSceneUsefulNameWithTimestamp(String groupName, String emailName, DatabaseWrapper wrapper) {
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));

        // Scene names put a space before the timestamp, unlike the group and favourite forms. null
        // comes back if that name is taken too.
        String usefulName = groupName + " " + nowString;
        if (isSceneNameAvailable(usefulName, emailName, wrapper)) {
            return usefulName;
        }
        return null;
    }

    public static String getSceneUsefulName(String groupName, String emailName) {
        return getSceneUsefulName(groupName, emailName, FlowManager.getWritableDatabase(DbMigrations.class));
    }

    /**
     * Uses the current account's email and the writable DbMigrations database.
     */
    public static String getSceneUsefulName(String groupName) {
        DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(DbMigrations.class);
        return getSceneUsefulName(groupName, App.getInstance().user.getEmail(), writableDatabase);
    }

    public static boolean isFavoriteNameAvailable(String name) {
        // Checks the whole account, across every scene and sync state.
        // isSceneCollectionNameAvailable narrows the same check to the current scene.
        UserLightFavorites favorites = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.collectName.eq(name))
                .and(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .querySingle();
        return favorites == null;
    }

    public static String getFavUsefulName(String groupName) {
        for (int i = 0; i <= 9999; i++) {
            // No separator is added: "Fav", "Fav01" to "Fav09", then "Fav10", each one checked
            // with a query.
            String suffix = i == 0 ? "" : i < 10 ? "0" + i : String.valueOf(i);
            String tempName = groupName + suffix;
            if (isFavoriteNameAvailable(tempName)) {
                return tempName;
            }
        }
        return getFavUsefulNameWithTimestamp(groupName);
    }

    public static String getFavUsefulNameWithTimestamp(String groupName) {
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));

        // The timestamp is appended with no separator. null comes back when that name is taken
        // too.
        String usefulName = groupName + nowString;
        if (isFavoriteNameAvailable(usefulName)) {
            return usefulName;
        }
        return null;
    }

    public static boolean isEffectNameAvailable(String name) {
        UserLightEffect effect = SQLite.select().from(UserLightEffect.class).where(EffectTable.effectName.eq(name))
                .and(EffectTable.emailName.eq(App.getInstance().user.getEmail()))
                .querySingle();
        return effect == null;
    }

    public static String getEffectUsefulName(int mode) {
        // A mode that getModeName does not know gives "". The candidates are then "", "_1", "_2"
        // and so on.
        return getEffectUsefulName(getModeName(mode));
    }

    public static String getEffectUsefulName(String groupName) {
        for (int i = 0; i <= 9999; i++) {
            // Suffixes are not padded: "Effect", "Effect_1", then "Effect_10" for the eleventh
            // try.
            String suffix = i == 0 ? "" : "_" + i;
            String tempName = groupName + suffix;
            if (isEffectNameAvailable(tempName)) {
                return tempName;
            }
        }
        return getEffectUsefulNameWithTimestamp(groupName);
    }

    public static String getEffectUsefulNameWithTimestamp(String groupName) {
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));

        // The timestamp is appended with no separator. null comes back when that name is taken.
        String usefulName = groupName + nowString;
        if (isEffectNameAvailable(usefulName)) {
            return usefulName;
        }
        return null;
    }

    // 根据模式获取默认名称
    private static String getModeName(int mode) {
        // Each mode maps to a string resource by numeric id. Modes 2 and 4 share one, as do 25 and
        // 1007, and any other mode yields "".
        switch (mode) {
            case 1:
                return StringUtils.getString(2131756829);
            case 2:
            case 4:
                return StringUtils.getString(2131756825);
            case 3:
                return StringUtils.getString(2131756833);
            case 5:
                return StringUtils.getString(2131756831);
            case 6:
                return StringUtils.getString(2131756828);
            case 17:
                return StringUtils.getString(2131756610);
            case 18:
                return StringUtils.getString(2131755193);
            case 25:
            case 1007:
                return StringUtils.getString(2131756562);
            case 26:
                return StringUtils.getString(2131755494);
            case 27:
                return StringUtils.getString(2131756617);
            case 30:
                return StringUtils.getString(2131756924);
            case 50:
                return StringUtils.getString(2131755546);
            default:
                return "";
        }
    }

    public static String getRealTimeEffectName() {
        // The resource is used as a format string with "" as its one argument, then made unique
        // against effect names with the "_n" suffix.
        return getEffectUsefulName(StringUtils.getString(2131755649, ""));
    }

    public static String getRealTimeFavoriteName() {
        // The same base text is made unique against favourite names, so the suffix style is "01"
        // instead of "_1".
        return getFavUsefulName(StringUtils.getString(2131755649, ""));
    }

    public static String getTimelapseEffectName() {
        // Same pattern as getRealTimeEffectName with a different string resource, made unique
        // against effect names.
        return getEffectUsefulName(StringUtils.getString(2131755711, ""));
    }

    public static String getTimelapseFavoriteName() {
        // The timelapse text made unique against favourite names.
        return getFavUsefulName(StringUtils.getString(2131755711, ""));
    }

    public static String getSceneCollectionUsefulName(String groupName) {
        for (int i = 0; i <= 9999; i++) {
            String suffix = i == 0 ? "" : i < 10 ? "0" + i : String.valueOf(i);
            // Suffixes are zero-padded and joined with an underscore: "Look", "Look_01", then
            // "Look_10". Only the current scene's favourites are checked.
            String tempName = i == 0 ? groupName : groupName + "_" + suffix;
            if (isSceneCollectionNameAvailable(tempName)) {
                return tempName;
            }
        }
        return getSceneCollectionUsefulNameWithTimestamp(groupName);
    }

    public static String getSceneCollectionUsefulNameWithTimestamp(String groupName) {
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"));

        // An underscore joins the timestamp here. null comes back when that name is taken in the
        // current scene.
        String usefulName = groupName + "_" + nowString;
        if (isSceneCollectionNameAvailable(usefulName)) {
            return usefulName;
        }
        return null;
    }

    public static boolean isSceneCollectionNameAvailable(String groupName) {
        // Favourite names are checked within the account and the current scene's local id, with
        // any realStatus.
        UserLightFavorites favorites = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.collectName.eq(groupName))
                .and(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(FavoritesModelAdapter.sceneId.eq(App.getInstance().currentScene.getSceneId()))
                .querySingle();
        return favorites == null;
    }

    public static String getCCTCollectName(int temperature, int cct) {
        return StringUtils.getString(R.string.cct_name, temperature, cct);
    }

    public static String getCCTCollectNameWithGM(int temperature, int cct, int addGreen) {
        String green = "";
        // A positive value gets a plus sign, so 5 becomes "+5". -3 stays "-3", and 0 gives "0"
        // with no sign.
        if (addGreen > 0) {
            green = "+" + addGreen;
        } else {
            green = String.valueOf(addGreen);
        }

        return StringUtils.getString(R.string.cct_name_with_GM, temperature, cct, green);
    }

    public static String getCCTCollectNameWithGM2(int temperature1, int cct1, int addGreen, int temperature2) {
        String green = "";
        if (addGreen > 0) {
            green = "+" + addGreen;
        } else {
            green = String.valueOf(addGreen);
        }

        // The format arguments go in the order temperature1, temperature2, cct1, green, which
        // differs from the parameter order.
        return StringUtils.getString(R.string.cct_name_with_GMS, temperature1, temperature2, cct1, green);
    }

    public static String getCCTCollectName2(int temperature1, int cct1, int temperature2) {
        // The format order is temperature1, temperature2, cct1.
        return StringUtils.getString(R.string.cct_name2, temperature1, temperature2, cct1);
    }

    public static String getRgbCollectName(int red, int green, int blue) {
        return StringUtils.getString(R.string.rgb_name, red, green, blue);
    }

    public static String getColorPickerCollectName(int red, int green, int blue) {
        return StringUtils.getString(R.string.rgb_name_picker, red, green, blue);
    }

    public static String getColorPickerCollectName2(int red1, int red2, int green, int blue) {
        return StringUtils.getString(R.string.rgb_name2, red1, blue, red2, green, blue);
    }

    public static String getHSICollectName(int hue, int ds, int sat) {
        return StringUtils.getString(R.string.hsi_name, hue, ds, sat);
    }

    public static String getHSICollectName2(int hue1, int sat, int hue2, int ds) {
        // The format order is hue1, ds, sat, hue2, which differs from the parameter order.
        return StringUtils.getString(R.string.hsi_name2, hue1, ds, sat, hue2);
    }

    public static String getGELSCollectName(String cct, String group, String color) {
        return StringUtils.getString(R.string.gel_nem, cct, group, color);
    }

    public static String getCCTCollectNameGel(int cctType, String cctValue, String gelLabel) {
        String item = gelLabel;
        String prefix = "CTO";
        // cctType 0 gives "CTB_" plus cctValue, and any other type gives "CTO_" plus gelLabel. So
        // (0, "1/2", "Full") yields "CTB_1/2", and (1, "1/2", "Full") yields "CTO_Full".
        if (cctType == 0) {
            prefix = "CTB";
            item = cctValue;
        }
        return prefix + "_" + item;
    }

    public static String getCCTCollectNameSM() {
        return "SM";
    }

    public static String getCCTCollectNameLS(String colorNo, int green, int temperature, int cct) {
        return "LS_" + colorNo;
    }

    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        // "\\d+" needs one or more ASCII digits and nothing else, so "", "-3" and " 7" all return
        // false.
        return str.matches("\\d+");
    }

    public static String getGroupStrByIntList(List<Integer> groupList) {
        String resultStr = "";
        if (groupList == null || groupList.isEmpty()) {
            return resultStr;
        }

        // The first element is written without a comma, and each later one adds ",id": [3, 7, 12]
        // becomes "3,7,12". A one-element list gives "3".
        resultStr = String.valueOf(groupList.get(0));

        for (int i = 1; i < groupList.size(); i++) {
            Integer groupId = groupList.get(i);
            resultStr = resultStr + "," + String.valueOf(groupId);
        }
        return resultStr;
    }

    public static List<Integer> getIntListGroupByStr(String groupListStr) {
        List<Integer> groupList = new ArrayList<>();
        if (groupListStr == null || groupListStr.isEmpty()) {
            return groupList;
        }
        String[] split = groupListStr.split(",");
        for (int i = 0; i < split.length; i++) {
            String groupIdStr = split[i];
            // Each comma-separated piece must be digits only: "3, 7,x,12" gives [3, 12], because "
            // 7" has a space. A digit run beyond Integer.MAX_VALUE passes isNumeric but makes
            // parseInt throw NumberFormatException.
            if (isNumeric(groupIdStr)) {
                groupList.add(Integer.parseInt(groupIdStr));
            }
        }
        return groupList;
    }

    public static List<LightDevice2> getDevicesByGroupIdList(String groupListStr) {
        List<Integer> groupList = getIntListGroupByStr(groupListStr);
        // Compares only the main groupId column against the parsed ids, not the group id lists a
        // device may also hold.
        List<LightDevice2> lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.groupId.in(groupList))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDevices;
    }

    public static List<LightDevice2> getDevicesByGroupId(int groupId) {
        List<LightDevice2> lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.groupId.eq(groupId))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        return lightDevices;
    }

    public static List<LightDevice2> getDevicesByGroupId2(int groupId) {
        List<LightDevice2> lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
        List<LightDevice2> devices = new ArrayList<>();
        // Loads every live device of the account and filters on the in-memory groupIdInts, so a
        // device in several groups is found by any of them, in any scene.
        for (int i = 0; i < lightDevices.size(); i++) {
            LightDevice2 device = lightDevices.get(i);
            List<Integer> groupIdInts = device.getGroupIdInts();
            if (groupIdInts.contains(groupId)) {
                devices.add(device);
            }
        }
        return devices;
    }

    // 获取分组内的设备
    public static List<LightDevice2> getDevicesByGroup(GroupEntity groupEntity) {
        // An unsynced group matches devices by local sceneId and local groupId.
        if (!groupEntity.hasSync()) {
            return SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceAdapter.sceneId.eq(groupEntity.getSceneId())).and(DeviceAdapter.groupId.eq(groupEntity.getGroupId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList();
        }
        // A synced group requires a match on either scene id and a match on either group id. The
        // two OR pairs are joined by AND.
        return SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.serverSceneId.eq(groupEntity.getServerSceneId()), DeviceAdapter.sceneId.eq(groupEntity.getSceneId())))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.serverGroupId.eq(groupEntity.getServerId()), DeviceAdapter.groupId.eq(groupEntity.getGroupId())))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                .queryList();
    }

    // 获取分组内的设备（按设备的分组id列表匹配）
    public static List<LightDevice2> getDevicesByGroup2(GroupEntity groupEntity) {
        List<LightDevice2> lightDevices;
        if (!groupEntity.hasSync()) {
            lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(DeviceAdapter.sceneId.eq(groupEntity.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList();
        } else {
            lightDevices = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.serverSceneId.eq(groupEntity.getServerSceneId()), DeviceAdapter.sceneId.eq(groupEntity.getSceneId())))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), DeviceAdapter.realStatus.isNull()))
                    .queryList();
        }
        List<LightDevice2> devices = new ArrayList<>();
        for (int i = 0; i < lightDevices.size(); i++) {
            LightDevice2 device = lightDevices.get(i);
            // Membership here comes from a device's group id lists, not its single groupId column.
            // A synced group also accepts a device that lists its server id.
            if (!groupEntity.hasSync()) {
                if (device.getGroupIdInts().contains(groupEntity.getGroupId())) {
                    devices.add(device);
                }
            } else if (device.getGroupIdInts().contains(groupEntity.getGroupId())
                    || device.getServerGroupIdInts().contains(groupEntity.getServerId())) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * 查询普通场景
     */
    public static List<SoldafenScene> getNormalScene() {
        // Returns the account's sceneType 1 scenes, in no set order.
        List<SoldafenScene> soldafenScenes = SQLite.select().from(SoldafenScene.class)
                .where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.sceneType.eq(1))
                .and(OperatorGroup.clause().orAll(SceneAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), SceneAdapter.realStatus.isNull())).queryList();
        return soldafenScenes;
    }

    /**
     * 分组内是否有已收藏且处于开启状态的设备
     */
    public static boolean getGroupLightPowerState(int groupId) {
        // Group membership comes from getDevicesByGroupId2, so it uses the local id list across
        // every scene. The result is true as soon as one device has isCollect and switchPower both
        // set.
        List<LightDevice2> deviceByGroup = getDevicesByGroupId2(groupId);
        for (LightDevice2 lightDevice2 : deviceByGroup) {
            if (!lightDevice2.isCollect()) {
                continue;
            }
            if (lightDevice2.isSwitchPower()) {
                return true;
            }
        }
        return false;
    }

    public static long getOnlineDeviceCount() {
        // count() issues a single COUNT query. There is no realStatus or scene clause, so rows
        // marked DELETED with isCollect true are counted.
        long count = SQLite.select().from(LightDevice2.class)
                .where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(DeviceAdapter.isCollect.eq(true)).count();
        return count;
    }

    public static void removeDeviceFromGroup(List<LightDevice2> devices, GroupEntity groupEntity) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        List<Integer> loginIds = new ArrayList<>();
        for (LightDevice2 device : devices) {
            // Only passed devices that belong to the group in memory are kept. A device qualifies
            // by local scene plus local group list, or by server scene plus server group list.
            // Their deviceIds drive the two queries below, which reload the stored rows.
            if ((device.getSceneId() == groupEntity.getSceneId() && device.getGroupIdInts().contains(groupEntity.getGroupId()))
                    || (device.getServerSceneId() == groupEntity.getServerSceneId() && device.getServerGroupIdInts().contains(groupEntity.getServerId()))) {
                loginIds.add(device.getDeviceId());
            }
        }
        LogUtils.e(loginIds);

        // Rows whose stored status is not ADD lose the group ids and move to EDIT. Rows with a
        // null status do not match notEq, so they are handled by the second query.
        List<LightDevice2> lightDevices1 = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.deviceId.in(loginIds))
                .and(DeviceAdapter.realStatus.notEq(DataSyncStatus.ADD.getCode()))
                .queryList();
        for (LightDevice2 device : lightDevices1) {
            device.removeGroupId(groupEntity.getGroupId());
            device.removeServerGroupId(groupEntity.getServerId());
            device.setRealStatus(DataSyncStatus.EDIT.getCode());
            device.update();
        }

        List<LightDevice2> lightDevices2 = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.deviceId.in(loginIds))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull())).queryList();

        // ADD and null-status rows lose the group but keep their status. A row sharing a MAC with
        // one already handled by the first pass is skipped, and the flag only needs one hit among
        // those rows.
        for (LightDevice2 device : lightDevices2) {
            boolean isExistDevice = false;
            for (LightDevice2 existDevice : lightDevices1) {
                String deviceMac = device.getDeviceMac();
                String existDeviceMac = existDevice.getDeviceMac();
                if (deviceMac.equals(existDeviceMac)) {
                    isExistDevice = true;
                }
            }
            if (!isExistDevice) {
                device.removeGroupId(groupEntity.getGroupId());
                device.removeServerGroupId(groupEntity.getServerId());
                device.update();
            }
        }
    }

    public static void addDeviceToGroup(List<LightDevice2> devices, GroupEntity groupEntity) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        for (LightDevice2 device : devices) {

            // The in-memory lists are extended first, because their new values are what the two
            // updates write into groupIdList and serverGroupIdList.
            device.addGroupId(groupEntity.getGroupId());
            device.addServerGroupId(groupEntity.getServerId());
            // NORMAL or EDIT rows take the group, its scene ids and EDIT. The device moves to the
            // group's scene as well as into the group.
            SQLite.update(LightDevice2.class)
                    .set(DeviceAdapter.groupId.eq(groupEntity.getGroupId()), DeviceAdapter.groupIdList.eq(device.getGroupIdList())
                            , DeviceAdapter.serverGroupId.eq(groupEntity.getServerId()), DeviceAdapter.serverGroupIdList.eq(device.getServerGroupIdList())
                            , DeviceAdapter.sceneId.eq(groupEntity.getSceneId()), DeviceAdapter.serverSceneId.eq(groupEntity.getServerSceneId())
                            , DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())
                    )
                    .where(DeviceAdapter.deviceId.eq(device.getDeviceId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute();
            // ADD or null rows take the same values but keep their status. DELETED rows match
            // neither update and stay as stored, even though the passed objects' lists were
            // already changed.
            SQLite.update(LightDevice2.class)
                    .set(DeviceAdapter.groupId.eq(groupEntity.getGroupId()), DeviceAdapter.groupIdList.eq(device.getGroupIdList())
                            , DeviceAdapter.serverGroupId.eq(groupEntity.getServerId()), DeviceAdapter.serverGroupIdList.eq(device.getServerGroupIdList())
                            , DeviceAdapter.sceneId.eq(groupEntity.getSceneId()), DeviceAdapter.serverSceneId.eq(groupEntity.getServerSceneId())
                    )
                    .where(DeviceAdapter.deviceId.eq(device.getDeviceId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull()))
                    .execute();
        }
    }

    public static void changeDevicePower(boolean power, List<String> constansDevice) {
        // No account or scene clause is applied: every row holding one of these MACs gets the new
        // switchPower, and realStatus is untouched.
        SQLite.update(LightDevice2.class).set(DeviceAdapter.switchPower.eq(power))
                .where(DeviceAdapter.deviceMac.in(constansDevice))
                .execute();
    }

    public static void updateGroupUnfoldByGroupId(int groupId, boolean unfold) {
        // For groupId 1 the update has no account clause and reaches group 1 of every account. Any
        // other id is limited to the current account.
        if (groupId == 1) {
            SQLite.update(GroupEntity.class).set(GroupAdapter.unfold.eq(unfold))
                    .where(GroupAdapter.groupId.eq(groupId)).execute();
        } else {
            SQLite.update(GroupEntity.class).set(GroupAdapter.unfold.eq(unfold))
                    .where(GroupAdapter.emailName.eq(App.getInstance().user.getEmail())).and(GroupAdapter.groupId.eq(groupId)).execute();
        }
    }

    public static List<GroupEntity> getGroupByScene(SoldafenScene soldafenScene) {
        // A synced scene matches groups stored under either its local or its server id. An
        // unsynced scene uses the local id only.
        if (soldafenScene.hasSync()) {
            List<GroupEntity> groupEntities = SQLite.select().from(GroupEntity.class)
                    .where(OperatorGroup.clause().orAll(GroupAdapter.sceneId.eq(soldafenScene.getSceneId()), GroupAdapter.serverSceneId.eq(soldafenScene.getServerId()))).and(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull())).queryList();
            return groupEntities;
        } else {
            List<GroupEntity> groupEntities = SQLite.select().from(GroupEntity.class).where(GroupAdapter.sceneId.eq(soldafenScene.getSceneId())).and(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull())).queryList();
            return groupEntities;
        }
    }

    public static List<GroupEntity> getGroupBySceneId(int sceneId) {
        // Matches a local scene id only, with the usual account and live-status clauses.
        List<GroupEntity> groupEntities = SQLite.select().from(GroupEntity.class)
                .where(GroupAdapter.sceneId.eq(sceneId)).and(GroupAdapter.emailName.eq(App.getInstance().user.getEmail()))
                .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), GroupAdapter.realStatus.isNull())).queryList();
        return groupEntities;
    }

    public static void updateDeviceGIdByDeviceMac(int groupId, int groupServerId, String mac) {
        // Only the main groupId and serverGroupId change, not the id lists. Rows with a non-null
        // status other than ADD move to EDIT.
        SQLite.update(LightDevice2.class)
                .set(DeviceAdapter.groupId.eq(groupId)
                        , DeviceAdapter.serverGroupId.eq(groupServerId),
                        DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())
                ).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail())).and(DeviceAdapter.deviceMac.eq(mac))
                .and(DeviceAdapter.realStatus.notEq(DataSyncStatus.ADD.getCode()))
                .execute();
        // ADD rows stay ADD, and rows with a null status become ADD, since the set writes ADD to
        // both.
        SQLite.update(LightDevice2.class)
                .set(DeviceAdapter.groupId.eq(groupId)
                        , DeviceAdapter.serverGroupId.eq(groupServerId),
                        DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode())
                ).where(DeviceAdapter.emailName.eq(App.getInstance().user.getEmail())).and(DeviceAdapter.deviceMac.eq(mac))
                .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull()))
                .execute();
    }

    public static GroupEntity getLatestGroup(GroupEntity groupEntity) {
        // 根据名字查询最新的数据
        GroupEntity soldafenGroup = SQLite.select().from(GroupEntity.class)
                .where(GroupAdapter.emailName.eq(groupEntity.getEmailName()))
                .and(GroupAdapter.groupName.eq(groupEntity.getGroupName()))
                .querySingle();
        return soldafenGroup;
    }

    // 获取最近一条特效记录的拍摄次数（仅限统计时间范围内）
    public static int getLastEffectCount(int effectType) {
        List<UserLightEffect> effects = SQLite.select().from(UserLightEffect.class)
                .where(EffectTable.emailName.eq(App.getInstance().user.getEmail()), EffectTable.effectType.eq(effectType), EffectTable.effectString.isNotNull())
                .orderBy(EffectTable.effectId, true).queryList();
        if (effects.size() > 0) {
            // effectId is ascending, so the last element is the row with the highest id. Only that
            // row is tested, so an earlier row inside the time range is never read.
            UserLightEffect lastEffect = effects.get(effects.size() - 1);
            // Both ends of the range are inclusive. With a range of 100 to 200, a dataTime of 150
            // parses effectString with Gson as ShootingHistory and returns its count, while 201
            // returns 0.
            if (lastEffect.getDataTime() >= TimeRangeUtils.getStartTime() && lastEffect.getDataTime() <= TimeRangeUtils.getEndTime()) {
                Log.e("TAG", "getLastEffectCount: usereffectstring-->" + lastEffect.getEffectString());
                return new Gson().fromJson(lastEffect.getEffectString(), ShootingHistory.class).getShootingCount();
            }
        }
        return 0;
    }

    // 获取最近一条收藏记录的拍摄次数（仅限统计时间范围内）
    public static int getLastFavoriteCount(int collectType) {
        List<UserLightFavorites> favorites = SQLite.select().from(UserLightFavorites.class)
                .where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()), FavoritesModelAdapter.collectType.eq(collectType))
                .orderBy(FavoritesModelAdapter.favoriteId, true).queryList();
        if (favorites.size() > 0) {
            // The same rule as getLastEffectCount: the highest favoriteId is taken, its dataTime
            // is checked against the inclusive range, and its favoriteString is parsed.
            UserLightFavorites lastFavorite = favorites.get(favorites.size() - 1);
            if (lastFavorite.getDataTime() >= TimeRangeUtils.getStartTime() && lastFavorite.getDataTime() <= TimeRangeUtils.getEndTime()) {
                return new Gson().fromJson(lastFavorite.getFavoriteString(), ShootingHistory.class).getShootingCount();
            }
        }
        return 0;
    }

    public static void deleteEffect(List<Integer> ids) {
        DatabaseDefinition database = FlowManager.getDatabase(DbMigrations.class);
        database.beginTransactionAsync(databaseWrapper -> {
            // The ids are matched with no account clause. ADD rows are deleted, and the rest are
            // set to DELETED inside one asynchronous transaction.
            List<UserLightEffect> result = SQLite.select().from(UserLightEffect.class).where(EffectTable.effectId.in(ids)).queryList(databaseWrapper);
            for (UserLightEffect effect : result) {
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    effect.delete(databaseWrapper);
                } else {
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update(databaseWrapper);
                }
            }
        }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                // The refresh event is posted on both success and error, so listeners reload
                // whichever way the transaction ends.
                BusUtils.post("TagFavEffectRefreshEvent");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                BusUtils.post("TagFavEffectRefreshEvent");
                LogUtils.e(error.getMessage());
            }
        }).execute();
    }


    public static void deleteFavorites(List<Integer> ids) {
        DatabaseDefinition database = FlowManager.getDatabase(DbMigrations.class);
        database.beginTransactionAsync(databaseWrapper -> {
            // Same rule as deleteEffect, applied to favourites by favoriteId and run
            // asynchronously.
            List<UserLightFavorites> result = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.favoriteId.in(ids)).queryList(databaseWrapper);
            for (UserLightFavorites favorites : result) {
                if (favorites.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    favorites.delete(databaseWrapper);
                } else {
                    favorites.setRealStatus(DataSyncStatus.DELETED.getCode());
                    favorites.update(databaseWrapper);
                }
            }
        }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                BusUtils.post("TagFavEffectRefreshEvent");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                BusUtils.post("TagFavEffectRefreshEvent");
                LogUtils.e(error.getMessage());
            }
        }).execute();

    }

    public static void putFavoritesSelectionTop(List<Integer> ids) {
        DatabaseDefinition database = FlowManager.getDatabase(DbMigrations.class);
        database.beginTransactionAsync(databaseWrapper -> {
            // Rows are read in their current topTime order, so their relative order survives the
            // pin.
            List<UserLightFavorites> result = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.favoriteId.in(ids)).orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList(databaseWrapper);
            long time = System.currentTimeMillis();
            for (int i = 0; i < result.size(); i++) {
                // Each row gets now minus its index: with now = 5000 and three rows, the values
                // are 5000, 4999 and 4998. These sort above any older topTime, and ADD rows keep
                // ADD while others move to EDIT.
                result.get(i).setTopTime(time - i);
                if (result.get(i).getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    result.get(i).setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                LogUtils.e(result.get(i).getCollectName(),result.get(i).getTopTime());
                result.get(i).update(databaseWrapper);
            }
        }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                BusUtils.post("TagFavEffectRefreshEvent");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                BusUtils.post("TagFavEffectRefreshEvent");
                LogUtils.e(error.getMessage());
            }
        }).execute();

    }

    public static void putEffectSelectionTop(List<Integer> ids) {
        DatabaseDefinition database = FlowManager.getDatabase(DbMigrations.class);
        database.beginTransactionAsync(databaseWrapper -> {
            // Same pinning as putFavoritesSelectionTop, applied to effects by effectId.
            List<UserLightEffect> result = SQLite.select().from(UserLightEffect.class).where(EffectTable.effectId.in(ids)).orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC")).queryList(databaseWrapper);
            long time = System.currentTimeMillis();
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setTopTime(time - i);
                if (result.get(i).getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    result.get(i).setRealStatus(DataSyncStatus.EDIT.getCode());
                }
                result.get(i).update(databaseWrapper);
            }
        }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                BusUtils.post("TagFavEffectRefreshEvent");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                BusUtils.post("TagFavEffectRefreshEvent");
                LogUtils.e(error.getMessage());
            }
        }).execute();

    }


    public static List<UserLightFavorites> getFavByScene(SoldafenScene soldafenScene) {
        if (soldafenScene.hasSync()) {
            List<UserLightFavorites> soldafenFavorites = SQLite.select().from(UserLightFavorites.class)
                    .where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(soldafenScene.getServerId()))).and(FavoritesModelAdapter.collectType.notIn(lightTypeIds))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                    .queryList();
            return soldafenFavorites;
        } else {
            // An unsynced scene matches by local sceneId only, with the same type exclusion and
            // ordering.
            List<UserLightFavorites> soldafenFavorites = SQLite.select().from(UserLightFavorites.class)
                    .where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId())).and(FavoritesModelAdapter.collectType.notIn(lightTypeIds))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                    .queryList();
            return soldafenFavorites;
        }
    }

    /**
     * This counts with the same filter as getFavByScene, including the collectType filter.
     */
    public static int getFavCountByScene(SoldafenScene soldafenScene) {
        if (soldafenScene.hasSync()) {
            // The rows are loaded and their list size is returned, so the count costs a full
            // query.
            return SQLite.select().from(UserLightFavorites.class)
                    .where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail()))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.serverSceneId.eq(soldafenScene.getServerId()), FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()))).and(FavoritesModelAdapter.collectType.notIn(lightTypeIds))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                    .queryList().size();
        } else {
            return SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.emailName.eq(App.getInstance().user.getEmail())).and(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId())).and(FavoritesModelAdapter.collectType.notIn(lightTypeIds))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.notEq(DataSyncStatus.DELETED.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                    .orderBy(OrderBy.fromString("CAST(topTime as INTEGER) DESC"))
                    .queryList().size();
        }

    }

    /**
     * This matches by server id among the current account's workspaces.
     */
    public static SoldafenScene getSceneByServerId(int serverId) {
        SoldafenScene soldafenScene = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.serverId.eq(serverId)).querySingle();
        return soldafenScene;
    }

    /**
     * Looks up the account's scene by local id. null means no row, and realStatus is not checked.
     */
    public static SoldafenScene getSceneBySceneId(int sceneId) {
        SoldafenScene soldafenScene = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.EMAIL_NAME.eq(App.getInstance().user.getEmail()))
                .and(SceneAdapter.sceneId.eq(sceneId)).querySingle();
        return soldafenScene;
    }

    public static SoldafenScene getSceneByServerId(int serverId, DatabaseWrapper databaseWrapper) {
        // Unlike the overload above, there is no account clause, so a scene of any account with
        // this server id can be returned.
        SoldafenScene soldafenScene = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.serverId.eq(serverId)).querySingle(databaseWrapper);
        return soldafenScene;
    }

    public static void fullDeleteScene(SoldafenScene soldafenScene) {
        DatabaseWrapper writableDatabase = FlowManager.getWritableDatabase(DbMigrations.class);
        // For each table, in groups, devices, favourites order, ADD or null rows are hard-deleted
        // and NORMAL or EDIT rows are set to DELETED. Rows already DELETED are left as they are.
        if (soldafenScene.hasSync()) {
            // 删除分组
            SQLite.delete(GroupEntity.class).where(OperatorGroup.clause()
                    .orAll(GroupAdapter.sceneId.eq(soldafenScene.getSceneId()), GroupAdapter.serverSceneId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), GroupAdapter.realStatus.isNull()))
                    .execute(writableDatabase);
            // The delete runs before this update, so the update sees only rows the delete left.
            // ADD or null rows are gone by then, and the NORMAL/EDIT filter keeps the two steps
            // apart.
            SQLite.update(GroupEntity.class).set(GroupAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(GroupAdapter.sceneId.eq(soldafenScene.getSceneId()), GroupAdapter.serverSceneId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), GroupAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);

            //删除设备
            SQLite.delete(LightDevice2.class).where(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId()), DeviceAdapter.serverSceneId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull()))
                    .execute(writableDatabase);
            SQLite.update(LightDevice2.class).set(DeviceAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId()), DeviceAdapter.serverSceneId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);

            //删除收藏
            SQLite.delete(UserLightFavorites.class).where(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                    .execute(writableDatabase);
            SQLite.update(UserLightFavorites.class).set(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), FavoritesModelAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);

            // 删除场景
            SQLite.update(SoldafenScene.class).set(SceneAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(OperatorGroup.clause().orAll(SceneAdapter.sceneId.eq(soldafenScene.getSceneId()), SceneAdapter.serverId.eq(soldafenScene.getServerId())))
                    .and(OperatorGroup.clause().orAll(SceneAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), SceneAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);


            // The scene update above touches NORMAL or EDIT rows only, so no scene row is deleted
            // in this branch. The four reads that follow re-count the rows left under either id
            // for the log and change nothing.
            List<LightDevice2> deviceList = SQLite.select().from(LightDevice2.class).where(OperatorGroup.clause().orAll(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId()), DeviceAdapter.serverSceneId.eq(soldafenScene.getServerId()))).queryList();
            List<GroupEntity> groupList = SQLite.select().from(GroupEntity.class).where(OperatorGroup.clause().orAll(GroupAdapter.sceneId.eq(soldafenScene.getSceneId()), GroupAdapter.serverSceneId.eq(soldafenScene.getServerId()))).queryList();
            List<UserLightFavorites> favList = SQLite.select().from(UserLightFavorites.class).where(OperatorGroup.clause().orAll(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()), FavoritesModelAdapter.serverSceneId.eq(soldafenScene.getServerId()))).queryList();
            SoldafenScene querySingle = SQLite.select().from(SoldafenScene.class).where(OperatorGroup.clause().orAll(SceneAdapter.sceneId.eq(soldafenScene.getSceneId()), SceneAdapter.serverId.eq(soldafenScene.getServerId()))).querySingle();
            LogUtils.e(deviceList.size(), groupList.size(), favList.size(), querySingle);

        } else {

            // 删除分组
            SQLite.delete(GroupEntity.class).where(GroupAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), GroupAdapter.realStatus.isNull()))
                    .execute(writableDatabase);
            SQLite.update(GroupEntity.class).set(GroupAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(GroupAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(GroupAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), GroupAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);

            //删除设备
            SQLite.delete(LightDevice2.class).where(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), DeviceAdapter.realStatus.isNull()))
                    .execute(writableDatabase);
            // Devices follow the same split as groups: ADD or null rows are hard-deleted, and
            // NORMAL or EDIT rows become DELETED.
            SQLite.update(LightDevice2.class).set(DeviceAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(DeviceAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), DeviceAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);

            //删除收藏
            SQLite.delete(UserLightFavorites.class).where(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), FavoritesModelAdapter.realStatus.isNull()))
                    .execute(writableDatabase);
            SQLite.update(UserLightFavorites.class).set(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.DELETED.getCode()))
                    .where(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(FavoritesModelAdapter.realStatus.eq(DataSyncStatus.NORMAL.getCode()), FavoritesModelAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())))
                    .execute(writableDatabase);

            // 删除场景
            SQLite.delete(SoldafenScene.class).where(SceneAdapter.sceneId.eq(soldafenScene.getSceneId()))
                    .and(OperatorGroup.clause().orAll(SceneAdapter.realStatus.eq(DataSyncStatus.ADD.getCode()), SceneAdapter.realStatus.isNull()))
                    .execute(writableDatabase);


            // In this branch the scene row is deleted only when it is ADD or null. A NORMAL or
            // EDIT scene under the local id alone is left unchanged. The reads only feed the log.
            List<LightDevice2> deviceList = SQLite.select().from(LightDevice2.class).where(DeviceAdapter.sceneId.eq(soldafenScene.getSceneId())).queryList();
            List<GroupEntity> groupList = SQLite.select().from(GroupEntity.class).where(GroupAdapter.sceneId.eq(soldafenScene.getSceneId())).queryList();
            List<UserLightFavorites> favList = SQLite.select().from(UserLightFavorites.class).where(FavoritesModelAdapter.sceneId.eq(soldafenScene.getSceneId())).queryList();
            SoldafenScene querySingle = SQLite.select().from(SoldafenScene.class).where(SceneAdapter.sceneId.eq(soldafenScene.getSceneId())).querySingle();
            LogUtils.e(deviceList.size(), groupList.size(), favList.size(), querySingle);

        }


    }

    public static void updateGroupStatus(int... group) {
        // The varargs are boxed into a list for in().
        List<Integer> groupId = new ArrayList<>();
        for (int integer : group) {
            groupId.add(integer);
        }
        // Matching groups move to EDIT, while ADD rows are skipped. Groups with a null status fail
        // notEq and are skipped too, and there is no account clause.
        SQLite.update(GroupEntity.class).set(GroupAdapter.realStatus.eq(DataSyncStatus.EDIT.getCode())).where(GroupAdapter.groupId.in(groupId))
                .and(GroupAdapter.realStatus.notEq(DataSyncStatus.ADD.getCode())).execute();
    }
}
