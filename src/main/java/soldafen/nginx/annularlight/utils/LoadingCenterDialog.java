/*
 * Creates its title and message views in the constructor, so the setters work before the popup
 * builds its content. createImplView stacks a ProgressBar, the title and the message in a white
 * vertical layout.
 */
package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centred spinner shown while work runs, with an optional title and message under it.
 */
public class LoadingCenterDialog extends CenterPopupView {
    private final TextView title;
    private final TextView content;

    public LoadingCenterDialog(@NonNull Context context) {
        super(context);
        title = new TextView(context);
        content = new TextView(context);
    }

    @Override
    protected View createImplView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(getContext()));
        layout.addView(title);
        layout.addView(content);
        return layout;
    }

    public void setTitle(String text) {
        title.setText(text);
        // A null title hides its line; any other text, even empty, shows it. The message line
        // always stays visible.
        title.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
