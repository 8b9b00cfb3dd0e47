/*
 * Callbacks for building a menu and handling item selection, with optional hooks for when the menu
 * is prepared or closed; both hooks do nothing by default.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuCallbacks {
    void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

    default void onPrepareMenu(@NonNull Menu menu) {
        // Empty by default.
    }

    boolean onMenuItemSelected(@NonNull MenuItem menuItem);

    default void onMenuClosed(@NonNull Menu menu) {
        // Empty by default.
    }
}
