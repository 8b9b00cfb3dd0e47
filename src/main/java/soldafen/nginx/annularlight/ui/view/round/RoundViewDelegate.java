/*
 * Each setter stores one value and rebuilds the background through setBgSelector. That method
 * recolours and reshapes one kept GradientDrawable and sets it on the view, wrapped in a
 * pressed/normal StateListDrawable when a pressed colour is set.
 */
package soldafen.nginx.annularlight.ui.view.round;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Draws the rounded background of a round view: a fill colour (another while pressed, where one is
 * set) with half-height corners, or the corner radius given in dp.
 */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int backgroundPressColor;
    /**
     * -1 means half the view's height; any value from 0 up is in dp.
     */
    private int cornerRadius = -1;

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

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setBgSelector() {
        // 8 dp at density 3 gives 24 px. With the default, a 40-px-high view gets 20 px, and 0
        // before layout.
        float radius = cornerRadius < 0 ? view.getHeight() / 2f : cornerRadius * view.getResources().getDisplayMetrics().density;
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        // A pressed colour of 0, which is also fully transparent, counts as none.
        if (backgroundPressColor == 0) {
            view.setBackground(background);
            return;
        }
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(backgroundPressColor);
        pressed.setCornerRadius(radius);
        StateListDrawable states = new StateListDrawable();
        // The pressed state goes first because a StateListDrawable uses the first state that
        // matches, and the empty set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, background);
        view.setBackground(states);
    }
}
