/*
 * Shows a full-screen dialog built from BaseInfoPanelBinding, with continue and cancel buttons.
 * The layout is inflated in onCreateView, onViewCreated wires the buttons, and onStart styles the
 * window and disables cancelling. Each button runs its optional listener and then dismisses the
 * dialog.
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
import androidx.fragment.app.DialogFragment;

public class SimpleDialogFragment extends DialogFragment {
    private PositiveClickListener positiveListener;

    private NegativeClickListener negativeListener;

    private BaseInfoPanelBinding binding;

    /**
     * Sets dim to 0 so the screen behind is not darkened, stretches the window to match its parent
     * both ways, and applies a background resource; it calls getDialog() and getWindow() without
     * checking for null.
     */
    private void fillTheInterface() {
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        window.setDimAmount(0f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(2131100220);
    }

    private void initEvent() {
        // Each listener field is read at click time, so a setter call made after this wiring still
        // takes effect; with no listener the button only dismisses.
        binding.tvContinue.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick();
            }
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick();
            }
            dismiss();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = BaseInfoPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), when the dialog exists, so its window can be sized and
        // styled.
        fillTheInterface();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Turning off both outside-touch and back-press cancelling leaves the continue and
            // cancel buttons as the way this code closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding, so the button views exist when the listeners
        // are attached.
        initView();
        initEvent();
    }

    private void initView() {
    }

    public void setOnNegativeButtonListener(NegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setOnPositiveButtonListener(PositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }
}
