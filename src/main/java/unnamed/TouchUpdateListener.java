/*
 * Receives each MotionEvent that the listener's holder passes to update.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchUpdateListener {
    void update(MotionEvent event);
}
