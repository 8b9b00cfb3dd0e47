/*
 * Observable that subscribes to its upstream source through a WrappingObserver. That observer
 * passes itself to the downstream observer as its Disposable. It forwards onSubscribe, onError and
 * onComplete. After a terminal event or dispose, it marks upstream as disposed and drops the
 * downstream reference.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableWrapper extends Observable2 {
    final ObservableSource2 upstream;

    public ObservableWrapper(ObservableSource2 source) {
        this.upstream = source;
    }

    @Override
    protected void subscribeActual(Observer2 observer) {
        upstream.subscribe(new WrappingObserver(observer));
    }

    static final class WrappingObserver implements Observer2, Disposable {

        Observer2 downstream;
        Disposable upstreamDisposable;

        WrappingObserver(Observer2 actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            // drop the downstream reference so it is not kept alive after disposal
            downstream = null;
            upstreamDisposable.dispose();
            upstreamDisposable = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only when no disposable is set yet and d is not null. A second
            // subscription is disposed and reported instead, and downstream is not notified again.
            if (DisposableHelper.validate(this.upstreamDisposable, d)) {
                this.upstreamDisposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Upstream is marked disposed first, so isDisposed reports true from then on.
            // Downstream is cleared before it is called, so a repeated terminal event reaches no
            // one.
            upstreamDisposable = DisposableHelper.DISPOSED;
            Observer2 observer = downstream;
            if (observer != null) {
                downstream = null;
                observer.onError(e);
            }
        }

        @Override
        public void onComplete() {
            upstreamDisposable = DisposableHelper.DISPOSED;
            Observer2 observer = downstream;
            if (observer != null) {
                downstream = null;
                observer.onComplete();
            }
        }
    }
}
