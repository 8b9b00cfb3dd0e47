package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class NeverObservable2 extends Flowable<Object> {
    /**
     * A shared single instance; the private constructor allows no other.
     */
    public static final Flowable<Object> INSTANCE = new NeverObservable2();

    private NeverObservable2() {
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> notificationsHandler) {
        // Only the subscription is signalled; no item, error or completion follows.
        notificationsHandler.onSubscribe(EmptyDisposable.NEVER);
    }
}
