package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels on a context's display, or on the system's display where no context is given.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
