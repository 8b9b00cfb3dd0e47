/*
 * Serves as the abstract base for permission dialogs built on Android's Dialog. Subclasses supply
 * the permission names to request and the button views. The positive button and the permission
 * list are never null, while the negative button may be null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class PermissionDialog extends Dialog {

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Nullable
    public abstract View getNegativeButton();

    @NonNull
    public abstract View getPositiveButton();

    @NonNull
    public abstract List<String> getPermissionsToRequest();

}
