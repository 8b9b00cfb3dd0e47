/*
 * Receives a Status and a PendingIntent through the FIDO2 app callback. It hands both, together
 * with its completion source, to TaskResultUtils.setResultOrApiException to settle the pending
 * task.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback extends Fido2AppCallbacksStub {
  final CompletionSource completionSource;

  StatusResultCallback(FidoClient client, CompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void onIntentResult(Status status, PendingIntent pendingIntent) throws RemoteException {
    TaskResultUtils.setResultOrApiException(status, pendingIntent, completionSource);
  }
}
