/*
 * Draws a ring-shaped progress indicator and can animate it. The size from onMeasure sets the
 * radius, and onDraw uses that radius to paint a full track circle plus an arc of
 * progress/maxProgress of 360 degrees. The arc starts at startAngle and its sign follows
 * sweepDirection. A main-looper Handler drives the animation, which setStartPlaying starts and
 * stops. Message 1001 adds 5 to progress every 100 ms, and message 1002 sets progress to 0 and
 * cancels pending ticks. Window detach and attach save and restore whether ticks were pending.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

public class CircleProgressView extends View {
    private float measuredWidth;
    private float measuredHeight;

    private Paint progressPaint;
    private Paint trackPaint;
    private RectF arcBounds;

    private float strokeWidth = 10;

    private float radius;

    private int strokeColor = Color.BLUE;
    private int trackColor = Color.WHITE;

    private int maxProgress = 100;
    private int progress = 0;

    private int startAngle = 90;
    private int sweepDirection = 1;

    private boolean infinityCircle = false;

    private boolean startPlaying = false;

    private boolean resumeTicks = false;

    /**
     * Stops after one full lap unless infinityCircle is set, because 1002 is queued only when
     * progress lands exactly on maxProgress. With maxProgress 100 the ticks go 95, 100, then stop;
     * with infinityCircle they go 95, 100, 105, which wraps to 0 and keeps looping.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    if (progress == maxProgress && !infinityCircle) {
                        sendEmptyMessageDelayed(1002, 100);
                    } else {
                        progress += 5;

                        if (progress > maxProgress) {
                            progress = 0;
                        }

                        sendEmptyMessageDelayed(1001, 100);
                    }

                    // Redraws on both branches, so the full circle at maxProgress is shown for the
                    // 100 ms before the reset.
                    postInvalidate();
                    break;
                case 1002:
                    progress = 0;
                    removeCallbacksAndMessages(null);

                    postInvalidate();
                    break;
            }
        }
    };

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint(context);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // attributes are read by their index within the CircleProgressView styleable
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        // Attributes left out of the XML keep the field defaults passed here as fallbacks.
        strokeWidth = typedArray.getDimension(5, strokeWidth);
        strokeColor = typedArray.getColor(4, strokeColor);
        progress = typedArray.getInteger(0, progress);
        maxProgress = typedArray.getInteger(6, maxProgress);
        startAngle = typedArray.getInteger(2, startAngle);
        trackColor = typedArray.getColor(3, trackColor);
        sweepDirection = typedArray.getInteger(1, sweepDirection);
    }

    /**
     * Must run after initAttrs so the stroke width and colors read from XML reach the paints;
     * later only setStrokeColor updates a paint.
     */
    private void initPaint(Context context) {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(strokeColor);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both the ring and the arc are centred in the view, and the arc bounds match the track
        // circle so the arc covers it exactly.
        arcBounds = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, trackPaint);

        // Out-of-range progress leaves only the track. Example: progress 25, maxProgress 100,
        // sweepDirection 1 gives a 90-degree clockwise arc from startAngle; sweepDirection -1
        // sweeps 90 degrees the other way.
        if (progress >= 0 && progress <= maxProgress)
            canvas.drawArc(arcBounds, startAngle,
                    sweepDirection * (progress / (float) maxProgress) * 360f, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // Half the stroke is subtracted because the stroke is centred on the path, plus a 5 px
        // margin. Example: 200 x 300 with stroke 10 gives 100 - 5 - 5 = 90.
        radius = Math.min(measuredWidth, measuredHeight) / 2 - strokeWidth / 2 - 5;
    }

    public void setProgress(int progress) {
        // Values above maxProgress are ignored; negative values are stored but onDraw then draws
        // no arc.
        if (progress <= maxProgress) {
            this.progress = progress;

            postInvalidate();
        }
    }

    public int getCurrentProgress() {
        return progress;
    }

    public boolean isInfinityCircle() {
        return this.infinityCircle;
    }

    public void setInfinityCircle(boolean infinityCircle) {
        this.infinityCircle = infinityCircle;
    }

    public boolean isStartPlaying() {
        return startPlaying;
    }

    public void setStartPlaying(boolean startPlaying) {
        this.startPlaying = startPlaying;
        // Clearing first keeps repeated calls from stacking two tick chains, which would double
        // the speed.
        handler.removeCallbacksAndMessages(null);

        if (startPlaying) {
            handler.sendEmptyMessageDelayed(1001, 100);
        } else {
            // Stopping resets progress to 0 at once rather than freezing the arc.
            handler.sendEmptyMessage(1002);
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        progressPaint.setColor(strokeColor);

        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if ticks were pending at detach and playing was not switched off meanwhile.
        if (resumeTicks && startPlaying) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1001, 100);
        }
        resumeTicks = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        resumeTicks = handler.hasMessages(1001);
        // A pending reset would be lost by the clear below, so its effect is applied here.
        if (handler.hasMessages(1002)) {
            progress = 0;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
