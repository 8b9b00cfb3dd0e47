/*
 * Wraps a Callable as a Single. Each subscription gives the observer a fresh disposable and runs
 * the callable on the subscribing thread. It then reports the value or the thrown error, unless
 * the observer disposed in between.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallableSingle<T> extends Single<T> {
    final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    protected void subscribeActual(SingleObserver<? super T> observer) {
        Disposable d = io.reactivex.disposables.Disposables.empty();
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            Object value;
            try {
                // A null result raises NullPointerException here and is delivered through onError
                // like any other failure.
                value = ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                if (!d.isDisposed()) {
                    observer.onError(e);
                } else {
                    // A disposed observer may not receive signals, so the error goes to the global
                    // RxJavaPlugins handler instead of being dropped.
                    RxJavaPlugins.onError(e);
                }
                return;
            }
            if (!d.isDisposed()) {
                observer.onSuccess((T) value);
            }
        }
    }
}
