/*
 * Wraps a Google Play services client for the auth proxy API and exposes two calls: one fetches
 * the Spatula header as a string, and one sends a proxied request and returns its response. Each
 * call builds a TaskApiCall around a call object that holds this client. The read goes through
 * doRead and the request goes through doWrite, so each yields a ResultTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * Client that reads the Spatula header and performs proxied requests.
 */
public final class ApiClient extends GoogleApi implements ProxyApi2 {
    public ApiClient(@NonNull Activity activity, @Nullable AuthProxyApiOptions options) {
        // A null options argument is replaced by AuthProxyApiOptions.DEFAULT, so the base client
        // always receives non-null options.
        super(activity, AuthProxyApi.API, options == null ? AuthProxyApiOptions.DEFAULT : options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public ApiClient(@NonNull Context context, @Nullable AuthProxyApiOptions options) {
        super(context, AuthProxyApi.API, options == null ? AuthProxyApiOptions.DEFAULT : options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final ResultTask<String> getSpatulaHeader() {
        // The method key passed here, and 1518 below, tags the call for the base client; the two
        // calls use different keys.
        return doRead(TaskApiCall.builder().run(new SpatulaHeaderCall(this)).setMethodKey(1520).build());
    }

    @Override
    public final ResultTask<ProxyResponse> performProxyRequest(@NonNull ProxyRequest proxyRequest) {
        return doWrite(TaskApiCall.builder().run(new ProxyRequestCall(this, proxyRequest)).setMethodKey(1518).build());
    }
}
