package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface{
    /**
     * Registers this object as the local interface for the descriptor, so callers in the same
     * process get it without a Parcel.
     */
    protected RemoteInterfaceStub(String descriptor){
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system ones; if the base class does not handle
        // them, they still fall through to onCustomTransact.
        if(code > IBinder.LAST_CALL_TRANSACTION) {
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User codes must carry the matching descriptor, otherwise enforceInterface throws
            // before any data is read.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Called when a transaction is not consumed by the system-defined transactions.
     *
     * @return true if the message was handled
     * @see IBinder#onTransact(int, Parcel, Parcel, int)
     */

    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    /**
     * Retrieve the binder for this service.
     *
     * @return The interface for accessing this service.
     */

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
