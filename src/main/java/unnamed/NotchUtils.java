/*
 * Gives the same answer as NotchScreenUtils by the same steps: false below API 28, false while the
 * decor view has no root insets yet, and otherwise whether the insets carry a cutout.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch (a display cutout), where full-screen windows would lose content.
 */
public class NotchUtils {

    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
