package unnamed;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

/**
 * Utility methods for working with different versions of Android.
 */
final class AndroidVersion {
    @ChecksSdkIntAtLeast(api = 33)
    static boolean isApi33OrAbove() {
        // Compares against the runtime SDK level, not the compile target; the annotation lets lint
        // treat true as API 33 or higher.
        return Build.VERSION.SDK_INT >= 33;
    }
}
