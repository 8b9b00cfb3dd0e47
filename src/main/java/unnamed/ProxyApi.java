/*
 * Declares a GoogleApiClient-based API for fetching a header string and sending proxy requests.
 * Each call returns a pending result whose payload interface also exposes a Status for the call's
 * outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
@KeepForSdk
public interface ProxyApi {
    @Deprecated
    @KeepForSdk
    @ShowFirstParty
    @NonNull
    PendingApiResult<SpatulaHeaderResult> getSpatulaHeader(@NonNull GoogleApiClient googleApiClient);

    @Deprecated
    @KeepForSdk
    @NonNull
    PendingApiResult<ProxyResult> performProxyRequest(@NonNull GoogleApiClient googleApiClient, @NonNull ProxyRequest proxyRequest);

    @ShowFirstParty
    @KeepForSdk
    public interface SpatulaHeaderResult extends ApiResult {
        @NonNull
        @KeepForSdk
        @ShowFirstParty
        String getSpatulaHeader();

        @Override
        @NonNull
        Status getStatus();
    }

    @ShowFirstParty
    @KeepForSdk
    public interface ProxyResult extends ApiResult {
        @KeepForSdk
        @NonNull
        ProxyResponse getResponse();

        @Override
        @NonNull
        Status getStatus();
    }
}
