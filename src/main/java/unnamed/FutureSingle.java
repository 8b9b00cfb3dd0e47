/*
 * Adapts a Future into a Maybe, blocking each subscriber on the future's result. A timeout of zero
 * or less waits with no limit. Any other timeout waits that long in the given unit. A value is
 * emitted with onSuccess, a null result completes empty, and any failure goes to onError.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends Maybe<T> {
    final Future<? extends T> future;
    final long timeout;
    final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> s) {
        Disposable empty = io.reactivex.disposables.Disposables.empty();
        s.onSubscribe(empty);
        // Checking disposal here lets the observer cancel inside onSubscribe before the blocking
        // get starts.
        if (!empty.isDisposed()) {
            T value;
            Throwable ex;
            try {
                long timeout = this.timeout;
                if (timeout <= 0) {
                    value = this.future.get();
                } else {
                    value = this.future.get(timeout, this.unit);
                }
                ex = null;
            } catch (Throwable caught) {
                value = null;
                ex = caught;
            }
            if (ex != null) {
                // A failed task reports its cause rather than the ExecutionException wrapper;
                // timeouts and interrupts are passed on as caught.
                if (ex instanceof ExecutionException) {
                    ex = ex.getCause();
                }
                Exceptions.throwIfFatal(ex);
                // Once the observer has disposed during the wait, the error or value is dropped
                // and nothing is signalled.
                if (!empty.isDisposed()) {
                    s.onError(ex);
                    return;
                }
                return;
            } else if (!empty.isDisposed()) {
                if (value == null) {
                    s.onComplete();
                } else {
                    s.onSuccess(value);
                }
            }
        }
    }
}
