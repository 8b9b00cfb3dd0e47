/*
 * Pushes newly created local scenes to the server in one batch and writes the server's ids back
 * into the matching local rows. Each returned item is matched by scene name, narrowed by local id
 * when that id is positive. A matched row that is not being edited or deleted locally is marked
 * NORMAL and takes the server id. Whatever the outcome, stage advances and running clears; only a
 * thrown exception flags the scene sync as PUSH_FAIL and triggers checkStatus.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import unnamed.DbMigrations
import unnamed.LightDataHelper
import unnamed.SceneAdapter
import unnamed.SceneApi

internal suspend fun DataSyncUtils.ScenePushRunnable.addScene(sceneList: List<SoldafenScene>) {
        try {
            val response = SceneApi.batchAddScene(App.getInstance().user.email, sceneList)
            if (response.code == "200") {
                // Write the server results back to the matching local scenes
                if (!response.dataList.isNullOrEmpty()) {
                    val writable = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                    for (data in response.dataList!!) {
                        val localDId = data.localDataId
                        // Example: an item with localDataId 7 and name "Desk" matches only the row
                        // named Desk with sceneId 7. With localDataId null or 0, it matches a
                        // single row named Desk by name alone.
                        val dbScene = if (localDId != null && localDId > 0) {
                            SQLite.select().from(SoldafenScene::class.java).where(SceneAdapter.SCENE_NAME.eq(data.sceneName)).and(SceneAdapter.SCENE_ID.eq(localDId)).querySingle(writable)
                        } else {
                            SQLite.select().from(SoldafenScene::class.java).where(SceneAdapter.SCENE_NAME.eq(data.sceneName)).querySingle(writable)
                        }
                        if (dbScene != null) {
                            // Rows whose status is EDIT or DELETED keep that status and their
                            // fields, so they are not marked as synced.
                            if (dbScene.realStatus != DataSyncStatus.EDIT.code && dbScene.realStatus != DataSyncStatus.DELETED.code) {
                                dbScene.apply {
                                    sceneName = data.sceneName!!
                                    // Without a positive local id the row keeps its own id.
                                    if (localDId != null && localDId > 0) sceneId = localDId
                                    serverId = data.sceneId!!
                                    realStatus = DataSyncStatus.NORMAL.code
                                }.update(writable)
                                // the in-memory current workspace is the same row: it takes the server id too
                                App.getInstance().currentScene?.takeIf { it.sceneId == dbScene.sceneId }?.serverId = dbScene.serverId
                            }
                            // Runs for every matched row, including rows skipped by the status
                            // check above.
                            LightDataHelper.updateSceneId(dbScene, writable)
                        }
                    }
                }
            }
            // A non-200 reply also reaches this point: the stage still advances and no failure
            // status is set.
            stage++
            running = false
        } catch (e: Exception) {
            LogUtils.e(e.message)
            val instance = DataSyncUtils
            instance.sceneStatus = DataSyncUtils.ThreadSyncStatus.PUSH_FAIL
            stage++
            running = false
            instance.checkStatus()
        }
    }
