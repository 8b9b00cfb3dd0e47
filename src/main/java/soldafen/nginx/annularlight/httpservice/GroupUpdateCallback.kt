/*
 * Handles the reply to a request that pushes edited GroupEntity rows, and marks each as NORMAL in
 * the local database when the reply parses with isResultStatus true and code "200", logging each
 * row's groupType along the way. Both terminal events raise pushRunnable.stage by one and unlock
 * groupLock. The error path sets groupStatus to PUSH_FAIL first and calls checkStatus after
 * unlocking.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import soldafen.nginx.annularlight.db.DataSyncStatus

import okhttp3.ResponseBody

import unnamed.DbMigrations
import unnamed.GroupSyncItem
import unnamed.GroupEntity
import unnamed.ListResponse
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class GroupUpdateCallback(private val items: List<GroupEntity>, private val pushRunnable: DataSyncUtils.GroupPushRunnable) : Observer<ResponseBody> {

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
        // The parsed item list is not read, and only isResultStatus and code decide whether the
        // rows are updated.
        val response = GsonUtils.fromJson<ListResponse<GroupSyncItem>>(str, GroupUpdateTypeToken().type)
        LogUtils.e(response)
        if (response?.isResultStatus == true) {
            val code = response.code
            LogUtils.e(code)
            if ("200" == code) {
                val writableDatabase: DatabaseWrapper = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                items.forEach {
                    LogUtils.e("群组类型 编辑接口 " + it.groupType + " 是否编辑状态 " + DataSyncStatus.EDIT.code)
                    // realStatus must be set before update so the stored row carries NORMAL.
                    it.realStatus = DataSyncStatus.NORMAL.code
                    it.update(writableDatabase)
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
