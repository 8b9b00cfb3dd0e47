/*
 * Draws the image first and the ring over it, inset by half the stroke so the 3 dp line stays
 * inside the view. arcDottedLinesProgress above zero picks the segment ring; otherwise progress
 * draws a continuous arc from twelve o'clock over a full grey track.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image inside a ring: the ring shows a progress (0-100) in the stroke colour, or, once a dotted
 * arc progress is set, that many of eight arc segments lit; greyed while selected (the R360 screen
 * selects its views when the light tape is off), and left out when only the image is shown.
 */
public class CircleProgressAndImageView extends AppCompatImageView {
    private static final int SEGMENTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress = 100;
    /**
     * Zero, the default, means the segments are off.
     */
    private int arcDottedLinesProgress;
    private int strokeColor = Color.parseColor("#FFFFC107");
    private boolean onlyImage;

    public CircleProgressAndImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setArcDottedLinesProgress(int progress) {
        this.arcDottedLinesProgress = progress;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }

    public void setOnlyImage(boolean onlyImage) {
        this.onlyImage = onlyImage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onlyImage) {
            return;
        }
        float inset = paint.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Selection greys the lit part in both ring styles; the track colour stays.
        int lit = isSelected() ? Color.GRAY : strokeColor;
        int track = Color.parseColor("#FF3A3A3C");
        if (arcDottedLinesProgress > 0) {
            // Eight 45-degree slots, each drawn as a 37-degree dash starting 4 degrees in, leaving
            // 8-degree gaps; e.g. 3 lights the first three clockwise from twelve o'clock, and 8 or
            // more lights all.
            float step = 360f / SEGMENTS;
            for (int i = 0; i < SEGMENTS; i++) {
                paint.setColor(i < arcDottedLinesProgress ? lit : track);
                canvas.drawArc(ring, -90 + i * step + 4, step - 8, false, paint);
            }
            return;
        }
        paint.setColor(track);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(lit);
        // Each unit is 3.6 degrees: 50 draws a half ring, 100 the full circle.
        canvas.drawArc(ring, -90, progress * 3.6f, false, paint);
    }
}
