/*
 * Reports a notch only when the decor view already has root insets that carry a cutout. Called
 * before the window is attached, when there are no insets yet, it answers false.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch (a display cutout), from the window's insets (API 28 on).
 */
public class NotchScreenUtils {

    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
