/*
 * A single shared Observable that completes at once for each subscriber without emitting items.
 * Its call() returns null.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;

/**
 * Constant empty Observable that signals onSubscribe followed by onComplete.
 */
public final class EmptyObservable2 extends io.reactivex.Observable<Object> implements ValueCallable<Object> {
    public static final io.reactivex.Observable<Object> EMPTY = new EmptyObservable2();

    private EmptyObservable2() {
        // singleton
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Sends onSubscribe with an already-disposed disposable, then onComplete.
        EmptyDisposable.complete(observer);
    }
}
