/*
 * Stateless hit-testing of a view against a point in window coordinates.
 */
package unnamed;

import android.view.View;

/** Touch helpers of the favourite menu (written for this build from its caller). */
public class ViewTouchUtil {
    private ViewTouchUtil() {
    }

    /** Whether a point in window coordinates falls on the view. */
    public static boolean isInView(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Left and top edges count but right and bottom don't, so a 50 px wide view at x 100
        // covers 100 to 149.
        return x >= location[0] && x < location[0] + view.getWidth() && y >= location[1] && y < location[1] + view.getHeight();
    }
}
