package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;

/**
 * Adapts a SingleSource by passing each subscriber straight to the source.
 */
public final class SourceWrapper<T> extends Single<T> {
    final SingleSource<T> source;

    public SourceWrapper(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> s) {
        source.subscribe(s);
    }
}
