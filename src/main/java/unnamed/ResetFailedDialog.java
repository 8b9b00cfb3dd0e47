/*
 * A full-width dialog that cannot be cancelled. Its confirm text dismisses it and then notifies
 * the optional callback.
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

/** The slider did not finish finding its end points in time; its only button leaves the screen. */
public class ResetFailedDialog extends DialogFragment {

    public interface OnResetFailedCallback {
        void onConfirm();
    }

    private OnResetFailedCallback callback;

    public void setOnResetFailedCallback(OnResetFailedCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This runs before the view is put into the dialog window, because requesting a window
        // feature after the content is set throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ThreeTextLayoutBinding binding = ThreeTextLayoutBinding.inflate(inflater, container, false);
        // the confirm text is the binding's subtitleText (id tv_confirm)
        binding.subtitleText.setOnClickListener(v -> {
            // The dialog is dismissed first, so the callback runs after the dismissal has been
            // requested.
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        // Back presses and outside touches do nothing, so the confirm text is the only way to
        // close the dialog.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart shows the dialog, so the window spans the full width and wraps
        // its content height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
