/*
 * Static wrappers over android.util.Log that log under the fixed tag AppLogger. tag(...) instead
 * returns a new Printer that carries a caller-chosen tag for error lines. Because each call makes
 * its own Printer, a chain such as tag("X").e(msg) shares no state with other callers.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log calls: error, warning and debug lines under the app's tag, or under a tag given
 * for one line with tag(...).
 */
public final class AppLogger {
    private static final String DEFAULT_TAG = "AppLogger";

    private AppLogger() {
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static void e(Object msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null on to
        // Log.
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(DEFAULT_TAG, msg);
    }

    /** A line formatted with String.format. */
    public static void e(String format, Object... args) {
        // String.format throws IllegalFormatException when args do not fit the format's
        // specifiers.
        Log.e(DEFAULT_TAG, String.format(format, args));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, msg);
    }

    /** Log lines under one tag. */
    public static final class Printer {
        private final String tag;

        private Printer(String tag) {
            this.tag = tag;
        }

        public void e(String msg) {
            Log.e(tag, msg);
        }
    }
}
