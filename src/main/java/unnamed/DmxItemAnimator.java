/*
 * Sets one length for all four of DefaultItemAnimator's animation kinds in a single call.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The DMX editor's frame list animator: one duration for adding, removing, moving and changing a
 * frame (short while playing, longer when a frame is added).
 */
public class DmxItemAnimator extends DefaultItemAnimator {
    /**
     * duration is in milliseconds, as DefaultItemAnimator's setters take it.
     */
    public void setAnimationDuration(long duration) {
        setAddDuration(duration);
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setChangeDuration(duration);
    }
}
