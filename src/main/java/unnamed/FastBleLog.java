/*
 * Static logging wrapper that sends non-null messages to android.util.Log under one fixed tag, at
 * debug, error, info or warn level, only while the enabled flag is true.
 */
package unnamed;

import android.util.Log;

public final class FastBleLog {
    /**
     * Public and mutable: setting it false silences every level at once.
     */
    public static boolean enabled = true;
    private static String tag = "FastBle";

    public static void d(String message) {
        if (enabled && message != null) {
            Log.d(tag, message);
        }

    }

    public static void e(String message) {
        if (enabled && message != null) {
            Log.e(tag, message);
        }

    }

    public static void i(String message) {
        if (enabled && message != null) {
            Log.i(tag, message);
        }

    }

    public static void w(String message) {
        if (enabled && message != null) {
            Log.w(tag, message);
        }

    }
}
