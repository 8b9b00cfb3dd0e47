package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * An observable that never emits, completes or errors.
 */
public final class NeverObservable extends io.reactivex.a<Object> {

    public static final io.reactivex.a<Object> NEVER_INSTANCE = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    protected void subscribeActual(Observer3<? super Object> observer) {
        // Only onSubscribe is called, with a disposable that does nothing, so subscribers wait
        // forever.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
