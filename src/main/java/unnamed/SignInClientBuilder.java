/*
 * Creates the sign-in API client and reports its implied scopes. buildClient casts the untyped
 * options to GoogleSignInOptions and passes them, with the context, looper, settings and
 * callbacks, to a new ClientHolder. getImpliedScopes returns the options' scopes, or an empty list
 * when no options are given.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.List;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context ctx, Looper looper, ClientSettings2 settings, @Nullable Object apiOptions,
      GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener failedListener) {
    // The cast throws ClassCastException for any options object that is not a GoogleSignInOptions.
    // A null value passes through to ClientHolder.
    GoogleSignInOptions opts = (GoogleSignInOptions) apiOptions;
    return new ClientHolder(ctx, looper, settings, opts, cb, failedListener);
  }

  @Override
  public final List getImpliedScopes(@Nullable Object opts) {
    GoogleSignInOptions signInOptions = (GoogleSignInOptions) opts;
    // Collections.emptyList() is immutable, so callers must not add to the list returned when opts
    // is null.
    return signInOptions == null ? Collections.emptyList() : signInOptions.getScopes();
  }
}
