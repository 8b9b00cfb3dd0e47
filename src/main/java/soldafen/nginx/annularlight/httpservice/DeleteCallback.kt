/*
 * Observes the server's reply to a request that removes the given UserLightEffect rows, and
 * deletes them locally only when the reply parses with isResultStatus true and code "200". Either
 * terminal event adds one to pushRunnable.stage and unlocks its favoritesLock. On error, the
 * effect status becomes PUSH_FAIL before the unlock, and checkStatus runs last.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import okhttp3.ResponseBody

import unnamed.UserLightEffect
import unnamed.DbMigrations
import unnamed.ListResponse
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class DeleteCallback(private val items: List<UserLightEffect>, private val pushRunnable: DataSyncUtils.EffectPushRunnable) : Observer<ResponseBody> {

    override fun onComplete() {
        pushRunnable.stage += 1
        pushRunnable.favoritesLock.unlock()
    }

    override fun onError(e: Throwable) {
        LogUtils.e(e.message)
        val syncUtils = DataSyncUtils
        syncUtils.effectStatus = DataSyncUtils.ThreadSyncStatus.PUSH_FAIL
        pushRunnable.stage += 1
        pushRunnable.favoritesLock.unlock()
        syncUtils.checkStatus()
    }

    override fun onNext(responseBody: ResponseBody) {
        val str = responseBody.string()
        LogUtils.e(str)
        val response = GsonUtils.fromJson<ListResponse<String>>(str, StringResultTypeToken().type)
        // A null parse result, or any status other than true with code "200", leaves every local
        // row in place.
        if (response?.isResultStatus == true) {
            val code = response.code
            LogUtils.e(code)
            if ("200" == code) {
                val writableDatabase: DatabaseWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                // Rows are deleted one by one on the writable database, and an empty list deletes
                // nothing.
                items.forEach {
                    it.delete(writableDatabase)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
