/*
 * Shows a full-screen dialog with a title, one text field and yes/no buttons, and hands the typed
 * text back through YesClickListener. Callers store the title, starting text, button labels and
 * listeners first. onCreate then finds the views, copies those stored values into them once and
 * wires the click handlers. Neither button closes the dialog itself, so the listeners decide when
 * to dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.R;

public class EditTextDialog extends Dialog {
    private Button noButton;
    private String noText;
    private NoClickListener noListener;
    /**
     * Title, prefilled text and button labels are only read by initData during onCreate, so
     * setting them after the dialog has been created does not update the views; a null keeps the
     * layout's own text.
     */
    private String titleText;
    private String messageText;
    private String yesText;
    private Button yesButton;
    private YesClickListener yesListener;
    private TextView titleView;
    private EditText inputEdit;
    private Context context;

    public interface NoClickListener {
        void onNoClick();
    }

    public interface YesClickListener {
        void onYesClick(String text);
    }

    public EditTextDialog(@NonNull Context context) {
        super(context, 2131820845);
        this.context = context;
    }

    /**
     * Copies each stored value into its view only when it is non-null. The keyboard is opened only
     * when starting text was given, in which case the whole text is selected so typing replaces
     * it.
     */
    private void initData() {
        String title = this.titleText;
        if (title != null) {
            this.titleView.setText(title);
        }
        String message = this.messageText;
        if (message != null) {
            this.inputEdit.setText(message);
            this.inputEdit.setFocusable(true);
            this.inputEdit.setFocusableInTouchMode(true);
            this.inputEdit.selectAll();
            // Posting defers the focus request and the keyboard call until the field has been
            // attached and laid out in the dialog window; called directly from onCreate the
            // keyboard request can have no effect.
            this.inputEdit.post(() -> {
                this.inputEdit.requestFocus();
                ((InputMethodManager) this.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.inputEdit, 0);
            });
        }
        String yesLabel = this.yesText;
        if (yesLabel != null) {
            this.yesButton.setText(yesLabel);
        }
        String noLabel = this.noText;
        if (noLabel != null) {
            this.noButton.setText(noLabel);
        }
    }

    private void initEvent() {
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw, untrimmed field text is passed on, and the dialog stays open unless the
                // listener dismisses it.
                if (EditTextDialog.this.yesListener != null) {
                    EditTextDialog.this.yesListener.onYesClick(EditTextDialog.this.inputEdit.getText().toString());
                }
            }
        });
        this.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EditTextDialog.this.noListener != null) {
                    EditTextDialog.this.noListener.onNoClick();
                }
            }
        });
        // Returning true marks every keyboard action (such as Done or Enter) as handled, so the
        // editor's default action handling never runs and only the yes button submits.
        this.inputEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> true);
    }

    private void initView() {
        this.yesButton = (Button) findViewById(2131299378);
        this.noButton = (Button) findViewById(2131297811);
        this.titleView = (TextView) findViewById(R.id.title);
        this.inputEdit = (EditText) findViewById(2131296874);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView must run before initData and initEvent, because both dereference the view
        // fields it fills.
        setContentView(2131493036);
        // Taps outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * Resolves the label from a string resource id at call time and keeps it until onCreate
     * applies it to the button.
     */
    public void setNoOnclickListener(int labelId, NoClickListener noClickListener) {
        String label = this.context.getResources().getString(labelId);
        if (label != null) {
            this.noText = label;
        }
        this.noListener = noClickListener;
    }

    public void setYesOnclickListener(int labelId, YesClickListener yesClickListener) {
        String label = this.context.getResources().getString(labelId);
        if (label != null) {
            this.yesText = label;
        }
        this.yesListener = yesClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Stretching the window to MATCH_PARENT in both directions and clearing the decor view's
        // padding removes the theme's default inset, so the layout covers the whole screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    public EditTextDialog(@NonNull Context context, int i) {
        super(context, 2131820845);
        this.context = context;
    }

    public void setMessage(String message) {
        this.messageText = message;
    }

    /**
     * A String argument selects this overload, which only stores the text for initData rather than
     * changing the window title.
     */
    public void setTitle(String title) {
        this.titleText = title;
    }
}
