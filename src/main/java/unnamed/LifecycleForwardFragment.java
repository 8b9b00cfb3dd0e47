/*
 * Each override calls super first, so the listener sees onStart, onStop, onDestroyView and
 * onDestroy only after the Fragment has handled them; onStart and onDestroy also write a debug log
 * line.
 */
package unnamed;

import androidx.fragment.app.Fragment;

//在Fragment生命周期中，把生命周期回调转发给监听器
public class LifecycleForwardFragment extends Fragment {
    FragmentLifecycleCallbacks lifecycleListener;

    /**
     * Holds one listener at a time; a later call replaces it, and null turns every relay into a
     * no-op.
     */
    public void setFragmentLifecycle(FragmentLifecycleCallbacks listener) {
        this.lifecycleListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy: ");
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("onStart: ");
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }
}
