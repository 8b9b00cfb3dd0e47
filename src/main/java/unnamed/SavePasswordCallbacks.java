/*
 * Carries a TaskCompletionSource from construction to the zbb callback, which passes the status,
 * the SavePasswordResult and that source to TaskResultUtils.setResultOrApiException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

final class SavePasswordCallbacks extends SavePasswordCallbackStub {
    final TaskCompletionSource taskSource;

    SavePasswordCallbacks(AccountLinkingClient accountLinkingClient, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zbb(Status status, SavePasswordResult savePasswordResult) throws RemoteException {
        TaskResultUtils.setResultOrApiException(status, savePasswordResult, this.taskSource);
    }
}
