/*
 * Emits, on each subscription, an error obtained fresh from a supplier: the subscriber gets an
 * empty subscription followed by onError and never any items.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public final class ErrorPublisher<T> extends Flowable<T> {

    final Callable<? extends Throwable> errorSupplier;

    public ErrorPublisher(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Throwable throwable;
        try {
            //noinspection ThrowableNotThrown
            throwable = errorSupplier.call();
            ObjectHelper.requireNonNull(throwable,
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            throwable = ex;
            // Fatal errors are rethrown here; any other exception, including the null-check
            // failure, becomes the error sent to the subscriber.
            Exceptions.throwIfFatal(throwable);
        }
        EmptySubscription.error(throwable, subscriber);
    }
}
