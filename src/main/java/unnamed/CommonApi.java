/*
 * Holds process-wide static handles for a Play services API named "Common.API", created once when
 * the class first loads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

public final class CommonApi {
    private static final Api.AbstractClientBuilder clientBuilder;
    @NonNull
    @KeepForSdk
    public static final Api.ClientKey<CommonClient> clientKey = new Api.ClientKey<>();
    @NonNull
    @KeepForSdk
    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final ClientExecutor commonHelper;

    static {
        clientBuilder = new CommonClientBuilder();
        // clientKey is initialized at its declaration, which runs before this static block, so the
        // key and the builder assigned just above are both ready when the Api is constructed here.
        API = new Api<>("Common.API", clientBuilder, clientKey);
        commonHelper = new ClientExecutor();
    }
}
