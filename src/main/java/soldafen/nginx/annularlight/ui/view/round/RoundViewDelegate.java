package soldafen.nginx.annularlight.ui.view.round;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Draws the rounded background of a round view: a fill colour with half-height corners.
 */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBgSelector() {
        background.setColor(backgroundColor);
        background.setCornerRadius(view.getHeight() / 2f);
        view.setBackground(background);
    }
}
