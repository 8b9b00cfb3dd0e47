package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;

/**
 * Implemented by classes that can provide a {@link ViewModelStore}.
 */
public interface ViewModelStoreHolder {

    /**
     * @return the {@link ViewModelStore} provided by this object.
     */
    @NonNull
    ViewModelStore getViewModelStore();
}
