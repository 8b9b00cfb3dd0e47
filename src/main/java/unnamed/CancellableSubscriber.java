package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.Emitter;
import io.reactivex.functions.Cancellable;
import io.reactivex.disposables.Disposable;

/**
 * Subscriber that ties resources from setCancellable or setDisposable to its own cancellation and
 * reports that cancellation through isCancelled.
 */
public interface CancellableSubscriber<T> extends Emitter<T> {

  /**
   * Set additional resource which should be cancelled along with this Subscriber.
   *
   * @param c resource to cancel
   */
  void setCancellable(@Nullable Cancellable c);

  /**
   * Set resource which should be disposed along with this Subscriber.
   *
   * @param s resource to dispose
   */
  void setDisposable(@Nullable Disposable s);

  /**
   * @return whether this Subscriber was cancelled
   */
  boolean isCancelled();

  /**
   * These overrides restate the Emitter callbacks and mark their values non-null.
   */
  @Override
  void onNext(@io.reactivex.annotations.NonNull T t);

  @Override
  void onError(@io.reactivex.annotations.NonNull Throwable t);

  @Override
  void onComplete();

  boolean tryOnError(@io.reactivex.annotations.NonNull Throwable t);

  /**
   * @return demand observed
   */
  long requested();

  /**
   * Returns a Subscriber that serializes calls to {@link #onNext}, {@link #onError} and
   * {@link #onComplete}.
   *
   * @return this with serialization or a new {@link CancellableSubscriber} that wraps this
   *     Subscriber and serializes.
   */
  @NonNull
  CancellableSubscriber<T> serialize();
}
