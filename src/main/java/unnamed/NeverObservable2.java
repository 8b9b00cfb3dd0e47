/*
 * A Single that never emits success or error: each subscriber receives only onSubscribe with
 * EmptyDisposable.NEVER. The constructor is private, so INSTANCE is the only instance.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class NeverObservable2 extends Single<Object> {
    public static final Single<Object> INSTANCE = new NeverObservable2();

    private NeverObservable2() {
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> notificationsHandler) {
        notificationsHandler.onSubscribe(EmptyDisposable.NEVER);
    }
}
