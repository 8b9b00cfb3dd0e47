/*
 * The caller shows it when a sync starts and dismisses it when the sync ends, and can check
 * isShowing first. setCancelable(false) on the fragment blocks back and outside taps. With no
 * buttons, dismiss is the only way to close it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/** "Syncing your data" with a spinner; not cancelable, the caller dismisses it when the sync ends. */
public class DataSyncingDialog extends DialogFragment {

    public boolean isShowing() {
        // Returns false before the dialog is built and after the fragment has dropped it.
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        ProgressBar progressBar = new ProgressBar(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.data_syncing)
                .setView(progressBar)
                .create();
    }
}
