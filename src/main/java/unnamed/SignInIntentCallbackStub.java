/*
 * Binder stub that decodes sign-in intent callback transactions and hands them to the abstract
 * onResolution.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class SignInIntentCallbackStub extends ParcelableStub implements ResolutionCallback {
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled. A Status and then a PendingIntent are read in that order, the
        // parcel end is checked, and onResolution runs; other codes return false.
        if (code == 1) {
            Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
            PendingIntent intent = (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR);
            ParcelUtils.checkParcelEnd(data);
            onResolution(status, intent);
            return true;
        } else {
            return false;
        }
    }

    public SignInIntentCallbackStub() {
        // The interface descriptor string identifies this callback to the base stub.
        super("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback");
    }

    @Override
    public abstract void onResolution(Status status, PendingIntent intent) throws RemoteException;
}
