/*
 * NestedScrollView that never takes touch events away from its children. A child that consumes a
 * gesture keeps it, and scrolling only happens from events that reach the scroll view's own
 * onTouchEvent.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class NonInterceptNestedScrollView extends NestedScrollView {
    public NonInterceptNestedScrollView(Context context) {
        super(context);
    }

    public NonInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonInterceptNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截触摸事件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 处理滑动事件
        return super.onTouchEvent(ev);
    }
}
