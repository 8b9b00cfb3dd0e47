/*
 * Shows the dialog_invoking layout as a dialog fragment that the user cannot dismiss, so it stays
 * until code dismisses it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** The wait shown while a workspace collection is replayed on its lights (written for this build from its caller): dialog_invoking, not cancelable. */
public class InvokingDialogFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the dialog is shown, so DialogFragment makes its dialog ignore back presses
        // and taps outside it.
        setCancelable(false);
        return DialogInvokingBinding.inflate(inflater, container, false).getRoot();
    }
}
