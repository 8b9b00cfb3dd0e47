/*
 * Raises the block count of ColorBlockView to a minimum: blockCount is the colour list's size or
 * minColorNumber, whichever is larger.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Colour blocks of a DIY effect: at least MIN_COLOR_NUMBER slots are drawn, the ones without a
 * colour as empty outlines.
 */
public class DIYColorBlockView extends ColorBlockView {

    private int minColorNumber;

    public DIYColorBlockView(Context context) {
        super(context);
    }

    public DIYColorBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMIN_COLOR_NUMBER(int minColorNumber) {
        this.minColorNumber = minColorNumber;
        invalidate();
    }

    @Override
    protected int blockCount() {
        // With 2 colours and a minimum of 5 there are five blocks; the default minimum of 0 leaves
        // the list size.
        return Math.max(colorList.size(), minColorNumber);
    }
}
