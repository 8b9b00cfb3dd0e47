/*
 * Receives incoming binder calls on the Google Play services callbacks interface and turns each
 * supported transaction code into a call on one of three abstract methods. Subclasses implement
 * those methods; this stub only unpacks the arguments in the order the sender wrote them.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.zzk;

public abstract class GmsCallbacksStub extends RemoteInterfaceStub implements GmsCallbacks {

    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int i = code;
        if (i == 1) {
            int readInt = data.readInt();
            IBinder binder = data.readStrongBinder();
            // Reads depend on order: an int, then a strong binder, then a typed Bundle, matching
            // the sender's write order.
            Bundle bundle = (Bundle) ParcelUtils2.createTypedObject(data, Bundle.CREATOR);
            // Checks that no unread data is left after the arguments, before the callback runs.
            ParcelUtils2.enforceNoDataAvail(data);
            onPostInitComplete(readInt, binder, bundle);
        } else if (i == 2) {
            int readInt = data.readInt();
            Bundle bundle = (Bundle) ParcelUtils2.createTypedObject(data, Bundle.CREATOR);
            ParcelUtils2.enforceNoDataAvail(data);
            onResultBundle(readInt, bundle);
        } else if (i != 3) {
            return false;
        } else {
            int readInt = data.readInt();
            IBinder binder = data.readStrongBinder();
            zzk info = (zzk) ParcelUtils2.createTypedObject(data, zzk.CREATOR);
            ParcelUtils2.enforceNoDataAvail(data);
            onSessionReady(readInt, binder, info);
        }

        // The success reply is written only after the callback returns; a RemoteException thrown
        // by the callback skips it.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onPostInitComplete(int i, @NonNull IBinder iBinder, @NonNull Bundle bundle) throws RemoteException;

    @Override
    public abstract void onResultBundle(int i, @NonNull Bundle bundle) throws RemoteException;

    @Override
    public abstract void onSessionReady(int i, IBinder iBinder, zzk info) throws RemoteException;
}
