package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Listener for monitoring events about when the current selection has changed.
 *
 * @param <S> the selection type.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class SelectionListener<S> {

    /**
     * Called when the selection is incomplete. Does nothing by default.
     */
    public void onIncompleteSelectionChanged() {}

    /**
     * Called with the new selection after it changes; the value is never null.
     */
    public abstract void onSelectionChanged(@NonNull S input);
}
