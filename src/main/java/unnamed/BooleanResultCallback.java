/*
 * Bridges a boolean binder callback to a TaskCompletionSource: a result completes the task with
 * the boolean, and a Status becomes an ApiException offered through trySetException. The Context2
 * argument is not stored.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

final class BooleanResultCallback extends BooleanCallbackStub {
    final TaskCompletionSource callback;

    BooleanResultCallback(Context2 context, TaskCompletionSource callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean result) throws RemoteException {
        this.callback.setResult(result);
    }

    @Override
    public final void onStatus(Status status) throws RemoteException {
        ApiException exception = new ApiException(status);
        this.callback.trySetException(exception);
    }
}
