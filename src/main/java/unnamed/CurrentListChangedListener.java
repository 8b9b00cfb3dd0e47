/*
 * Single-method callback that receives both the previous and the current list, each marked
 * non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface CurrentListChangedListener<T> {
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
