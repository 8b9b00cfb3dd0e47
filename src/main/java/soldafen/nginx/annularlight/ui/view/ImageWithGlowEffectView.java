/*
 * Draws a coloured glow disc behind the image and reports which way a finger swiped around the
 * view's centre. The setters replace gradientColors and the colorful flag, then post a redraw.
 * onMeasure derives the centre and radii from the measured size. onDraw combines the two: it
 * paints a radial fade for a single colour or a blurred diagonal gradient for a blend, then draws
 * the image on top. Touch events collect points from down to up, and on release the first, middle
 * and last points decide the value passed to OnTouchDirectionListener.
 */
package soldafen.nginx.annularlight.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

public class ImageWithGlowEffectView extends AppCompatImageView {
    private boolean showGlow = true;//是否显示光效
    private boolean colorful = false;//是否彩色
    private int width, height;//控件的宽和高

    /**
     * Both values are replaced in onMeasure by amounts scaled to the height, so these starting
     * numbers only apply before the first measure.
     */
    private int glowWidth = 50;//光效宽度
    private int glowOffset = 20;//光效偏移

    private int redColor = Color.parseColor("#FF0000");//"红色";
    private int yellowColor = Color.parseColor("#FFFC00");//"黄色";
    private int greenColor = Color.parseColor("#00FF1E");//"绿色";
    private int blueColor = Color.parseColor("#00A8FF");//"蓝色";
    private int purpleColor = Color.parseColor("#F600FF");//"紫色";
    private int whiteColor = Color.parseColor("#FFFFFF");//"白色";

    private Paint paint;
    /**
     * The stops are spread evenly because onDraw passes null positions, so the single-colour form
     * [c, c, c, 0] stays solid for the first two thirds and fades to transparent over the last
     * third.
     */
    private int[] gradientColors;

    /**
     * Filled in by onMeasure and read by onDraw.
     */
    private int centerX, centerY;
    private int baseRadius;

    public ImageWithGlowEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageWithGlowEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 获取是否彩色
     *
     * @return
     */
    public boolean isColorful() {
        return colorful;
    }

    /**
     * 设置是否彩色
     *
     * @param isColor
     */
    public void setColorful(boolean isColor) {
        this.colorful = isColor;
    }

