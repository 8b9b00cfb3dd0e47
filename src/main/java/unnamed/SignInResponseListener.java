/*
 * Declares a binder-style IInterface with one method that takes a zak value and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInResponseListener extends IInterface {

  public void zab(zak resp) throws RemoteException;

}
