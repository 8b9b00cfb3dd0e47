/*
 * Receives the IFido2AppCallbacks result and settles the task via
 * TaskResultUtils.setResultOrApiException, with the PendingIntent wrapped in a
 * PendingIntentResolution. The Context2 argument is unused.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class PendingIntentCallback extends Fido2AppCallbacksStub {
    final TaskCompletionSource callback;

    PendingIntentCallback(Context2 context, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onIntentResult(Status status, PendingIntent pendingIntent) throws RemoteException {
        TaskResultUtils.setResultOrApiException(status, new PendingIntentResolution(pendingIntent), callback);
    }
}
