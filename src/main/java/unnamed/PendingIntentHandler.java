/*
 * Deprecated contract for an object that may hold a pending intent. Callers can query for one and
 * launch it from an Activity with a request code, and a failed send surfaces as
 * IntentSender.SendIntentException.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

@Deprecated
public interface PendingIntentHandler {

    boolean hasPendingIntent();
    void launchPendingIntent(@NonNull Activity activity,
                             int requestCode) throws IntentSender.SendIntentException;

}
