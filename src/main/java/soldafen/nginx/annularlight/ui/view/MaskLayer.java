/*
 * Covers an area and swallows every touch meant for views beneath it while needIntercept is true,
 * and lets touches pass when it is false.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 蒙层
 */
public class MaskLayer extends View {
    private boolean needIntercept = true;

    public MaskLayer(Context context) {
        this(context, null);
    }

    public MaskLayer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MaskLayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Because super is not called, nothing is dispatched inside this view. Returning true
        // claims the event so views below receive nothing, and returning false lets the parent
        // offer it to other views.
        return needIntercept;
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    public boolean isNeedIntercept() {
        return needIntercept;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calls performClick for the listed actions, as expected of onTouchEvent overrides for
        // accessibility, then reports the event as consumed or not according to needIntercept.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                performClick();
                break;
        }
        return needIntercept;
    }


}
