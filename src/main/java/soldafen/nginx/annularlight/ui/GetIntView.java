/*
 * A touch pad that turns the drag distance from the press point into two-axis offsets and hands
 * them to OnDrawClickListener on press, move and release, while keeping parent views from
 * intercepting the gesture. Offsets are scaled so that a drag of one and a half times the view's
 * width or height covers the full range.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GetIntView extends View {

    /**
     * 控制点击
     */
    private boolean moveEnabled = true;
    private float range = 56;//完整色域数值

    public GetIntView(Context context) {
        super(context);
    }

    public GetIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setMove(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }

    public void setRang(int rang) {
        this.range = rang;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked on every dispatched event so scrolling parents keep passing the drag to this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }


    float downX = 0, downY = 0, moveX = 0, moveY = 0, upX = 0, upY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, events are still consumed so nothing behind the view reacts.
        if (!moveEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                listener.getDown();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                //获取色域数值
                listener.getCctNum144((moveX - downX) * range / (viewWidth * 1.5f), range * (downY - moveY) / (viewHeight * 1.5f));
                // Same scaling onto 0..100, so the same drag gives 50.
                listener.getNum((moveX - downX) * 100f / (viewWidth * 1.5f), (downY - moveY) * 100f / (viewHeight * 1.5f));
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // The UP y value is measured from the DOWN point, like the MOVE values.
                listener.getUp((upX - downX) * 100f / (viewWidth * 1.5f), (downY - upY) * 100f / (viewHeight * 1.5f));
                break;
        }
        // Returning true keeps MOVE and UP events coming after the press.
        return true;
    }


    OnDrawClickListener listener;

    public void setOnDrawClickListener(OnDrawClickListener listener) {
        this.listener = listener;
    }

    public interface OnDrawClickListener {
        void getCctNum144(float moveX, float moveY);

        void getCctNum(float moveX, float moveY);

        void getDown();

        void getUp(float moveX, float moveY);

        void getNum(float moveX, float moveY);
    }

}