    /**
     * 设置颜色类型和颜色种类
     *
     * @param type  0 = 单色  1= 双色  2=多色
     * @param color 颜色序号
     */
    public void setColorVariety(int type, int color) {
        // Types 0 and 1 share one table of six single colours, and type 2 accepts the same six
        // plus 6 to 17 for blends. A number outside its table leaves gradientColors unchanged, but
        // the redraw still happens. Under type 0 or 1 colorful is cleared anyway, while under type
        // 2 it keeps its previous value.
        switch (type) {
            case 0:
            case 1:
                //单色
                colorful = false;
                switch (color) {
                    case 0://"红色";
                        gradientColors = new int[]{redColor, redColor, redColor, 0};
                        break;
                    case 1://"黄色";
                        gradientColors = new int[]{yellowColor, yellowColor, yellowColor, 0};
                        break;
                    case 2://"绿色";
                        gradientColors = new int[]{greenColor, greenColor, greenColor, 0};
                        break;
                    case 3://"蓝色";
                        gradientColors = new int[]{blueColor, blueColor, blueColor, 0};
                        break;
                    case 4://"紫色";
                        gradientColors = new int[]{purpleColor, purpleColor, purpleColor, 0};
                        break;
                    case 5://"白色";
                        gradientColors = new int[]{whiteColor, whiteColor, whiteColor, 0};
                        break;
                }
                break;
            case 2:
                //多色
                switch (color) {
                    case 0://"红色";
                        colorful = false;
                        gradientColors = new int[]{redColor, redColor, redColor, 0};
                        break;
                    case 1://"黄色";
                        colorful = false;
                        gradientColors = new int[]{yellowColor, yellowColor, yellowColor, 0};
                        break;
                    case 2://"绿色";
                        colorful = false;
                        gradientColors = new int[]{greenColor, greenColor, greenColor, 0};
                        break;
                    case 3://"蓝色";
                        colorful = false;
                        gradientColors = new int[]{blueColor, blueColor, blueColor, 0};
                        break;
                    case 4://"紫色";
                        colorful = false;
                        gradientColors = new int[]{purpleColor, purpleColor, purpleColor, 0};
                        break;
                    case 5://"白色";
                        colorful = false;
                        gradientColors = new int[]{whiteColor, whiteColor, whiteColor, 0};
                        break;
                    case 6://"红色/绿色";
                        colorful = true;
                        gradientColors = new int[]{redColor, greenColor};
                        break;
                    case 7://"蓝色/绿色";
                        colorful = true;
                        gradientColors = new int[]{blueColor, greenColor};
                        break;
                    case 8://"黄色/蓝色";
                        colorful = true;
                        gradientColors = new int[]{yellowColor, blueColor};
                        break;
                    case 9://"蓝色/紫色";
                        colorful = true;
                        gradientColors = new int[]{blueColor, purpleColor};
                        break;
                    case 10://"红绿蓝";
                        colorful = true;
                        // With five evenly spaced stops, doubling the end colours gives solid red
                        // over the first quarter and solid blue over the last quarter, with green
                        // at the midpoint.
                        gradientColors = new int[]{redColor, redColor, greenColor, blueColor, blueColor};
                        break;
                    case 11://"黄蓝紫";
                        colorful = true;
                        gradientColors = new int[]{yellowColor, yellowColor, blueColor, purpleColor, purpleColor};
                        break;
                    case 12://多色，统一使用同一组渐变
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        colorful = true;
                        // Eight stops sit at multiples of 1/7, so red is solid up to 1/7, white is
                        // solid from 6/7 to the end, and the other four colours blend in between.
                        gradientColors = new int[]{redColor, redColor, yellowColor, greenColor, blueColor, purpleColor, whiteColor, whiteColor};
                        break;
                }
                break;
        }
        // postInvalidate can be called from any thread, so these setters do not need to run on the
        // UI thread.
        postInvalidate();
    }

