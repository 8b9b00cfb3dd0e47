/*
 * Implements SignInApi by forwarding every call to a static SignInHelper method. Silent sign-in
 * and the sign-in intent also need the client's Context and the GoogleSignInOptions held by the
 * client registered under AuthApis.SIGN_IN_CLIENT_KEY. Revoke and sign-out need only the client
 * and its Context. getSignInResultFromIntent takes no client and just passes the intent through.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApiImpl implements SignInApi {

  @Override
  public final OptionalResult<SignInResult> silentSignIn(GoogleApiClient client) {
    return SignInHelper.silentSignIn(
        client, client.getContext(), getSignInOptions(client), false);
  }

  /**
   * Casts whatever client is registered under that key to ClientHolder, so a client of any other
   * type throws ClassCastException here.
   */
  private static final GoogleSignInOptions getSignInOptions(GoogleApiClient client) {
    return ((ClientHolder) client.getClient(AuthApis.SIGN_IN_CLIENT_KEY)).getSignInOptions();
  }

  @Override
  public final Intent getSignInIntent(GoogleApiClient client) {
    return SignInHelper.getSignInIntent(client.getContext(), getSignInOptions(client));
  }

  @Override
  @Nullable
  public final SignInResult getSignInResultFromIntent(Intent data) {
    return SignInHelper.getSignInResultFromIntent(data);
  }

  @Override
  public final PendingApiResult<Status> revokeAccess(GoogleApiClient client) {
    return SignInHelper.revokeAccess(client, client.getContext(), false);
  }

  @Override
  public final PendingApiResult<Status> signOut(GoogleApiClient client) {
    return SignInHelper.signOut(client, client.getContext(), false);
  }
}
