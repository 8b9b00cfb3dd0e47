/*
 * Builds its image and text views in the constructor, so setBack, setContent and isShowRed can run
 * before the popup creates its content. createImplView then stacks those same views in a white
 * vertical layout.
 */
package soldafen.nginx.annularlight.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centred result popup: an image over a message, the message red for a failure.
 */
public class CommonCenterPickerDialog extends CenterPopupView {
    private final ImageView back;
    private final TextView content;

    public CommonCenterPickerDialog(@NonNull Context context) {
        super(context);
        back = new ImageView(context);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        // Padding is in pixels, which is what setPadding takes.
        content.setPadding(24, 16, 24, 16);
    }

    @Override
    protected View createImplView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(back);
        layout.addView(content);
        return layout;
    }

    public void isShowRed(boolean red) {
        // Black for any non-red result, so calling it with false resets a red message.
        content.setTextColor(red ? Color.RED : Color.BLACK);
    }

    public void setBack(int drawable) {
        back.setImageResource(drawable);
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
