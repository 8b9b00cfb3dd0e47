/*
 * Callbacks for the result of a sign-in, a suspended connection with its integer cause, and a
 * failed connection with its ConnectionResult, annotated to run on a worker thread.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

@WorkerThread
public interface ConnectionStateListener
{
  void onSignInComplete( @Nullable com.google.android.gms.common.internal.e signInResponse, @Nullable Set remoteDevices );

  void onConnectionSuspended( int cause );

  void onConnectionFailed( ConnectionResult result );
}
