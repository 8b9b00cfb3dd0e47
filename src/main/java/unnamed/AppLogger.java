package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * The app's log, over utilcode's LogUtils.
 */
public class AppLogger {
    public static void e(Object... contents) {
        LogUtils.e(contents);
    }
}
