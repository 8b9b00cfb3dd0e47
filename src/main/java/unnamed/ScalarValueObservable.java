/*
 * A Flowable that emits one fixed value and then completes. ScalarSubscription delivers the value
 * on the first positive request, and call() returns the same value synchronously.
 */
package unnamed;

import io.reactivex.internal.subscriptions.ScalarSubscription;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public final class ScalarValueObservable<T> extends Flowable<T> implements ValueCallable<T> {
    private final T value;

    public ScalarValueObservable (T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new ScalarSubscription<>(subscriber, value));
    }
}
