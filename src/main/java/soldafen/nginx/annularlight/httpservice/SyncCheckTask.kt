/*
 * Waits in the background for DataSyncUtils.awaitSilentThreadEnd, then acts on the main thread by
 * its result. If true, it resets status and restarts full sync and effect pulling. If false, it
 * posts a ManualSyncEvent(false, false).
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ThreadUtils
import soldafen.nginx.annularlight.event.ManualSyncEvent

class SyncCheckTask internal constructor() : ThreadUtils.Task<Boolean>() {
    override fun doInBackground(): Boolean {
        return DataSyncUtils.awaitSilentThreadEnd()
    }

    override fun onSuccess(result: Boolean) {
        // 重新校验状态
        val instance = DataSyncUtils
        instance.needCheckStatus = true
        if (result) {
            instance.resetStatus()
            instance.startFullySync()
            instance.startEffectPullThread()
        } else {
            BusUtils.post("TagManualSyncEvent", ManualSyncEvent(false, false))
            // needCheckStatus was set true just above, so on this path it ends up false.
            instance.needCheckStatus = false
        }
    }

    override fun onCancel() {
    }

    override fun onFail(t: Throwable?) {
    }
}
