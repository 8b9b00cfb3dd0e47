/*
 * Starts creation of a public key credential through the FIDO service. accept casts its two
 * arguments to the client and the completion source, and wraps the source in a callback tied to
 * client. It then passes that callback with the stored options to createCredential.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public final class CredentialCreationCaller implements RemoteCall {
    public final CredentialClient client;
    public final PublicKeyCredentialCreationOptions options;

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        FidoGmsClient gmsClient = (FidoGmsClient) clientObject;
        TaskCompletionSource completionSource = (TaskCompletionSource) sourceObject;
        CredentialCreationCallback callback = new CredentialCreationCallback(this.client, completionSource);
        ((CredentialService) gmsClient.getService()).createCredential(callback, this.options);
    }

    public CredentialCreationCaller(CredentialClient client, PublicKeyCredentialCreationOptions options) {
        this.client = client;
        this.options = options;
    }
}
