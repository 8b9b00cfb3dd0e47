/*
 * Turns incoming binder transactions for an auth callbacks interface into calls on two abstract
 * handlers that a subclass implements.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public abstract class AuthCallbacksStub extends BaseBinder implements IAuthCallbacks {
    public AuthCallbacksStub() {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 carries a typed ProxyResponse and code 2 a single string; any other code returns
        // false before reading data or writing a reply.
        if(code != 1) {
            if(code != 2) {
                return false;
            }

            String result = data.readString();
            ParcelHelper.enforceNoDataAvail(data);
            this.onResult(result);
        }
        else {
            ProxyResponse response = (ProxyResponse)ParcelHelper.readTypedObject(data, ProxyResponse.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            this.onResponse(response);
        }

        // Written only after the handler returns; if it throws RemoteException, this line is
        // skipped.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onResponse(ProxyResponse response) throws RemoteException;

    @Override
    public abstract void onResult(String result) throws RemoteException;
}
