/*
 * Base for receivers of the ICredentialListCallback binder interface that decodes incoming
 * transactions and forwards each payload to one of two abstract handlers, onCredentialList or
 * onStatusResult.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public abstract class CredentialListCallbackStub extends InterfaceBinder implements CredentialListCallbackInterface {
    public CredentialListCallbackStub() {
        super("com.google.android.gms.fido.fido2.api.ICredentialListCallback");
    }

    // Code 1 delivers a credential list, code 2 a failure status.
    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Status status;
        if (code != 1) {
            if (code != 2) {
                // Unknown codes return false without touching the reply.
                return false;
            }

            status = (Status) SafeParcelReader2.createParcelable(data, Status.CREATOR);
            // enforceNoDataAvail runs after the payload is read and before the handler is called.
            SafeParcelReader2.enforceNoDataAvail(data);
            this.onStatusResult(status);
        } else {
            ArrayList list = SafeParcelReader2.readArrayList(data);
            SafeParcelReader2.enforceNoDataAvail(data);
            this.onCredentialList(list);
        }

        // The reply is written only after the handler returns; if it throws, this line is not
        // reached.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onCredentialList(List credentials) throws RemoteException;

    @Override
    public abstract void onStatusResult(Status status) throws RemoteException;
}
