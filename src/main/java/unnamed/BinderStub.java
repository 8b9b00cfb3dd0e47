/*
 * A base Binder that registers itself as the local interface for a descriptor and routes incoming
 * transactions to dispatchTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For codes up to 16777215, the caller's interface token must match the descriptor before
        // dispatch. Higher codes go to Binder's own handling first and reach dispatchTransaction
        // only when that returns false.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // throw null raises a NullPointerException, so a subclass must override this to handle any
        // transaction.
        throw null;
    }
}
