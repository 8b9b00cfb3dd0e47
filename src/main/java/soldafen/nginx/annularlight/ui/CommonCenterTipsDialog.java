/*
 * Builds every view in the constructor so the setters work at any time, then lays them out in
 * createImplView as title, message, optional check box and a row of two equal buttons. Each button
 * dismisses the popup first and then reports to the one DialogCallback; any dismissal, by button
 * or not, also reaches callback.onDismiss.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centred tip popup: title, message and cancel / confirm buttons, shown through XPopup's builder.
 */
public class CommonCenterTipsDialog extends CenterPopupView {
    /** What the buttons report. */
    public interface DialogCallback {
        void clickConfirm();

        void clickCancel();

        void onDismiss();
    }

    private final TextView title;
    private final TextView content;
    private final TextView cancel;
    private final TextView confirm;
    private final android.widget.CheckBox notAgain;
    private DialogCallback callback;

    public CommonCenterTipsDialog(@NonNull Context context) {
        super(context);
        title = text(context, 18);
        content = text(context, 14);
        cancel = text(context, 16);
        confirm = text(context, 16);
        // Hidden unless setShowNextTips(true); its tick is read back through isShowTipsNextTime.
        notAgain = new android.widget.CheckBox(context);
        notAgain.setText(soldafen.nginx.annularlight.R.string.battery_do_not_show_again);
        notAgain.setVisibility(GONE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.clickCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.clickConfirm();
            }
        });
    }

    /**
     * Text size is in sp but padding in raw pixels, so the padding does not scale with density.
     */
    private static TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    @Override
    protected View createImplView() {
        LinearLayout buttons = new LinearLayout(getContext());
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(title);
        layout.addView(content);
        layout.addView(notAgain);
        layout.addView(buttons);
        return layout;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // So a confirm or cancel click is followed by onDismiss as well, and a caller handling
        // both sees two calls.
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setCancel(String text) {
        cancel.setText(text);
    }

    public void setConfirm(String text) {
        confirm.setText(text);
    }

    /** A red confirm button (a destructive choice). */
    public void isShowRed(boolean red) {
        // False sets blue, not the TextView's original colour.
        confirm.setTextColor(red ? Color.RED : Color.BLUE);
    }

    /**
     * An overload taking DialogCallback; View's own setOnClickListener(View.OnClickListener) is a
     * separate method on the popup.
     */
    public void setOnClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    /** Shows the "don't show this again" box (the battery's cut-off tip). */
    public void setShowNextTips(boolean show) {
        notAgain.setVisibility(show ? VISIBLE : GONE);
    }

    /** False once the user has ticked "don't show this again". */
    public boolean isShowTipsNextTime() {
        // Also true when the box was never shown and so never ticked.
        return !notAgain.isChecked();
    }
}
