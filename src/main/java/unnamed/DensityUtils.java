/*
 * Converts dp to whole pixels by delegating to the utility library's SizeUtils, without needing a
 * Context from the caller.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixels on the system's display (DensityUtils2.dp2px converts on a context's display).
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
