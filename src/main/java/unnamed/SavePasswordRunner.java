/*
 * Forwards a SavePasswordRequest to a remote service as one remote call. accept casts its
 * arguments to the connected client and a TaskCompletionSource, wraps that completion source with
 * the AccountLinkingClient in SavePasswordCallbacks, and passes the callbacks and the request to
 * the service's savePassword.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;

public final class SavePasswordRunner implements RemoteCall {
  public final AccountLinkingClient client;
  public final SavePasswordRequest request;

  public SavePasswordRunner(AccountLinkingClient client, SavePasswordRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void accept(Object remoteClient, Object resultHolder) throws RemoteException {
    // The local client shadows the field; this.client in the next statement is the
    // AccountLinkingClient given to the constructor.
    final com.google.android.gms.common.internal.b client = (ApiClient3) remoteClient;
    final TaskCompletionSource resultCompletionSource = (TaskCompletionSource) resultHolder;
    final SavePasswordCallbacks callbacks =
        new SavePasswordCallbacks(this.client, resultCompletionSource);
    ((AuthService2) client.getService())
        .savePassword(callbacks, Preconditions.checkNotNull(this.request));
  }
}
