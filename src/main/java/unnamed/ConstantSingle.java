/*
 * A Maybe that always emits one fixed value. Each subscriber gets an already-disposed Disposable
 * and then onSuccess with that value, and call() returns the same value without subscribing.
 */
package unnamed;

import io.reactivex.disposables.Disposables;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class ConstantSingle<T> extends Maybe<T> implements ValueCallable<T> {
    final T value;

    public ConstantSingle(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(this.value);
    }

    @Override
    public T call() {
        return this.value;
    }
}
