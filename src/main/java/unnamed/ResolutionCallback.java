/*
 * Binder interface that delivers a Status together with a PendingIntent for resolving it.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ResolutionCallback extends IInterface {
  void onResolution(Status status, PendingIntent resolution) throws RemoteException;
}
