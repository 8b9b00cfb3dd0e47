package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Passes the revocation result on to the wrapped callback. A RemoteException from that callback
 * reaches the caller unchanged.
 */
public class PermissionRevocationResultHandler {

    private IPermissionRevocationCallback callback;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PermissionRevocationResultHandler(@NonNull IPermissionRevocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback called when the result of whether the autorevoke is enabled for your app is ready.
     *
     * @param isAutoRevocationEnabledForApp whether the autorevoke is enabled for your app
     */
    public void onResult(boolean isRevocationEnabled, boolean isAutoRevocationEnabledForApp) throws RemoteException {
        callback.onIsPermissionRevocationEnabledForAppResult(isRevocationEnabled, isAutoRevocationEnabledForApp);
    }
}
