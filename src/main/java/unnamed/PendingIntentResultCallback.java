/*
 * Relays each onResolution call's Status and PendingIntent to the TaskSource given at
 * construction, through TaskResultUtils.setResultOrApiException.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class PendingIntentResultCallback
  extends SignInIntentCallbackStub
{
  final TaskSource callback;
  
  PendingIntentResultCallback(ApiClientHolder owner, TaskSource taskSource)
  {
    callback = taskSource;
  }
  
  @Override
  public final void onResolution(Status status, PendingIntent pendingIntent)
    throws RemoteException
  {
    TaskResultUtils.setResultOrApiException(status, pendingIntent, callback);
  }
}
