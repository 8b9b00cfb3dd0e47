/*
 * A pill-shaped button that paints a rounded background, a circle at its left edge and a text
 * label to the right of the circle. setSelected swaps the circle's fill and outline colours and
 * setEnabled picks the label colour, each redrawing at once; onSizeChanged supplies the bounds
 * onDraw uses for the background.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import soldafen.nginx.annularlight.R;

public class RgbButtonView extends View {
    private Paint strokePaint;  //描边
    private Paint fillPaint;    //填充
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private String text;//按钮上的文字
    private Rect textBounds;
    private RectF bounds;

    public int getmTextenableColor() {
        return enabledTextColor;
    }

    /**
     * Stores the enabled colour only; it reaches textPaint the next time setEnabled(true) is
     * called.
     */
    public void setmTextPaint(int mTextenableColor) {
        this.enabledTextColor = mTextenableColor;
    }

    private int enabledTextColor = Color.WHITE;

    public RgbButtonView(Context context) {
        this(context, null);
    }

    public RgbButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RgbButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RGBView);
        // Reads the rgb_text attribute; without it the button shows no text.
        text = typedArray.getString(R.styleable.RGBView_rgb_text);
        if (text == null) {
            text = "";
        }
        typedArray.recycle();
        init();
    }

    private void init() {
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        //白色文字
        textPaint.setColor(Color.WHITE);
        //字体大小
        textPaint.setTextSize(30);
        //左对齐
        textPaint.setTextAlign(Paint.Align.LEFT);
        //填充
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(8);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#ECECEC"));
        //描边
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#700fb5ff"));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStrokeWidth(8);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#ECECEC"));


        textBounds = new Rect();
        // Measured once from the constructor's text at size 30; onDraw uses this box to centre the
        // label vertically.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置背景
        canvas.drawRoundRect(bounds, 50f, 50f, backgroundPaint);
        // Centre and radius leave a 10 px margin at the top, bottom and left: height 100 gives
        // centre (50, 50) with radius 40. The outline is drawn first at radius 41 so it shows as a
        // rim around the fill.
        canvas.drawCircle(10 + (getHeight() - 20) / 2, getHeight() / 2, (getHeight() - 20) / 2 + 1, strokePaint);
        canvas.drawCircle(10 + (getHeight() - 20) / 2, getHeight() / 2, (getHeight() - 20) / 2, fillPaint);
        // Text starts at height + 20, 30 px past the circle's right edge; the baseline h/2 - (top
        // + bottom)/2 centres the measured box, so top -22 and bottom 0 at height 100 give 61.
        canvas.drawText(text, getHeight() + 20, getHeight() / 2 - (textBounds.top + textBounds.bottom) / 2, textPaint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Created here rather than in the constructor because the size is only known once layout
        // assigns it.
        bounds = new RectF(0f, 0f, getWidth(), getHeight());
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Disabled labels are white; enabled ones use enabledTextColor, which also defaults to
            // white.
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(enabledTextColor);
        }
        invalidate();
    }


    //重写setSelected，选中状态变化时重新绘制
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            fillPaint.setColor(Color.parseColor("#31B6FC"));
            strokePaint.setColor(Color.WHITE);
        } else {
            fillPaint.setColor(Color.parseColor("#ECECEC"));
            strokePaint.setColor(Color.parseColor("#700fb5ff"));
        }
        invalidate();
    }

}
