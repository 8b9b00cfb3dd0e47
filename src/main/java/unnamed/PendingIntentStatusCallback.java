/*
 * Binder callback that delivers a Status and a PendingIntent; each call may throw RemoteException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface PendingIntentStatusCallback extends IInterface {


  public abstract void onResult(Status status,PendingIntent pendingIntent) throws RemoteException;
}
