/*
 * Base for receivers of the IFido2AppCallbacks binder interface. Transaction code 1 carries a
 * Status followed by a PendingIntent, which are read in that order and handed to the abstract
 * onIntentResult.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class Fido2AppCallbacksStub extends InterfaceBinder implements Fido2Callbacks {
    public Fido2AppCallbacksStub() {
        super("com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            Status status = (Status) SafeParcelReader2.createParcelable(data, Status.CREATOR);
            PendingIntent pendingIntent = (PendingIntent) SafeParcelReader2.createParcelable(data, PendingIntent.CREATOR);
            SafeParcelReader2.enforceNoDataAvail(data);
            this.onIntentResult(status, pendingIntent);
            // Unlike other stubs, no exception marker is written to the reply before returning
            // true.
            return true;
        } else {
            // Any other code is reported as not handled.
            return false;
        }
    }

    @Override
    public abstract void onIntentResult(Status status, PendingIntent pendingIntent) throws RemoteException;
}
