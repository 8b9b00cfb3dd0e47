// Stand-in for AwesomeSwitch (ss.anoop.awesomeswitch): a rounded on/off switch whose thumb slides on tap and that reports its state.
package ss.anoop.awesomeswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwesomeSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int animationDuration;
    private int backgroundColor, checkedBackgroundColor, checkedColor, uncheckedColor;
    private float innerPadding, radius;
    private boolean checked;
    /** 0 = thumb at the unchecked end, 1 = at the checked end. */
    private float fraction;
    private ValueAnimator animator;
    private Function1<? super Boolean, Unit> onCheckedListener;

    public AwesomeSwitch(Context context) {
        this(context, null);
    }

    public AwesomeSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwesomeSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AwesomeSwitch, defStyleAttr, 0);
        animationDuration = a.getInt(R.styleable.AwesomeSwitch_animationDuration, 200);
        backgroundColor = a.getColor(R.styleable.AwesomeSwitch_backgroundColor, Color.LTGRAY);
        checkedBackgroundColor = a.getColor(R.styleable.AwesomeSwitch_checkedBackgroundColor, 0xFF4CAF50);
        checkedColor = a.getColor(R.styleable.AwesomeSwitch_checkedColor, Color.WHITE);
        uncheckedColor = a.getColor(R.styleable.AwesomeSwitch_uncheckedColor, Color.WHITE);
        innerPadding = a.getDimension(R.styleable.AwesomeSwitch_innerPadding, 3 * density);
        radius = a.getDimension(R.styleable.AwesomeSwitch_radius, -1f);
        checked = a.getBoolean(R.styleable.AwesomeSwitch_isChecked, false);
        a.recycle();
        fraction = checked ? 1f : 0f;
        setClickable(true);
        setOnClickListener(null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(v -> {
            setChecked(!checked, true);
            if (l != null) l.onClick(v);
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    private void setChecked(boolean value, boolean animate) {
        if (checked == value) return;
        checked = value;
        if (animator != null) animator.cancel();
        if (animate && animationDuration > 0) {
            animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f).setDuration(animationDuration);
            animator.addUpdateListener(anim -> {
                fraction = (float) anim.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = checked ? 1f : 0f;
            invalidate();
        }
        if (onCheckedListener != null) onCheckedListener.invoke(checked);
    }

    public void setOnCheckedListener(Function1<? super Boolean, Unit> listener) {
        onCheckedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float corner = radius >= 0 ? radius : rect.height() / 2f;
        paint.setColor(checked ? checkedBackgroundColor : backgroundColor);
        canvas.drawRoundRect(rect, corner, corner, paint);
        float thumb = rect.height() - 2 * innerPadding;
        float left = rect.left + innerPadding + fraction * (rect.width() - 2 * innerPadding - thumb);
        RectF thumbRect = new RectF(left, rect.top + innerPadding, left + thumb, rect.top + innerPadding + thumb);
        float thumbCorner = Math.max(0f, corner - innerPadding);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        canvas.drawRoundRect(thumbRect, thumbCorner, thumbCorner, paint);
        if (!isEnabled()) canvas.drawColor(0x66000000);
    }
}
