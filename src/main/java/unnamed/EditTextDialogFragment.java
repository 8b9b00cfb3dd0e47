/*
 * Shows a single-field text editor as a DialogFragment and reports the trimmed result together
 * with the list position it was opened for. The constructor fixes the type, position and starting
 * text. onViewCreated fills the views and picks the title and tip visibility from the type.
 * onClick serves the clear, cancel and OK views, and the result reaches a caller only if
 * OnSureClickListener was registered before OK is tapped.
 */
package unnamed;

import soldafen.nginx.annularlight.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class EditTextDialogFragment extends DialogFragment implements View.OnClickListener {
    private String initialText;
    /**
     * Selects the title in onViewCreated: 0 and 1 each have their own title with the tip hidden,
     * and any other value uses a third title with the tip shown.
     */
    private int dialogType;
    private EditText inputEdit;
    private ImageView clearView;
    private OnSureClickListener listener;
    /**
     * Carried through unchanged and handed back with the confirmed text, so the caller can tell
     * which item was edited.
     */
    private int itemPosition;
    private TextView sureView;
    private TextView cancelView;
    private TextView messageView;
    private TextView titleView;
    private Context context;

    public interface OnSureClickListener {
        void onSureClick(int position, String text);
    }

    public EditTextDialogFragment(Context context, int type, int position, String text) {
        this.context = context;
        this.dialogType = type;
        this.itemPosition = position;
        this.initialText = text;
    }

    @Override
    public void onClick(View view) {
        // One handler serves three views: the clear icon empties the field, cancel dismisses
        // without a callback, and OK dismisses and then reports the text.
        int id = view.getId();
        if (id != R.id.iv_edit_clear) {
            if (id == R.id.tv_dialog_cancel) {
                dismiss();
            } else if (id == R.id.tv_dialog_ok) {
                dismiss();
                if (this.listener != null) {
                    // Trimming drops surrounding blanks, e.g. "  Warm  " is reported as "Warm"; a
                    // field of only spaces yields an empty string.
                    this.listener.onSureClick(this.itemPosition, this.inputEdit.getText().toString().trim());
                }
            }
        } else {
            this.inputEdit.setText("");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // A transparent window background lets the inflated layout's own shape and corners show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return layoutInflater.inflate(2131493028, viewGroup);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        this.titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        this.messageView = (TextView) view.findViewById(R.id.tv_name_tip);
        this.cancelView = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        this.cancelView.setOnClickListener(this);
        this.sureView = (TextView) view.findViewById(R.id.tv_dialog_ok);
        this.sureView.setOnClickListener(this);
        this.inputEdit = (EditText) view.findViewById(R.id.et_edit_name);
        // The starting text is placed before the type switch and the focus request, so the field
        // already holds it when the keyboard opens.
        this.inputEdit.setText(this.initialText);
        this.clearView = (ImageView) view.findViewById(R.id.iv_edit_clear);
        this.clearView.setOnClickListener(this);
        int type = this.dialogType;
        if (type == 0) {
            this.titleView.setText(this.context.getString(2131755547));
            this.messageView.setVisibility(View.GONE);
        }else if (type == 1) {
            this.titleView.setText(this.context.getString(2131755773));
            this.messageView.setVisibility(View.GONE);
        }else {
            this.titleView.setText(this.context.getString(2131755549));
            this.messageView.setVisibility(View.VISIBLE);
        }
        // The visible soft-input state asks the window to show the keyboard, pairing with the focus
        // request on the edit field.
        this.inputEdit.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        super.onViewCreated(view, bundle);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }
}
