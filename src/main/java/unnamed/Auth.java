/*
 * Publishes the static handles for a proxy API: a client key and a client builder are combined
 * into the named Api descriptor, alongside one shared ProxyApi instance and two factories that
 * wrap a Context or an Activity in a new ApiClient.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ShowFirstParty;

/**
 * Entry point for the Auth proxy API.
 */
@KeepForSdk
@ShowFirstParty
public final class Auth {
    @NonNull
    public static final Api.ClientKey clientKey = new Api.ClientKey<>();

    /**
     * Declared above proxyApi because static fields initialize in textual order, so moving it
     * below would hand null to the Api constructor.
     */
    private static final Api.AbstractClientBuilder clientBuilder = new ClientBuilderImpl();

    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public static final Api<ApiOptions> proxyApi = new Api<>("Auth.PROXY_API", clientBuilder, clientKey);

    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public static final ProxyApi proxy = new ProxyApiImpl();

    @KeepForSdk
    @NonNull
    public static ProxyClient getClient(@NonNull Context context, @Nullable ApiOptions apiOptions) {
        return new ApiClient(context, apiOptions);
    }

    @KeepForSdk
    @NonNull
    public static ProxyClient getClient(@NonNull Activity activity, @Nullable ApiOptions apiOptions) {
        return new ApiClient(activity, apiOptions);
    }
}
