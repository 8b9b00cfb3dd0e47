/*
 * Handles the server's reply to a device status push. On a "200" reply with the result flag set,
 * it marks each pushed device NORMAL in the local database. On either terminal event it advances
 * the runnable's stage and releases its device lock. Only onError additionally sets the device
 * sync to PUSH_FAIL and calls checkStatus. RxJava delivers at most one terminal event per
 * subscription, so the lock is released once.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import soldafen.nginx.annularlight.db.DataSyncStatus
import okhttp3.ResponseBody
import unnamed.DbMigrations
import io.reactivex.disposables.Disposable
import unnamed.LightDevice2
import unnamed.DeviceAdapter
import com.raizlabs.android.dbflow.sql.language.SQLite
import unnamed.ListResponse
import io.reactivex.Observer
import unnamed.DeviceSyncItem

class UpdateStatusResponseObserver(private val devices: List<LightDevice2>, private val runnable: DataSyncUtils.DevicePushRunnable) : Observer<ResponseBody> {
    override fun onNext(value: ResponseBody) {
        val json = value.string()
        // The reply items are parsed, but only the code and the result flag are read here.
        val listResponse: ListResponse<DeviceSyncItem>? = GsonUtils.fromJson(json, UpdateStatusTypeToken().type)
        if (listResponse != null && listResponse.isResultStatus) {
            val code = listResponse.code
            LogUtils.e(code)
            if (code == "200") {
                val writableDatabase = FlowManager.getDatabase(DbMigrations::class.java).writableDatabase
                // 请求成功，修改本地数据状态
                // a row whose workspace or group link changed while this push was on its way stays as it is now, for the next push
                synchronized(DataSyncUtils) {
                    for (device in devices) {
                        // Each device is re-read by deviceId so the comparison uses the row as
                        // stored now. A device with no stored row gives null and nothing is
                        // updated for it.
                        val now = SQLite.select().from(LightDevice2::class.java).where(DeviceAdapter.deviceId.eq(device.deviceId)).querySingle(writableDatabase)
                        if (now != null && (now.serverGroupIdList != device.serverGroupIdList || now.serverSceneId != device.serverSceneId)) continue
                        // the stored row takes the status: the pushed copy may predate a local change of its groups
                        now?.apply {
                            realStatus = DataSyncStatus.NORMAL.code
                        }?.update(writableDatabase)
                    }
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

    override fun onSubscribe(d: Disposable) {
        // do nothing
    }

    override fun onComplete() {
        runnable.stage++
        runnable.deviceLock.unlock()
    }

}
