/*
 * Pushes locally edited scenes in one batch. On a "200" reply, it writes each returned item's name
 * and server id onto the matching local row and marks that row NORMAL. Matching uses the scene
 * name, plus the local id when it is positive. The stage advances and running clears on every
 * path; a thrown exception also sets PUSH_FAIL and asks DataSyncUtils to check status.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import unnamed.DbMigrations
import unnamed.SceneAdapter
import unnamed.SceneApi

internal suspend fun DataSyncUtils.ScenePushRunnable.editScene(sceneList: List<SoldafenScene>) {
    try {
        val response = SceneApi.batchEditScene(App.getInstance().user.email, sceneList)
        LogUtils.e(response)
        if (response.code == "200") {
            // Write the server results back to the matching local scenes
            if (!response.dataList.isNullOrEmpty()) {
                val writable = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                var dbScene: SoldafenScene?
                for (data in response.dataList!!) {
                    val localDId = data.localDataId
                    // Example: localDataId 3 with name "Stage" looks up the row named Stage with
                    // id 3; a null, 0 or negative id falls back to the name alone.
                    dbScene = if (localDId != null && localDId > 0) {
                        SQLite.select().from(SoldafenScene::class.java).where(SceneAdapter.SCENE_NAME.eq(data.sceneName)).and(SceneAdapter.SCENE_ID.eq(localDId)).querySingle(writable)
                    } else {
                        SQLite.select().from(SoldafenScene::class.java).where(SceneAdapter.SCENE_NAME.eq(data.sceneName)).querySingle(writable)
                    }
                    if (dbScene != null) {
                        // A row whose status is EDIT or DELETED is neither overwritten nor marked
                        // NORMAL.
                        if (dbScene.realStatus != DataSyncStatus.EDIT.code && dbScene.realStatus != DataSyncStatus.DELETED.code) {
                            dbScene.apply {
                                sceneName = data.sceneName!!
                                sceneId = localDId ?: 0
                                serverId = data.sceneId!!
                                realStatus = DataSyncStatus.NORMAL.code
                            }.update(writable)
                        }
                    }
                }
            }
        }
        // Reached on a non-200 reply as well, without setting any failure status.
        stage++
        running = false
    } catch (e: Exception) {
        LogUtils.e(e.message)
        val instance = DataSyncUtils.instance
        instance.sceneStatus = DataSyncUtils.ThreadSyncStatus.PUSH_FAIL
        stage++
        running = false
        instance.checkStatus()
    }
}
