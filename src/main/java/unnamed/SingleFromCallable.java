/*
 * Maybe that runs the callable once for each subscriber, at subscribe time. A non-null result goes
 * to onSuccess, a null result to onComplete, and a thrown exception to onError. Because it also
 * implements Callable, call() gets the value directly.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

// Wraps a Callable as a Maybe
public final class SingleFromCallable<T> extends Maybe<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> s) {
        Disposable d = io.reactivex.disposables.Disposables.empty();
        s.onSubscribe(d);
        // A subscriber that disposes inside onSubscribe stops the callable from running at all.
        if (!d.isDisposed()) {
            T t;
            try {
                t = callable.call();
            } catch (Throwable e) {
                // Fatal errors are rethrown. If the subscriber disposed during the call, the error
                // goes to RxJavaPlugins.onError instead of the observer.
                Exceptions.throwIfFatal(e);
                if (!d.isDisposed()) {
                    s.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }
            // Disposal during the call suppresses both success and completion.
            if (!d.isDisposed()) {
                if (t == null) {
                    s.onComplete();
                } else {
                    s.onSuccess(t);
                }
            }
        }
    }

    @Override public T call() throws Exception {
        // call() skips the disposal checks and hands exceptions and null results straight to the
        // caller.
        return this.callable.call();
    }
}
