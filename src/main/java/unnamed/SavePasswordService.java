/*
 * Binder interface giving a version number and an IObjectWrapper service; each call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SavePasswordService extends IInterface {

    int getVersion() throws RemoteException;

    IObjectWrapper getService() throws RemoteException;
}
