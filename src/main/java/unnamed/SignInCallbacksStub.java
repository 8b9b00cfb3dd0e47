/*
 * Receives sign-in, sign-out and revoke results over Binder under the sign-in callbacks interface
 * name, and forwards each result to an abstract handler that subclasses implement.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends ParcelableStub implements SignInCallback2 {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each case reads its arguments in the order the sender wrote them: 101 reads an account
        // and then a status, while 102 and 103 each read only a status.
        switch (code) {
            case 101: {
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.readTypedObject(data, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onSignIn(account, status);
                break;
            }
            case 102: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onSignOut(status);
                break;
            }
            case 103: {
                Status status = (Status) ParcelUtils.readTypedObject(data, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onRevoke(status);
                break;
            }
            default:
                // Unknown codes return false without writing a reply, which leaves the transaction
                // to the caller's default handling.
                return false;
        }
        // Written only after a handler returns normally; a handler that throws skips this line.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onRevoke(Status status) throws RemoteException;

    @Override
    public abstract void onSignOut(Status status) throws RemoteException;

    @Override
    public abstract void onSignIn(GoogleSignInAccount account, Status status) throws RemoteException;
}
