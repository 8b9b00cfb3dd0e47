/*
 * Declares how to register an activity result contract with a callback and get back a launcher
 * typed by the contract's input. The two overloads differ only in whether the caller supplies the
 * registry.
 */
package unnamed;


import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultRegistry;
import androidx.annotation.NonNull;

public interface ActivityResultCaller {
    /**
     * Registers against the registry passed in. The overload below takes none, so which registry
     * it uses is left to the implementing class.
     */
    @NonNull
    <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> activityResultContract, @NonNull ActivityResultRegistry activityResultRegistry, @NonNull ActivityResultCallback<O> activityResultCallback);

    @NonNull
    <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> activityResultContract, @NonNull ActivityResultCallback<O> activityResultCallback);
}
