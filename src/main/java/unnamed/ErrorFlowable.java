/*
 * A Single that on each subscription calls errorSupplier and fails the subscriber with the
 * returned Throwable, never emitting a value. If the supplier throws, the thrown error is
 * delivered instead.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Signals the throwable returned or thrown by a callable to each subscriber.
 *
 * @param <T> the value type
 */
public final class ErrorFlowable<T> extends Single<T> {

    final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Throwable error;
        try {
            // A null return makes requireNonNull throw a NullPointerException, which the catch
            // below delivers as the error.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            error = e;
            // Fatal errors are rethrown here rather than sent to the observer.
            Exceptions.throwIfFatal(error);
        }

        EmptyDisposable.error(error, observer);
    }
}
