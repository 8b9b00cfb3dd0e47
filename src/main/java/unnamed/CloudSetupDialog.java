/*
 * Wraps the cloud-off tip in a DialogFragment. The positive button forwards to an optional
 * OnGoToClickListener, and AlertDialog closes the dialog after either button.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * The DMX effect lists' tip that the cloud service is off: "Go to settings" runs the listener (the
 * lists open My cloud service), "Cancel" only closes.
 */
public class CloudSetupDialog extends DialogFragment {
    public interface OnGoToClickListener {
        void onGoTo();
    }

    private OnGoToClickListener goToListener;

    public void setOnGoToClickListener(OnGoToClickListener listener) {
        goToListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cloud_service_title)
                .setMessage(R.string.dmx_cloud_off_message)
                .setPositiveButton(R.string.dmx_cloud_go_set, (d, which) -> {
                    // With no listener set, "Go to settings" only closes the dialog, just as
                    // Cancel does.
                    if (goToListener != null) {
                        goToListener.onGoTo();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
