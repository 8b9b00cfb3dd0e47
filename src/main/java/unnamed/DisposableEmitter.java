/*
 * Declares an emitter contract that can attach a Disposable or Cancellable resource, end the
 * stream with an error or with completion, and report whether it has been disposed.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface DisposableEmitter {
    void setDisposable(@Nullable Disposable disposable);

    void setCancellable(@Nullable Cancellable cancellable);

    void onError(@NonNull Throwable throwable);

    boolean tryOnError(@NonNull Throwable throwable);

    void onComplete();

    boolean isDisposed();
}
