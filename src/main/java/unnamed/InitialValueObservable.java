/*
 * Observable that hooks each observer to the subclass source and then emits initialValue as an
 * extra item; skipInitialValue returns a view that only hooks the source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class InitialValueObservable<T> extends Observable<T> {
    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        subscribeSource(observer);
        // Emitted after subscribeSource, so the source connection already exists when the first
        // value arrives.
        observer.onNext(initialValue());
    }

    protected abstract T initialValue();

    protected abstract void subscribeSource(Observer<? super T> observer);

    public final Observable<T> skipInitialValue() {
        return new SkipInitialValueObservable();
    }

    private final class SkipInitialValueObservable extends Observable<T> {
        SkipInitialValueObservable() {
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            InitialValueObservable.this.subscribeSource(observer);
        }
    }
}
