/*
 * Shows an untitled, non-cancelable dialog built from ImageGuidelineBinding; tapping valueText
 * clears the flag and then dismisses it.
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

/**
 * The slider's first-visit introduction; once confirmed it is not shown again (the "ER1" store's
 * SHOW_DIALOG_FIRST_IN flag, which the slider's screen reads).
 */
public class FirstInDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is set, which happens only
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ImageGuidelineBinding binding = ImageGuidelineBinding.inflate(inflater, container, false);
        binding.valueText.setOnClickListener(v -> {
            PreferenceStore.getInstance("ER1").put("SHOW_DIALOG_FIRST_IN", false);
            dismiss();
        });
        // With cancel turned off, back presses and outside taps do nothing, so valueText is the
        // only way to close the dialog and the flag is written on every close.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog window is about to show, so the full-width,
        // content-height layout replaces the default dialog size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
