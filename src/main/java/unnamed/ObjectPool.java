/*
 * Pool contract: acquire may return null, and release returns a boolean result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ObjectPool<T> {
    @Nullable
    T acquire();

    boolean release(@NonNull T instance);
}
