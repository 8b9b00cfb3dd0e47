/*
 * Full-screen dialog fragment that tells how long a recording of a maximum shot count lasts at the
 * current frame rate, with positive and negative buttons. Callers set the FPS, the shot count and
 * the listeners before the view is created. onCreateView inflates the binding, writes the message
 * once and wires the buttons. onStart then removes background dimming and stretches the window to
 * full size. Either button runs its listener, if set, and then dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import soldafen.nginx.annularlight.entity.FPS;

public class FrameRateDialog extends DialogFragment {

    private FrameRateDialogBinding binding;

    private PositiveClickListener positiveListener;

    private NegativeClickListener negativeListener;

    /**
     * Used unless setMaxNumberOfShots replaces it before the view is created.
     */
    private int maxNumberOfShots = 9990;

    private FPS currentFPS;

    private void fillTheInterface(){

        Dialog dialog = super.getDialog();
        // Throws NullPointerException if the fragment has no dialog; onStart runs this once the
        // dialog's window exists.
        Objects.requireNonNull(dialog);
        dialog.getWindow().setDimAmount(0);
        dialog.getWindow().setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(2131099692);
    }

    private void initEvent(){

        binding.buttonNegative.setOnClickListener(v -> {
            if (negativeListener != null)
                negativeListener.onClick();
            dismiss();
        });

        binding.buttonPositive.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick();
            dismiss();
        });
    }

    private void initView() {
        // With no FPS set, the message keeps the layout's own text.
        if(currentFPS != null) {
            // Integer division, and the frame rate must be non-zero. At 30 fps with the default
            // 9990 shots, 333 seconds gives 5 minutes 33 seconds.
            int seconds = maxNumberOfShots / currentFPS.getFrameRate();
            int minute = seconds / 60;
            seconds %= 60;

            String exceptStr =
                    getString(2131755606,
                            currentFPS.getFrameRate(),
                            minute,
                            seconds);
            binding.textMessage.setText(exceptStr);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = super.getDialog();
        Objects.requireNonNull(dialog);
        // Called before the dialog's content is set, which requestFeature requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = FrameRateDialogBinding.inflate(inflater,container,false);
        initView();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }

    /**
     * Read only once in initView, so a call after the view exists does not change the shown
     * message.
     */
    public void setCurrentFPS(FPS currentFPS){
        this.currentFPS = currentFPS;
    }

    public void setMaxNumberOfShots(int maxNumberOfShots) {
        this.maxNumberOfShots = maxNumberOfShots;
    }

    public void setOnNegativeButtonListener(NegativeClickListener listener){
        this.negativeListener = listener;
    }

    public void setOnPositiveButtonListener(PositiveClickListener listener) {
        this.positiveListener = listener;
    }
}
