/*
 * Starts a sign-in as a remote call. accept casts its arguments to SignInClient and
 * TaskCompletionSource and wraps the completion source, together with the client holder, in a
 * SignInResultCallback. It then passes that callback and the request, through
 * Preconditions.checkNotNull, to beginSignIn on the client's service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

public final class SignInRequestExecutor implements RemoteCall {

  public final ApiClientHolder client;

  public final BeginSignInRequest request;

  @Override
  public final void accept(Object api, Object taskCompletionSource) throws RemoteException {
    SignInClient signInClient = (SignInClient) api;
    TaskCompletionSource taskSource = (TaskCompletionSource) taskCompletionSource;
    SignInResultCallback signInResultCallback = new SignInResultCallback(this.client, taskSource);
    ((SignInService) signInClient.getService()).beginSignIn(signInResultCallback,
        Preconditions.checkNotNull(this.request));
  }

  public SignInRequestExecutor(ApiClientHolder connectionAdapter,
      BeginSignInRequest beginSignInRequest) {
    this.client = connectionAdapter;
    this.request = beginSignInRequest;
  }
}
