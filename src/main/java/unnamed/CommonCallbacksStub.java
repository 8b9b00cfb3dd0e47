/*
 * Turns incoming binder transactions for the interface name given to the superclass into calls on
 * onCallbackResult, which the concrete subclass supplies.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CommonCallbacksStub extends SafeParcelStub implements CommonCallbacks {

    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    // transaction 1 carries a single int result
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        if (code == 1) {
            int readInt = parcel.readInt();
            // This check runs before onCallbackResult, so the callback fires only after it has
            // returned.
            ParcelWriter.enforceNoDataAvail(parcel);
            onCallbackResult(readInt);
            return true;
        }
        // Any other code is left unhandled.
        return false;
    }

    @Override
    public abstract void onCallbackResult(int result) throws RemoteException;
}
