/*
 * Hands the Status received in onRevoke to the wrapped GmsServiceCall through setResult; no other
 * callback method is overridden here.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class ServiceCallback extends SignInStatusCallback {
    final GmsServiceCall pendingResult;

    ServiceCallback(GmsServiceCall pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onRevoke(Status status) throws RemoteException {
        this.pendingResult.setResult(status);
    }
}
