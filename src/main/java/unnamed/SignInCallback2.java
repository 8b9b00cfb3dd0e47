/*
 * Binder callback interface for sign-in results: onSignIn receives the account and a Status,
 * onSignOut and onRevoke receive only a Status, and each may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallback2
    extends IInterface
{

    public abstract void onRevoke(Status status)
        throws RemoteException;

    public abstract void onSignIn(GoogleSignInAccount account, Status status)
        throws RemoteException;

    public abstract void onSignOut(Status status)
        throws RemoteException;
}
