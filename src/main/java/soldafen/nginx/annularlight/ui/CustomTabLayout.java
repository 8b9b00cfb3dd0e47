/*
 * Tabs are plain TextViews that setItemNames builds, from the constructor's android:entries or
 * from callers, and setDefSelect highlights one by position. select keeps the chosen index across
 * rebuilds and isClick gates clicks; a click selects its tab first and then reports it.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs, one selected at a time; a click selects the tab and reports its position.
 */
public class CustomTabLayout extends LinearLayout {

    public interface TabClickListener {
        void onTabClick(int position);
    }

    private TabClickListener listener;
    private boolean isClick = true;
    private int select;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // the tabs a layout names (android:entries), as setItemNames gives them
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        // Without an entries attribute the row stays empty until setItemNames is called.
        if (entries != null) {
            String[] names = new String[entries.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = entries[i].toString();
            }
            setItemNames(names);
        }
    }

    public void setItemNames(String[] names) {
        // Old tabs are dropped, so the names replace rather than extend the row.
        removeAllViews();
        for (int i = 0; i < names.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                // With clicks off a tap neither moves the highlight nor reaches the listener.
                if (!isClick) {
                    return;
                }
                setDefSelect(position);
                if (listener != null) {
                    listener.onTabClick(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the last selection to the new tabs; e.g. select 2 with only two new names
        // highlights none.
        setDefSelect(select);
    }

    /**
     * Changes only the look and select, never calling the listener. Every child is cast to
     * TextView, which holds while setItemNames adds them all.
     */
    public void setDefSelect(int position) {
        select = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(i == position);
            item.setTextColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setOnCustomTabClickListener(TabClickListener listener) {
        this.listener = listener;
    }
}
