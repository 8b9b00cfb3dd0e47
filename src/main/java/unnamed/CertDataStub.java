/*
 * Server-side binder stub for the "ICertData" descriptor. asInterface gives callers a
 * SavePasswordService, and onCustomTransact turns incoming transaction codes into calls to
 * getService and getVersion, which subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends RemoteInterfaceStub implements SavePasswordService {
    public static SavePasswordService asInterface(IBinder binder) {
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        // A local implementation in this process is returned as is, so calls skip parceling. Any
        // other binder is wrapped in a CertDataProxy.
        return iInterface instanceof SavePasswordService ? (SavePasswordService)iInterface : new CertDataProxy(binder);
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    protected final boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                IObjectWrapper objectWrapper = this.getService();
                // The no-exception header is written before the result so the caller can check it
                // first. Code 1 writes the wrapper as a strong binder interface.
                parcel2.writeNoException();
                ParcelUtils2.writeStrongInterface(parcel2, objectWrapper);
                return true;
            case 2:
                int version = this.getVersion();
                parcel2.writeNoException();
                parcel2.writeInt(version);
                return true;
            // Returning false reports that this stub does not handle the code.
            default:
                return false;
        }
    }

    @Override
    public abstract int getVersion() throws RemoteException;

    @Override
    public abstract IObjectWrapper getService() throws RemoteException;

}
