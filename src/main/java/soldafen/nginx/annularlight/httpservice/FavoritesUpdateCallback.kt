/*
 * Handles the reply to a request that pushes edited UserLightFavorites rows, and on an accepted
 * reply marks each row as NORMAL in the local database. Acceptance needs a non-null parse result
 * with isResultStatus true and code "200", and anything else leaves the rows unchanged. Either
 * terminal event increments pushRunnable.stage and unlocks favoritesLock. A failure first sets the
 * favorites status to PUSH_FAIL and ends with checkStatus.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import soldafen.nginx.annularlight.db.DataSyncStatus

import okhttp3.ResponseBody

import unnamed.DbMigrations
import unnamed.ListResponse
import unnamed.FavoriteSyncItem
import unnamed.UserLightFavorites
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class FavoritesUpdateCallback(private val items: List<UserLightFavorites>, private val pushRunnable: DataSyncUtils.FavoritesPushRunnable) : Observer<ResponseBody> {

    override fun onComplete() {
        LogUtils.e("成功")
        pushRunnable.stage += 1
        pushRunnable.favoritesLock.unlock()
    }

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
        val response = GsonUtils.fromJson<ListResponse<FavoriteSyncItem>>(str, FavoritesUpdateTypeToken().type)
        if (response?.isResultStatus == true) {
            val code = response.code
            LogUtils.e(code)
            if ("200" == code) {
                val writableDatabase: DatabaseWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                items.forEach {
                    // The status is reset before update so the write stores NORMAL, since setting
                    // it afterward would only change the object in memory.
                    it.realStatus = DataSyncStatus.NORMAL.code
                    it.update(writableDatabase)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
