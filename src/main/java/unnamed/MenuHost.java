/*
 * Declares how menu providers are added: plain, with a lifecycle owner, or with an owner and a
 * lifecycle state. Providers can also be removed, and the menu invalidated.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

public interface MenuHost {
    void addMenuProvider(@NonNull MenuProvider provider);

    void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner lifecycleOwner);

    @SuppressLint({"LambdaLast"})
    void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.State state);

    void invalidateMenu();

    void removeMenuProvider(@NonNull MenuProvider provider);
}
