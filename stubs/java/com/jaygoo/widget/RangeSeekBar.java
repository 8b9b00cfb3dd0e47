// Stand-in for jaygoo RangeSeekBar: a single- or two-thumb seek bar over [min, max] that reports its values.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private float min = 0f, max = 100f, minInterval = 0f;
    private float leftValue = 0f, rightValue = 100f;
    private Drawable progressDrawable, progressDefaultDrawable;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setSeekBarMode(int mode) {
        seekBarMode = mode;
        invalidate();
    }

    public void setRange(float min, float max) {
        if (max <= min) throw new IllegalArgumentException("setRange() max must be greater than min: " + min + ", " + max);
        this.min = min;
        this.max = max;
        setValues(leftValue, rightValue, false);
    }

    /** The range, and the least gap the two thumbs keep. */
    public void setRange(float min, float max, float minInterval) {
        this.minInterval = minInterval;
        setRange(min, max);
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    public void setProgress(float value, boolean isFromUser) {
        setValues(value, rightValue, isFromUser);
    }

    public void setProgress(float leftValue, float rightValue) {
        setProgress(leftValue, rightValue, false);
    }

    public void setProgress(float leftValue, float rightValue, boolean isFromUser) {
        setValues(leftValue, rightValue, isFromUser);
    }

    public void setProgressDrawableId(int resId) {
        progressDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setProgressDefaultDrawableId(int resId) {
        progressDefaultDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    private boolean single() {
        return seekBarMode == SEEKBAR_MODE_SINGLE;
    }

    private void setValues(float left, float right, boolean fromUser) {
        leftValue = clamp(left);
        rightValue = single() ? max : clamp(right);
        if (!single() && rightValue - leftValue < minInterval) {
            if (draggingLeft) leftValue = rightValue - minInterval; else rightValue = leftValue + minInterval;
        }
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, fromUser);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float thumbRadius() {
        return Math.min(getHeight() / 2f - getPaddingTop(), 10 * density);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius() - trackStart());
    }

    private float xOf(float value) {
        return trackStart() + (value - min) / (max - min) * trackWidth();
    }

    private float valueAt(float x) {
        return clamp(min + (x - trackStart()) / trackWidth() * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (24 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float half = 2 * density;
        RectF track = new RectF(trackStart(), cy - half, trackStart() + trackWidth(), cy + half);
        float from = single() ? min : leftValue;
        float to = single() ? leftValue : rightValue;
        RectF selected = new RectF(xOf(from), track.top, xOf(to), track.bottom);
        if (progressDefaultDrawable != null) {
            progressDefaultDrawable.setBounds((int) track.left, (int) track.top, (int) track.right, (int) track.bottom);
            progressDefaultDrawable.draw(canvas);
        } else {
            paint.setColor(Color.LTGRAY);
            canvas.drawRoundRect(track, half, half, paint);
        }
        if (progressDrawable != null) {
            canvas.save();
            canvas.clipRect(selected);
            progressDrawable.setBounds((int) track.left, (int) track.top, (int) track.right, (int) track.bottom);
            progressDrawable.draw(canvas);
            canvas.restore();
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(selected, half, half, paint);
        }
        paint.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
        // The thumbs are plain circles, and no tick marks or value indicator are drawn, unlike
        // RangeSeekBar, which draws its thumb drawables.
        canvas.drawCircle(xOf(leftValue), cy, thumbRadius(), paint);
        if (!single()) canvas.drawCircle(xOf(rightValue), cy, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = single() || Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue));
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveThumb(x);
                    if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float v = valueAt(x);
        if (draggingLeft) setValues(v, rightValue, true);
        else setValues(leftValue, v, true);
    }
}
