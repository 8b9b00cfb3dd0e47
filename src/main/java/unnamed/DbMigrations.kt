/*
 * Holds the DBFlow migrations for the app's tables. Some steps only add columns to the group,
 * device, user effect and favorite tables. The others fill in data through the migration's
 * DatabaseWrapper. Most data steps first list distinct user emails with a grouped single-column
 * select, then load and update that user's rows. Three of them attach rows whose sceneId is 0 or
 * NULL to the user's type-1 scene, creating it when missing. Two of them, plus the end of the
 * effect copy step, make names unique by appending each row's id. Data steps that write columns
 * such as sceneId or deviceStyle need the matching column-adding step to have run first on that
 * table.
 */
package unnamed

import android.database.sqlite.SQLiteException
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.OrderBy
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.ERTrack
import soldafen.nginx.annularlight.entity.RealtimeParam
import soldafen.nginx.annularlight.entity.RealtimeParam_Table
import soldafen.nginx.annularlight.entity.TimelapseParam
import soldafen.nginx.annularlight.entity.TimelapseParam_Table

/**
 * Acts only as a namespace: each nested class is a separate migration, and none keeps state
 * between calls.
 */
object DbMigrations {

    /**
     * Copies every realtime and timelapse parameter row whose isPageStatus is false into one
     * UserLightEffect and one UserLightFavorites row for each distinct device email. It then makes
     * each user's effect names unique. Because it loops emails times parameters, 2 emails and 3
     * realtime rows give 6 effects and 6 favorites.
     */
    class EffectToFavoriteMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Gives one LightDevice2 per distinct emailName. Only emailName is selected, so the
            // other fields of these objects are not loaded from the row and must not be read.
            val deviceModels: MutableList<LightDevice2> =
                SQLite.select(LightDevice2_Table.emailName).from(LightDevice2::class.java)
                    .groupBy(LightDevice2_Table.emailName).queryList(database)
            // Any Exception thrown while reading or copying parameters is logged, and the method
            // carries on to the renaming pass. Rows saved before the failure are not removed.
            try {
                // Parameter rows are read from ERInfoDatabase, opened here through FlowManager,
                // while every write below goes to the migration's own database wrapper.
                val db = FlowManager.getWritableDatabase(ERInfoDatabase::class.java)
                val righties: MutableList<RealtimeParam> = SQLite.select().from(RealtimeParam::class.java)
                    .where(
                        RealtimeParam_Table.isPageStatus.eq(false)
                    ).queryList(db)
                val timelapseList: MutableList<TimelapseParam> =
                    SQLite.select().from(TimelapseParam::class.java)
                        .where(TimelapseParam_Table.isPageStatus.eq(false))
                        .queryList(db)
                // Nothing is copied unless there is at least one email and at least one parameter
                // row of either kind.
                if (deviceModels != null && !deviceModels.isEmpty() && ((righties != null && !righties.isEmpty()) || (timelapseList != null && !timelapseList.isEmpty()))) {
                    for (model in deviceModels) {
                        // The group formed by NULL emails gets no copies.
                        if (model.emailName == null) {
                            continue
                        }

                        if (righties != null && !righties.isEmpty()) {
                            for (right in righties) {
                                // The toJson() output is passed through GsonUtils.toJson, and the
                                // same string is stored as effectString and as favoriteString.
                                val paramJson = GsonUtils.toJson(right.toJson())
                                // The type defaults to 8, becomes 12 when the track tag equals
                                // LENGTH_120's tagCode and 10 for LENGTH_100. For example, a row
                                // tagged LENGTH_100 is saved with type 10.
                                var type = 8;
                                if (right.trackTagCode == ERTrack.LENGTH_120.tagCode) {
                                    type = 12
                                } else if (right.trackTagCode == ERTrack.LENGTH_100.tagCode) {
                                    type = 10
                                }
                                // The effect and the favorite get identical name, timestamp, mac,
                                // JSON and type, so the two tables hold matching pairs.
                                saveEffect(right, paramJson, type, model.emailName, database)
                                saveFav(right, paramJson, type, model.emailName, database)
                            }
                        }
                        if (timelapseList != null && !timelapseList.isEmpty()) {
                            for (time in timelapseList) {
                                val paramJson = GsonUtils.toJson(time.toJson())
                                // Timelapse codes are the realtime ones plus one: 9 by default, 13
                                // for LENGTH_120 and 11 for LENGTH_100.
                                var type = 9;
                                if (time.trackTagCode == ERTrack.LENGTH_120.tagCode) {
                                    type = 13
                                } else if (time.trackTagCode == ERTrack.LENGTH_100.tagCode) {
                                    type = 11
                                }
                                saveEffect(time, paramJson, type, model.emailName, database)
                                saveFav(time, paramJson, type, model.emailName, database)
                            }
                        }

                    }
                }
            } catch (ex: Exception) {
                LogUtils.e("当前无滑轨数据，无需处理")
            }

