/*
 * Keeps local DbFlow rows for scenes, groups, devices, favourites and light effects in step with
 * the server. Pulls merge server records into the database, and pushes send local rows whose
 * status marks them added, edited or deleted. Each area runs as Runnables on its own single-thread
 * executor. A push reads its rows once, then a polling loop walks add, edit and delete stages,
 * sleeping while a request is in flight. Five shared status fields track progress, and checkStatus
 * folds them into one ManualSyncEvent. Server data never overwrites a local row left in EDIT or
 * DELETED state.
 */
package soldafen.nginx.annularlight.httpservice

import android.util.Log

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.schedule
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.ManualSyncEvent

import okhttp3.ResponseBody

import unnamed.UserLightEffect
import unnamed.DbMigrations
import unnamed.DeviceApi
import unnamed.LightDevice2
import unnamed.LightDataHelper
import unnamed.DmxApi
import unnamed.FavoritesApi
import unnamed.GroupManager
import unnamed.GroupSyncItem
import unnamed.DeviceSyncItem
import unnamed.FavoriteSyncItem
import unnamed.ListResponse
import unnamed.SoldafenDeviceColumns
import unnamed.GroupEntity
import unnamed.SoldafenGroupColumns
import unnamed.SoldafenSceneColumns
import unnamed.SceneApi
import unnamed.SceneListResponse
import unnamed.SceneSyncItem
import unnamed.SysDmxEffectItem
import unnamed.SysEffectResultData
import unnamed.UserLightEffectColumns
import unnamed.UserLightFavorites
import unnamed.UserLightFavoriteColumns
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

/**
 * 数据同步工具类
 * 全量同步顺序：场景拉取 -> 场景推送 -> 收藏拉取与群组推送 -> 设备推送
 */
object DataSyncUtils {
    /** The object itself, as callers name it (DataSyncUtils.instance). */
    @JvmField
    val instance = this


    /**
     * Names the areas a silent sync covers. NetworkCheckTask.onSuccess sets the status field of
     * each listed type to PUSH and starts that area's thread. DEVICE, SCENE and GROUP start
     * pushes. FAVORITES and EFFECT start with a pull, which queues the push when it completes.
     */
    enum class SyncType {
        DEVICE, GROUP, SCENE, FAVORITES, EFFECT;
    }

    /**
     * 单线程执行器：设备、群组、场景、收藏、光效各一个
     */
    private val devicePushExecutor = Executors.newSingleThreadExecutor()
    private val groupPushExecutor = Executors.newSingleThreadExecutor()
    /**
     * Scene pull and scene push share this thread. The pull only launches a coroutine and returns,
     * so the thread is free when that coroutine queues the push. A push, by contrast, holds its
     * thread in a polling loop until its last stage ends. A second push of the same area queued
     * meanwhile waits, then reads the rows afresh.
     */
    private val sceneExecutor = Executors.newSingleThreadExecutor()
    /**
     * Favourites pull and push share this thread, as effect pull and push share the next one. The
     * pull's onComplete queues the push here, so the push runs only after the pull's run has
     * returned.
     */
    private val favoritesExecutor = Executors.newSingleThreadExecutor()
    private val effectExecutor = Executors.newSingleThreadExecutor()

    /**
     * PULL and PUSH mean an area is in progress, and awaitSilentThreadEnd counts every other value
     * as ended. checkStatus treats PULL_FAIL and PUSH_FAIL as failure and only PUSH_FINISH as
     * done. PULL_FINISH and IDLE therefore count as not done.
     */
    enum class ThreadSyncStatus {
        IDLE, PULL, PULL_FINISH, PULL_FAIL, PUSH, PUSH_FINISH, PUSH_FAIL
    }

    /**
     * These fields are written from executor threads, coroutines and network callbacks, and read
     * by checkStatus and awaitSilentThreadEnd. Areas a sync does not touch keep whatever value
     * they last had, which is IDLE after resetStatus.
     */
    var deviceStatus = ThreadSyncStatus.IDLE
    var groupStatus = ThreadSyncStatus.IDLE
    var sceneStatus = ThreadSyncStatus.IDLE
    var favoritesStatus = ThreadSyncStatus.IDLE
    var effectStatus = ThreadSyncStatus.IDLE

    internal var offlineCallback: (() -> Unit)? = null
    /**
     * When true, finishing one stage chains the next area: scene push starts favorites pull and
     * group push (group push starts device push in any case). DevicePushRunnable clears it when
     * it ends, and both check tasks clear it in onSuccess.
     */
    var needSyncFully = false
    /**
     * Gates checkStatus, which returns at once while this is false. NetworkCheckTask sets it
     * before starting any thread. It is cleared inside the UI-thread block that posts the
     * ManualSyncEvent.
     */
    var needCheckStatus = false
    /**
     * NetworkCheckTask.onSuccess reads this list when it runs, not when a sync method is called. A
     * later silent sync that refills the list before an earlier check finishes therefore changes
     * what that earlier check starts. The list starts as just DEVICE.
     */
    var currentSyncType = arrayListOf(SyncType.DEVICE)

    /**
     * Starts the pull-first path: httpservice's SyncCheckTask waits for a silent sync to end, then
     * runs the full sync and the effect pull, whose five areas end in the ManualSyncEvent (the
     * private SyncCheckTask below pulls scenes only, so device and group stay PULL and none comes).
     */
    fun startDataSync() {
        // Runs the task on ThreadUtils' IO pool, so the call returns at once.
        ThreadUtils.executeByIo(soldafen.nginx.annularlight.httpservice.SyncCheckTask())
    }

    /**
     * The workspace the AI assistant's light commands (the direct reply, applied by the hub's
     * runDirectBack) acted in: the current one, for the hub to show again.
     */
    fun directBack(result: String): Any? = App.getInstance().currentScene

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setOfflineCallback(offlineCallback: () -> Unit) {
        DataSyncUtils.offlineCallback = offlineCallback
    }

    /**
     * The chain runs scene pull, scene push, then favourites pull together with group push. The
     * group push starts the device push, which clears needSyncFully, and the favourites pull
     * queues its push. Effects are not part of this chain. Statuses and needCheckStatus are left
     * as they are, so checkStatus returns early unless an earlier round left needCheckStatus true.
     */
    fun startFullySync() {
        needSyncFully = true
        startScenePullThread()
    }


    fun startScenePullThread() {
        sceneExecutor.execute(ScenePullRunnable())
    }

    /**
     * Queued on sceneExecutor, so it runs after any scene pull or push already on that thread.
     */
    fun startScenePushThread() {
        sceneExecutor.execute(ScenePushRunnable())
    }

    fun startGroupPushThread() {
        groupPushExecutor.execute(GroupPushRunnable())
    }

    fun startDevicePushThread() {
        devicePushExecutor.execute(DevicePushRunnable())
    }

    fun startFavoritesPullThread() {
        favoritesExecutor.execute(PullFavoritesRunnable())
    }

    fun startFavoritesPushThread() {
        favoritesExecutor.execute(FavoritesPushRunnable())
    }

    fun startEffectPullThread() {
        effectExecutor.execute(PullEffectRunnable())
    }

    fun startEffectPushThread() {
        effectExecutor.execute(EffectPushRunnable())
    }

