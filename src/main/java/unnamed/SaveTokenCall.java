/*
 * Wraps a SaveAccountLinkingTokenRequest as a RemoteCall. When run with a remote client and a
 * completion source, it sends the request to the client's service together with a callback that
 * holds both the AccountLinkingClient and that completion source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

public final class SaveTokenCall implements RemoteCall {

    public final AccountLinkingClient client;
    public final SaveAccountLinkingTokenRequest request;

    @Override
    public final void accept(Object remoteClient, Object completionSource) throws RemoteException {
        com.google.android.gms.common.internal.b apiClient = (ApiClient3) remoteClient;
        TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource) completionSource;

        // The callback carries the completion source, and the request goes through checkNotNull
        // before it reaches the service.
        SaveLinkingTokenCallback saveLinkingTokenCallback = new SaveLinkingTokenCallback(client, taskCompletionSource);
        ((AuthService2) apiClient.getService()).zbc(saveLinkingTokenCallback,
                Preconditions.checkNotNull(request));
    }

    public SaveTokenCall(AccountLinkingClient client, SaveAccountLinkingTokenRequest request) {
        this.client = client;
        this.request = request;
    }
}
