/*
 * Reacts to the token check by starting sync work when the token is accepted, or by signalling
 * that a non-guest account went offline when it is not.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils

import java.io.IOException

import soldafen.nginx.annularlight.App

import okhttp3.ResponseBody

import unnamed.TokenValidResponse
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class TokenValidCallback : Observer<ResponseBody> {

    override fun onComplete() = Unit

    /**
     * Request failures are ignored, so no offline event is posted when the check itself fails.
     */
    override fun onError(e: Throwable) = Unit

    override fun onNext(responseBody: ResponseBody) {
        try {
            val validResponse = GsonUtils.fromJson<TokenValidResponse>(responseBody.string(), TokenValidResponse::class.java)
            // Acceptance needs a non-null reply, code "200" and isResultStatus, and any other
            // reply falls to the offline branch.
            if (validResponse != null && "200" == validResponse.code && validResponse.isResultStatus) {
                val syncUtils = DataSyncUtils
                if (syncUtils.currentSyncType.contains(DataSyncUtils.SyncType.DEVICE)
                    || syncUtils.currentSyncType.contains(DataSyncUtils.SyncType.GROUP)
                    || syncUtils.currentSyncType.contains(DataSyncUtils.SyncType.SCENE)
                    || syncUtils.currentSyncType.contains(DataSyncUtils.SyncType.FAVORITES)) {
                    syncUtils.startFullySync()
                }
                // This is checked apart from the first test, so the effect pull can start
                // alongside a full sync.
                if (syncUtils.currentSyncType.contains(DataSyncUtils.SyncType.EFFECT)) {
                    syncUtils.startEffectPullThread()
                }
            } else if (!App.getInstance().user.isGuestMode) {
                BusUtils.post("TagAccountOfflineEvent")
                DataSyncUtils.offlineCallback?.invoke()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
