/*
 * Writes every message at error level under the fixed tag AppLog, whatever the message holds.
 */
package unnamed;

import android.util.Log;

/**
 * The app's error log line, under one tag.
 */
public class AppLog {

    public static void e(String msg) {
        Log.e("AppLog", msg);
    }
}
