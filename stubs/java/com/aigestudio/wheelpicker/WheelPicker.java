// Stand-in for aigestudio WheelPicker: a vertical wheel of items that scrolls, flings, snaps to an item and reports the selected one.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** Told each time the item under the centre line changes while the wheel moves. */
    public interface OnItemChangeListener {
        void onItemChange(WheelPicker picker, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    /**
     * Fixed at five here, while the library reads this count from the wheel_visible_item_count
     * attribute and lets setVisibleItemCount change it.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener itemSelectedListener;
    private OnItemChangeListener itemChangeListener;
    private OnWheelChangeListener wheelChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocityTracker;
    private final int itemHeight;
    private float offset;
    private float lastY, downY;
    private int state = SCROLL_STATE_IDLE;
    private int currentPosition, selectedPosition;
    private int itemTextColor = Color.GRAY, selectedItemTextColor = Color.WHITE;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        minFling = conf.getScaledMinimumFlingVelocity();
        maxFling = conf.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        // A null list becomes an empty one here, whereas aigestudio's WheelPicker throws a
        // NullPointerException for null data.
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        int position = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        offset = position * itemHeight;
        currentPosition = selectedPosition = position;
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        if (animated) {
            scroller.startScroll(0, Math.round(offset), 0, position * itemHeight - Math.round(offset), 300);
            setState(SCROLL_STATE_SCROLLING);
        } else {
            offset = position * itemHeight;
            currentPosition = selectedPosition = position;
            setState(SCROLL_STATE_IDLE);
        }
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** The text size in pixels. */
    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        itemChangeListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int w = resolveSize((int) widest + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / (centerY + itemHeight);
            paint.setColor(i == currentPosition ? selectedItemTextColor : itemTextColor);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != SCROLL_STATE_DRAGGING && Math.abs(event.getY() - downY) < touchSlop) return true;
                setState(SCROLL_STATE_DRAGGING);
                scrollTo(offset + lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (state != SCROLL_STATE_DRAGGING && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int tapped = Math.round((offset + event.getY() - getHeight() / 2f) / itemHeight);
                    startSnap(Math.max(0, Math.min(data.size() - 1, tapped)) * itemHeight);
                } else if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, Math.round(offset), 0, -velocity, 0, 0, 0, maxOffset());
                    int end = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                    scroller.setFinalY(end);
                    setState(SCROLL_STATE_SCROLLING);
                } else {
                    startSnap(Math.round(offset / itemHeight) * itemHeight);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    /** Scrolls to the item nearest the centre line; the selection is reported when it settles. */
    protected void snapToNearest() {
        if (!data.isEmpty()) startSnap(Math.round(offset / itemHeight) * itemHeight);
        invalidate();
    }

    /** Reports the item under the centre line as selected. */
    protected void reportSelected() {
        if (data.isEmpty()) return;
        selectedPosition = currentPosition;
        if (wheelChangeListener != null) wheelChangeListener.onWheelSelected(selectedPosition);
        if (itemSelectedListener != null) itemSelectedListener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
    }

    private void startSnap(int target) {
        scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 200);
        setState(SCROLL_STATE_SCROLLING);
    }

    private void scrollTo(float y) {
        offset = Math.max(0, Math.min(maxOffset(), y));
        if (wheelChangeListener != null) wheelChangeListener.onWheelScrolled(Math.round(offset));
        int position = Math.max(0, Math.min(data.size() - 1, Math.round(offset / itemHeight)));
        if (position != currentPosition) {
            currentPosition = position;
            if (itemChangeListener != null) itemChangeListener.onItemChange(this, position);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (state != SCROLL_STATE_SCROLLING) return;
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        scrollTo(Math.round(offset / itemHeight) * itemHeight);
        setState(SCROLL_STATE_IDLE);
        reportSelected();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (wheelChangeListener != null) wheelChangeListener.onWheelScrollStateChanged(newState);
    }
}
