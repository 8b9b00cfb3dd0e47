/*
 * Handles the server's reply to a device deletion push. On a successful reply it removes the
 * pushed devices from the local database. On either terminal event it advances the push runnable's
 * stage and releases its device lock. RxJava delivers at most one of onError or onComplete per
 * subscription, so each subscription unlocks once. Only onError also marks the device sync as
 * PUSH_FAIL and asks DataSyncUtils to re-check status.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import okhttp3.ResponseBody
import unnamed.DbMigrations
import io.reactivex.disposables.Disposable
import unnamed.LightDevice2
import unnamed.ListResponse
import io.reactivex.Observer

class DeleteResponseObserver(private val devices: List<LightDevice2>, private val runnable: DataSyncUtils.DevicePushRunnable) : Observer<ResponseBody> {
    override fun onNext(value: ResponseBody) {
        // OkHttp's string() consumes the body, so it can be read only once.
        val json = value.string()
        LogUtils.e(json)
        val listResponse = GsonUtils.fromJson<ListResponse<String>>(json, StringResultTypeToken().type)
        // Local rows are deleted only when the result flag is set and the code is "200"; any other
        // reply leaves them in place.
        if (listResponse != null && listResponse.isResultStatus) {
            val code = listResponse.code
            LogUtils.e(code)
            if (code == "200") {
                val writableDatabase = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                for (device in devices) {
                    device.delete(writableDatabase)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.e(e.message)
        val instance = DataSyncUtils
        instance.deviceStatus = DataSyncUtils.ThreadSyncStatus.PUSH_FAIL
        runnable.stage++
        runnable.deviceLock.unlock()
        instance.checkStatus()
    }


    override fun onComplete() {
        runnable.stage++
        runnable.deviceLock.unlock()
    }

    override fun onSubscribe(d: Disposable) {
    }

}
