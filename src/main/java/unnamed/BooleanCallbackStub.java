/*
 * Receives binder calls for a remote callback that carries either a boolean or a status, and
 * forwards each one to the abstract onResult or onStatus that a subclass supplies. The interface
 * descriptor goes to the superclass. handleTransaction reads the arguments from the incoming
 * parcel, calls the handler, then writes an empty no-exception reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BooleanCallbackStub extends InterfaceBinder implements BooleanCallback {
    public BooleanCallbackStub() {
        super("com.google.android.gms.fido.fido2.api.IBooleanCallback");
    }

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply,int flags) throws RemoteException {
        boolean val = false;
        switch (code) {
            case 1:   //invoke onResult
                // The boolean travels as an int: 0 gives false, and any other value, such as 1 or
                // -5, gives true.
                val = data.readInt() != 0;
                SafeParcelReader.finishParcel(data);
                onResult(val);
                break;
            case 2: //invoke onStatus
                Status status = (Status) SafeParcelReader.readParcelable(data, Status.CREATOR);
                SafeParcelReader.finishParcel(data);
                onStatus(status);
                break;
            default:
                // Returning false here reports the code as unhandled, and no reply is written.
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onResult(boolean result) throws RemoteException;

    @Override
    public abstract void onStatus(Status status) throws RemoteException;
}
