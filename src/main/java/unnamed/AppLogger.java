package unnamed;

import android.util.Log;

/**
 * The app's log calls: error, warning and debug lines under the app's tag, or under a tag given
 * for one line with tag(...).
 */
public final class AppLogger {
    private static final String DEFAULT_TAG = "AppLogger";
    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger tag(String tag) {
        return new AppLogger(tag);
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(DEFAULT_TAG, msg);
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, msg);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }
}
