package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A tip message with one OK button (single tip) or OK and cancel.
 */
public class SingleTipDialog extends DialogFragment {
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
                .setPositiveButton(android.R.string.ok, null);
        if (!singleTip) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
