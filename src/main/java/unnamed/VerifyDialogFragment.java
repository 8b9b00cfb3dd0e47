/*
 * Dialog fragment that shows an undimmed, full-screen view inflated from GuidelineTextBinding.
 * onCreateView inflates the binding and wires two labels, and onStart later sizes and styles the
 * window. labelOne only dismisses the dialog, while labelTwo first runs the optional positive
 * listener and then dismisses.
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

import java.util.Objects;

public class VerifyDialogFragment extends DialogFragment {

	private GuidelineTextBinding binding;
	private PositiveClickListener positiveListener;

	public VerifyDialogFragment() {
	}

	// 填充界面
	private void fillTheInterface() {
		Objects.requireNonNull(getDialog());
		Window dialogWindow = getDialog().getWindow();
		// 背景不变暗
		dialogWindow.setDimAmount(0.0f);

		// 填充父窗口
		dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialogWindow.setBackgroundDrawableResource(2131100220);
	}

	private void initEvent() {
		binding.labelOne.setOnClickListener(v -> dismiss());
		// The listener is read at click time, so it can be set before or after the dialog is
		// shown. dismiss runs even when no listener is set.
		binding.labelTwo.setOnClickListener(v -> {
			if (positiveListener != null) {
				positiveListener.onClick();
			}
			dismiss();
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Objects.requireNonNull(getDialog());
		// A window feature must be requested before the content view is set, and DialogFragment
		// sets the content only after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		binding = GuidelineTextBinding.inflate(inflater, container, false);

		initEvent();
		return binding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		fillTheInterface();
	}

	/**
	 *
	 * 设置显示的次数
	 */
	public void setCount(String count) {
		if (count != null) {
			binding.labelThree.setText(count);
		}
	}

	/**
	 *
	 * 设置按钮回调。
	 */
	public void setOnPositiveButtonListener(PositiveClickListener listener) {
		positiveListener = listener;
	}

}
