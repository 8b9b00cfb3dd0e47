/*
 * Shows a single-button AlertDialog with the DMX tips title and help message. OK closes it and has
 * no handler attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/**
 * How the DMX editor works (NWDMXFragment shows it the first time and from its help icon).
 */
public class DmxHelpDialog extends DialogFragment {
    private Context context;

    public DmxHelpDialog() {
    }

    public DmxHelpDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context1) {
        super.onAttach(context1);
        // A dialog rebuilt through the empty constructor has no context until now. onCreateDialog
        // needs one for the builder, so the attach context fills the gap.
        if (context == null) {
            context = context1;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dmx_tips)
                .setMessage(R.string.dmx_help_message)
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }
}
