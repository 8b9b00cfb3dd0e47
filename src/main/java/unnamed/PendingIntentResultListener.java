/*
 * Binder callback interface that delivers a Status together with a PendingIntent, and may fail
 * with RemoteException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface PendingIntentResultListener extends IInterface {

    public void onResultWithIntent(Status status, PendingIntent intent) throws RemoteException;

}
