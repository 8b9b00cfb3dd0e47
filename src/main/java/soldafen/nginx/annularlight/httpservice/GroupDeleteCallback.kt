/*
 * Handles the reply to a request that removes the given GroupEntity rows, and deletes them locally
 * once the parsed reply has isResultStatus true and code "200". Both onComplete and onError add
 * one to pushRunnable.stage and unlock groupLock, and only one of them runs per stream. The error
 * path sets groupStatus to PUSH_FAIL before unlocking and calls checkStatus after.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import okhttp3.ResponseBody

import unnamed.DbMigrations
import unnamed.GroupEntity
import unnamed.ListResponse
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class GroupDeleteCallback(private val items: List<GroupEntity>, private val pushRunnable: DataSyncUtils.GroupPushRunnable) : Observer<ResponseBody> {

    override fun onComplete() {
        pushRunnable.stage += 1
        pushRunnable.groupLock.unlock()
    }

    override fun onError(e: Throwable) {
        LogUtils.e(e.message)
        val syncUtils = DataSyncUtils
        syncUtils.groupStatus = DataSyncUtils.ThreadSyncStatus.PUSH_FAIL
        pushRunnable.stage += 1
        pushRunnable.groupLock.unlock()
        syncUtils.checkStatus()
    }

    override fun onNext(responseBody: ResponseBody) {
        val str = responseBody.string()
        LogUtils.e(str)
        val response = GsonUtils.fromJson<ListResponse<String>>(str, GroupDeleteTypeToken().type)
        // A null parse result skips the deletes, as does any status other than true with code
        // "200".
        if (response?.isResultStatus == true) {
            val code = response.code
            LogUtils.e(code)
            if ("200" == code) {
                val writableDatabase: DatabaseWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                items.forEach {
                    it.delete(writableDatabase)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
