/*
 * Shows a full-screen dialog with no title, where two text views act as the negative and positive
 * buttons. A click on either one calls its listener, if one is set, and then dismisses the dialog.
 * onCreateView inflates the layout and attaches the click handlers. onStart then stretches the
 * window over the whole screen with no dimming. The listeners are read only at click time, so they
 * can be set at any point before a click.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

/**
 * Full-screen dialog with a negative and a positive button
 */
public class DeleteConfirmDialog extends DialogFragment {
    private DeviceDetailBinding binding;
    private PositiveClickListener positiveListener;
    private NegativeClickListener negativeListener;

    public DeleteConfirmDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The title feature has to be requested before the content view exists. requireNonNull
        // throws NullPointerException if the fragment is not being shown as a dialog.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DeviceDetailBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    /**
     * set value for View
     */
    public void setCount(String count) {
        // binding is assigned only in onCreateView, so this must be called after the view has been
        // created. A null count leaves the current text unchanged.
        if (count != null) {
            binding.valueText.setText(count);
        }
    }


    /**
     * set click Listeners
     */
    private void initEvent() {
        binding.titleText.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick();
            }
            dismiss();
        });
        binding.subtitleText.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dismiss();
        });
    }


    /**
     * set the Negative Listener
     */
    public void setOnNegativeButtonListener(NegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * @param positiveListener
     * set the Positive Listener
     */
    public void setOnPositiveButtonListener(PositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     *  make the dialog be  full of screen
     */
    private void fillTheInterface() {
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = dialog.getWindow();
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        window.setDimAmount(0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(2131100220);
    }


}