    /**
     * With only EFFECT listed, NetworkCheckTask sets effectStatus to PUSH and starts the effect
     * pull, whose onComplete queues the effect push. checkStatus reports finish only when all five
     * fields read PUSH_FINISH. With the other four left IDLE, this sync posts an event only if
     * something fails.
     */
    fun syncEffectSilently() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.EFFECT)
        checkAndSyncSilently()
    }

    /**
     * FAVORITES alone starts the favourites pull. Its completion queues the favourites push, which
     * sets PUSH_FINISH at its end. As with effects, the event appears only on failure unless the
     * other four fields already read PUSH_FINISH.
     */
    fun syncFavoritesSilently() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.FAVORITES)
        checkAndSyncSilently()
    }

    /**
     * SCENE with GROUP starts the scene and group pushes side by side. NetworkCheckTask skips its
     * own device push because GROUP is listed, and the group push starts one when it ends.
     */
    fun syncSceneSilently() {
        currentSyncType.clear()
        // a workspace's groups go with it: the hub's group actions run this sync
        currentSyncType.addAll(listOf(SyncType.SCENE, SyncType.GROUP))
        checkAndSyncSilently()
    }

    /**
     * needSyncFully is set here, but NetworkCheckTask.onSuccess clears it before any push starts.
     * The device push for this call is started by the group push at its end, as every group
     * push's is.
     */
    fun syncGroupSilentlyWithDevice() {
        currentSyncType.clear()
        currentSyncType.add(SyncType.GROUP)
        needSyncFully = true
        checkAndSyncSilently()
    }

    /**
     * Lists all five areas, so each field is set to PUSH. Scene push, group push (then device
     * push), favourites pull and effect pull all start. checkStatus posts a finished event only
     * once all five reach PUSH_FINISH.
     */
    fun syncSilently() {
        currentSyncType.clear()
        currentSyncType.addAll(SyncType.values())
        checkAndSyncSilently()
    }

    /**
     * Replaces the list with exactly the given types. Duplicates are harmless because onSuccess
     * tests membership. An empty array sets no status and starts no thread.
     */
    fun syncSilently(vararg type: SyncType) {
        currentSyncType.clear()
        currentSyncType.addAll(type)
        checkAndSyncSilently()
    }

    /**
     * Without the cloud service nothing runs and no status changes, though the caller has already
     * replaced currentSyncType.
     */
    private fun checkAndSyncSilently() {
        if (App.getInstance().isOpenCloudService)
            ThreadUtils.executeByIo(NetworkCheckTask())
    }

    /**
     * Folds the five status fields into one result. Every thread calls this at its end or on
     * failure; a call made while needCheckStatus is false is ignored.
     */
    fun checkStatus() {
        if (!needCheckStatus) return
        var success = true
        var finish = true
        val list =
            arrayListOf(DataSyncUtils.deviceStatus, groupStatus, sceneStatus, favoritesStatus, effectStatus)
        list.forEachIndexed { index, threadSyncStatus ->
            LogUtils.e("同步状态 status: $threadSyncStatus $index")
            if (threadSyncStatus == ThreadSyncStatus.PULL_FAIL || threadSyncStatus == ThreadSyncStatus.PUSH_FAIL)
                success = false
            // finish needs every field at PUSH_FINISH. Any field at IDLE, PULL_FINISH or still
            // running keeps it false.
            if (threadSyncStatus != ThreadSyncStatus.PUSH_FINISH)
                finish = false
        }
        // Worked case: statuses PUSH_FINISH, PUSH_FINISH, PUSH, IDLE, IDLE give finish false and
        // success true, so nothing is posted and the fields stay. If any field is PUSH_FAIL,
        // success is false and an event goes out at once with finish false, even while other
        // threads still run.
        if (finish || !success) {
            // The event is posted on the UI thread, and needCheckStatus is cleared there too,
            // after posting. checkStatus calls made before that block runs still pass the gate.
            ThreadUtils.runOnUiThread {
                LogUtils.e("发送手动同步事件 $finish $success ${Thread.currentThread()}")
                BusUtils.post("TagManualSyncEvent", ManualSyncEvent(finish, success))
                needCheckStatus = false
            }
            // Runs on the calling thread immediately, usually before the UI block. Threads still
            // running after a failure go on writing their fields over these IDLE values.
            resetStatus()
        }
    }

    /**
     * Sets all five fields to IDLE. It does not touch needCheckStatus, needSyncFully or
     * currentSyncType.
     */
    internal fun resetStatus() {
        deviceStatus = ThreadSyncStatus.IDLE
        groupStatus = ThreadSyncStatus.IDLE
        sceneStatus = ThreadSyncStatus.IDLE
        favoritesStatus = ThreadSyncStatus.IDLE
        effectStatus = ThreadSyncStatus.IDLE
    }

    /**
     * Spins without pausing until no area is in PULL or PUSH, then returns true. If 5000 ms pass
     * first, it returns false.
     */
    internal fun awaitSilentThreadEnd(): Boolean {
        val startTime = System.currentTimeMillis()
        var sync = true
        var loop = true
        while (loop) {
            // 上一轮已超时
            if (!sync) return false
            var finishNum = 0
            // Example: at 5003 ms sync turns false. If all five fields are ended on this same
            // pass, the loop still exits and returns true; otherwise the next pass returns false.
            if (System.currentTimeMillis() - startTime >= 5000) {
                sync = false
            }
            val list =
                arrayListOf(DataSyncUtils.deviceStatus, groupStatus, sceneStatus, favoritesStatus, effectStatus)
            // IDLE, PULL_FINISH, PUSH_FINISH and both fail values each count as ended. finishNum
            // therefore reaches 5 only when no area is mid-pull or mid-push.
            list.forEach { if (it != ThreadSyncStatus.PULL && it != ThreadSyncStatus.PUSH) finishNum++ }
            if (finishNum == list.size) loop = false
        }
        return true
    }

    private class SyncCheckTask : ThreadUtils.Task<Boolean>() {
        override fun doInBackground(): Boolean? {
            return true
        }

        override fun onSuccess(result: Boolean) {
            LogUtils.d("result $result")
            if (result) {
                needSyncFully = false
                needCheckStatus = true
                deviceStatus = ThreadSyncStatus.PULL
                groupStatus = ThreadSyncStatus.PULL
                sceneStatus = ThreadSyncStatus.PULL
                startScenePullThread()
            } else {
                needSyncFully = false
                needCheckStatus = true
                deviceStatus = ThreadSyncStatus.PULL_FAIL
                groupStatus = ThreadSyncStatus.PULL_FAIL
                sceneStatus = ThreadSyncStatus.PULL_FAIL
                favoritesStatus = ThreadSyncStatus.PULL_FAIL
                effectStatus = ThreadSyncStatus.PULL_FAIL
                checkStatus()
                offlineCallback?.invoke()
            }
        }

        override fun onCancel() {
            offlineCallback?.invoke()
        }

        override fun onFail(t: Throwable?) {
            offlineCallback?.invoke()
        }
    }

    /**
     * Decides whether a silent sync may start. doInBackground tests connectivity against a 3000 ms
     * timer. onSuccess then either starts the areas named in currentSyncType or marks all five as
     * failed.
     */
    private class NetworkCheckTask : ThreadUtils.Task<Boolean>() {
        override fun doInBackground(): Boolean {
            var isOnline = true
            // The scheduled task sets isOnline to false after 3000 ms. It is cancelled once the
            // checks return, both in the try and again in finally.
            val timer = Timer().schedule(3000) {
                isOnline = false
            }

            try {
                LogUtils.d(NetworkUtils.isConnected().toString() + ",isOnline = " + isOnline)
                // Returns false if the timer already fired or NetworkUtils reports no active
                // connection. A thrown exception also gives false.
                if (!isOnline || !NetworkUtils.isConnected()) return false

                timer.cancel()
                LogUtils.d(NetworkUtils.isConnected().toString() + " over,isOnline = " + isOnline)
                // Both values are checked again after cancelling. A timer that fired between the
                // two checks, or a connection lost in between, still gives false.
                return isOnline && NetworkUtils.isConnected()
            } catch (e: Exception) {
                return false
            } finally {
                timer.cancel()
            }

        }

        override fun onSuccess(result: Boolean) {
            if (result) {
                needCheckStatus = true
                needSyncFully = false
                // Only the listed areas move to PUSH. Unlisted fields keep their values, and
                // checkStatus still counts them.
                for (type in currentSyncType) {
                    when (type) {
                        SyncType.DEVICE -> deviceStatus = ThreadSyncStatus.PUSH
                        SyncType.GROUP -> groupStatus = ThreadSyncStatus.PUSH
                        SyncType.SCENE -> sceneStatus = ThreadSyncStatus.PUSH
                        SyncType.FAVORITES -> favoritesStatus = ThreadSyncStatus.PUSH
                        SyncType.EFFECT -> effectStatus = ThreadSyncStatus.PUSH
                    }
                }

                // Scene and group records refer to devices, so device push runs whenever devices or
                // either of them are being synced. It sits on its own executor and runs alongside the scene push; with
                // groups the group push starts it at its end, once its replies gave the lights the
                // groups' server ids.
                if ((currentSyncType.contains(SyncType.SCENE) || currentSyncType.contains(SyncType.DEVICE)) &&
                    !currentSyncType.contains(SyncType.GROUP))
                    startDevicePushThread()

                if (currentSyncType.contains(SyncType.SCENE))
                    startScenePushThread()

                // Example for syncSceneSilently: SCENE and GROUP are listed, so the scene push and
                // group push start here on their own executors. No device push starts until the
                // group push ends.
                if (currentSyncType.contains(SyncType.GROUP))
                    startGroupPushThread()

                // Favourites and effects start with a pull, and each pull queues its push from
                // onComplete. A failed pull sets PULL_FAIL and does not push.
                if (currentSyncType.contains(SyncType.FAVORITES))
                    startFavoritesPullThread()

                if (currentSyncType.contains(SyncType.EFFECT))
                    startEffectPullThread()
            } else {
                // On a failed check every field becomes PUSH_FAIL, even for unlisted areas.
                // checkStatus then posts an event with finish false and success false and resets
                // all five to IDLE.
                needCheckStatus = true
                needSyncFully = false
                deviceStatus = ThreadSyncStatus.PUSH_FAIL
                groupStatus = ThreadSyncStatus.PUSH_FAIL
                sceneStatus = ThreadSyncStatus.PUSH_FAIL
                favoritesStatus = ThreadSyncStatus.PUSH_FAIL
                effectStatus = ThreadSyncStatus.PUSH_FAIL
                checkStatus()
            }
        }

        /**
         * A cancelled or failed task changes no status and does not call checkStatus.
         */
        override fun onCancel() {
        }

        override fun onFail(t: Throwable?) {
        }
    }

    /**
     * Downloads the user's scenes with their groups and devices, merges them into the database,
     * then queues the scene push. run returns right after launching the coroutine, so
     * sceneExecutor is free for that push.
     */
    class ScenePullRunnable : Runnable {
        override fun run() {
            sceneStatus = ThreadSyncStatus.PULL
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response: SceneListResponse = SceneApi.getSceneList(App.getInstance().user.email, null)
                    LogUtils.e(response)
                    // A code other than "200" or an empty dataList skips the merge. The pull still
                    // finishes and starts the push below.
                    if (response.code == "200") {
                        response.dataList?.let {
                            if (it.isNotEmpty())
                                pullSceneList(it)
                        }
                    }
                    sceneStatus = ThreadSyncStatus.PULL_FINISH
                    startScenePushThread()
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    sceneStatus = ThreadSyncStatus.PULL_FAIL
                    checkStatus()
                }
            }
        }

        /**
         * Each server scene is handled in one pass through the writable database: the scene first,
         * then its devices, then its groups.
         */
        private fun pullSceneList(list: List<SceneSyncItem>) {
            val db = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
            list.forEach {
                var soldafenScene: SoldafenScene? = null
                // Matches the user's row by scene name or by server id. Example: a local scene
                // with no server id yet, but with the same name as a server scene, is merged into
                // that row rather than saved twice.
                soldafenScene = SQLite.select().from(SoldafenScene::class.java)
                    .where(SoldafenSceneColumns.emailName.eq(App.getInstance().user.email))
                    .and(
                        OperatorGroup.clause().orAll(
                            SoldafenSceneColumns.sceneName.eq(it.sceneName),
                            SoldafenSceneColumns.serverId.eq(it.sceneId)
                        )
                    ).querySingle(db)

                if (soldafenScene != null) {
                    // Local rows in EDIT or DELETED state are left as they are, so changes not yet
                    // pushed are not overwritten by the server copy.
                    if (soldafenScene.realStatus != DataSyncStatus.EDIT.code &&
                        soldafenScene.realStatus != DataSyncStatus.DELETED.code
                    ) {
                        //有本地记录，当本地的状态是编辑时，不去更新
                        soldafenScene = it.toSoldafenScene(soldafenScene)
                        soldafenScene.realStatus = DataSyncStatus.NORMAL.code
                        soldafenScene.update(db)
                    }
                } else {
                    //没有本地纪录，新用户同步到新数据
                    soldafenScene = it.toSoldafenScene()
                    soldafenScene.realStatus = DataSyncStatus.NORMAL.code
                    soldafenScene.save(db)
                }
                // Runs for every server item, including ones skipped above. In that case
                // soldafenScene is the untouched local row.
                LightDataHelper.updateSceneId(soldafenScene, db)
                // Runs once for each server scene, inside the loop, so it follows every scene's id
                // update.
                LightDataHelper.deleteDirtySceneInfo(db)
                //同步设备信息
                if (it.deviceList != null && it.deviceList!!.isNotEmpty())
                    // Groups and devices are merged after their scene is saved, so
                    // getSceneByServerId can resolve the local sceneId; devices first, so
                    // updateGroupId finds them and adds each group's local id to theirs.
                    pullDeviceList(it.deviceList!!, db)
                //同步群组信息
                if (it.groupList != null && it.groupList!!.isNotEmpty())
                    pullGroupList(it.groupList!!, db)
            }
        }

        /**
         * Merges a scene's groups. Group rows are matched on the item's emailName, not on the
         * signed-in user's email.
         */
        private fun pullGroupList(list: List<GroupSyncItem>, db: DatabaseWrapper) {
            LogUtils.e("pull group list $list")
            list.forEach {
                var group: GroupEntity? = null
                // A local group matches when its server id equals the item's groupId and its
                // server scene id is the item's, 0 or null. A group saved before its scene had a
                // server id is therefore still found.
                group = SQLite.select().from(GroupEntity::class.java)
                    .where(SoldafenGroupColumns.emailName.eq(it.emailName))
                    .and(
                        OperatorGroup.clause().orAll(
                            SoldafenGroupColumns.serverSceneId.eq(it.sceneId),
                            SoldafenGroupColumns.serverSceneId.eq(0),
                            SoldafenGroupColumns.serverSceneId.isNull()
                        )
                    )
                    .and(SoldafenGroupColumns.serverId.eq(it.groupId)).querySingle(db)

                if (group != null) {
                    if (group.realStatus != DataSyncStatus.EDIT.code &&
                        group.realStatus != DataSyncStatus.DELETED.code
                    ) {
                        //有本地记录，当本地的状态是编辑时，不去更新
                        group = it.toSoldafenGroup(group)
                        // Fills in the local scene id when only the server scene id is known. The
                        // lookup finds the scene because pullSceneList saved it before calling
                        // here.
                        if (group.sceneId == 0 && group.serverSceneId != 0) {
                            val scene = LightDataHelper.getSceneByServerId(group.serverSceneId, db)
                            if (scene != null) {
                                group.sceneId = scene.sceneId
                            }
                        }
                        group.realStatus = DataSyncStatus.NORMAL.code
                        group.update(db)
                    } else {
                        LogUtils.e("不合并云端数据,本地数据状态：${group.realStatus} 群组类型 ${group.groupType}")
                    }
                } else {
                    //新加群组，新用户同步到新数据
                    group = it.toSoldafenGroup()
                    if (group.sceneId == 0 && group.serverSceneId != 0) {
                        val scene = LightDataHelper.getSceneByServerId(group.serverSceneId, db)
                        if (scene != null) {
                            group.sceneId = scene.sceneId
                        }
                    }
                    group.realStatus = DataSyncStatus.NORMAL.code
                    LogUtils.e("云端新增保存群组 $group")
                    group.save(db)
                }
                // Called for every item, merged or not, so LightDataHelper sees each group from
                // the reply.
                LightDataHelper.updateGroupId(group, db)
            }
        }

        /**
         * Merges a scene's devices, matching on email and MAC: the server's deviceCode is compared
         * with the local deviceMac.
         */
        private fun pullDeviceList(list: List<DeviceSyncItem>, db: DatabaseWrapper) {
            LogUtils.e("pull device list $list")
            list.forEach {
                val device = SQLite.select().from(LightDevice2::class.java)
                    .where(SoldafenDeviceColumns.emailName.eq(it.emailName))
                    .and(SoldafenDeviceColumns.deviceMac.eq(it.deviceCode)).querySingle(db)

                if (device != null) {
                    if (device.realStatus != DataSyncStatus.EDIT.code &&
                        device.realStatus != DataSyncStatus.DELETED.code
                    ) {
                        // An existing device is merged whatever its deviceType; only new server
                        // devices are filtered by type below.
                        var changeDevice = it.toSoldafenDevice(device)
                        //找到设备对应的场景，设置sceneId
                        if (changeDevice.sceneId == 0 && changeDevice.serverSceneId != 0) {
                            val scene = LightDataHelper.getSceneByServerId(changeDevice.serverSceneId, db)
                            if (scene != null) {
                                changeDevice.sceneId = scene.sceneId
                            }
                        }
                        changeDevice.realStatus = DataSyncStatus.NORMAL.code
                        changeDevice.update(db)
                    }
                } else {
                    var changeDevice = it.toSoldafenDevice()
                    //跳过设备类型为0的云端设备
                    if (changeDevice.deviceType == 0) return@forEach
                    if (changeDevice.sceneId == 0 && changeDevice.serverSceneId != 0) {
                        val scene = LightDataHelper.getSceneByServerId(changeDevice.serverSceneId, db)
                        if (scene != null) {
                            changeDevice.sceneId = scene.sceneId
                        }
                    }
                    changeDevice.realStatus = DataSyncStatus.NORMAL.code
                    changeDevice.save(db)
                }
            }
        }
    }

    /**
     * Pushes scenes in three stages. Stage 0 sends rows in ADD state or with no realStatus, stage
     * 1 the EDIT rows and stage 2 the DELETED rows. running2 keeps the loop alive, running marks a
     * stage's request as in flight, and stage picks the next step.
     */
    class ScenePushRunnable : Runnable {
        private var running2 = false
        var stage = 0
        var running = false

        override fun run() {
            running2 = true
            stage = 0
            sceneStatus = ThreadSyncStatus.PUSH
            // The three lists are read once, at the start, so rows whose state changes during the
            // push wait for the next one. The EDIT rows are held in addScene and passed to
            // editScene.
            val groupEditScene =  SQLite.select().from(SoldafenScene::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        SoldafenSceneColumns.realStatus.eq(DataSyncStatus.ADD.code),
                        SoldafenSceneColumns.realStatus.isNull()
                    )
                )
                .and(SoldafenSceneColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val addScene = SQLite.select().from(SoldafenScene::class.java)
                .where(SoldafenSceneColumns.realStatus.eq(DataSyncStatus.EDIT.code))
                .and(SoldafenSceneColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val deleteScene = SQLite.select().from(SoldafenScene::class.java)
                .where(SoldafenSceneColumns.realStatus.eq(DataSyncStatus.DELETED.code))
                .and(SoldafenSceneColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            // While a request is in flight the loop sleeps 500 ms per pass. An empty list only
            // advances stage, so a push with nothing to send runs straight through all three
            // stages.
            while (running2) {
                if (!running) {
                    when (stage) {
                        0 -> addScene(groupEditScene)
                        1 -> editScene(addScene)
                        2 -> deleteScene(deleteScene)
                        else -> {
                            // After stage 2 the push marks PUSH_FINISH and reports it. With
                            // needSyncFully set, as startFullySync leaves it, it then starts the
                            // favourites pull and the group push.
                            running2 = false
                            sceneStatus = ThreadSyncStatus.PUSH_FINISH
                            checkStatus()
                            if (needSyncFully) {
                                startFavoritesPullThread()
                                startGroupPushThread()
                            }
                        }
                    }
                } else {
                    Thread.sleep(500)
                }
            }
        }

        private fun addScene(list: MutableList<SoldafenScene>) {
            LogUtils.e("add scene")
            if (list.isNotEmpty()) {
                // running is set before the coroutine is launched, so the loop does not dispatch
                // this stage again while the request is out.
                running = true
                CoroutineScope(Dispatchers.IO).launch {
                    addSceneAsync(list)
                }
            } else
                stage++
        }

        private fun editScene(list: MutableList<SoldafenScene>) {
            LogUtils.e("edit scene")
            if (list.isNotEmpty()) {
                running = true
                CoroutineScope(Dispatchers.IO).launch {
                    editSceneAsync(list)
                }
            } else {
                stage++
            }
        }

        private fun deleteScene(list: MutableList<SoldafenScene>) {
            LogUtils.e("delete scene")
            if (list.isNotEmpty()) {
                running = true
                CoroutineScope(Dispatchers.IO).launch {
                    deleteSceneAsync(list)
                }
            } else {
                stage++
            }
        }

        private suspend fun addSceneAsync(list: MutableList<SoldafenScene>) {
            // The batch add (ScenePushRunnableAddScene.kt) advances stage and clears running.
            addScene(list.toList())
        }

        /**
         * Retries once a second until the server reports isResultStatus. Transport errors and a
         * null result also wait 1000 ms and retry. A missing sceneAddResultData also waits
         * 1000 ms before the loop calls again.
         */
        private suspend fun editSceneAsync(list: MutableList<SoldafenScene>) {
            // Sends the whole edit list on every attempt, until a success sets running to false.
            while (running) {
                coroutineScope {
                    try {
                        // Turns the callback into a suspending call: onSuccess resumes with the
                        // data, and onFail resumes with the error. The catch below logs that error
                        // and waits 1000 ms.
                        val result = suspendCoroutine<SceneWrapperResultData> {
                            SceneApi.editSceneNewThread(App.getInstance().user.email, list, object :
                                JsonDataCallBack<SceneWrapperResultData> {
                                override fun onSuccess(data: SceneWrapperResultData?) {
                                    LogUtils.e(data)
                                    it.resume(data!!)
                                }

                                override fun onFail(t: Throwable?) {
                                    it.resumeWithException(t!!)
                                }
                            })
                        }
                        result.sceneAddResultData?.let { data ->
                            if (data.isResultStatus) {
                                //将新增的ID对应的新增场景和新增群组进行更新
                                val writeDB = FlowManager.getWritableDatabase(DbMigrations::class.java)
                                // The map's keys are matched against each scene's serverId, and
                                // every scene found is set back to NORMAL. The map's values are
                                // not read here.
                                data.resultSceneIdMap?.forEach { key, value ->
                                    val scene = SQLite.select()
                                        .from(SoldafenScene::class.java)
                                        .where(SoldafenSceneColumns.emailName.eq(App.getInstance().user.email))
                                        .and(SoldafenSceneColumns.serverId.eq(key))
                                        .querySingle(writeDB)
                                    LogUtils.e("pull scene $scene")
                                    scene?.apply {
                                        realStatus = DataSyncStatus.NORMAL.code
                                        update(writeDB)
                                    }
                                }
                                LightDataHelper.deleteDirtySceneInfo(writeDB)
                                running = false
                            } else
                                delay(1000L)
                        } ?: delay(1000L)
                    } catch (exception: Exception) {
                        LogUtils.e(exception)
                        delay(1000L)
                    }

                }
            }
            // Moves to the delete stage only after the retry loop ends.
            stage++
        }

        private suspend fun deleteSceneAsync(list: MutableList<SoldafenScene>) {
            // The batch delete (ScenePushRunnableDeleteScene.kt) removes the local rows on a 200
            // reply, advances stage and clears running.
            deleteScene(list.toList())
        }
    }

    /**
     * Pushes groups through the same three stages as scenes, then starts the device push.
     * groupLock stands for a request in flight: it is taken before each request, and the loop
     * sleeps while it is held.
     */
    class GroupPushRunnable : Runnable {
        private var running = false
        var stage = 0
        val groupLock = ReentrantLock(true)

        override fun run() {
            running = true
            stage = 0
            groupStatus = ThreadSyncStatus.PUSH
            // Group rows are selected by the status column: ADD or null for stage 0, EDIT (held in
            // addGroupList) for stage 1, and DELETED for stage 2.
            val groupEditList = SQLite.select().from(GroupEntity::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        SoldafenGroupColumns.status.eq(DataSyncStatus.ADD.code),
                        SoldafenGroupColumns.status.isNull()
                    )
                )
                .and(SoldafenGroupColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val addGroupList = SQLite.select().from(GroupEntity::class.java)
                .where(SoldafenGroupColumns.status.eq(DataSyncStatus.EDIT.code))
                .and(SoldafenGroupColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val deleteGroupList = SQLite.select().from(GroupEntity::class.java)
                .where(SoldafenGroupColumns.status.eq(DataSyncStatus.DELETED.code))
                .and(SoldafenGroupColumns.emailName.eq(App.getInstance().user.email))
                .queryList()
            // isLocked is true while any thread holds groupLock, and a held lock keeps this loop
            // sleeping 500 ms per pass.
            while (running) {
                if (!groupLock.isLocked) {
                    when (stage) {
                        0 -> addGroup(groupEditList)
                        1 -> editGroup(addGroupList)
                        2 -> deleteGroup(deleteGroupList)
                        else -> {
                            // Dirty scene data is cleared before PUSH_FINISH is reported, and the
                            // device push is then queued on its own executor.
                            val db: DatabaseWrapper =
                                FlowManager.getWritableDatabase(DbMigrations::class.java)
                            LightDataHelper.deleteDirtySceneInfo(db)
                            running = false
                            groupStatus = ThreadSyncStatus.PUSH_FINISH
                            checkStatus()
                            // Device push follows every group push (a full sync's, or a silent
                            // sync's with GROUP listed), so the lights go with their groups' ids.
                            startDevicePushThread()
                        }
                    }
                } else {
                    Thread.sleep(500)
                }
            }
        }

        private fun addGroup(list: List<GroupEntity>) {
            LogUtils.e("add group")
            if (list.isNotEmpty()) {
                groupLock.lock()
                GroupManager.addGroup(App.getInstance().user.email, list, observer = object : Observer<ResponseBody> {
                    // onComplete comes after the reply's onNext. The merge below has therefore
                    // finished before stage moves on and the lock is released.
                    override fun onComplete() {
                        stage++
                        groupLock.unlock()
                    }

                    // On error the field becomes PUSH_FAIL and checkStatus posts the failure. The
                    // loop still runs the edit and delete stages and, at its end, writes
                    // PUSH_FINISH.
                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                        groupStatus = ThreadSyncStatus.PUSH_FAIL
                        stage++
                        groupLock.unlock()
                        checkStatus()
                    }

                    override fun onNext(t: ResponseBody) {
                        t.string().let {
                            LogUtils.e(it)
                            val result = GsonUtils.fromJson<ListResponse<GroupSyncItem>>(
                                it,
                                object : TypeToken<ListResponse<GroupSyncItem>>() {}.type
                            )
                            // The reply is merged only when isResultStatus is true, the list is
                            // non-empty and code is "200". Only the first list entry's
                            // resultItemList is read.
                            if (result.isResultStatus && result.resultDataObjectList != null) {
                                if (result.resultDataObjectList.isNotEmpty()) {
                                    val sysEffectResultData = result.resultDataObjectList[0]
                                    val code = result.code
                                    LogUtils.e(code)
                                    if (code == "200") {
                                        LogUtils.e("成功获取")
                                        val db: DatabaseWrapper =
                                            FlowManager.getDatabase(DbMigrations::class.java).writableDatabase

                                        sysEffectResultData.resultItemList.forEach {
                                            var soldafenGroup: GroupEntity? = null
                                            // Lookup order: the local id if localDataId > 0, then
                                            // the server scene id with the group name if sceneId > 0,
                                            // otherwise the group name. All are scoped to the item's email.
                                            if (it.localDataId != null && it.localDataId!! > 0)
                                                soldafenGroup = SQLite.select()
                                                    .from(GroupEntity::class.java)
                                                    .where(SoldafenGroupColumns.emailName.eq(it.emailName))
                                                    .and(SoldafenGroupColumns.groupId.eq(it.localDataId))
                                                    .querySingle(db)
                                            else if (it.sceneId != null && it.sceneId!! > 0) {
                                                soldafenGroup = SQLite.select()
                                                    .from(GroupEntity::class.java)
                                                    .where(SoldafenGroupColumns.emailName.eq(it.emailName))
                                                    .and(SoldafenGroupColumns.serverSceneId.eq(it.sceneId))
                                                    .and(SoldafenGroupColumns.groupName.eq(it.groupName)).querySingle(
                                                        db
                                                    )
                                            } else
                                                soldafenGroup = SQLite.select()
                                                    .from(GroupEntity::class.java)
                                                    .where(SoldafenGroupColumns.emailName.eq(it.emailName))
                                                    .and(SoldafenGroupColumns.groupName.eq(it.groupName)).querySingle(
                                                        db
                                                    )

                                            // Local groups in EDIT or DELETED state keep their
                                            // data; others take the server's fields and NORMAL
                                            // state, and groups not found are saved. updateGroupId
                                            // then runs under the DataSyncUtils monitor, the same
                                            // one the device push's merge takes.
                                            if (soldafenGroup != null) {
                                                if (soldafenGroup.realStatus != DataSyncStatus.EDIT.code &&
                                                    soldafenGroup.realStatus != DataSyncStatus.DELETED.code
                                                ) {
                                                    soldafenGroup = it.toSoldafenGroup(soldafenGroup)
                                                    if (soldafenGroup.sceneId == 0 && soldafenGroup.serverSceneId != 0)
                                                        LightDataHelper.getSceneByServerId(
                                                            soldafenGroup.serverSceneId, db
                                                        )?.let { localScene ->
                                                            soldafenGroup.sceneId = localScene.sceneId
                                                        }
                                                    soldafenGroup.realStatus = DataSyncStatus.NORMAL.code
                                                    soldafenGroup.update(db)
                                                }
                                            } else {
                                                soldafenGroup = it.toSoldafenGroup()
                                                if (soldafenGroup.sceneId == 0 && soldafenGroup.serverSceneId != 0)
                                                    LightDataHelper.getSceneByServerId(
                                                        soldafenGroup.serverSceneId, db
                                                    )?.let { localScene ->
                                                        soldafenGroup.sceneId = localScene.sceneId
                                                    }
                                                soldafenGroup.realStatus = DataSyncStatus.NORMAL.code
                                                soldafenGroup.save(db)
                                            }
                                            // Runs even when the merge was skipped. soldafenGroup
                                            // then holds the unchanged local row.
                                            synchronized(DataSyncUtils) { LightDataHelper.updateGroupId(soldafenGroup, db) }

                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
            } else
                stage++
        }

        /**
         * The loop sleeps until groupLock is released. If stage is still 1 at that point, the edit
         * is sent again.
         */
        private fun editGroup(list: List<GroupEntity>) {
            LogUtils.e("edit group")
            if (list.isNotEmpty()) {
                groupLock.lock()
                GroupManager.editGroup(App.getInstance().user.email, list, observer = GroupUpdateCallback(list, this))
            } else {
                LogUtils.e("编辑群组为空")
                stage++
            }
        }

        /**
         * Same pattern for the DELETED rows at stage 2.
         */
        private fun deleteGroup(list: List<GroupEntity>) {
            LogUtils.e("delete group")
            if (list.isNotEmpty()) {
                groupLock.lock()
                GroupManager.deleteGroup(App.getInstance().user.email, list, observer = GroupDeleteCallback(list, this))
            } else {
                stage++
            }
        }
    }

    /**
     * Pushes devices in three stages chosen by realStatus, with deviceLock marking a request in
     * flight. At its end it clears needSyncFully, closing a full sync's chain.
     */
    class DevicePushRunnable : Runnable {
        private var running = false
        var stage = 0
        val deviceLock = ReentrantLock(true)

        override fun run() {
            running = true
            stage = 0
            deviceStatus = ThreadSyncStatus.PUSH
            // Rows with ADD or null realStatus go to the add request, EDIT rows to the edit
            // request and DELETED rows to the delete request. All three lists are read once, here.
            val addDeviceList = SQLite.select().from(LightDevice2::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        SoldafenDeviceColumns.realStatus.eq(DataSyncStatus.ADD.code),
                        SoldafenDeviceColumns.realStatus.isNull()
                    )
                )
                .and(SoldafenDeviceColumns.emailName.eq(App.getInstance().user.email))
                .queryList()
            val editDeviceList =
                SQLite.select().from(LightDevice2::class.java)
                    .where(SoldafenDeviceColumns.realStatus.eq(DataSyncStatus.EDIT.code))
                    .and(SoldafenDeviceColumns.emailName.eq(App.getInstance().user.email))
                    .queryList()

            val deleteDeviceList =
                SQLite.select().from(LightDevice2::class.java)
                    .where(SoldafenDeviceColumns.realStatus.eq(DataSyncStatus.DELETED.code))
                    .and(SoldafenDeviceColumns.emailName.eq(App.getInstance().user.email))
                    .queryList()
            while (running) {
                if (!deviceLock.isLocked) {
                    when (stage) {
                        0 -> addDevice(addDeviceList)
                        1 -> editDevice(editDeviceList)
                        2 -> deleteDevice(deleteDeviceList)
                        else -> {
                            val db: DatabaseWrapper =
                                FlowManager.getWritableDatabase(DbMigrations::class.java)
                            LightDataHelper.deleteDirtySceneInfo(db)
                            running = false
                            deviceStatus = ThreadSyncStatus.PUSH_FINISH
                            checkStatus()
                            // Cleared after checkStatus, so a full sync's flag stays set for the
                            // whole device push.
                            needSyncFully = false
                        }
                    }
                } else {
                    Thread.sleep(500)
                }
            }
        }

        private fun addDevice(list: List<LightDevice2>) {
            LogUtils.d("add device")
            if (list.isNotEmpty()) {
                // Taken on the executor thread before the request. The run loop waits on it as the
                // group push waits on groupLock.
                deviceLock.lock()
                DeviceApi.addDeviceInfo(
                    App.getInstance().user.email,
                    list,
                    object : Observer<ResponseBody> {
                        override fun onComplete() {
                            stage++
                            deviceLock.unlock()
                        }

                        override fun onError(e: Throwable) {
                            LogUtils.e(e.message)
                            deviceStatus = ThreadSyncStatus.PUSH_FAIL
                            stage++
                            deviceLock.unlock()
                            checkStatus()
                        }

                        override fun onNext(t: ResponseBody) {
                            t.string().let {
                                LogUtils.d(it)
                                val result =
                                    GsonUtils.fromJson<ListResponse<DeviceSyncItem>>(
                                        it,
                                        object : TypeToken<ListResponse<DeviceSyncItem>>() {}.type
                                    )
                                // Merges only a non-null reply with isResultStatus true, a
                                // non-empty list and code "200", and only the first entry's items.
                                if (result != null) {
                                    if (result.resultDataObjectList != null && result.isResultStatus) {
                                        if (result.resultDataObjectList.isNotEmpty()) {
                                            val sysEffectResultData = result.resultDataObjectList[0]
                                            val code = result.code
                                            LogUtils.d(code)
                                            if (code == "200") {
                                                val db: DatabaseWrapper =
                                                    FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                                                // Items are matched by email plus MAC. A null item
                                                // is skipped, and a failed update or save is logged
                                                // and does not stop the loop.
                                                // under the lock the group push takes to link its devices: neither writes over the other's row
                                                synchronized(DataSyncUtils) { sysEffectResultData.resultItemList.forEach { item ->
                                                    if (item == null) return@forEach
                                                    //更新本地设备信息状态
                                                    val soldafenDevice =
                                                        SQLite.select()
                                                            .from(LightDevice2::class.java)
                                                            .where(
                                                                SoldafenDeviceColumns.emailName.eq(
                                                                    item.emailName
                                                                )
                                                            )
                                                            .and(SoldafenDeviceColumns.deviceMac.eq(item.deviceCode))
                                                            .querySingle(db)

                                                    // A local device in EDIT or DELETED state is not
                                                    // touched by the reply.
                                                    if (soldafenDevice != null) {
                                                        if (soldafenDevice.realStatus != DataSyncStatus.EDIT.code &&
                                                            soldafenDevice.realStatus != DataSyncStatus.DELETED.code
                                                        ) {
                                                            try {
                                                                // the workspace's and groups' server ids, if the scene and group pushes gave them while this add was on its way
                                                                val localSceneId = soldafenDevice.serverSceneId
                                                                val localGroupIds = soldafenDevice.serverGroupIdList
                                                                val localGroupId = soldafenDevice.serverGroupId
                                                                item.toSoldafenDevice(soldafenDevice).apply {
                                                                    //找到设备对应的场景，设置sceneId
                                                                    if (sceneId == 0 && serverSceneId != 0) {
                                                                        val scene =
                                                                            LightDataHelper.getSceneByServerId(serverSceneId, db)
                                                                        if (scene != null) {
                                                                            sceneId = scene.sceneId
                                                                        }
                                                                    }
                                                                    // Worked case: the local serverSceneId is 7 and the
                                                                    // reply says 3, so the row keeps 7 and turns EDIT,
                                                                    // and the next push sends it. If the local value is
                                                                    // 0, the row keeps the reply's value and NORMAL
                                                                    // state. A null local group id list likewise keeps
                                                                    // the reply's list.
                                                                    realStatus =
                                                                        DataSyncStatus.NORMAL.code
                                                                    // kept, and sent by the next push, instead of the server's older one
                                                                    if (localSceneId != 0 && localSceneId != serverSceneId) {
                                                                        serverSceneId = localSceneId
                                                                        realStatus = DataSyncStatus.EDIT.code
                                                                    }
                                                                    if (localGroupIds != null && localGroupIds != serverGroupIdList) {
                                                                        serverGroupIdList = localGroupIds
                                                                        serverGroupId = localGroupId
                                                                        realStatus = DataSyncStatus.EDIT.code
                                                                    }
                                                                }.update(db)
                                                            } catch (e: Exception) {
                                                                LogUtils.e(e.message)
                                                            }
                                                        }
                                                    } else {
                                                        // A device not found locally is saved from the reply
                                                        // in NORMAL state. Its local scene id is filled in
                                                        // when the server scene is known.
                                                        try {

                                                            item.toSoldafenDevice().apply {
                                                                //找到设备对应的场景，设置sceneId
                                                                if (sceneId == 0 && serverSceneId != 0) {
                                                                    val scene =
                                                                        LightDataHelper.getSceneByServerId(serverSceneId, db)
                                                                    if (scene != null) {
                                                                        sceneId = scene.sceneId
                                                                    }
                                                                }
                                                                realStatus = DataSyncStatus.NORMAL.code
                                                            }.save(db)
                                                        } catch (e: Exception) {
                                                            LogUtils.e(e.message)
                                                        }
                                                    }
                                                } }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
            } else
                stage++
        }

        private fun editDevice(list: List<LightDevice2>) {
            LogUtils.d("edit device")
            if (list.isNotEmpty()) {
                deviceLock.lock()
                DeviceApi.editDeviceInfo(App.getInstance().user.email, list, UpdateStatusResponseObserver(list, this))
            } else
                stage++
        }

        private fun deleteDevice(list: List<LightDevice2>) {
            LogUtils.d("delete device ${list.size}")
            if (list.isNotEmpty()) {
                deviceLock.lock()
                DeviceApi.deleteDeviceInfo(App.getInstance().user.email, list, DeleteResponseObserver(list, this))
            } else
                stage++

        }
    }

    /**
     * Downloads favourites, merges them, and queues the favourites push once the request
     * completes.
     */
    class PullFavoritesRunnable :Runnable{
        override fun run() {
            favoritesStatus = ThreadSyncStatus.PULL
            FavoritesApi.getFavorites(App.getInstance().user.email, object :Observer<ResponseBody>{
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(body: ResponseBody) {
                    try {
                        body.string().let {
                            LogUtils.json(it)
                            val result =
                                GsonUtils.fromJson<ListResponse<FavoriteSyncItem>>(
                                    it,
                                    object : TypeToken<ListResponse<FavoriteSyncItem>>() {}.type
                                )
                            if (result != null) {
                                when (result.code) {
                                    "200" -> {
                                        LogUtils.d(result)
                                        // Reads only the first entry's items. An empty list throws
                                        // here and lands in the catch.
                                        pullFavoritesList(result.resultDataObjectList[0].resultItemList)
                                    }
                                    "407" -> {
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                        // The error is logged, then thrown again wrapped in a new Exception.
                        throw Exception(e)
                    }
                }

                // Any completed request queues the push. This includes replies with a code other
                // than "200", where nothing was merged.
                override fun onComplete() {
                    favoritesStatus = ThreadSyncStatus.PULL_FINISH
                    startFavoritesPushThread()
                }

                // A failed pull sets PULL_FAIL and reports it; no favourites push is started.
                override fun onError(e: Throwable) {
                    favoritesStatus = ThreadSyncStatus.PULL_FAIL
                    checkStatus()
                }

            })
        }

        /**
         * Favorites match on email, the workspace's server id and the favourite's server id. A null
         * or empty list does not touch the database.
         */
        private fun pullFavoritesList(list: List<FavoriteSyncItem>?) {
            if (list == null || list.isEmpty()) return
            val db = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
            list.forEach {
                if (it != null) {
                    var userLightFavorite =
                        SQLite.select().from(UserLightFavorites::class.java)
                            .where(UserLightFavoriteColumns.emailName.eq(it.emailName))
                            .and(UserLightFavoriteColumns.serverSceneId.eq(it.serverSceneId))
                            .and(UserLightFavoriteColumns.favoriteId.eq(it.favoriteId)).querySingle(db)
                    // Local favourites in EDIT or DELETED state are kept as they are; others take
                    // the server fields. Both updated and new rows get a local scene id when the
                    // server scene is known.
                    if (userLightFavorite != null) {
                        if (userLightFavorite.realStatus != DataSyncStatus.EDIT.code &&
                            userLightFavorite.realStatus != DataSyncStatus.DELETED.code
                        ) {
                            //更新对应的收藏数据
                            val changeUserFavorite = it.toUserFavorites(userLightFavorite)
                            if (changeUserFavorite.sceneId == 0 && changeUserFavorite.serverSceneId != 0) {
                                val scene = LightDataHelper.getSceneByServerId(changeUserFavorite.serverSceneId, db)
                                if (scene != null) {
                                    changeUserFavorite.sceneId = scene.sceneId
                                }
                            }
                            changeUserFavorite.realStatus = DataSyncStatus.NORMAL.code
                            changeUserFavorite.update(db)
                        }

                    } else {
                        val changeUserFavorite = it.toUserFavorites()
                        if (changeUserFavorite.sceneId == 0 && changeUserFavorite.serverSceneId != 0) {
                            val scene = LightDataHelper.getSceneByServerId(changeUserFavorite.serverSceneId, db)
                            if (scene != null) {
                                changeUserFavorite.sceneId = scene.sceneId
                            }
                        }
                        changeUserFavorite.realStatus = DataSyncStatus.NORMAL.code
                        changeUserFavorite.save(db)
                    }
                }
            }
        }

    }

    /**
     * Pushes favourites through add, edit and delete stages. It selects rows by the status column
     * and waits on favoritesLock while a request is out.
     */
    class FavoritesPushRunnable : Runnable{
        private var running = false
        var stage = 0
        val favoritesLock = ReentrantLock(true)

        override fun run() {
            running = true
            stage = 0
            favoritesStatus = ThreadSyncStatus.PUSH
            // Read once. Rows with ADD or null status go to stage 0, EDIT rows (in
            // addFavoritesList) to stage 1, and DELETED rows (in deleteDeviceList) to stage 2.
            val favoritesEditList = SQLite.select().from(UserLightFavorites::class.java)
                .where(
                    OperatorGroup.clause().orAll(
                        UserLightFavoriteColumns.status.eq(DataSyncStatus.ADD.code),
                        UserLightFavoriteColumns.status.isNull()
                    )
                )
                .and(UserLightFavoriteColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val addFavoritesList = SQLite.select().from(UserLightFavorites::class.java)
                .where(UserLightFavoriteColumns.status.eq(DataSyncStatus.EDIT.code))
                .and(UserLightFavoriteColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val deleteDeviceList = SQLite.select().from(UserLightFavorites::class.java)
                .where(UserLightFavoriteColumns.status.eq(DataSyncStatus.DELETED.code))
                .and(UserLightFavoriteColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            while (running) {
                if (!favoritesLock.isLocked) {
                    when (stage) {
                        0 -> addFavorites(favoritesEditList)
                        1 -> editFavorites(addFavoritesList)
                        2 -> deleteFavorites(deleteDeviceList)
                        else -> {
                            val db: DatabaseWrapper =
                                FlowManager.getWritableDatabase(DbMigrations::class.java)
                            // Clears dirty scene data, then reports PUSH_FINISH. Nothing is
                            // chained after the favourites push.
                            LightDataHelper.deleteDirtySceneInfo(db)
                            running = false
                            favoritesStatus = ThreadSyncStatus.PUSH_FINISH
                            checkStatus()
                        }
                    }
                } else {
                    Thread.sleep(500)
                }
            }
        }

        private fun addFavorites(list: List<UserLightFavorites>) {
            LogUtils.e("add favorites")
            if (list.isNotEmpty()) {
                favoritesLock.lock()
                FavoritesApi.addFavorites(App.getInstance().user.email, list, object : Observer<ResponseBody> {
                    override fun onComplete() {
                        stage++
                        favoritesLock.unlock()
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                        favoritesStatus = ThreadSyncStatus.PUSH_FAIL
                        stage++
                        favoritesLock.unlock()
                        checkStatus()
                    }

                    override fun onNext(t: ResponseBody) {
                        t.string().let {
                            LogUtils.e(it)
                            val result = GsonUtils.fromJson<ListResponse<FavoriteSyncItem>>(
                                it,
                                object : TypeToken<ListResponse<FavoriteSyncItem>>() {}.type
                            )
                            // The reply is merged when isResultStatus is true, the list is
                            // non-empty and code is "200". Only the first entry's items are read.
                            if (result != null && result.isResultStatus) {
                                if (result.resultDataObjectList.isNotEmpty()) {
                                    val sysEffectResultData = result.resultDataObjectList[0]
                                    val code = result.code
                                    LogUtils.e(code)
                                    if (code == "200") {
                                        LogUtils.e("成功获取")
                                        val db: DatabaseWrapper =
                                            FlowManager.getDatabase(DbMigrations::class.java).writableDatabase

                                        sysEffectResultData.resultItemList.forEach {
                                            var userFavorite: UserLightFavorites? = null
                                            // With localDataId above 0, the row must also match
                                            // that local id; otherwise email, local sceneId and
                                            // favourite name decide. Example: a localDataId of 0
                                            // matches any row with that name in that scene.
                                            userFavorite = if (it.localDataId != null && it.localDataId!! > 0)
                                                SQLite.select()
                                                    .from(UserLightFavorites::class.java)
                                                    .where(UserLightFavoriteColumns.emailName.eq(it.emailName))
                                                    .and(UserLightFavoriteColumns.sceneId.eq(it.sceneId))
                                                    .and(UserLightFavoriteColumns.favoritesName.eq(it.favoritesName))
                                                    .and(UserLightFavoriteColumns.id.eq(it.localDataId))
                                                    .querySingle(db)
                                             else
                                                SQLite.select().from(UserLightFavorites::class.java)
                                                    .where(UserLightFavoriteColumns.emailName.eq(it.emailName))
                                                    .and(UserLightFavoriteColumns.sceneId.eq(it.sceneId))
                                                    .and(UserLightFavoriteColumns.favoritesName.eq(it.favoritesName)).querySingle(
                                                        db
                                                    )

                                            // Same rule as the pull: EDIT and DELETED rows are
                                            // kept, others are merged to NORMAL, and missing ones
                                            // are saved.
                                            if (userFavorite != null) {
                                                if (userFavorite.realStatus != DataSyncStatus.EDIT.code &&
                                                    userFavorite.realStatus != DataSyncStatus.DELETED.code
                                                ) {
                                                    userFavorite = it.toUserFavorites(userFavorite)
                                                    if (userFavorite.sceneId == 0 && userFavorite.serverSceneId != 0)
                                                        LightDataHelper.getSceneByServerId(
                                                            userFavorite.serverSceneId, db
                                                        )?.let { localScene ->
                                                            userFavorite.sceneId = localScene.sceneId
                                                        }
                                                    userFavorite.realStatus = DataSyncStatus.NORMAL.code
                                                    userFavorite.update(db)
                                                }
                                            } else {
                                                userFavorite = it.toUserFavorites()
                                                if (userFavorite.sceneId == 0 && userFavorite.serverSceneId != 0)
                                                    LightDataHelper.getSceneByServerId(
                                                        userFavorite.serverSceneId, db
                                                    )?.let { localScene ->
                                                        userFavorite.sceneId = localScene.sceneId
                                                    }
                                                userFavorite.realStatus = DataSyncStatus.NORMAL.code
                                                userFavorite.save(db)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
            } else
                stage++
        }

        /**
         * Stage 1 sends the EDIT rows. If favoritesLock is released while stage is still 1, the
         * loop sends them again.
         */
        private fun editFavorites(list: List<UserLightFavorites>) {
            LogUtils.e("edit favorites")
            if (list.isNotEmpty()) {
                favoritesLock.lock()
                FavoritesApi.editFavorites(App.getInstance().user.email, list, FavoritesUpdateCallback(list, this))
            } else {
                stage++
            }
        }

        /**
         * Stage 2 sends the DELETED rows, with the same lock wait as the other stages.
         */
        private fun deleteFavorites(list: List<UserLightFavorites>) {
            LogUtils.e("delete favorites")
            if (list.isNotEmpty()) {
                favoritesLock.lock()
                FavoritesApi.deleteFavorites(App.getInstance().user.email, list, FavoritesDeleteCallback(list, this))
            } else {
                stage++
            }
        }
    }


    /**
     * Downloads light effects, merges them, posts TagEffectPullOver and queues the effect push.
     */
    class PullEffectRunnable :Runnable{
        override fun run() {
            effectStatus = ThreadSyncStatus.PULL
            DmxApi.getEffect(App.getInstance().user.email, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(body: ResponseBody) {
                    try {
                        body.string().let {
                            LogUtils.json(it)
                            val result =
                                GsonUtils.fromJson<ListResponse<SysDmxEffectItem>>(
                                    it,
                                    object : TypeToken<ListResponse<SysDmxEffectItem>>() {}.type
                                )
                            if (result != null) {
                                when (result.code) {
                                    "200" -> {
                                        LogUtils.d(result)
                                        pullEffectList(result.resultDataObjectList[0].resultItemList)
                                    }
                                    "407" -> {
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Unlike in the favourites pull, a parse or merge error is only logged
                        // here, not thrown again.
                        LogUtils.e(e.message)
                    }
                }

                // Posts TagEffectPullOver on BusUtils before queuing the push, whether or not
                // anything was merged.
                override fun onComplete() {
                    effectStatus = ThreadSyncStatus.PULL_FINISH
                    BusUtils.post("TagEffectPullOver")
                    startEffectPushThread()
                }

                // A failed pull sets PULL_FAIL, reports it and starts no effect push.
                override fun onError(e: Throwable) {
                    effectStatus = ThreadSyncStatus.PULL_FAIL
                    checkStatus()
                }

            })
        }

        /**
         * Matches effects by email and effectId. EDIT and DELETED rows are kept, and no scene id
         * is resolved for effects.
         */
        private fun pullEffectList(list: List<SysDmxEffectItem>?) {
            if (list==null || list.isEmpty()) return
            val db = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
            list.forEach {
                if (it != null) {
                    Log.e(
                        "DataSyncUtils",
                        "pullEffectList: 下拉收藏效果-obj--》$it"
                    )
                    val cctData =
                        SQLite.select().from(UserLightEffect::class.java)
                            .where(UserLightEffectColumns.emailName.eq(it.emailName))
                            .and(UserLightEffectColumns.effectId.eq(it.effectId))
                            .querySingle(db)
                    Log.e(
                        "DataSyncUtils",
                        "pullEffectList: 下拉收藏效果---》$cctData"
                    )
                    if (cctData != null) {
                        if (cctData.realStatus != DataSyncStatus.EDIT.code &&
                            cctData.realStatus != DataSyncStatus.DELETED.code
                        ) {
                            //更新对应的收藏数据
                            val changeUserEffect = it.toUserEffect(cctData)
                            changeUserEffect.realStatus = DataSyncStatus.NORMAL.code
                            changeUserEffect.update(db)
                            Log.e(
                                "DataSyncUtils",
                                "pullEffectList: 下拉收藏效果--222-》$changeUserEffect"
                            )
                        }

                    } else {
                        val changeUserEffect = it.toUserEffect()
                        changeUserEffect.realStatus = DataSyncStatus.NORMAL.code
                        changeUserEffect.save(db)
                        Log.e(
                            "DataSyncUtils",
                            "pullEffectList: 下拉收藏效果--333-》$changeUserEffect")
                    }
                }
            }
        }

    }

    /**
     * Pushes UserLightEffect effects through add, edit and delete stages. The lock here is named
     * favoritesLock but guards effect requests only.
     */
    class EffectPushRunnable : Runnable{
        /**
         * running ends the loop, and stage picks add, edit or delete, as in the other pushes.
         */
        private var running = false
        var stage = 0
        val favoritesLock = ReentrantLock(true)

        override fun run() {
            LogUtils.e(
                "DataSyncUtils",
                "push-----------"
            )
            running = true
            stage = 0
            effectStatus = ThreadSyncStatus.PUSH
            // Read once, by the status column: ADD or null for add, EDIT for edit, DELETED for
            // delete.
            val favoritesEditList =
                SQLite.select().from(UserLightEffect::class.java)
                    .where(
                        OperatorGroup.clause().orAll(
                            UserLightEffectColumns.status.eq(DataSyncStatus.ADD.code),
                            UserLightEffectColumns.status.isNull()
                        )
                    )
                    .and(UserLightEffectColumns.emailName.eq(App.getInstance().user.email))
                    .queryList()

            val addFavoritesList = SQLite.select().from(UserLightEffect::class.java)
                .where(UserLightEffectColumns.status.eq(DataSyncStatus.EDIT.code))
                .and(UserLightEffectColumns.emailName.eq(App.getInstance().user.email))
                .queryList()

            val deleteDeviceList =
                SQLite.select().from(UserLightEffect::class.java)
                    .where(UserLightEffectColumns.status.eq(DataSyncStatus.DELETED.code))
                    .and(UserLightEffectColumns.emailName.eq(App.getInstance().user.email))
                    .queryList()

            while (running) {
                if (!favoritesLock.isLocked) {
                    when (stage) {
                        0 -> addEffect(favoritesEditList)
                        1 -> editEffect(addFavoritesList)
                        2 -> deleteEffect(deleteDeviceList)
                        else -> {
                            // This push clears no dirty scene data at its end, unlike the group,
                            // device and favourites pushes.
                            running = false
                            effectStatus = ThreadSyncStatus.PUSH_FINISH
                            checkStatus()
                        }
                    }
                } else {
                    Thread.sleep(500)
                }
            }
        }

        private fun addEffect(list: List<UserLightEffect>) {
            LogUtils.e("add effect")
            if (list.isNotEmpty()) {
                // Taken before the request and released in onComplete or onError. The loop sleeps
                // while it is held.
                favoritesLock.lock()
                DmxApi.addEffect(App.getInstance().user.email, list, object : Observer<ResponseBody> {
                    override fun onComplete() {
                        stage++
                        favoritesLock.unlock()
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                        effectStatus = ThreadSyncStatus.PUSH_FAIL
                        stage++
                        favoritesLock.unlock()
                        checkStatus()
                    }

                    override fun onNext(t: ResponseBody) {
                        t.string().let {
                            Log.e("DataSyncUtils", "onNext: 推送Effect光效到服务器的返回--》$it")
                            val result = GsonUtils.fromJson<ListResponse<SysDmxEffectItem>>(
                                it,
                                object : TypeToken<ListResponse<SysDmxEffectItem>>() {}.type
                            )
                            // Merged only when isResultStatus is true, the list is non-empty and
                            // code is "200", using the first entry's items.
                            if (result != null && result.isResultStatus) {
                                if (result.resultDataObjectList.isNotEmpty()) {
                                    val sysEffectResultData = result.resultDataObjectList[0]
                                    val code = result.code
                                    if (code == "200") {
                                        LogUtils.e("成功获取")
                                        val db: DatabaseWrapper =
                                            FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                                        sysEffectResultData.resultItemList.forEach {
                                            if (it == null) return@forEach
                                            Log.e(
                                                "DataSyncUtils",
                                                "addEffect onNext: obj-->$it")
                                            var cctData: UserLightEffect? = null
                                            // Only localDataId > 0 narrows the lookup to one id. A
                                            // null or non-positive id matches on email and
                                            // effectId, as the effect pull does.
                                            cctData = if (it.localDataId != null) {
                                                if (it.localDataId!! > 0) {
                                                    SQLite.select()
                                                        .from(UserLightEffect::class.java)
                                                        .where(
                                                            UserLightEffectColumns.emailName.eq(
                                                                it.emailName
                                                            )
                                                        )
                                                        .and(UserLightEffectColumns.id.eq(it.localDataId))
                                                        .querySingle(db)
                                                } else {
                                                    SQLite.select()
                                                        .from(UserLightEffect::class.java)
                                                        .where(
                                                            UserLightEffectColumns.emailName.eq(
                                                                it.emailName
                                                            )
                                                        )
                                                        .and(UserLightEffectColumns.effectId.eq(it.effectId))
                                                        .querySingle(db)
                                                }
                                            } else {
                                                SQLite.select()
                                                    .from(UserLightEffect::class.java)
                                                    .where(
                                                        UserLightEffectColumns.emailName.eq(
                                                            it.emailName
                                                        )
                                                    )
                                                    .and(UserLightEffectColumns.effectId.eq(it.effectId))
                                                    .querySingle(db)
                                            }
                                            // EDIT and DELETED rows are kept; others take the
                                            // server fields in NORMAL state, and missing ones are
                                            // saved.
                                            if (cctData != null) {
                                                if (cctData.realStatus != DataSyncStatus.EDIT.code &&
                                                    cctData.realStatus != DataSyncStatus.DELETED.code
                                                ) {
                                                    cctData = it.toUserEffect(cctData)
                                                    cctData.realStatus = DataSyncStatus.NORMAL.code
                                                    cctData.update(db)
                                                }
                                            } else {
                                                cctData = it.toUserEffect()
                                                cctData.realStatus = DataSyncStatus.NORMAL.code
                                                cctData.save(db)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
            } else
                stage++
        }

        /**
         * Stage 1 sends the EDIT rows. If favoritesLock is released while stage is still 1, the
         * loop sends them again.
         */
        private fun editEffect(list: List<UserLightEffect>) {
            LogUtils.e("edit effect")
            if (list.isNotEmpty()) {
                favoritesLock.lock()
                DmxApi.editEffect(App.getInstance().user.email, list, UpdateCallback(list, this))
            } else {
                stage++
            }
        }

        /**
         * Stage 2 sends the DELETED rows; the loop sleeps while favoritesLock is held.
         */
        private fun deleteEffect(list: List<UserLightEffect>) {
            LogUtils.e("delete effect")
            if (list.isNotEmpty()) {
                favoritesLock.lock()
                DmxApi.deleteEffect(App.getInstance().user.email, list, DeleteCallback(list, this))
            } else {
                stage++
            }
        }
    }
}
