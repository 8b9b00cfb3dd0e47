package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A tip message with one confirm button (the single-tip form) or confirm and cancel.
 */
public class SingleTipDialog extends DialogFragment {
    private boolean isSingleTip;
    private String tipMessage;

    public void setIsSingleTip(boolean isSingleTip) {
        this.isSingleTip = isSingleTip;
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
        if (!isSingleTip) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
