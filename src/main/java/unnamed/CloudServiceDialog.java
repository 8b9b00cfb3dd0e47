/*
 * Shows the cloud-service prompt as an AlertDialog inside a DialogFragment and records which
 * button was pressed. The button handlers only set open. The dismiss callback then tells the
 * owner, who reads isOpen.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * First tip about the cloud service: "Turn on" or "Cancel". The caller reads {@link #isOpen()} in
 * its dismiss listener to know whether the user chose to turn the service on.
 */
public class CloudServiceDialog extends DialogFragment {
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * False until the positive button is pressed. Closing by back or by an outside touch leaves it
     * as it was.
     */
    private boolean open;
    private OnDismissListener dismissListener;

    public boolean isOpen() {
        return open;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cloud_service_title)
                .setMessage(R.string.cloud_service_dialog_message)
                .setPositiveButton(R.string.cloud_service_enable, (d, which) -> open = true)
                .setNegativeButton(R.string.cancel, (d, which) -> open = false)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // A button click sets open before AlertDialog dismisses itself, so isOpen is already final
        // when the listener runs.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
