/*
 * Draws a dial in a square fitted to the view's smaller side and sets its value from the angle of
 * each touch around the centre. onDraw sizes the stroke and text from that side on every frame,
 * and onTouchEvent turns a touch angle into 0-100 and redraws; value is the only state the two
 * share.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Round brightness dial: a 270-degree track, the value arc over it and the percentage in the
 * centre; dragging around the dial sets the value from 0 to 100.
 */
public class BRRRoundSeekBar extends View {

    /**
     * Android measures arc angles clockwise from three o'clock, so 135 starts at lower left and a
     * 270 sweep ends at lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int value = 50;

    public BRRRoundSeekBar(Context context) {
        this(context, null);
    }

    public BRRRoundSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.DKGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        trackPaint.setStrokeWidth(stroke);
        valuePaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 5f);
        // The square is centred and inset by one stroke, e.g. a 240 x 240 view gives a 20 px
        // stroke and an arc box from 20 to 220.
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        arcRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * value / 100f, false, valuePaint);
        // The baseline is dropped by a third of the text size to sit the digits near the vertical
        // centre.
        canvas.drawText(value + "%", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // atan2 on screen coordinates gives -180 to 180 degrees, clockwise from three o'clock like
        // the arc.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        // Degrees past the arc start: straight above the centre is -90, giving 135 and so value
        // 50; straight below is 90, giving 315, which lies in the gap and is ignored.
        double fromStart = (angle - START_ANGLE + 360) % 360;
        if (fromStart <= SWEEP_ANGLE) {
            value = (int) Math.round(fromStart / SWEEP_ANGLE * 100);
            invalidate();
        }
        // Every event is consumed, so the moves of a drag keep arriving.
        return true;
    }
}
