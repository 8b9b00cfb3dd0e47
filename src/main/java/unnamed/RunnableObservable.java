/*
 * Builds a Maybe that runs its Runnable once for each subscriber and signals only completion or
 * error, never a value. call() runs the task directly and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Wraps a Runnable instance and runs it for each individual observer.
 *
 */
public final class RunnableObservable<T> extends Maybe<T> implements Callable<T> {

    final Runnable task;

    public RunnableObservable(Runnable task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Disposable d = io.reactivex.disposables.Disposables.empty();
        // onSubscribe comes first so the observer can dispose before the task runs; each later
        // isDisposed check then suppresses signals after disposal.
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                task.run();
            } catch (Throwable ex) {
                // Fatal errors are rethrown here instead of reaching onError, and the return below
                // skips onComplete after any failure.
                Exceptions.throwIfFatal(ex);
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    // A failure after disposal goes to RxJavaPlugins, because the observer no
                    // longer accepts events.
                    RxJavaPlugins.onError(ex);
                }
                return;
            }
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }

    @Override
    public T call() throws Exception {
        task.run();
        return null;
    }
}