    /**
     * 设置单色
     *
     * @param color
     */
    public void setGlowColor(int color) {
        // Accepts any ARGB colour and always switches to the radial single-colour glow.
        gradientColors = new int[]{color, color, color, 0};
        colorful = false;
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
        // Default until a setter runs: a single blue drawn in radial mode, because colorful starts
        // false.
        gradientColors = new int[]{blueColor, blueColor, blueColor, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new shader is built on every draw from the current centre, radius and stops, so a
        // setter only has to change the fields and request a redraw.
        if (showGlow) {
            int curRadius;
            if (!colorful) {
                // Example: a 500 px tall view gives baseRadius 224 and glowWidth 26, so the fade
                // ends 250 px from the centre and stays solid up to about 167 px.
                curRadius = baseRadius + glowWidth;
                paint.setShader(new RadialGradient(centerX, centerY, curRadius, gradientColors, null, Shader.TileMode.CLAMP));
            } else {
                curRadius = baseRadius + glowOffset;
                // The gradient runs from the top-left corner to the bottom-right corner of the
                // view, so blend colours change along that diagonal of the disc; with height 500
                // the disc radius is 224 + 13 = 237.
                paint.setShader(new LinearGradient(0, 0, width, height, gradientColors, null, Shader.TileMode.CLAMP));
                // BlurMaskFilter is not applied on hardware-accelerated canvases, so the view
                // switches to a software layer before the 20 px blur is set.
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
            }
            canvas.drawCircle(centerX, centerY, curRadius, paint);
        }
        // Calling super after the circle places the image above the glow.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        centerX = width / 2;
        centerY = height / 2;
        // The disc covers 89.6% of the height, glowWidth is 5.2% of it and glowOffset is half of
        // that, with each cast truncating toward zero. 0.448 + 0.052 = 0.5, so the radial edge
        // reaches about half the height and touches the top and bottom.
        baseRadius = (int) (height * 0.896 / 2);
        glowWidth = (int) (height * 0.052);
        glowOffset = glowWidth / 2;
    }


    // 存储触摸点的坐标
    private ArrayList<Point> touchPoints = new ArrayList<>();
    private int downX, downY, upX, upY;
    private OnTouchDirectionListener touchDirectionListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view receiving the rest of a gesture once it
        // has taken ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoints.clear();
                downX = (int) event.getX();
                downY = (int) event.getY();
                touchPoints.add(new Point(downX, downY));
                break;
            case MotionEvent.ACTION_MOVE:
                touchPoints.add(new Point((int) event.getX(), (int) event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                touchPoints.add(new Point(upX, upY));
                // Fewer than three points, such as a tap with no move events, reports nothing to
                // the listener.
                if (touchPoints.size() >= 3) {
                    int dir = getDirection(touchPoints, new Point(width / 2, height / 2));
                    // When the middle sample lies more than 90° round from the start (cosine below
                    // zero), the sign from getDirection is inverted.
                    if (getCosAngle(touchPoints, new Point(width / 2, height / 2)) < 0)
                        dir = -dir;
                    // The listener receives 1 for a positive result and 0 otherwise: -1 is mapped
                    // to 0, and a zero cross product also stays 0.
                    if (dir == 1) {
                        dir = 1;
                        Log.e("ImageWithGlowEffectView", "onTouchEvent: 顺时针");
                    } else if (dir == -1) {
                        Log.e("ImageWithGlowEffectView", "onTouchEvent: 逆时针");
                        dir = 0;
                    }
                    if (touchDirectionListener != null) {
                        touchDirectionListener.onDirection(dir);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Cosine of the angle between the centre-to-start and centre-to-middle vectors, found as their
     * dot product over the product of their lengths. With five points the middle is index 2.
     */
    private double getCosAngle(ArrayList<Point> points, Point center) {
        Log.e("ImageWithGlowEffectView", "getAngle: center===>" + center.x + "/" + center.y);
        Point start = points.get(0);
        Point middle = points.get(points.size() / 2);

        Log.e("ImageWithGlowEffectView", "getAngle: start===>" + start.x + "/" + start.y);
        Log.e("ImageWithGlowEffectView", "getAngle: middle===>" + middle.x + "/" + middle.y);

        Point center2start = new Point(start.x - center.x, start.y - center.y);
        Point center2middle = new Point(middle.x - center.x, middle.y - center.y);

        double cosQ = (center2start.x * center2middle.x + center2start.y * center2middle.y)
                / (Math.sqrt(center2start.x * center2start.x + center2start.y * center2start.y)
                * Math.sqrt(center2middle.x * center2middle.x + center2middle.y * center2middle.y));
        Log.e("ImageWithGlowEffectView", "getAngle: cosQ ==> " + cosQ);
        return cosQ;
    }

    /**
     * Returns the sign of the 2D cross product of centre-to-start and centre-to-end. Because y
     * grows downward on screen, a positive value is a clockwise turn: centre (100,100), start
     * (200,100) and end (100,200) give 100·100 − 0·0 = 10000, so the result is 1.
     */
    private int getDirection(ArrayList<Point> points, Point center) {
        Point start = points.get(0);
        Point end = points.get(points.size() - 1);
        double crossProduct = (start.x - center.x) * (end.y - center.y) - (start.y - center.y) * (end.x - center.x);
        int direction;

        if (crossProduct < 0) {
            // 左边方向
            direction = -1;
        } else if (crossProduct > 0) {
            // 右边方向
            direction = 1;
        } else {
            // 方向不确定
            direction = 0;
        }
        return direction;
    }

    public void setOnTouchDirectionListener(ImageWithGlowEffectView.OnTouchDirectionListener listener) {
        this.touchDirectionListener = listener;
    }

    public interface OnTouchDirectionListener {
        void onDirection(int direction);
    }
}
