package unnamed;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short and long toasts of a text or a string resource, shown on the application context.
 */
public class ToastUtils2 {
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_LONG).show();
    }
}
