/*
 * Overrides zbd, zbb and zbc from SignInCallbacksStub so that each throws
 * UnsupportedOperationException. A subclass must override whichever of these it expects to be
 * called.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInStatusCallback extends SignInCallbacksStub {
  @Override
  public void zbd(GoogleSignInAccount acc, Status status) throws RemoteException {
    // The exception is unchecked, so it propagates even though the method declares only
    // RemoteException.
    throw new UnsupportedOperationException();
  }
  @Override
  public void zbb(Status status) throws RemoteException {
    throw new UnsupportedOperationException();
  }
  @Override
  public void zbc(Status status) throws RemoteException {
    throw new UnsupportedOperationException();
  }
}
