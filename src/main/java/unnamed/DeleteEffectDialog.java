package unnamed;

import soldafen.nginx.annularlight.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Confirm dialog that hands the position it was built with back to the delete listener.
 */
public class DeleteEffectDialog extends DialogFragment implements View.OnClickListener{
    private Context context;
    private int position;
    private TextView cancelButton,deleteButton;
    private DeleteClickListener delListener;

    public DeleteEffectDialog(Context context, int position) {
        this.context=context;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_confirm:
                // The dialog closes before the listener runs. With no listener set, confirm only
                // dismisses.
                dismiss();
                if (delListener!=null){
                    delListener.onDelClick(position);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is transparent so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明
        View view = inflater.inflate(R.layout.dialog_del, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        cancelButton =view.findViewById(R.id.tv_dialog_cancel);
        cancelButton.setOnClickListener(this);
        deleteButton =view.findViewById(R.id.tv_dialog_confirm);
        deleteButton.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);

    }

    public void setOnDelClickListener(DeleteClickListener listener) {
        this.delListener = listener;
    }
    public interface DeleteClickListener {
        void onDelClick(int position);
    }
}
