/*
 * Handles the reply to a request that pushes edited UserLightEffect rows, and sets each one's
 * realStatus to NORMAL and updates it in the local database when the reply parses with
 * isResultStatus true and code "200". Both onComplete and onError add one to pushRunnable.stage
 * and unlock favoritesLock. RxJava calls only one of them per stream, so each request advances the
 * stage once. Failures also mark effectStatus as PUSH_FAIL.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import soldafen.nginx.annularlight.db.DataSyncStatus

import okhttp3.ResponseBody

import unnamed.UserLightEffect
import unnamed.DbMigrations
import unnamed.ListResponse
import unnamed.SysDmxEffectItem
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class UpdateCallback(private val items: List<UserLightEffect>, private val pushRunnable: DataSyncUtils.EffectPushRunnable) : Observer<ResponseBody> {

    override fun onComplete() {
        pushRunnable.stage += 1
        pushRunnable.favoritesLock.unlock()
    }

    /**
     * The status is set to PUSH_FAIL before the unlock, so it already holds once favoritesLock is
     * released. checkStatus runs last.
     */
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
        // The parsed SysDmxEffectItem list is not used, and a null result or a rejected status
        // leaves the rows as they were.
        val response = GsonUtils.fromJson<ListResponse<SysDmxEffectItem>>(str, EntityResultTypeToken().type)
        if (response?.isResultStatus == true) {
            val code = response.code
            LogUtils.e(code)
            if ("200" == code) {
                val writableDatabase: DatabaseWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                items.forEach {
                    // This is set before update so NORMAL is what gets written.
                    it.realStatus = DataSyncStatus.NORMAL.code
                    it.update(writableDatabase)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) = Unit
}
