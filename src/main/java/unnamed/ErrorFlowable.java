package unnamed;

import unnamed.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import unnamed.ObjectHelper;

import java.util.concurrent.Callable;

/**
 * Signals the throwable returned or thrown by a callable to each subscriber.
 *
 * @param <T> the value type
 */
public final class ErrorFlowable<T> extends hj4<T> {

    final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(qk4<? super T> observer) {
        Throwable error;
        try {
            // A null return becomes a NullPointerException that is sent as the error.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            error = e;
            // Fatal errors are rethrown here instead of being delivered to the subscriber.
            Exceptions.throwIfFatal(error);
        }

        // Calls onSubscribe with an empty disposable, then onError.
        EmptyDisposable.error(error, observer);
    }
}
