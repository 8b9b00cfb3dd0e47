/*
 * Adapts a PendingResult to the AbstractPendingResult contract by forwarding every call to the
 * BasePendingResult it wraps. isDone reports the wrapped result's readiness, and get is the one
 * non-blocking read: it succeeds only once isDone is true. Results come back through unchecked
 * casts to R.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

@KeepForSdk
public final class PendingResultWrapper<R extends ApiResult>
        extends AbstractPendingResult<R> {
    private final BasePendingResult pendingResult;

    public PendingResultWrapper(@NonNull PendingResult pendingResult) {
        // The cast throws ClassCastException for any PendingResult that is not a
        // BasePendingResult.
        this.pendingResult = (BasePendingResult) pendingResult;
    }

    @Override
    public final void addStatusListener(@NonNull PendingResult.StatusListener statusListener) {
        pendingResult.addStatusListener(statusListener);
    }

    @Override
    public final void cancel() {
        pendingResult.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return pendingResult.isCanceled();
    }

    @Override
    public final boolean isDone() {
        return pendingResult.isReady();
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback) {
        pendingResult.setResultCallback(callback);
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback, long time,
                                        @NonNull TimeUnit timeUnit) {
        pendingResult.setResultCallback(callback, time, timeUnit);
    }

    @Override
    @NonNull
    public final R await() {
        return (R) pendingResult.await();
    }

    @Override
    @NonNull
    public final R await(long time, @NonNull TimeUnit timeUnit) {
        return (R) pendingResult.await(time, timeUnit);
    }

    @Override
    @NonNull
    public final R get() {
        // Guarding on isReady means the zero-timeout await below returns the stored result at once
        // rather than waiting; calling get early throws instead.
        if (!this.pendingResult.isReady()) {
            throw new IllegalStateException("Result is not available. Check that isDone() returns true before calling get().");
        } else {
            return (R) this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    @NonNull
    public final <S extends ApiResult> ResultPipeline<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
        // The pipeline comes straight from the wrapped result, so transforms chain off it rather
        // than off this wrapper.
        return this.pendingResult.then(transform);
    }
}
