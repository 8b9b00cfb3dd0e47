/*
 * Checks network availability on a background thread and, only when it is available, asks the
 * server whether the current user's token is valid, handing the reply to TokenValidCallback.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils

import soldafen.nginx.annularlight.App

import unnamed.TokenApi

class NetworkCheckTask : ThreadUtils.Task<Boolean>() {

    override fun doInBackground(): Boolean {
        return NetworkUtils.isAvailable()
    }

    override fun onSuccess(result: Boolean?) {
        if (result == true) {
            TokenApi.isTokenValid(App.getInstance().user.email, TokenValidCallback())
        }
    }

    override fun onCancel() {
    }

    override fun onFail(t: Throwable?) {
    }
}
