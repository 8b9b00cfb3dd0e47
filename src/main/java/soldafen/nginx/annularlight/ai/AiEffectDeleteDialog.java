/*
 * Asks the user to confirm a delete in a dialog fragment. Cancel only dismisses the dialog.
 * Confirm dismisses it, then calls the listener registered through setOnConfirmClickListener, if
 * any.
 */
package soldafen.nginx.annularlight.ai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import unnamed.AiEffectDeleteDialogBinding;

public class AiEffectDeleteDialog extends DialogFragment {

    /**
     * Callback run only after the confirm button is tapped; cancel never calls it.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    private AiEffectDeleteDialogBinding binding;
    /**
     * Stays null until a listener is set; confirming with none set just closes the dialog.
     */
    private OnConfirmClickListener onConfirmClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //数据绑定方式加载对话框布局
        binding = AiEffectDeleteDialogBinding.inflate(inflater, container, false);
        // The binding is kept in a field because onViewCreated wires its buttons after this
        // returns.
        return binding.getRoot();
    }

    //view 初始化
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //取消
        binding.tvCancel.setOnClickListener(v -> dismiss());
        //确定
        binding.tvConfirm.setOnClickListener(v -> {
            // Dismisses first and then notifies the listener, so the callback runs with the dialog
            // already closing.
            dismiss();
            if(onConfirmClickListener!=null)
                onConfirmClickListener.onConfirm();
        });
    }

    /**
     * Set before the user taps confirm; the listener is read at click time, so setting it after
     * the view exists still works.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
