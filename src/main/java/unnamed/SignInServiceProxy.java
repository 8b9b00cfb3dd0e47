/*
 * Sends sign-in, access-revocation and sign-out requests over a Binder to the remote interface
 * named in the constructor, with one transaction code per request. Each method obtains a parcel,
 * writes the callback interface and then the GoogleSignInOptions, and transacts the parcel.
 * Parcels are read back in the order they were written, so the callback-then-options order must
 * match what the service expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends BinderProxyBase {
    public final void signOutWithOptions(SignInCallback2 callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeInterface(data, callbacks);
        ParcelWriter.writeParcelable(data, options);
        // The three methods differ only in the transaction code they send: 101, 102 or 103.
        this.transact(103, data);
    }

    public final void revokeAccessWithOptions(SignInCallback2 callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeInterface(data, callbacks);
        ParcelWriter.writeParcelable(data, options);
        this.transact(102, data);
    }

    public final void signInWithOptions(SignInCallback2 callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeInterface(data, callbacks);
        ParcelWriter.writeParcelable(data, options);
        this.transact(101, data);
    }

    /**
     * Passes the binder and the remote interface's descriptor string to the base class; each
     * transaction from this proxy targets that interface.
     */
    SignInServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }
}
