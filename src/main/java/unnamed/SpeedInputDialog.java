/*
 * Full-screen dialog fragment with a text field for a speed value. onCreateView inflates the
 * binding and wires the handlers, and onStart sizes and colours the window. Both the keyboard's
 * Done action and a tap on the title run submitSpeed and then dismiss. The dialog therefore closes
 * whether or not the value was accepted. A valid value reaches the listener set with
 * setOnSpeedListener.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

public class SpeedInputDialog extends DialogFragment {
    private InputDialogBinding binding;

    private SpeedListener speedListener;

    private Drawable background;

    /**
     * Runs from onStart, once the dialog window exists. The window fills the screen with no
     * dimming behind it. Its background is dark grey with alpha 0xCC, about 80% opaque, and the
     * drawable is created once and reused on later starts.
     */
    private void fillTheInterface() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setDimAmount(0.0f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (null == background) {
            background = new ColorDrawable(0xCC303030);
        }
        window.setBackgroundDrawable(background);

    }

    private void initEvent() {

        // Returning true marks Done as handled. Other actions return false, so the field's default
        // handling still runs.
        binding.inputField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitSpeed();
                dismiss();
                return true;
            }

            return false;
        });

        binding.titleText.setOnClickListener((v) -> {
            submitSpeed();
            dismiss();
        });
    }


    private void submitSpeed() {
        // The speed is sent only if canSubmit survives every check. "150" parses but fails the
        // range check. " 42 " passes isTrimEmpty, but parseInt rejects the spaces and the
        // exception is caught. An empty field is never parsed.
        var speedString = binding.inputField.getText().toString();
        int speed = 0;
        var canSubmit = true;

        try {

            // only speeds from 1 to 100 are accepted
            if (!StringUtils.isTrimEmpty(speedString)) {
                speed = Integer.parseInt(speedString);
                if (speed <= 0 || speed > 100) {
                    canSubmit = false;
                }
            } else {
                canSubmit = false;
            }


        } catch (Exception e) {
            canSubmit = false;
            LogUtils.d("输入速度出错 " + e.getMessage());

        }


        // Invalid input and a missing listener both end silently, and the caller still dismisses
        // the dialog.
        if (canSubmit &&
                null != speedListener) {
            speedListener.changeSpeed(speed);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window gets its content, which is why it comes
        // ahead of inflating and returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = InputDialogBinding.inflate(inflater, container, false);
        initEvent();

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }


    public void setOnSpeedListener(SpeedListener speedListener) {
        this.speedListener = speedListener;
    }

    public interface SpeedListener {
        void changeSpeed(int speed);
    }
}
