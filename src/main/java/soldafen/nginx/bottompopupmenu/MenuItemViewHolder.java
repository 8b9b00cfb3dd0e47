/*
 * Binds one menu item into a recycled row view, writing text, colour, icon and tap listener on
 * every bind so nothing from an earlier item is left behind.
 */
package soldafen.nginx.bottompopupmenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the bottom popup menu (layout menu_item): the item's icon left of its text, in its
 * colour; a tap runs the item's listener.
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView menuText;

    public MenuItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up once here so each bind skips the search.
        menuText = itemView.findViewById(R.id.menu_item_text);
    }

    public void setMenuItem(MenuItem menuItem, int themeStyle) {
        menuText.setText(menuItem.getText());
        menuText.setTextColor(menuItem.getTextColor());
        // The icon goes left of the text at its own size, and id 0 shows none.
        menuText.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIconId(), 0, 0, 0);
        itemView.setOnClickListener(menuItem.getMenuItemOnClickListener());
    }

    public void setBackgroundResource(int resId) {
        itemView.setBackgroundResource(resId);
    }
}
