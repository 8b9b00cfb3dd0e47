/*
 * Client interface, keyed through HasApiKey by ApiOptions, whose two calls complete asynchronously
 * as Tasks: one yields the spatula header string, and the other sends a ProxyRequest and yields
 * its ProxyResponse.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public interface ProxyApi2 extends com.google.android.gms.common.api.HasApiKey<ApiOptions> {
    @Override
    @NonNull
    @KeepForSdk
    ApiKey getApiKey();

    @NonNull
    @KeepForSdk
    Task<String> getSpatulaHeader();

    @NonNull
    @KeepForSdk
    Task<ProxyResponse> performProxyRequest(@NonNull ProxyRequest request);
}
