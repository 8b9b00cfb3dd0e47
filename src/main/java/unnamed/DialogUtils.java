/*
 * Static helpers that show a single-tip dialog with a message and test whether a dialog fragment
 * is on screen.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogUtils {
    public static void showSingleTipDialog(String message, FragmentManager manager, @Nullable String tag) {
        SingleTipDialog dialog = new SingleTipDialog();
        dialog.setIsSingleTip(true);
        dialog.setTipMessage(message);
        dialog.show(manager, tag);
    }

    public static boolean isDialogFragmentShowing(DialogFragment fragment) {
        // A null fragment or a null dialog gives false instead of throwing.
        return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing();
    }
}
