/*
 * Dialog fragment that shows the DialogEr1CauseOfFailureBinding layout with no title bar at full
 * screen width; its confirm button only dismisses it.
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

/** Why the slider's connection may have been lost, offered by the disconnect dialog. */
public class CauseOfFailureDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog gets its content, and
        // onCreateView runs before the returned view is set on the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DialogEr1CauseOfFailureBinding binding = DialogEr1CauseOfFailureBinding.inflate(inflater, container, false);
        binding.confirmButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, after super has shown the dialog, so that full width and wrapped height
        // replace the window's default size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
