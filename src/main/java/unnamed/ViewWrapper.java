package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Provides access to a {@link View}.
 */
public abstract class ViewWrapper {
    ViewWrapper() {}

    /**
     * Must never return null.
     */
    @NonNull
    public abstract View view();
}
