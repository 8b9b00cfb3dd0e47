/*
 * Asks a connected credential client's service to fetch a browser public-key credential with the
 * stored request options. The outcome reaches the caller's task through a ResultListener bound to
 * this call's client and task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;

public final class CredentialRequestCall implements RemoteCall {
    public final ApiClient2 client;
    public final BrowserPublicKeyCredentialRequestOptions requestOptions;

    public CredentialRequestCall(ApiClient2 googleApi, BrowserPublicKeyCredentialRequestOptions browserPublicKeyCredentialRequestOptions) {
        this.client = googleApi;
        this.requestOptions = browserPublicKeyCredentialRequestOptions;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // The two untyped arguments must be the connected client and the task to complete; any
        // other types fail here with a ClassCastException before the service is called.
        CredentialClient credentialClient = (CredentialClient) obj;
        ResultListener resultListener = new ResultListener(this.client, (TaskCompletionSource) obj2);
        ((CredentialService) credentialClient.getService()).requestBrowserCredential(resultListener, this.requestOptions);
    }
}
