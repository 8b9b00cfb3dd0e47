package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Callback for a fragment being attached; it must be called on the main thread and both arguments
 * are non-null.
 */
public interface FragmentAttachListener {
    /**
     * @param fragmentManager the FragmentManager the fragment was attached to
     * @param fragment the attached fragment
     */
    @MainThread
    void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment);
}
