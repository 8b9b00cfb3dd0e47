/*
 * Full-screen dialog shown when a timelapse finishes. onCreateView inflates the binding and wires
 * the close button. onStart stretches the window to match its parent, removes dimming and sets a
 * color background. Closing with the checkbox ticked stores false under a show-dialog preference
 * key.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class TimelapseFinishDialog extends DialogFragment {

    private Drawable backgroundDrawable;
    private TimelapseDialogBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this happens
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = TimelapseDialogBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    private void fillTheInterface(){
        Window window = getDialog().getWindow();
        // With zero dim the screen behind is not darkened; the ColorDrawable provides the backdrop
        // instead.
        window.setDimAmount(0);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The drawable is created once and reused on later onStart calls.
        if (backgroundDrawable == null) {
            backgroundDrawable = new ColorDrawable(0xcc303030);
        }
        window.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    private void initEvent() {
        binding.closeButton.setOnClickListener(v -> {
            // The preference is written only when the box is ticked; the dialog closes either way.
            if (binding.dontShowAgainCheck.isChecked())
                PreferenceStore.getInstance("ER1").put("SHOW_DIALOG_AFTER_TIMELAPSE_FINISH", false);
            dismiss();
        });
    }
}
