/*
 * Receives the U2F app callback through a Binder transaction: code 1 reads a Status and then a
 * PendingIntent from the parcel and hands both to the subclass's onStatusIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class U2fAppCallbacksStub extends InterfaceBinder implements U2fAppCallbacks {

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // The two values are read in this fixed order, and finishRead runs before the callback
            // is invoked.
            Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
            PendingIntent pendingIntent = (PendingIntent) ParcelReader.readParcelable(data, PendingIntent.CREATOR);
            ParcelReader.finishRead(data);
            onStatusIntent(status, pendingIntent);
            return true;
        }
        // Any code other than 1 is reported as not handled.
        return false;
    }

    /**
     * Instantiates a new U 2 f app callbacks stub.
     */
    public U2fAppCallbacksStub() {
        super("com.google.android.gms.fido.u2f.internal.regular.IU2fAppCallbacks");
    }

    @Override
    public abstract void onStatusIntent(Status status, PendingIntent pendingIntent) throws RemoteException;
}
