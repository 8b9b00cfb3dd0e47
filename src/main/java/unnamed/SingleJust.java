/*
 * A Single that, on each subscription, immediately delivers the stored value to the subscriber.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SingleJust<T> extends Single<T> {

   
    final T value;

   
    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> s) {
        // The observer receives an already-disposed handle first, then onSuccess at once.
        s.onSubscribe(io.reactivex.disposables.Disposables.disposed());
        s.onSuccess(value);
    }
}
