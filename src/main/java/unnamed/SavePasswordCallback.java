/*
 * Binder callback that delivers a save-password request's Status and SavePasswordResult; its call
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

public interface SavePasswordCallback extends IInterface {
    void onSavePasswordResult(Status status, SavePasswordResult savePasswordResult) throws RemoteException;
}
