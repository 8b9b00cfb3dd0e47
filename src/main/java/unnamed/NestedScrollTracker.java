/*
 * Records which nested-scroll axes are active, separately for touch and non-touch input. Accept
 * stores the axes for its input type and stop resets them to 0. The two-argument overloads use
 * type 0. getNestedScrollAxes reports the union of both types.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class NestedScrollTracker {
    private int nonTouchScrollAxes;
    private int touchScrollAxes;

    public NestedScrollTracker(@NonNull ViewGroup mTarget) {
    }

    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        this.onNestedScrollAccepted(child, target, axes, 0);
    }

    public void onStopNestedScroll(@NonNull View target) {
        this.onStopNestedScroll(target, 0);
    }

    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // Type 1 is the non-touch type; any other value, including 0, counts as touch.
        if (type == 1) {
            this.nonTouchScrollAxes = axes;
        } else {
            this.touchScrollAxes = axes;
        }

    }

    public void onStopNestedScroll(@NonNull View target, int type) {
        if (type == 1) {
            this.nonTouchScrollAxes = 0;
        } else {
            this.touchScrollAxes = 0;
        }

    }

    public int getNestedScrollAxes() {
        // Bitwise OR merges both types: touch axes 2 with non-touch axes 0 yields 2.
        return this.touchScrollAxes | this.nonTouchScrollAxes;
    }
}
