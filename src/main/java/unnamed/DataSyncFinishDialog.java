/*
 * Built fresh in onCreateDialog from string resources only, so it needs no setup before show. OK
 * has a null listener, and the AlertDialog closes itself on that click. Back also closes it, since
 * the fragment stays cancelable.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soldafen.nginx.annularlight.R;

/** Tells the user that the data sync has finished; one OK button. */
public class DataSyncFinishDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cloud_sync_title)
                .setMessage(R.string.data_sync_finished)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
