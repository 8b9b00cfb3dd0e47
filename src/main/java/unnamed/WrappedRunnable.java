package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Lets a wrapper expose the runnable it wraps.
 */
public interface WrappedRunnable {
  /**
   * @return the wrapped runnable.
   */
  @NonNull
  Runnable getWrappedRunnable();
}
