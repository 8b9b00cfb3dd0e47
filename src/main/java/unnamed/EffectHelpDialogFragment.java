/*
 * Builds the help as a plain AlertDialog with a title, a message and an OK button that only closes
 * it. It then moves the dialog's window to the top, offset down by the given bar height. The
 * context and height are captured in the constructor and read in onCreateDialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * How the DMX frame editor works (NWDMXEditFragment's help), shown at the top of the screen just
 * below the editor's title bar (its height in pixels).
 */
public class EffectHelpDialogFragment extends DialogFragment {
    private final Context context;
    private final int titleBarHeight;

    public EffectHelpDialogFragment(Context context, int titleBarHeight) {
        this.context = context;
        this.titleBarHeight = titleBarHeight;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dmx_tips)
                .setMessage(R.string.dmx_edit_help_message)
                .setPositiveButton(R.string.common_ok, null)
                .create();
        Window window = dialog.getWindow();
        // When there is no window yet the placement is skipped, and the dialog keeps its default
        // position.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            // With TOP gravity, y is an offset down from the top edge. A 120-pixel title bar
            // therefore puts the dialog's top 120 pixels below the screen's top.
            params.y = titleBarHeight;
            window.setAttributes(params);
        }
        return dialog;
    }
}
