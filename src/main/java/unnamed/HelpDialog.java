/*
 * Shows the layout behind DialogEr1VideoModeTipBinding as a dialog with no title bar that closes
 * on its confirm button, then widens the window to full width.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** How the slider's manual page drives it: the direction buttons, the speed and the ramp mode. */
public class HelpDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the window gets its content, which DialogFragment sets
        // after onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DialogEr1VideoModeTipBinding binding = DialogEr1VideoModeTipBinding.inflate(inflater, container, false);
        binding.confirmButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog; sizing afterwards makes the width fill the screen and
        // the height wrap the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
