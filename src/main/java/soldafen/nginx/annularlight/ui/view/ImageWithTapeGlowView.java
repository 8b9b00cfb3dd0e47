/*
 * Paints a horizontal colour strip behind the image. setColorVariety or setGlowColor replaces
 * gradientColors and posts a redraw, onMeasure records the size, and onDraw stretches those stops
 * as a left-to-right linear gradient over an inset rectangle before the image is drawn over it.
 * There is no colorful flag here: single colours and blends all go through the same linear
 * gradient.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageWithTapeGlowView extends AppCompatImageView {
    private boolean showGlow = true;//是否显示光效
    private int width, height;//控件的宽和高
    private int redColor = Color.parseColor("#FF0000");//红色;
    private int yellowColor = Color.parseColor("#FFFC00");//黄色;
    private int greenColor = Color.parseColor("#00FF1E");//绿色;
    private int blueColor = Color.parseColor("#00A8FF");//蓝色;
    private int purpleColor = Color.parseColor("#F600FF");//紫色;
    private int whiteColor = Color.parseColor("#FFFFFF");//白色;

    private Paint paint;
    /**
     * Stops are spread evenly because onDraw passes null positions, so the single-colour form [c,
     * c, c, 0] stays solid across the left two thirds and fades to transparent at the right end.
     */
    private int[] gradientColors;

    public ImageWithTapeGlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageWithTapeGlowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 设置颜色类型和颜色种类
     *
     * @param type  0 = 单色  1= 双色  2=多色
     * @param color 颜色序号
     */
    public void setColorVariety(int type, int color) {
        // Types 0 and 1 share the six single colours, and type 2 adds blends 6 to 17. An unmatched
        // type or colour leaves the previous stops in place, but the redraw still happens.
        switch (type) {
            case 0:
            case 1:
                //单色
                switch (color) {
                    case 0://红色;
                        gradientColors = new int[]{redColor, redColor, redColor, 0};
                        break;
                    case 1://黄色;
                        gradientColors = new int[]{yellowColor, yellowColor, yellowColor, 0};
                        break;
                    case 2://绿色;
                        gradientColors = new int[]{greenColor, greenColor, greenColor, 0};
                        break;
                    case 3://蓝色;
                        gradientColors = new int[]{blueColor, blueColor, blueColor, 0};
                        break;
                    case 4://紫色;
                        gradientColors = new int[]{purpleColor, purpleColor, purpleColor, 0};
                        break;
                    case 5://白色;
                        gradientColors = new int[]{whiteColor, whiteColor, whiteColor, 0};
                        break;
                }
                break;
            case 2:
                //多色
                switch (color) {
                    case 0://红色;
                        gradientColors = new int[]{redColor, redColor, redColor, 0};
                        break;
                    case 1://黄色;
                        gradientColors = new int[]{yellowColor, yellowColor, yellowColor, 0};
                        break;
                    case 2://绿色;
                        gradientColors = new int[]{greenColor, greenColor, greenColor, 0};
                        break;
                    case 3://蓝色;
                        gradientColors = new int[]{blueColor, blueColor, blueColor, 0};
                        break;
                    case 4://紫色;
                        gradientColors = new int[]{purpleColor, purpleColor, purpleColor, 0};
                        break;
                    case 5://白色;
                        gradientColors = new int[]{whiteColor, whiteColor, whiteColor, 0};
                        break;
                    case 6://红色/绿色;
                        gradientColors = new int[]{redColor, greenColor};
                        break;
                    case 7://蓝色/绿色;
                        gradientColors = new int[]{blueColor, greenColor};
                        break;
                    case 8://黄色/蓝色;
                        gradientColors = new int[]{yellowColor, blueColor};
                        break;
                    case 9://蓝色/紫色;
                        gradientColors = new int[]{blueColor, purpleColor};
                        break;
                    case 10://三色/红绿蓝;
                        // With five even stops, the doubled ends give solid red over the left
                        // quarter and solid blue over the right quarter, with green at the centre.
                        gradientColors = new int[]{redColor, redColor, greenColor, blueColor, blueColor};
                        break;
                    case 11://三色/黄蓝紫;
                        gradientColors = new int[]{yellowColor, yellowColor, blueColor, purpleColor, purpleColor};
                        break;
                    case 12://多色，统一使用同一组渐变
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        // Eight stops at multiples of 1/7 leave red solid at the far left and
                        // white solid over the last seventh on the right.
                        gradientColors = new int[]{redColor, redColor, yellowColor, greenColor, blueColor, purpleColor, whiteColor, whiteColor};
                        break;
                }
                break;
        }
        postInvalidate();
    }


    /**
     * 设置单色
     *
     * @param color
     */
    public void setGlowColor(int color) {
        // Any ARGB value works, and the trailing 0 is fully transparent, so the strip fades out
        // toward its right end.
        gradientColors = new int[]{color, color, color, 0};
        postInvalidate();
    }

    /**
     * 是否显示光效
     *
     * @param showGlow
     */
    public void setShowGlow(boolean showGlow) {
        this.showGlow = showGlow;
        postInvalidate();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        gradientColors = new int[]{blueColor, blueColor, blueColor, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showGlow) {
            // The gradient spans the full width even though the rectangle is inset. Example: width
            // 300 with a single colour is solid up to x = 200 and fades to transparent at x = 300,
            // while the rectangle covers x 10 to 290 and y 5 to height − 5.
            paint.setShader(new LinearGradient(0, 0, width, 0, gradientColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(10, 5, width - 10, height - 5, paint);
        }
        // Drawing the image afterwards keeps it above the strip.
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height stay zero until the first measure, and until then the rectangle drawn
        // in onDraw is empty.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
