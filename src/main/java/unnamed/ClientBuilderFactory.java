/*
 * Builds the client for this API. buildClient casts the options object to SingletonApiKey, then
 * passes it to a new ApiClient3 together with the context, looper, settings and both listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class ClientBuilderFactory extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings2 clientSettings,
      Object options,
      ClientCallbacks connectedListener,
      ConnectionFailedListener connectionFailedListener) {
    SingletonApiKey googleSignInOptions = (SingletonApiKey) options;
    return new ApiClient3(
        context, looper, googleSignInOptions, clientSettings, connectedListener, connectionFailedListener);
  }
}
