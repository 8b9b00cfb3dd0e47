/*
 * Keeps one lifecycle callback per activity, registered under a fixed key on the Play services
 * lifecycle fragment. On each stop it cancels every listener that is still alive and empties its
 * list. Listeners are held through weak references, so adding one does not keep it from being
 * collected.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class TaskOnStopCallback extends LifecycleCallback {
  private final List listeners;

  private TaskOnStopCallback(LifecycleFragment fragment) {
    super(fragment);
    this.listeners = new ArrayList();
    // Because the constructor registers the instance, getOrCreate finds this same instance on the
    // next lookup.
    mLifecycleFragment.addCallback("TaskOnStopCallback", this);
  }

  public static TaskOnStopCallback getOrCreate(Activity activity) {
    LifecycleFragment fragment = getFragment(activity);

    // Holding the fragment's lock across both the lookup and the creation stops two threads from
    // each registering a callback.
    synchronized (fragment) {
      TaskOnStopCallback resultCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
      if (resultCallback == null) {
        resultCallback = new TaskOnStopCallback(fragment);
      }

      return resultCallback;
    }
  }

  @Override
  @MainThread
  public final void onStop() {
    synchronized (this.listeners) {
      for (WeakReference reference : (List<WeakReference>) this.listeners) {
        CancellableListener listener = (CancellableListener) reference.get();
        if (listener != null) {
          listener.cancel();
        }
      }

      this.listeners.clear();
    }
  }

  public final void addListener(CancellableListener listener) {
    synchronized (this.listeners) {
      this.listeners.add(new WeakReference(listener));
    }
  }
}
