// Stand-in for AndroidPicker's TimeWheelLayout: hour, minute and second wheels (plus AM/PM when the device uses 12-hour time).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimeWheelLayout extends LinearLayout {
    private final boolean hour12Mode;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hour12Mode = !DateFormat.is24HourFormat(context);
        // These wheels are platform NumberPickers, not AndroidPicker's own wheel views, and
        // whether the hour runs 1–12 or 0–23 follows the device's clock setting.
        addView(wheel(hour12Mode ? 1 : 0, hour12Mode ? 12 : 23));
        addView(wheel(0, 59));
        addView(wheel(0, 59));
        if (hour12Mode) {
            NumberPicker amPm = wheel(0, 1);
            amPm.setDisplayedValues(new String[]{"AM", "PM"});
            addView(amPm);
        }
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(value -> (value < 10 ? "0" : "") + value);
        return picker;
    }

    public boolean isHour12Mode() {
        return hour12Mode;
    }
}
