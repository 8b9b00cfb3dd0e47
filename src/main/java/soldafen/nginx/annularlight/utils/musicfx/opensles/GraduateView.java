/*
 * Draws a ruler of 41 vertical ticks evenly spaced across the view; every fourth tick runs the
 * full height and the others rise half way from the bottom. onLayout computes the spacing from the
 * width, and onDraw combines that spacing with the stored height.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class GraduateView extends View {

    private int color = Color.WHITE;
    private Paint mPaint;
    private float mStrokeWidth = 3;
    private float mGraduateNum = 40;
    private float mItemMargin;
    private float mHeight;

    public GraduateView(Context context) {
        super(context);
        initView();
    }

    public GraduateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GraduateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GraduateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Indices 0, 4 … 40 are the 11 long ticks, and the last tick lies 40 steps from the left
        // edge.
        for(int i=0;i<41;i++){
            float stopY = i % 4 == 0 ? 0 : mHeight / 2;
            canvas.drawLine(i * (mStrokeWidth + mItemMargin), mHeight, i * (mStrokeWidth + mItemMargin), stopY, mPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mHeight = getHeight();
        float mWidth = getWidth();
        // mStrokeWidth affects only the spacing, because the paint keeps its default line width.
        // Example: with a width of 403, (403-3*41)/40 = 7, so the ticks are 10 px apart and the
        // last one is at 400.
        mItemMargin = (mWidth - mStrokeWidth * (mGraduateNum + 1))/mGraduateNum;
    }
}
