// Stand-in for top.defaults ColorPickerView's ColorWheelView: draws the hue (angle) / saturation (radius) wheel and its selector, and moves the selector on touch.
package top.defaults.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ColorWheelView extends View {
    /** Touch state of the wheel. */
    public static class ColorWheelPalette {
        /** False while a finger is on the wheel: colours set in code then leave the selector alone. */
        public boolean acceptsColorUpdates = true;
        boolean canMove = true;

        public void setMove(boolean canMove) {
            this.canMove = canMove;
        }
    }

    /** The selector ring drawn at the current colour. */
    public static class ColorWheelSelector {
        private final View owner;
        int fillColor = Color.WHITE;

        ColorWheelSelector(View owner) {
            this.owner = owner;
        }

        public void setWheelSelectorColor(int color) {
            fillColor = color;
            owner.invalidate();
        }
    }

    public final ColorWheelPalette palette = new ColorWheelPalette();
    public final ColorWheelSelector selector = new ColorWheelSelector(this);
    private final ColorPickerView picker;
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private float cx, cy, radius;

    ColorWheelView(Context context, ColorPickerView picker) {
        super(context);
        this.picker = picker;
        selectorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color) {
        if (!palette.acceptsColorUpdates) return;
        float[] next = new float[3];
        Color.colorToHSV(color, next);
        hsv[0] = next[0];
        hsv[1] = next[1];
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cx = w / 2f;
        cy = h / 2f;
        radius = Math.max(1f, Math.min(w, h) / 2f - selectorRadius());
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{(360f - i * 30f) % 360f, 1f, 1f});
        huePaint.setShader(new SweepGradient(cx, cy, hues, null));
        saturationPaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    private float selectorRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(cx, cy, radius, huePaint);
        canvas.drawCircle(cx, cy, radius, saturationPaint);
        double angle = Math.toRadians(-hsv[0]);
        float x = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float y = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        selectorPaint.setStyle(Paint.Style.FILL);
        selectorPaint.setColor(selector.fillColor);
        canvas.drawCircle(x, y, selectorRadius(), selectorPaint);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setColor(isEnabled() ? Color.WHITE : Color.GRAY);
        canvas.drawCircle(x, y, selectorRadius(), selectorPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !palette.canMove) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float dx = event.getX() - cx, dy = event.getY() - cy;
            hsv[0] = (float) ((Math.toDegrees(-Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
            invalidate();
            picker.notifyColor(getColor(), true);
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }
}
