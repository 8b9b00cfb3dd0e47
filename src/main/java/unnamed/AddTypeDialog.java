package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * The older home screen's choice of what to add (HomeViewModel.showAddTypeDialog), in the theme
 * given; its callback takes the choice.
 */
public class AddTypeDialog extends Dialog {
    private final AddTypeCallback addTypeCallback;

    public AddTypeDialog(Activity activity, int themeResId, AddTypeCallback addTypeCallback) {
        super(activity, themeResId);
        this.addTypeCallback = addTypeCallback;
    }

    public interface AddTypeCallback {
    }
}
