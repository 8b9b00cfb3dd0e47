/*
 * The list screen shows the dialog, then calls setProgress as each connection ends. The counts
 * live in fields, so the text is right whether the dialog already exists or is built later in
 * onCreateDialog. A showing flag tracks visibility directly, because show and dismiss go through
 * fragment transactions that run later.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import soldafen.nginx.annularlight.R;

/**
 * Progress of connecting the devices picked on the scan list: how many connected, how many failed,
 * of how many; its button leaves the screen (the listener the list screen sets).
 */
public class ConnectProgressDialog extends DialogFragment {
    private int success;
    private int fail;
    private int total;
    private View.OnClickListener listener;
    private boolean showing;

    /**
     * Stores the first counts the same way setProgress does. Before the dialog exists, only the
     * fields change.
     */
    public void init(int success, int fail, int total) {
        setProgress(success, fail, total);
    }

    public void setProgress(int success, int fail, int total) {
        this.success = success;
        this.fail = fail;
        this.total = total;
        // Before onCreateDialog has run, getDialog is null, and the stored counts are used when
        // the message is first built.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.setMessage(message());
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** True from show until dismiss, also before the dialog's transaction has run. */
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Set before super.show because the transaction that adds the fragment runs later. A
        // second show in that gap can be avoided by checking isShowing.
        showing = true;
        super.show(manager, tag);
    }

    /** Closes the dialog if it is shown; does nothing otherwise. */
    @Override
    public void dismiss() {
        showing = false;
        // super.dismiss is reached only for an added fragment. Calling dismiss on a dialog that
        // was never shown only clears the flag.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also clears the flag when the dialog closes from back or from its own button,
        // neither of which goes through dismiss here.
        showing = false;
    }

    private String message() {
        // With success 3, fail 1 and total 5, this gives the success text with " 3/5", then a new
        // line and the failed text with " 1". With no failures the second line is left out.
        return getString(R.string.wifi_connect_success) + " " + success + "/" + total
                + (fail > 0 ? "\n" + getString(R.string.connect_failed) + " " + fail : "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message())
                .setPositiveButton(R.string.string_label_ok, (d, which) -> {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .create();
    }
}