            //将用户的同名effect后缀加上序号
            val effects: MutableList<UserLightEffect> =
                SQLite.select(UserLightEffectColumns.userEmail)
                    .from(UserLightEffect::class.java)
                    .groupBy(UserLightEffectColumns.userEmail)
                    .queryList(database)
            // This pass runs even when the copy step failed or copied nothing, so effects already
            // in the table are renamed too.
            if (effects != null && !effects.isEmpty()) {
                for (effect in effects) {
                    // Grouping a full select by collectName gives one representative row per
                    // distinct name for this email. The representative only supplies the email and
                    // name for the next query.
                    val data: MutableList<UserLightEffect> =
                        SQLite.select().from(UserLightEffect::class.java)
                            .where(UserLightEffectColumns.userEmail.eq(effect.userEmail))
                            .groupBy(UserLightEffectColumns.collectName)
                            .queryList(database)
                    if (data != null && !data.isEmpty()) {
                        for (entry in data) {
                            // Loads every effect of this email that carries the name, the
                            // representative included.
                            val list: MutableList<UserLightEffect> =
                                SQLite.select().from(UserLightEffect::class.java)
                                    .where(UserLightEffectColumns.userEmail.eq(entry.userEmail))
                                    .and(UserLightEffectColumns.collectName.eq(entry.collectName))
                                    .queryList(database)
                            // Only names held by two or more rows change; a name used once is left
                            // as is.
                            if (list != null && list.size >= 2) {
                                // A SQLiteException stops renaming the remaining rows of this name
                                // only. Rows already updated keep their new names, and the loop
                                // moves on to the next name.
                                try {
                                    for (add in list) {
                                        // Every duplicate, the first one included, gets its own id
                                        // appended: two rows named Warm with ids 5 and 9 become
                                        // Warm(5) and Warm(9).
                                        add.collectName = add.collectName + "(" + add.id + ")"
                                        add.update(database)
                                    }
                                } catch (ex: SQLiteException) {
                                    LogUtils.e(ex.message)
                                }
                            }
                        }
                    }
                }

            }
        }

        /**
         * Builds a new UserLightEffect from a realtime parameter and saves it through the
         * migration's database. Fields not set here keep the entity's defaults.
         */
        private fun saveEffect(
            right: RealtimeParam,
            paramJson: String,
            type: Int,
            email: String,
            database: DatabaseWrapper
        ) {
            val effect = UserLightEffect()
            effect.userEmail = email
            effect.collectName = right.getName()
            effect.dataTime = right.getCreateTimestamp()
            effect.devicesMac = right.getDeviceMac()
            effect.effectString = paramJson
            effect.type = type
            effect.save(database)
        }

        /**
         * Same field mapping as saveEffect, written to UserLightFavorites with the JSON in
         * favoriteString.
         */
        private fun saveFav(
            right: RealtimeParam,
            paramJson: String,
            type: Int,
            email: String,
            database: DatabaseWrapper
        ) {
            val fav = UserLightFavorites()
            fav.userEmail = email
            fav.collectName = right.getName()
            fav.dataTime = right.getCreateTimestamp()
            fav.devicesMac = right.getDeviceMac()
            fav.favoriteString = paramJson
            fav.type = type
            fav.save(database)
        }

        /**
         * Timelapse counterpart of the realtime saveEffect. The overload is picked by the
         * argument's static type in the loops above.
         */
        private fun saveEffect(
            time: TimelapseParam,
            paramJson: String,
            type: Int,
            email: String,
            database: DatabaseWrapper
        ) {
            val effect = UserLightEffect()
            effect.userEmail = email
            effect.collectName = time.getName()
            effect.dataTime = time.getCreateTimestamp()
            effect.devicesMac = time.getDeviceMac()
            effect.effectString = paramJson
            effect.type = type
            effect.save(database)
        }

        /**
         * Timelapse counterpart of saveFav, with the same field mapping.
         */
        private fun saveFav(
            time: TimelapseParam,
            paramJson: String,
            type: Int,
            email: String,
            database: DatabaseWrapper
        ) {
            val fav = UserLightFavorites()
            fav.userEmail = email
            fav.collectName = time.getName()
            fav.dataTime = time.getCreateTimestamp()
            fav.devicesMac = time.getDeviceMac()
            fav.favoriteString = paramJson
            fav.type = type
            fav.save(database)
        }
    }

    /**
     * For each distinct group email, points every group whose sceneId is 0 or NULL at that user's
     * type-1 scene. Groups that already reference a nonzero scene are left alone.
     */
    class GroupSceneMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // Only emailName is selected and grouped, so each result stands for one distinct
            // email.
            val allLists: MutableList<GroupEntity> =
                SQLite.select(SoldafenGroupColumns.emailName).from(GroupEntity::class.java)
                    .groupBy(SoldafenGroupColumns.emailName).queryList(database)
            if (allLists != null && !allLists.isEmpty()) {
                for (allList in allLists) {
                    if (allList.emailName == null) {
                        continue
                    }
                    // Both 0 and NULL count as unassigned. The OR group is needed because in SQL
                    // NULL never equals 0.
                    val data: MutableList<GroupEntity> =
                        SQLite.select().from(GroupEntity::class.java)
                            .where(SoldafenGroupColumns.emailName.eq(allList.emailName))
                            .and(
                                OperatorGroup.clause().orAll(
                                    SoldafenGroupColumns.sceneId.eq(0),
                                    SoldafenGroupColumns.sceneId.isNull()
                                )
                            )
                            .queryList(database)


                    // Takes the first type-1 scene of this email in sceneId order. querySingle
                    // returns null when the user has none.
                    var scene: SoldafenScene? = SQLite.select().from(SoldafenScene::class.java)
                        .where(SoldafenSceneColumns.EMAIL_NAME.eq(allList.emailName))
                        .and(SoldafenSceneColumns.SCENE_TYPE.eq(1))
                        .orderBy(OrderBy.fromProperty(SoldafenSceneColumns.SCENE_ID)).querySingle(
                            database
                        )
                    // The scene is created even when no group needs it, so after this step every
                    // email with groups has a type-1 scene.
                    if (scene == null) {
                        //新增默认场景
                        scene = SoldafenScene()
                        scene.emailName = allList.emailName
                        // The localized default name, the email and this migration's database go
                        // to getSceneUsefulName, whose result becomes the stored name.
                        scene.sceneName =
                            LightDataHelper.getSceneUsefulName(ResourceHelper.getString(R.string.default_scene_name), allList.emailName, database)
                        scene.sceneType = 1
                        // Saved before the loop below, which copies its sceneId into each group.
                        scene.save(database)
                    }
                    if (data != null && !data.isEmpty()) {
                        for (group in data) {
                            group.sceneId = scene.sceneId
                            group.update(database)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills deviceStyle and subDeviceStyle for devices whose deviceStyle is NULL or empty. Both
     * values are derived from deviceType and deviceNickName.
     */
    class DeviceStyleMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            // NULL and the empty string both count as missing, hence the OR.
            val data: MutableList<LightDevice2> = SQLite.select().from(LightDevice2::class.java).where(
                OperatorGroup.clause().orAll(
                    LightDevice2_Table.deviceStyle.isNull(), LightDevice2_Table.deviceStyle.eq("")
                )
            ).queryList(database)
            if (data != null && !data.isEmpty()) {
                for (device in data) {
                    // A nickname with no hyphen (lastIndexOf gives -1) or only a leading one
                    // (index 0) is skipped, and its style stays unset. "AB-7" has its last hyphen
                    // at 3 and is processed; "-7" is not.
                    if (device.deviceNickName.lastIndexOf("-") <= 0) {
                        continue
                    }
                    // The sub style is computed once, then stored on its own and as the suffix of
                    // deviceStyle.
                    val subStyle = LightDeviceNames.getSubDeviceStyle(device.deviceType, device.deviceNickName)
                    // Connection type 1 uses the "NW-" prefix, every other type "SOLDAFEN-"
                    var style = DeviceConfigUtil.getConnectionType(device.deviceType)
                        .let { if (it == 1) "NW-" + subStyle else "SOLDAFEN-" + subStyle }
                    device.deviceStyle = style
                    device.subDeviceStyle = subStyle
                    // Both style fields are written in a single update per device.
                    device.update(database)
                }
            }
        }
    }

    /**
     * Does the same scene assignment as GroupSceneMigration, applied to LightDevice2 rows keyed by
     * emailName.
     */
    class DeviceSceneMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            val allLights: MutableList<LightDevice2> =
                SQLite.select(LightDevice2_Table.emailName).from(LightDevice2::class.java)
                    .groupBy(LightDevice2_Table.emailName).queryList(database)
            if (allLights != null && !allLights.isEmpty()) {
                for (allLight in allLights) {
                    if (allLight.emailName == null) {
                        continue
                    }
                    // Loads this email's devices that are still unassigned, where sceneId is 0 or
                    // NULL.
                    val data: MutableList<LightDevice2> =
                        SQLite.select().from(LightDevice2::class.java)
                            .where(LightDevice2_Table.emailName.eq(allLight.emailName))
                            .and(
                                OperatorGroup.clause().orAll(
                                    LightDevice2_Table.sceneId.eq(0),
                                    LightDevice2_Table.sceneId.isNull()
                                )
                            )
                            .queryList(database)
                    // Uses the same lookup as the group step. If that step ran first, the scene it
                    // created for this email is found here, so no second one is made.
                    var scene: SoldafenScene? = SQLite.select().from(SoldafenScene::class.java).where(
                        SoldafenSceneColumns.EMAIL_NAME.eq(
                            allLight.emailName
                        )
                    ).and(SoldafenSceneColumns.SCENE_TYPE.eq(1))
                        .orderBy(OrderBy.fromProperty(SoldafenSceneColumns.SCENE_ID)).querySingle(
                            database
                        )
                    // Created only when the user has no type-1 scene, even if no device needs it.
                    if (scene == null) {
                        scene = SoldafenScene()
                        scene.emailName = allLight.emailName
                        scene.sceneName =
                            LightDataHelper.getSceneUsefulName(ResourceHelper.getString(R.string.default_scene_name), allLight.emailName, database)
                        scene.sceneType = 1
                        scene.save(database)
                    }
                    if (data != null && !data.isEmpty()) {
                        for (device in data) {
                            // Every unassigned device of the user gets the same sceneId.
                            device.sceneId = scene.sceneId
                            device.update(database)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds these columns to GroupEntity's table. DBFlow's AlterTableMigration collects the
     * addColumn calls and runs one ALTER TABLE ADD COLUMN for each during migrate. Each name must
     * be absent from the table at that point, because SQLite rejects a duplicate column.
     */
    class GroupColumnsMigration(table: Class<GroupEntity>?) :
        AlterTableMigration<GroupEntity>(table) {
        /**
         * Existing rows get NULL in each new column, so a freshly added sceneId matches the isNull
         * branch of GroupSceneMigration.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rgbcw1")
            addColumn(SQLiteType.TEXT, "rgbcw2")
            addColumn(SQLiteType.TEXT, "gels1")
            addColumn(SQLiteType.TEXT, "gels2")
            addColumn(SQLiteType.TEXT, "pixel1")
            addColumn(SQLiteType.TEXT, "pixel2")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.INTEGER, "sceneId")
            addColumn(SQLiteType.TEXT, "musicFx")
            addColumn(SQLiteType.TEXT, "colorCoordinate1")
            addColumn(SQLiteType.TEXT, "colorCoordinate2")
            addColumn(SQLiteType.INTEGER, "serverSceneId")
            addColumn(SQLiteType.INTEGER, "modeType")
            addColumn(SQLiteType.TEXT, "modeString")
            addColumn(SQLiteType.INTEGER, "groupType")
            addColumn(SQLiteType.TEXT, "flEffectJson")
            addColumn(SQLiteType.TEXT, "hsirgb1")
            addColumn(SQLiteType.TEXT, "hsirgb2")
            addColumn(SQLiteType.TEXT, "cctlib1")
            addColumn(SQLiteType.TEXT, "cctlib2")
            addColumn(SQLiteType.TEXT, "cctctob1")
            addColumn(SQLiteType.TEXT, "cctctob2")
            addColumn(SQLiteType.TEXT, "tempScene1")
            addColumn(SQLiteType.TEXT, "tempScene2")
            addColumn(SQLiteType.TEXT, "diy1")
            addColumn(SQLiteType.TEXT, "diy2")
            addColumn(SQLiteType.TEXT, "rgbw1")
            addColumn(SQLiteType.TEXT, "rgbw2")

        }
    }

    /**
     * Makes group names unique per email by appending groupId to every group whose name is shared
     * with another group of the same email.
     */
    class GroupNameDedupMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            val lists: MutableList<GroupEntity> =
                SQLite.select(SoldafenGroupColumns.emailName).from(GroupEntity::class.java)
                    .groupBy(SoldafenGroupColumns.emailName).queryList(database)
            // With no groups there is nothing to rename, so the method returns before any loop.
            if (lists == null || lists.isEmpty()) {
                return
            }
            for (list in lists) {
                // One representative row per distinct groupName for this email; it only supplies
                // the email and name for the next query.
                val data = SQLite.select().from(GroupEntity::class.java).where(
                    SoldafenGroupColumns.emailName.eq(
                        list.emailName
                    )
                )
                    .groupBy(SoldafenGroupColumns.groupName).queryList(database)
                for (name in data) {
                    val list = SQLite.select().from(GroupEntity::class.java).where(
                        SoldafenGroupColumns.emailName.eq(
                            name.emailName
                        )
                    )
                        .and(SoldafenGroupColumns.groupName.eq(name.groupName)).queryList(database)
                    // Renaming starts at two groups per name. For example, groups 3 and 8 both
                    // named Stage become Stage(3) and Stage(8).
                    if (list != null && list.size >= 2) {
                        // Duplicate names get their own group id appended
                        try {
                            // An exception part-way through leaves earlier groups of this name
                            // renamed and the rest unchanged. It is logged, and the next name is
                            // still processed.
                            for (add in list) {
                                add.groupName = add.groupName + "(" + add.groupId + ")"
                                add.update(database)
                            }
                        } catch (ex: SQLiteException) {
                            LogUtils.e(ex.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the effect columns, including effectString, which EffectToFavoriteMigration fills, to
     * UserLightEffect's table with the same queued ADD COLUMN mechanism.
     */
    class UserEffectColumnsMigration(table: Class<UserLightEffect>?) :
        AlterTableMigration<UserLightEffect>(table) {
        /**
         * Each addColumn only records a column; nothing in the table changes until DBFlow runs the
         * migration after this method returns.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "DevicesMac")
            addColumn(SQLiteType.TEXT, "DevicesName")
            addColumn(SQLiteType.TEXT, "CollectName")
            addColumn(SQLiteType.TEXT, "oldColorEffect")
            addColumn(SQLiteType.TEXT, "groupType")
            addColumn(SQLiteType.TEXT, "rgbcwString")
            addColumn(SQLiteType.TEXT, "effectString")
            addColumn(SQLiteType.BLOB, "effectTop")
            addColumn(SQLiteType.INTEGER, "topTime")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.BLOB, "isFromDemo")
            addColumn(SQLiteType.INTEGER, "dmxType")
            addColumn(SQLiteType.TEXT, "fromUser")
            addColumn(SQLiteType.TEXT, "firstFrameImage")
            addColumn(SQLiteType.BLOB, "isAi")

        }
    }

    /**
     * Adds favorite columns to UserLightFavorites' table, among them favoriteString, written by
     * the copy step, and sceneId, written by FavoriteSceneMigration.
     */
    class FavoriteColumnsMigration(table: Class<UserLightFavorites>?) :
        AlterTableMigration<UserLightFavorites>(table) {
        /**
         * The recorded columns are applied in call order once onPreMigrate returns. Existing rows
         * start with NULL in each of them.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rgbcwString")
            addColumn(SQLiteType.TEXT, "favoriteString")
            addColumn(SQLiteType.BLOB, "favTop")
            addColumn(SQLiteType.INTEGER, "topTime")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.INTEGER, "sceneId")
            addColumn(SQLiteType.INTEGER, "serverSceneId")
        }
    }

    /**
     * Does the same scene assignment as the group and device steps, for UserLightFavorites keyed
     * by userEmail. The scene lookup still matches on the scene table's EMAIL_NAME.
     */
    class FavoriteSceneMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            val allLists: MutableList<UserLightFavorites> =
                SQLite.select(UserLightFavoriteColumns.userEmail).from(UserLightFavorites::class.java)
                    .groupBy(UserLightFavoriteColumns.userEmail).queryList(database)
            if (allLists != null && !allLists.isEmpty()) {
                for (allList in allLists) {
                    if (allList.userEmail == null) {
                        continue
                    }
                    // Loads this user's favorites whose sceneId is 0 or NULL.
                    val data: MutableList<UserLightFavorites> =
                        SQLite.select().from(UserLightFavorites::class.java)
                            .where(UserLightFavoriteColumns.userEmail.eq(allList.userEmail))
                            .and(
                                OperatorGroup.clause().orAll(
                                    UserLightFavoriteColumns.sceneId.eq(0),
                                    UserLightFavoriteColumns.sceneId.isNull()
                                )
                            ).queryList(database)


                    var scene: SoldafenScene? = SQLite.select().from(SoldafenScene::class.java)
                        .where(SoldafenSceneColumns.EMAIL_NAME.eq(allList.userEmail))
                        .and(SoldafenSceneColumns.SCENE_TYPE.eq(1))
                        .orderBy(OrderBy.fromProperty(SoldafenSceneColumns.SCENE_ID)).querySingle(
                            database
                        )
                    // A missing type-1 scene is created here, just as in the group and device
                    // steps.
                    if (scene == null) {
                        scene = SoldafenScene()
                        scene.emailName = allList.userEmail
                        scene.sceneName =
                            LightDataHelper.getSceneUsefulName(ResourceHelper.getString(R.string.default_scene_name), allList.userEmail, database)
                        scene.sceneType = 1
                        scene.save(database)
                    }
                    if (data != null && !data.isEmpty()) {
                        for (fav in data) {
                            // Every unassigned favorite of the user gets the same sceneId.
                            fav.sceneId = scene.sceneId
                            fav.update(database)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies to favorites the rename the copy step applies to effects: per user, every favorite
     * that shares its collectName with another gets its id appended.
     */
    class FavoriteNameDedupMigration : BaseMigration() {
        override fun migrate(database: DatabaseWrapper) {
            val lists: MutableList<UserLightFavorites> =
                SQLite.select(UserLightFavoriteColumns.userEmail).from(UserLightFavorites::class.java)
                    .groupBy(UserLightFavoriteColumns.userEmail).queryList(database)
            if (lists == null || lists.isEmpty()) {
                return
            }
            for (list in lists) {
                // One representative row per distinct collectName for this user; it only supplies
                // the email and name for the next query.
                val data = SQLite.select().from(UserLightFavorites::class.java).where(
                    UserLightFavoriteColumns.userEmail.eq(
                        list.userEmail
                    )
                )
                    .groupBy(UserLightFavoriteColumns.collectName).queryList(database)
                for (name in data) {
                    val list = SQLite.select().from(UserLightFavorites::class.java).where(
                        UserLightFavoriteColumns.userEmail.eq(
                            name.userEmail
                        )
                    )
                        .and(UserLightFavoriteColumns.collectName.eq(name.collectName))
                        .queryList(database)
                    // For example, favorites 4 and 11 both named Night become Night(4) and
                    // Night(11). A name used by one favorite stays unchanged.
                    if (list != null && list.size >= 2) {
                        // Duplicate names get their own row id appended
                        try {
                            // An exception part-way through leaves the earlier favorites of this
                            // name renamed. It is logged, and the next name is still processed.
                            for (add in list) {
                                add.collectName = add.collectName + "(" + add.id + ")"
                                add.update(database)
                            }
                        } catch (ex: SQLiteException) {
                            LogUtils.e(ex.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds device columns to LightDevice2's table. deviceStyle, subDeviceStyle and sceneId are the
     * columns that DeviceStyleMigration and DeviceSceneMigration fill, so this step must run
     * before those two.
     */
    class DeviceColumnsMigration(table: Class<LightDevice2>?) :
        AlterTableMigration<LightDevice2>(table) {
        /**
         * Existing devices get NULL in each new column. This lets DeviceStyleMigration find them
         * through its isNull check, and DeviceSceneMigration through its NULL sceneId check.
         */
        override fun onPreMigrate() {
            addColumn(SQLiteType.TEXT, "rgbcw1")
            addColumn(SQLiteType.TEXT, "rgbcw2")
            addColumn(SQLiteType.INTEGER, "serverId")
            addColumn(SQLiteType.INTEGER, "realStatus")
            addColumn(SQLiteType.TEXT, "deviceStyle")
            addColumn(SQLiteType.TEXT, "subDeviceStyle")
            addColumn(SQLiteType.TEXT, "deviceUuid")
            addColumn(SQLiteType.TEXT, "addTime")
            addColumn(SQLiteType.INTEGER, "serverGroupId")
            addColumn(SQLiteType.TEXT, "gels1")
            addColumn(SQLiteType.TEXT, "gels2")
            addColumn(SQLiteType.TEXT, "pixel1")
            addColumn(SQLiteType.TEXT, "pixel2")
            addColumn(SQLiteType.INTEGER, "fanMode")
            addColumn(SQLiteType.INTEGER, "tempUnitType")
            addColumn(SQLiteType.INTEGER, "sceneId")
            addColumn(SQLiteType.INTEGER, "modeType")
            addColumn(SQLiteType.TEXT, "modeString")
            addColumn(SQLiteType.TEXT, "musicFx")
            addColumn(SQLiteType.TEXT, "colorCoordinate1")
            addColumn(SQLiteType.TEXT, "colorCoordinate2")
            addColumn(SQLiteType.INTEGER, "serverSceneId")
            addColumn(SQLiteType.TEXT, "hsirgb1")
            addColumn(SQLiteType.TEXT, "hsirgb2")
            addColumn(SQLiteType.TEXT, "cctlib1")
            addColumn(SQLiteType.TEXT, "cctlib2")
            addColumn(SQLiteType.TEXT, "cctctob1")
            addColumn(SQLiteType.TEXT, "cctctob2")
            addColumn(SQLiteType.TEXT, "tempScene1")
            addColumn(SQLiteType.TEXT, "tempScene2")
            addColumn(SQLiteType.BLOB, "switchDmx")
            addColumn(SQLiteType.INTEGER, "dmxFlashStatus")
            addColumn(SQLiteType.TEXT, "groupIdList")
            addColumn(SQLiteType.TEXT, "serverGroupIdList")
            addColumn(SQLiteType.INTEGER, "deviceBattery")
            addColumn(SQLiteType.TEXT, "diy1")
            addColumn(SQLiteType.TEXT, "diy2")
            addColumn(SQLiteType.TEXT, "rgbw1")
            addColumn(SQLiteType.TEXT, "rgbw2")

        }
    }

}
