package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

/**
 * Completes the pending task with the begin-sign-in result or an API exception.
 */
final class SignInResultCallback extends gf5 {
    /**
     * The pending task for this callback.
     */
    final TaskCompletionSource taskSource;

    /**
     * The first argument is not kept; only the task source is stored.
     */
    SignInResultCallback(ApiClientHolder aux, TaskCompletionSource source) {
        this.taskSource = source;
    }


    /**
     * Hands status and result to the shared helper, which completes the task with the result or an
     * API exception.
     */
    @Override
    public final void zbb(Status status, BeginSignInResult result) throws RemoteException {
        TaskResultUtils.setResultOrApiException(status, result, taskSource);
    }
}
