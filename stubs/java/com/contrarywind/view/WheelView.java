// Stand-in for contrarywind WheelView (Android-PickerView): a scrolling item wheel; built on the aigestudio WheelPicker stand-in.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelView extends WheelPicker {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Settles the wheel on the nearest item, whatever moved it. */
    public void smoothScroll(ACTION action) {
        snapToNearest();
    }

    public final void onItemSelected() {
        reportSelected();
    }
}
