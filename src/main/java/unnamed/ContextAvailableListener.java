package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Listener notified when a {@link Context} is available.
 */
public interface ContextAvailableListener {

    /**
     * @param context the available context
     */
    void onContextAvailable(@NonNull Context context);
}
