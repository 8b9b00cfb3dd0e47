/*
 * Every call posts its toast through one main-looper Handler, so even a call made on the main
 * thread shows its toast only after the current task returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short and long toasts of a text or a string resource, shown on the application context from
 * the main thread, whichever thread asks.
 */
public class ToastUtils2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource text is resolved on the caller's thread before posting. Only the toast itself
     * waits for the main thread.
     */
    public static void showShort(int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        HANDLER.post(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }
}
