/*
 * Both overrides throw UnsupportedOperationException, so any delivery of a ProxyResponse or a
 * string to this callback fails at once.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public class StubCallback extends AuthCallbacksStub {
    @Override
    public void zzb(ProxyResponse response) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(String _nothing) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
