/*
 * Sends a batch delete for the given scenes and, when the server answers "200", removes those rows
 * from the local database; any other code keeps them. Stage and running are updated on every path.
 * An exception also sets the scene status to PUSH_FAIL and calls checkStatus.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import unnamed.DbMigrations
import unnamed.SceneApi

internal suspend fun DataSyncUtils.ScenePushRunnable.deleteScene(sceneList: List<SoldafenScene>) {
    try {
        val response = SceneApi.batchDeleteScene(App.getInstance().user.email, sceneList)
        if (response.code == "200") {
            val writable = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
            for (scene in sceneList) scene.delete(writable)
        }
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
