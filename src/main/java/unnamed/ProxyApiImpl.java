/*
 * Implements the proxy API by checking that its arguments are non-null. It hands the client's
 * execute a new operation built from this object, the client and any request, and returns the
 * PendingResult the client gives back.
 */
package unnamed;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ProxyApiImpl implements ProxyApi {

    public final PendingResult<ProxyApi.ProxyResult> performProxyRequest(GoogleApiClient googleApiClient, final ProxyRequest proxyRequest) {
        Preconditions.checkNotNull(googleApiClient);
        Preconditions.checkNotNull(proxyRequest);
        return googleApiClient.execute(new TaskSource2(this, googleApiClient, proxyRequest));
    }

    public final PendingResult<ProxyApi.SpatulaHeaderResult> getSpatulaHeader(GoogleApiClient googleApiClient) {
        Preconditions.checkNotNull(googleApiClient);
        return googleApiClient.execute(new ResultSetter(this, googleApiClient));
    }

}
