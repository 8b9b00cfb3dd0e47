/*
 * Draws a hue and saturation wheel: hue goes round the centre, saturation rises from white at the
 * centre to full at the rim, and a ring marks the chosen point. onSizeChanged must run before
 * drawing, since it sizes the wheel, renders it into a bitmap, places the dot from the stored hsv
 * and builds the three label paths. Dragging inside the wheel moves the dot, rewrites hsv and
 * currentColor, and schedules delayed listener callbacks through the WeakHandler. setDotPoint and
 * setV set the colour from outside, and the G, B and R labels show the channels of currentColor.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.youth.banner.WeakHandler;

import com.blankj.utilcode.util.ConvertUtils;

public class ColorPicker extends View {
    /**
     * Shared by every posted updater run; it counts notifications and is reset to 0 after the
     * second one.
     */
    int pulseCount;
    private WeakHandler handler = new WeakHandler();
    private WheelColorListener listener;
    private Paint wheelPaint, textPaint;
    private Paint dotPaint;
    private int wheelRadius;
    private Rect bounds;
    private Bitmap wheelBitmap;
    private Point center;
    private float dotX, dotY;
    /**
     * Hue in degrees, saturation from 0 to 1, then value; this array is also what the listener
     * receives.
     */
    private float[] hsv = {0f, 1f, 1f};
    private int currentColor;
    private Path greenPath, bluePath, redPath;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initialize variables
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor("#707070"));
        dotPaint.setStrokeWidth(5);
        dotPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#707070"));
        textPaint.setTextSize(30);

        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        center = new Point();
        greenPath = new Path();
        bluePath = new Path();
        redPath = new Path();
    }

    /**
     * Rebuild the wheel bitmap
     */
    private Bitmap createColorWheelBitmap(int width, int height) {
        // Creating a new empty bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Get colors around the center of the circle/wheel by 30 or 12 colors
        int[] colors = new int[13];
        int index = 0;
        float[] hsv = new float[]{0f, 1f, 1f};
        for (int i = 0; i < 13; i++) {
            // % binds before -, so hues run 360, 330, 300 … 30, 360 in 30° steps. SweepGradient
            // sweeps clockwise on screen, so hue rises counterclockwise, matching the angle
            // onTouchEvent computes; the last entry repeats the first to close the circle.
            hsv[0] = (360 - i * 30 % 360);
            colors[index++] = Color.HSVToColor(hsv);
        }
        colors[12] = colors[0];

        // SweepGradient() Parameters:
        // cx: The x-coordinate of the center,
        // cy: The y-coordinate of the center,
        // colors: The colors to be distributed between around the center. There
        // must be at least 2 colors in the array,
        // positions: May be null. The relative position of
        // each corresponding color in the colors array, beginning with 0 and
        // ending with 1.0.
        SweepGradient s1 = new SweepGradient((float) (width / 2),
                (float) (height / 2), colors, null);
        // Opaque white at the centre fading to fully transparent white at wheelRadius; drawn over
        // the sweep, it lowers saturation towards the centre.
        RadialGradient s2 = new RadialGradient((float) (width / 2),
                (float) (height / 2), wheelRadius, -1, 0xFFFFFF, Shader.TileMode.CLAMP);
        ComposeShader shader = new ComposeShader(s1, s2, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(shader);

        // Create a new canvas to work on that bitmap
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle((float) (width / 2), (float) (height / 2), wheelRadius, wheelPaint);
        return bitmap; // Returns the bitmap
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(wheelBitmap, bounds.left, bounds.top, null);
        canvas.drawCircle(dotX, dotY, 20, dotPaint);
        canvas.drawPath(greenPath, dotPaint);
        canvas.drawPath(bluePath, dotPaint);
        canvas.drawPath(redPath, dotPaint);
        canvas.drawTextOnPath("G:" + Color.green(currentColor), greenPath, ConvertUtils.px2dp(70f) + 20, -10, textPaint);
        canvas.drawTextOnPath("B:" + Color.blue(currentColor), bluePath, 10, 30, textPaint);
        canvas.drawTextOnPath("R:" + Color.red(currentColor), redPath, ConvertUtils.px2dp(70f) + 20, 30, textPaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        // Update center
        center.x = width / 2;
        center.y = height / 2;
        // Update wheel radius
        wheelRadius = (int) (width * 0.45f);
        // The dot is placed where the stored hue and saturation map on the wheel.
        float hd = (float) Math.toRadians(-hsv[0]);
        float radius = hsv[1] * wheelRadius;
        dotX = (float) (center.x + Math.cos(hd) * radius);
        dotY = (float) (center.y + Math.sin(hd) * radius);
        // Update bounds
        bounds = new Rect(center.x - wheelRadius, center.y - wheelRadius, center.x + wheelRadius, center.y + wheelRadius);
        // Rebuild wheel bitmap
        wheelBitmap = createColorWheelBitmap(wheelRadius * 2, wheelRadius * 2);

        // Label paths start 30 px2dp beyond the rim at screen angles 300°, 140° and 50° (up-right,
        // down-left, down-right) and bend outward from there.
        float angle = (float) Math.toRadians(300);
        float startX = (float) (center.x + Math.cos(angle) * (wheelRadius + ConvertUtils.px2dp(30f)));
        float startY = (float) (center.y + Math.sin(angle) * (wheelRadius + ConvertUtils.px2dp(30f)));
        greenPath.moveTo(startX, startY);
        greenPath.lineTo(ConvertUtils.px2dp(70f) + startX, startY - ConvertUtils.px2dp(90f));
        greenPath.lineTo(startX + ConvertUtils.px2dp(320f), startY - ConvertUtils.px2dp(90f));

        angle = (float) Math.toRadians(140);
        startX = (float) (center.x + Math.cos(angle) * (wheelRadius + ConvertUtils.px2dp(30f)));
        startY = (float) (center.y + Math.sin(angle) * (wheelRadius + ConvertUtils.px2dp(30f)));
        bluePath.moveTo(startX - ConvertUtils.px2dp(320f), ConvertUtils.px2dp(90f) + startY);
        bluePath.lineTo(startX - ConvertUtils.px2dp(70f), ConvertUtils.px2dp(90f) + startY);
        bluePath.lineTo(startX, startY);

        angle = (float) Math.toRadians(50);
        startX = (float) (center.x + Math.cos(angle) * (wheelRadius + ConvertUtils.px2dp(30f)));
        startY = (float) (center.y + Math.sin(angle) * (wheelRadius + ConvertUtils.px2dp(30f)));
        redPath.moveTo(startX, startY);
        redPath.lineTo(ConvertUtils.px2dp(70f) + startX, ConvertUtils.px2dp(90f) + startY);
        redPath.lineTo(startX + ConvertUtils.px2dp(320f), startY + ConvertUtils.px2dp(90f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        int dx = x - center.x, dy = y - center.y;
        double distToCenter = Math.sqrt(dx * dx + dy * dy);

        // Only ACTION_MOVE inside the wheel is handled, so a tap without movement or a drag past
        // the rim leaves the colour unchanged; returning true keeps the move events coming.
        if (event.getAction() == MotionEvent.ACTION_MOVE && distToCenter <= wheelRadius) {
            dotX = x;
            dotY = y;

            // hsv and currentColor change only when a listener is set; without one the dot moves
            // but the colour stays.
            if (listener != null) {
                // Both branches give the counterclockwise angle from the right-hand axis in 0 to
                // 360: above the centre atan2(−dy, dx) gives 0 to 180; below it, e.g. dx = 0 and
                // dy = 10, atan2(10, 0) + 180 = 270.
                if (dy <= 0) {
                    hsv[0] = (float) Math.toDegrees(Math.atan2(-dy, dx));
                } else {
                    hsv[0] = (float) (Math.toDegrees(Math.atan2(dy, -dx)) + 180);
                }
                hsv[1] = (float) (distToCenter / wheelRadius);
                // Values just under the rim snap to full saturation.
                if (hsv[1] > 0.99f) {
                    hsv[1] = 1.0f;
                }
                currentColor = Color.HSVToColor(hsv);
                // Each move posts a new updater run 100 ms later.
                handler.postDelayed(updater, 100);
            }
            postInvalidate();
        }
        return true;
    }

    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            // A run notifies the listener and reposts itself while pulseCount is below 2, then
            // resets it; one chain alone gives callbacks 100 and 200 ms after the move and ends at
            // 300 ms. Chains from several moves share the counter.
            if (pulseCount < 2) {
                listener.onWheelColorChangle(hsv);
                pulseCount++;
                handler.postDelayed(this, 100);
            } else {
                pulseCount = 0;
            }
        }
    };

    public void setOnRoundnessWheelColorChangerListener(WheelColorListener l) {
        this.listener = l;
    }

    public void setDotPoint(float[] hsv) {
        // Keeps the caller's array itself, so later touches and setV write into it. The dot uses
        // the same mapping as onSizeChanged; before the first size change wheelRadius is 0 and the
        // dot sits on the centre point.
        this.hsv = hsv;
        float hd = (float) Math.toRadians(-hsv[0]);
        float radius = hsv[1] * wheelRadius;
        dotX = (float) (center.x + Math.cos(hd) * radius);
        dotY = (float) (center.y + Math.sin(hd) * radius);
        currentColor = Color.HSVToColor(hsv);
        postInvalidate();
    }

    public void setV(float v) {
        // Only stores the value component; currentColor and the display change at the next touch
        // or setDotPoint.
        this.hsv[2] = v;
    }

    public interface WheelColorListener {
        /**
         * Receives the hsv array held by the picker itself.
         */
        void onWheelColorChangle(float[] hsv);
    }
}
