/*
 * A plain view that claims every gesture starting on it by consuming ACTION_DOWN, so touches do
 * not fall through to views below.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NonClickThroughView extends View {
    public NonClickThroughView(Context context) {
        super(context);
    }

    public NonClickThroughView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickThroughView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Later events of a claimed gesture go to the default View handling.
        return super.onTouchEvent(event);

    }
}
