/*
 * Adapts the app's RangeSeekBarListener to jaygoo's OnRangeChangedListener, handing over this
 * subclass instead of the library-typed view argument in all three callbacks.
 */
package soldafen.nginx.annularlight.ui.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;

import com.jaygoo.widget.OnRangeChangedListener;

import unnamed.RangeSeekBarListener;

/**
 * The app's seek bar over jaygoo's RangeSeekBar: its listener (RangeSeekBarListener) is told of
 * changes with this bar.
 */
public class RangeSeekBar extends com.jaygoo.widget.RangeSeekBar {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null clears the library listener.
     */
    public void setOnRangeChangedListener(RangeSeekBarListener listener) {
        // The conditional has type OnRangeChangedListener, so this calls the library's overload
        // and does not recurse into this method.
        setOnRangeChangedListener(listener == null ? null : new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(com.jaygoo.widget.RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // RangeSeekBar.this is the same object as view, typed as this subclass for the app
                // listener.
                listener.onRangeChanged(RangeSeekBar.this, leftValue, rightValue, isFromUser);
            }

            @Override
            public void onStartTrackingTouch(com.jaygoo.widget.RangeSeekBar view, boolean isLeft) {
                listener.onStartTrackingTouch(RangeSeekBar.this, isLeft);
            }

            @Override
            public void onStopTrackingTouch(com.jaygoo.widget.RangeSeekBar view, boolean isLeft) {
                listener.onStopTrackingTouch(RangeSeekBar.this, isLeft);
            }
        });
    }
}
