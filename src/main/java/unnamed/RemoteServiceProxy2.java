/*
 * Base for Binder client proxies. Subclasses get a request parcel that already carries the
 * interface token, fill it, and send it with transact. transact rethrows any exception the remote
 * side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy2 implements IInterface {
    private final IBinder remote;
    private final String interfaceDesc;

    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();

        request.writeInterfaceToken(interfaceDesc);
        return request;
    }

    protected final void transact(int code,
                                  Parcel request)
            throws RemoteException {

        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled here, so the caller must not touch the request after
            // transact returns or throws.
            request.recycle();
            reply.recycle();
        }
    }

    protected RemoteServiceProxy2(IBinder remote,
                                  String interfaceDesc) {

        this.remote = remote;
        this.interfaceDesc = interfaceDesc;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
