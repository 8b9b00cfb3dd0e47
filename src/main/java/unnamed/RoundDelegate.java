/*
 * Keeps the styled values read from a view's attributes and a single GradientDrawable.
 * setBgSelector applies the colour and radius to that drawable and sets it as the view's
 * background. setCornerRadius changes the radius and reapplies the background.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import soldafen.nginx.annularlight.R;

/**
 * Draws the rounded background of a round layout from its attributes: a fill colour, a corner
 * radius (or half the height), and whether the view is kept square.
 */
public class RoundDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final int backgroundColor;
    private final boolean radiusHalfHeight;
    private final boolean widthHeightEqual;
    private int cornerRadius;

    public RoundDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout);
        // Missing attributes fall back to 0, which gives a transparent fill and square corners.
        backgroundColor = a.getColor(R.styleable.RoundConstraintLayout_rv_backgroundColor, 0);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_rv_cornerRadius, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.RoundConstraintLayout_rv_isRadiusHalfHeight, false);
        widthHeightEqual = a.getBoolean(R.styleable.RoundConstraintLayout_rv_isWidthHeightEqual, false);
        // Recycling frees the TypedArray, and every value has already been copied into a field.
        a.recycle();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    /**
     * Replaces the radius read from the attributes and applies it at once. For example, passing 40
     * on an 80 px tall view gives fully rounded ends.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setBgSelector() {
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        // The same drawable object is reused on every call, so repeated calls change it in place.
        view.setBackground(background);
    }
}
