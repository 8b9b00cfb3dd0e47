/*
 * Binds a list of menu items into RecyclerView rows, each inflated from one menu_item layout. Each
 * row's background is chosen from the theme and from where the row sits in the list: a lone item,
 * the first, the middle and the last items each get their own selector drawable. The item list and
 * the theme live in fields that the two setters replace. The setters do not notify the adapter, so
 * the caller must trigger a refresh after using them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.bottompopupmenu.MenuItem;
import soldafen.nginx.bottompopupmenu.MenuItemViewHolder;
import soldafen.nginx.bottompopupmenu.R;

public class BottomMenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {

    private List<MenuItem> mMenuItems;

    /**
     * 0 selects the light drawables; any other value selects the dark ones.
     */
    private int themeStyle;

    public BottomMenuAdapter(List<MenuItem> items,int themeStyle) {
        this.mMenuItems = items;
        this.themeStyle = themeStyle;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        if (mMenuItems != null) {
            return mMenuItems.size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        holder.setMenuItem(mMenuItems.get(position),themeStyle);

        // With three items, position 0 gets the top selector, 1 the middle and 2 the bottom. With
        // exactly one item, that item gets the single-button selector instead of top or bottom.
        if (mMenuItems.size() == 1) {
            holder.setBackgroundResource(themeStyle == 0?R.drawable.light_bottom_menu_btn_selector:R.drawable.dark_bottom_menu_btn_selector);
        } else if (position == 0) {
            holder.setBackgroundResource(themeStyle == 0?R.drawable.light_bottom_menu_top_btn_selector:R.drawable.dark_bottom_menu_top_btn_selector);
        } else if (position < mMenuItems.size()-1) {
            holder.setBackgroundResource(themeStyle == 0?R.drawable.light_bottom_menu_mid_btn_selector:R.drawable.dark_bottom_menu_mid_btn_selector);
        } else {
            holder.setBackgroundResource(themeStyle == 0?R.drawable.light_bottom_menu_bottom_btn_selector:R.drawable.dark_bottom_menu_bottom_btn_selector);
        }

    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuItemViewHolder(view);
    }

    public void setMenuItemList(List<MenuItem> menuItemList) {
        this.mMenuItems = menuItemList;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

}
