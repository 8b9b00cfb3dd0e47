/*
 * Builds an AlertDialog from the message and listeners held in fields when the fragment creates
 * its dialog, so the setters must be called before it is shown. Positive runs the sure listener
 * and negative the cancel listener, each only if set, and the AlertDialog closes itself after
 * either button.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/** Asks to confirm deleting a workspace: the tip message, "Delete" (sure) and "Cancel". */
public class DeleteSceneDialog extends DialogFragment {
    public interface OnSureListener {
        void onSure();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Read once in onCreateDialog; changing it after the dialog exists does not update the shown
     * text.
     */
    private String tipMessage;
    private OnSureListener sureListener;
    private OnCancelListener cancelListener;

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setOnSureListener(OnSureListener listener) {
        sureListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(tipMessage)
                .setPositiveButton(R.string.delete, (d, which) -> {
                    if (sureListener != null) {
                        sureListener.onSure();
                    }
                })
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                })
                .create();
    }
}
