/*
 * Shows a one-button alert whose message is the f_tl string formatted with "50"; the button closes
 * the dialog, since AlertDialog dismisses on any button press and no listener is set.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/** Tells a guest that a workspace holds at most 50 devices (the limit the scan list checks). */
public class LimitDevicesDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.f_tl, "50"))
                .setPositiveButton(R.string.string_label_ok, null)
                .create();
    }
}
