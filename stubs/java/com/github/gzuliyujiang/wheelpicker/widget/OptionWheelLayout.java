// Stand-in for AndroidPicker's OptionWheelLayout: a layout holding one option wheel.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class OptionWheelLayout extends LinearLayout {
    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // A bare platform NumberPicker with no options stands in for AndroidPicker's own wheel
        // view and label.
        addView(new NumberPicker(context));
    }
}
