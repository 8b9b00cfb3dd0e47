/*
 * Declares four no-argument hooks for start, stop, view destruction and destruction.
 */
package unnamed;

public interface FragmentLifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
