/*
 * Runs a sign-out through the connected sign-in service and reports the bare Status as the result
 * when the call fails.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c;

final class GmsServiceCall extends BaseSignInCall {

    // 通过客户端的远程服务发起调用, 结果回调到本调用
    @Override
    protected final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {
        // The client passed in must be a SignInServiceClient, or this cast throws
        // ClassCastException.
        SignInServiceClient serviceClient = (SignInServiceClient) client;
        ((SignInServiceProxy) serviceClient.getService()).signOutWithOptions(new SignOutCallbacks(this), serviceClient.getOptions());
    }

    GmsServiceCall(c apiClient) {
        super(apiClient);
    }

    @Override
    protected final ApiResult createFailedResult(Status status) {
        // The failure Status itself serves as the result.
        return status;
    }

}
