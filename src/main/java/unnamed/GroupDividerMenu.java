/*
 * Menu subtype, limited to the library group, that redeclares setGroupDividerEnabled so
 * implementers must provide it.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface GroupDividerMenu extends Menu {
    @Override
    void setGroupDividerEnabled(boolean enabled);
}
