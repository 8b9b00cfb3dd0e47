/*
 * Turns an RxJava Action into a Maybe that emits no value. Each subscription runs the action once,
 * then either completes or signals the thrown error. Through Callable, call() runs the same action
 * directly and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ActionCallable<T> extends Maybe<T> implements Callable<T> {
    final Action action;

    public ActionCallable(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        Disposable disposable = io.reactivex.disposables.Disposables.empty();
        maybeObserver.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe. In that case the action never runs.
        if (disposable.isDisposed()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // A disposed observer must get no more signals, so the error goes to the global plugin
            // handler instead.
            if (disposable.isDisposed()) {
                RxJavaPlugins.onError(th);
            } else {
                maybeObserver.onError(th);
            }
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }
        maybeObserver.onComplete();
    }

    @Override
    public T call() throws Exception {
        this.action.run();
        return null;
    }
}
