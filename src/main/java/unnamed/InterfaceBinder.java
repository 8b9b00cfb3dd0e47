/*
 * A Binder base that registers itself under a descriptor string and passes incoming calls to
 * handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
    protected InterfaceBinder(String str) {
        attachInterface(this, str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions
        if (i > 16777215) {
            // For system codes, Binder's default handling is tried first. handleTransaction is
            // reached only when that returns false.
            return super.onTransact(i, parcel, parcel2, i2) || handleTransaction(i, parcel, parcel2, i2);
        }
        // An app-level call must carry this interface's token. Otherwise enforceInterface throws
        // SecurityException.
        parcel.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(i, parcel, parcel2, i2);
    }

    protected boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
