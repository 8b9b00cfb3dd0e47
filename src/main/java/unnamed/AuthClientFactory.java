/*
 * Creates authorization, credential-saving and sign-in client objects from an Activity or a
 * Context. Every call builds a new client and a new settings object, and nothing is cached. The
 * private constructor leaves the class with static members only.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class AuthClientFactory {
  @NonNull
  public static ya getAuthorizationClient(@NonNull Activity activity) {
    // The settings come from a ClientSettingsBuilder constructed with null and built at once, with
    // no options added.
    return new AuthorizationClientImpl(
        xf3.checkNotNull(activity),
        new ClientSettingsBuilder(null)
            .build()
    );
  }

  @NonNull
  public static qy getCredentialSavingClient(@NonNull Activity activity) {
    // Pairs the activity with a freshly created SingletonApiKey on each call.
    return new AccountLinkingClient(
        xf3.checkNotNull(activity),
        new SingletonApiKey());
  }

  @NonNull
  public static SignInClient2 getSignInClient(@NonNull Activity activity) {
    return new ApiClientHolder(
        xf3.checkNotNull(activity),
        new SignInOptions()
    );
  }

  @NonNull
  public static ya getAuthorizationClient(@NonNull Context context) {
    return new AuthorizationClientImpl(
        xf3.checkNotNull(context),
        new ClientSettingsBuilder(null)
            .build()
    );
  }

  @NonNull
  public static qy getCredentialSavingClient(@NonNull Context context) {
    return new AccountLinkingClient(
        xf3.checkNotNull(context),
        new SingletonApiKey());
  }

  @NonNull
  public static SignInClient2 getSignInClient(@NonNull Context context) {
    return new ApiClientHolder(
        xf3.checkNotNull(context),
        new SignInOptions()
    );
  }

  private AuthClientFactory() {

  }
}
