/*
 * Completes a TaskCompletionSource from a proxy reply. zzb builds a Status from the response's
 * field a and hands the status, the response and the task source to TaskUtil. TaskUtil then sets
 * either the result or an API exception. The owner argument is not kept.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import unnamed.TaskCompletionSource;

final class ProxyResultCallback extends gj5 {
    final TaskCompletionSource callback;

    //用于将执行结果回传回TaskCompletionSource
    ProxyResultCallback(ak5 owner, TaskCompletionSource<ProxyResponse> paramTaskCompletionSource) {
        super();
        this.callback = paramTaskCompletionSource;
    }

    //Google Api返回结果后通过此方法返回
    @Override
    public final void zzb(ProxyResponse paramProxyResponse) throws RemoteException {
        TaskUtil.setResultOrApiException(new Status(paramProxyResponse.a), paramProxyResponse, this.callback);
        // 调用静态方法setResultOrApiException，用于将结果回传到指定的TaskCompletionSource中
    }
}
