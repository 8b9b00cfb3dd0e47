/*
 * Binder interface with one callback that delivers a Status and a PendingIntent that may be null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onStatusResult(Status status, @Nullable PendingIntent pendingIntent) throws RemoteException;
}
