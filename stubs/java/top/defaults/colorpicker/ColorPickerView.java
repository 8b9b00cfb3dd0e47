// Stand-in for top.defaults ColorPickerView: a hue/saturation colour wheel that reports the picked colour to its observers.
package top.defaults.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends FrameLayout {
    /** Told of each touch on the picker, whether or not the wheel may move. */
    public interface ViewTouchListener {
        void getDown(float x, float y);

        void getUp();

        void getMOVE(float x, float y);
    }

    public final ColorWheelView colorWheelView;
    private final List<ColorObserver> observers = new ArrayList<>();
    private ViewTouchListener touchListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorWheelView = new ColorWheelView(context, this);
        addView(colorWheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setInitialColor(int color) {
        colorWheelView.setColor(color);
        notifyColor(colorWheelView.getColor(), false);
    }

    public void setViewTouchListener(ViewTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        colorWheelView.setEnabled(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null && isEnabled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.getDown(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchListener.getMOVE(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchListener.getUp();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    void notifyColor(int color, boolean fromUser) {
        for (ColorObserver observer : new ArrayList<>(observers)) observer.onColor(color, fromUser);
    }
}
