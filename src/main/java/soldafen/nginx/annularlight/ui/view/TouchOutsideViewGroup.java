/*
 * RelativeLayout that tells a listener when a finger goes down outside all of its RecyclerView
 * children, while leaving every touch to normal dispatch. onInterceptTouchEvent runs the check
 * only on ACTION_DOWN and always returns false, so the listener fires before the children see the
 * event.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class TouchOutsideViewGroup extends RelativeLayout {

    private OnOutsideTouchListener outsideTouchListener;

    public TouchOutsideViewGroup(Context context) {
        super(context);
    }

    public TouchOutsideViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchOutsideViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOutsideTouchListener(OnOutsideTouchListener listener) {
        this.outsideTouchListener = listener;
    }

    /**
     * Only RecyclerView children count and other children are ignored, so a layout with no
     * RecyclerView reports every press as outside.
     */
    private boolean isTouchOutsideOfChildren(MotionEvent event) {
        // 遍历所有RecyclerView子控件，判断触摸点是否在其内部
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                // The touch point is taken in this view's content coordinates and compared with the
                // child's bounds in the same coordinate space.
                if (isTouchPointInsideView(event.getX() + getScrollX(), event.getY() + getScrollY(), child)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * getHitRect gives the child's bounds in this layout's coordinates, and edges count as inside
     * on all four sides.
     */
    private boolean isTouchPointInsideView(float x, float y, View view) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 判断按下事件是否在子控件之外
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutsideOfChildren(ev)) {
            // 触摸事件在子控件外部，通知监听器
            if (outsideTouchListener != null) {
                // The listener gets this layout and the raw down event, and dispatch to the
                // children continues afterwards.
                outsideTouchListener.onOutsideTouch(this, ev);
            }
        }
        // 不拦截触摸事件
        return false;
    }

    public interface OnOutsideTouchListener {
        void onOutsideTouch(View view, MotionEvent event);
    }
}
