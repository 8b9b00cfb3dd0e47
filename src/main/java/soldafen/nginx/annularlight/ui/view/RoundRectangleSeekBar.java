/*
 * Draws a horizontal bar as two rounded rectangles with 5 px corners: a full-size background, and
 * a fill whose width is progress out of 120. setProgress clamps the value, rebuilds the fill
 * rectangle once the view has been measured, and posts a redraw. onDraw builds any rectangle that
 * is still missing from the current size.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RoundRectangleSeekBar extends View {

    private Paint backgroundPaint, progressPaint;
    private RectF backgroundRect, progressRect;
    /**
     * Field initializers run after the View constructor and before init(), so these colours are
     * already set when the paints read them.
     */
    private int backgroundColor = getResources().getColor(2131099826, null);
    private int progressColor = getResources().getColor(2131099838, null);
    private int progress;
    private float viewWidth, viewHeight;

    private float cornerRadius = 5;//圆角

    public RoundRectangleSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectangleSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getProgress() {
        return progress;
    }

    private void init() {
        // 背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setDither(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // 进度条画笔
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setDither(true);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundRect == null) {
            // Built once from the size at the first draw and reused after that.
            backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        }
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        if (progressRect == null) {
            // Example: width 240 and progress 60 give a fill 240 × 60 / 120 = 120 px wide, and the
            // float divisor keeps any fractional part.
            progressRect = new RectF(0, 0, getWidth() * progress / 120f, getHeight());
        }
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        backgroundPaint.setStrokeWidth(viewHeight);
        progressPaint.setStrokeWidth(viewHeight);
    }


    /**
     * Out-of-range input is clamped, so −5 becomes 0 and 150 becomes 120. Before the first measure
     * viewWidth is 0, so building the fill is left to onDraw.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 120) {
            progress = 120;
        }
        this.progress = progress;
        if (viewWidth > 0) {
            progressRect = new RectF(0, 0, viewWidth * progress / 120f, getHeight());
        }
        postInvalidate();
    }
}
