/*
 * Wraps an optional PendingIntent and lets an activity launch it for a result. hasPendingIntent
 * reports whether one is present. Launching without one throws IllegalStateException.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.annotation.Nullable;

@Deprecated
public final class PendingIntentResolution implements PendingIntentHandler {
    @Nullable
    private final PendingIntent pendingIntent;

    public PendingIntentResolution(@Nullable PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean hasPendingIntent() {
        return this.pendingIntent != null;
    }

    @Override
    public final void launchPendingIntent(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent pendingIntent = this.pendingIntent;
        if (pendingIntent == null) {
            throw new IllegalStateException("No PendingIntent available");
        } else {
            // Launched with no fill-in intent and zero flag masks and values, so the intent is
            // sent as created; the result returns to the activity under requestCode.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
