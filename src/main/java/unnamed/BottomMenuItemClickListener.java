/*
 * Click handler for one bottom menu item: a subclass puts the item's action in onClickMenuItem,
 * and onClick runs that action and then dismisses the fragment.
 */
package unnamed;

import android.view.View;

import soldafen.nginx.bottompopupmenu.BottomMenuFragment;
import soldafen.nginx.bottompopupmenu.MenuItem;

/**
 * What a tap on a bottom menu item does: the item's own action, then the menu closes.
 */
public abstract class BottomMenuItemClickListener implements View.OnClickListener {
    private final BottomMenuFragment bottomMenuFragment;
    private final MenuItem menuItem;

    public BottomMenuItemClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // The action runs first, while the menu is still showing; if it throws, dismiss is never
        // reached and the menu stays open.
        onClickMenuItem(v, menuItem);
        bottomMenuFragment.dismiss();
    }

    public abstract void onClickMenuItem(View v, MenuItem menuItem);
}
