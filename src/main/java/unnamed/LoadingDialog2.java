/*
 * One plain spinner Dialog, built once in the constructor and reused by each show and close.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A progress spinner over the screen with an optional message, shown and closed by its owner. */
public class LoadingDialog2 {
    private final Dialog dialog;

    public LoadingDialog2(Context context, String message) {
        dialog = new Dialog(context);
        // Back presses and outside touches cannot close it; only dialogDiss does.
        dialog.setCancelable(false);
        if (message != null && !message.isEmpty()) {
            dialog.setTitle(message);
        }
        dialog.setContentView(new ProgressBar(context));
    }

    public void dialogShow() {
        dialog.show();
    }

    public void dialogDiss() {
        // The isShowing check lets dialogDiss be called repeatedly or before any show.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
