package unnamed;


import androidx.activity.result.contract.ActivityResultContract;
import android.annotation.SuppressLint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Launches requests described by an {@link ActivityResultContract}.
 *
 * @param <I> the type of the input required to launch
 */
public abstract class ActivityResultLauncher<I> {

    /**
     * Launches with no activity options.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        launch(input, null);
    }

    /**
     * The input may be null if the contract accepts null.
     */
    public abstract void launch(@SuppressLint("UnknownNullness") I input,
            @Nullable ActivityOptionsCompat options);

    /**
     * After this call the launcher must not be used to launch again.
     */
    @MainThread
    public abstract void unregister();

    @NonNull
    public abstract ActivityResultContract<I, ?> getContract();
}
