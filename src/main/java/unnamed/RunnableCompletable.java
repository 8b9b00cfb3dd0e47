/*
 * Runs a ThrowingRunnable synchronously as an RxJava Completable on every subscription, completing
 * when it returns and signalling an error when it throws.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class RunnableCompletable
        extends Completable {

    final ThrowingRunnable runnable;

    public RunnableCompletable(ThrowingRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The observer receives an empty Disposable before the run; disposing it only suppresses
        // the final signal and does not stop the runnable.
        Disposable d = io.reactivex.disposables.Disposables.empty();
        observer.onSubscribe(d);

        try {
            runnable.run();
        } catch (Throwable e) {
            // Fatal errors are rethrown instead of delivered, and a non-fatal error that arrives
            // after disposal is dropped.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
