/*
 * Adapts an authorization request into a remote call: run against a connected client, it wraps the
 * caller's result source in an authorization callback and sends the request to the client's
 * authorization service. Both arguments are cast, so their types must match.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;

public final class AuthorizeRemoteCall implements ClientCall {
  public final AuthorizationApiClient apiClient;

  public final AuthorizationRequest request;

  public AuthorizeRemoteCall(AuthorizationApiClient apiClient, AuthorizationRequest request) {
    this.apiClient = apiClient;
    this.request = request;
  }

  @Override
  public final void accept(Object client, Object resultSource) throws RemoteException {
    AuthGmsClient gmsClient = (AuthGmsClient) client;
    AuthorizationCallback callback = new AuthorizationCallback(this.apiClient, (TaskResultSource) resultSource);
    ((AuthorizationService) gmsClient.getService()).authorize(callback, Checks.checkNotNull(this.request));
  }
}
