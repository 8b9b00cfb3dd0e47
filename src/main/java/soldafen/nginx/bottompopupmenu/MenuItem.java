/*
 * Holds the data for one menu row, which the row view reads each time it is bound; the setters
 * store values without checks.
 */
package soldafen.nginx.bottompopupmenu;

import android.view.View;

/**
 * One row of the bottom popup menu: its text and text colour, an icon (0 for none) and what a tap
 * on it does.
 */
public class MenuItem {
    private String text;
    /**
     * Opaque black in ARGB, used when no colour is set.
     */
    private int textColor = 0xFF000000;
    /**
     * Drawable resource id; 0, the default, puts no icon on the row.
     */
    private int iconId;
    private View.OnClickListener menuItemOnClickListener;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public View.OnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }

    public void setMenuItemOnClickListener(View.OnClickListener menuItemOnClickListener) {
        this.menuItemOnClickListener = menuItemOnClickListener;
    }
}
