package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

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
        return SizeUtils.dp2px(dpValue);
    }
}
