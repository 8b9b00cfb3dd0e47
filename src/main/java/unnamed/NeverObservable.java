/*
 * A singleton Observable that hands each subscriber a never-disposable and then emits nothing: no
 * item, no error and no completion.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class NeverObservable extends Observable<Object> {

    public static final Observable<Object> NEVER_INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
