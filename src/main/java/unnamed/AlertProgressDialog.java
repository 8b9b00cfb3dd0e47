package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Waiting dialog shown while a request runs: a spinner over a title line.
 */
public class AlertProgressDialog extends Dialog {

    private final TextView titleView;

    public AlertProgressDialog(Context context, int alertType) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        setContentView(content);
    }

    public AlertProgressDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }
}
