/*
 * Turns a Future into a one-value Flowable: each subscription blocks its subscribing thread on the
 * Future, then delivers the value or the failure. A null timeUnit means waiting with no time
 * limit.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import unnamed.Subscriber;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Wait for and emit the terminal value (success or error) of a Future.
 *
 * @param <T> the value type
 */
public final class FlowableFromFuture<T> extends Flowable<T> {

    final Future<? extends T> future;

    final long timeout;

    final TimeUnit timeUnit;

    public FlowableFromFuture(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.timeUnit = unit;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        DeferredScalarSubscription<T> deferred = new DeferredScalarSubscription<T>(s);
        // onSubscribe runs before the blocking get, so the subscriber can request or cancel while
        // waiting; complete delivers the value once it is requested.
        s.onSubscribe(deferred);
        T t;
        try {
            if (timeUnit != null) {
                t = future.get(timeout, timeUnit);
            } else {
                t = future.get();
            }
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Other exceptions, such as a TimeoutException, go to
            // onError unless the subscriber has cancelled.
            Exceptions.throwIfFatal(ex);
            if (!deferred.isCancelled()) {
                s.onError(ex);
            }
            return;
        }
        // Reactive Streams forbids null items, so a null result becomes an error.
        if (t == null) {
            s.onError(new NullPointerException("The future returned null"));
        } else {
            deferred.complete(t);
        }
    }
}
