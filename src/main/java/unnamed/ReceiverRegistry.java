/*
 * Passes broadcast receiver registration and removal straight to the application context captured
 * at construction, and getInstance builds a new registry on every call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers and unregisters broadcast receivers on the application context. */
public class ReceiverRegistry {
    private final Context context;

    private ReceiverRegistry(Context context) {
        // Holding the application context rather than the caller's keeps no reference to a
        // shorter-lived Activity.
        this.context = context.getApplicationContext();
    }

    public static ReceiverRegistry getInstance(Context context) {
        return new ReceiverRegistry(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
