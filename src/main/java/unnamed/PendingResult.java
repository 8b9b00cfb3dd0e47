package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

/**
 * Represents an asynchronous call that provides a {@link Result} when the call is complete.
 */
public abstract class PendingResult<R extends Result> {
  /**
   * Listener that can be registered with {@link PendingResult#addStatusListener(StatusListener)}.
   */
  @KeepForSdk
  public interface StatusListener {
    /** Called when the pending result is completed. */
    @KeepForSdk
    void onComplete(@NonNull Status status);
  }

  /**
   * Registers a status listener. Not supported by this class.
   *
   * @param statusListener the status listener
   */
  @KeepForSdk
  public void addStatusListener(@NonNull StatusListener statusListener) {
    // Callers must not rely on status listeners here. This base version always throws
    // UnsupportedOperationException, so only a subclass that overrides it can accept one.
    throw new UnsupportedOperationException();
  }

  /** Sets result callback to be delivered when this pending result has been completed. */
  public abstract void setResultCallback(@NonNull ResultCallback<? super R> resultCallback);

  /** Sets result callback to be delivered when this pending result has been completed, with a timeout. */
  public abstract void setResultCallback(
      @NonNull ResultCallback<? super R> resultCallback, long time, @NonNull TimeUnit timeUnit);

  /** Waits at most the given time for the {@link Result} of this {@link PendingResult}. */
  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract R await(long time, @NonNull TimeUnit timeUnit);

  /** Waits for the {@link Result} of this {@link PendingResult} to be delivered. */
  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract R await();

  /** Cancels the request which would result in this {@link PendingResult} to return. */
  public abstract void cancel();

  /** Returns true if the {@link PendingResult} has been canceled. */
  public abstract boolean isCanceled();

  /** Chains a transformation of this pending result. Not supported by this class. */
  @NonNull
  public <S extends Result> TransformedResult<S> then(@NonNull ResultTransform<? super R, ? extends S> resultTransform) {
    // Always throws in this base class, so chaining a transform works only where a subclass
    // overrides this method.
    throw new UnsupportedOperationException();
  }
}
