/*
 * Subclasses SignInCallbacks with an empty zab override, so the zak passed in is neither stored
 * nor forwarded.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public class NoOpSignInCallbacks extends SignInCallbacks {
    // Ignores the sign-in response.
    @Override
    public void zab(zak zakVar) throws RemoteException {
    }
}
