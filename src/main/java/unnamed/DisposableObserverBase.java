/*
 * Base observer whose subscription can be disposed from outside. The upstream Disposable is stored
 * once, and onStart runs after that first store. Both dispose and isDisposed act on the same
 * stored reference.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // setOnce refuses a second Disposable and disposes it, so onStart runs at most once per
        // observer.
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    protected void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public abstract void onComplete();

    @Override
    public abstract void onError(@NonNull Throwable e);

    @Override
    public abstract void onNext(@NonNull T t);
}
