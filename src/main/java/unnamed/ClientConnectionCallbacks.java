/*
 * Passes Google API client connection events on to an attached ClientConnectionHelper. onConnected
 * and onConnectionSuspended forward their arguments unchanged. onConnectionFailed also supplies
 * the apiClient and autoManage values given to the constructor. setHelper has to run before any
 * callback arrives, because each callback fetches the helper through requireHelper.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public final com.google.android.gms.common.api.a apiClient;
    private final boolean autoManage;

    @Nullable
    private ClientConnectionHelper helper;

    public ClientConnectionCallbacks(com.google.android.gms.common.api.a apiClient, boolean autoManage) {
        this.apiClient = apiClient;
        this.autoManage = autoManage;
    }

    /**
     * Every callback goes through this check, so setHelper must be called before the client
     * connects.
     */
    private final ClientConnectionHelper requireHelper() {
        Preconditions.checkNotNull(helper,
                "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return helper;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        requireHelper().onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int trigger) {
        requireHelper().onConnectionSuspended(trigger);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        com.google.android.gms.common.api.a client = apiClient;
        requireHelper()
                .handleConnectionFailure(connectionResult, client, autoManage);
    }

    /**
     * May be called again; later callbacks then go to the newest helper.
     */
    public final void setHelper(ClientConnectionHelper helper) {
        this.helper = helper;
    }
}
