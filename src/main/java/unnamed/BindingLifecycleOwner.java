/*
 * Narrows getLifecycle to return a LifecycleRegistry, so callers can drive lifecycle events
 * directly.
 */
package unnamed;


import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface BindingLifecycleOwner extends LifecycleOwner {
    @Override
    @NonNull
    LifecycleRegistry getLifecycle();
}
