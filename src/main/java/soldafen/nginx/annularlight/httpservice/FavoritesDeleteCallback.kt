package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import okhttp3.ResponseBody

import unnamed.DbMigrations
import unnamed.ListResponse
import unnamed.UserLightFavorites
import unnamed.fi0
import unnamed.s23

/**
 * Handles the reply to a favorites delete push and removes the matching local favorites.
 */
class FavoritesDeleteCallback(private val items: List<UserLightFavorites>, private val pushRunnable: DataSyncUtils.FavoritesPushRunnable) : s23<ResponseBody> {

    /**
     * Advances the stage and releases favoritesLock. onError does the same, so the lock is freed
     * on either outcome.
     */
    override fun onComplete() {
        pushRunnable.stage += 1
        pushRunnable.favoritesLock.unlock()
    }

    /**
     * PUSH_FAIL is recorded in favoritesStatus before favoritesLock is released. checkStatus runs
     * last.
     */
    override fun onError(e: Throwable) {
        LogUtils.e(e.message)
        val syncUtils = DataSyncUtils
        syncUtils.favoritesStatus = DataSyncUtils.ThreadSyncStatus.PUSH_FAIL
        pushRunnable.stage += 1
        pushRunnable.favoritesLock.unlock()
        syncUtils.checkStatus()
    }

    override fun onNext(responseBody: ResponseBody) {
        val str = responseBody.string()
        LogUtils.e(str)
        val response = GsonUtils.fromJson<ListResponse<String>>(str, FavoritesDeleteTypeToken().type)
        if (response?.isResultStatus == true) {
            val code = response.code
            LogUtils.e(code)
            // Favorites are deleted locally only for a true result status with code "200". Any
            // other reply keeps them.
            if ("200" == code) {
                val writableDatabase: DatabaseWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                items.forEach {
                    it.delete(writableDatabase)
                }
            }
        }
    }

    override fun onSubscribe(d: fi0) {
    }
}
