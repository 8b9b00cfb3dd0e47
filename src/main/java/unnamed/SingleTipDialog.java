/*
 * Builds an AlertDialog from a message and a flag, both stored in fields before the dialog is
 * shown. The buttons get no listener, so pressing either one only dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/** A tip message with one button that closes it (a single-tip dialog adds no second button). */
public class SingleTipDialog extends DialogFragment {
    /**
     * Held only in fields, not in the fragment's arguments. The default false adds the Cancel
     * button.
     */
    private boolean singleTip;
    private String tipMessage;

    public void setIsSingleTip(boolean singleTip) {
        this.singleTip = singleTip;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(tipMessage)
                .setPositiveButton(R.string.string_label_ok, null);
        // A single tip shows only OK; otherwise Cancel is added next to it.
        if (!singleTip) {
            builder.setNegativeButton(R.string.string_label_cancel, null);
        }
        return builder.create();
    }
}
