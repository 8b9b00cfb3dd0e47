/*
 * Shows a full-screen, untitled dialog built from DeviceDetailBinding, where the caller fills in a
 * count text and registers optional confirm and cancel callbacks. Tapping either text runs its
 * callback and then dismisses the dialog. The view and click handlers are wired in onCreateView,
 * while window size and background are applied in onStart, once the dialog window exists and is
 * about to show.
 */
package soldafen.nginx.annularlight.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DeviceDetailBinding;
import unnamed.NegativeClickListener;
import unnamed.PositiveClickListener;

public class MultiDeleteDialog extends DialogFragment {

    private PositiveClickListener positiveListener; //确定监听
    private NegativeClickListener negativeListener; //取消监听

    private DeviceDetailBinding binding;


    private void fillTheInterface() {
        final Window window = getDialog().getWindow();
        window.setDimAmount(0f); //后面背景透明度：0->1逐渐变灰
        // -1 is MATCH_PARENT for both width and height, so the dialog covers the whole screen.
        window.setLayout(-1, -1);
        window.setBackgroundDrawableResource(2131099801);
    }

    //初始化所有事件
    private void initEvent() {
        //取消
        binding.subtitleText.setOnClickListener(v -> {
            // The callback is optional; the dialog dismisses whether or not one was set.
            if (negativeListener != null)
                negativeListener.onClick();
            dismiss();
        });
        //确定
        binding.extraText.setOnClickListener(v -> {
            if (positiveListener != null)
                positiveListener.onClick();
            dismiss();
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the view is inflated, because a window feature
        // cannot be requested once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DeviceDetailBinding.inflate(inflater, container, false);
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        fillTheInterface();
    }


    public void setCount(String count) {
        // This only works after onCreateView, since binding is assigned there; a null count leaves
        // the current text unchanged.
        if (count != null)
            binding.valueText.setText(count);
    }

    public void setOnNegativeButtonListener(NegativeClickListener onNegativeButtonListener) {
        negativeListener = onNegativeButtonListener;
    }

    public void setOnPositiveButtonListener(PositiveClickListener onPositiveListener) {
        positiveListener = onPositiveListener;
    }
}
