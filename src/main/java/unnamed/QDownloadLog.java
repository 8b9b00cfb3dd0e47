/*
 * Static logging switch: d() prints nothing until setDebug(true) has been called.
 */
package unnamed;

import android.util.Log;

/**
 * Log工具，类似android.util.Log
 * 可以自由控制log的开关
 */
public class QDownloadLog {
    private static boolean debugEnabled = false;

    public static void d(String msg) {
        if (debugEnabled) {
            // Concatenating with an empty string turns a null msg into the text "null".
            Log.e("QDownload", "" + msg);
        }
    }

    /**
     * 是否打开log输出的开关
     * @param isDebug true则输出
     */
    public static void setDebug(boolean isDebug) {
        debugEnabled = isDebug;
    }
}
