package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives hover enter and exit events for menu items. Visibility is restricted to the library
 * group prefix.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuHoverListener {
    /**
     * Called when an item is no longer hovered over.
     *
     * @param menu The current menu.
     * @param item The item no longer hovered over.
     */
    void onItemHoverExit(@NonNull MenuBuilder menu, @NonNull MenuItem item);

    /**
     * Called when an item is hovered over.
     *
     * @param menu The current menu.
     * @param item The hovered item.
     */
    void onItemHoverEnter(@NonNull MenuBuilder menu, @NonNull MenuItem item);
}
