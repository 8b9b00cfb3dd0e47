/*
 * Turns a Subscribable into an Observable2 that emits no items. Every onNext is dropped, and only
 * onError, onComplete and disposal pass between the source and the downstream observer.
 */
package unnamed;

import io.reactivex.Observable;

public final class ObservableSourceWrapper<T> extends Observable2 implements ObservableSourceInterface<T> {

    final Subscribable<T> source;

    public ObservableSourceWrapper(Subscribable<T> source) {
        this.source = source;
    }

    @Override
    public Observable<T> fuseToObservable() {
        // Returns a plain Observable built from the same source and passed through the
        // ErrorPlugins.onAssembly hook.
        return ErrorPlugins.onAssembly(new io.reactivex.internal.operators.observable.v(source));
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        // Each subscription creates its own WrappingObserver, so no state is shared between
        // subscribers.
        source.subscribe(new WrappingObserver<T>(observer));
    }

    static final class WrappingObserver<T> implements Observer3<T>, Disposable {

        final Observer2 downstream;

        Disposable upstream;

        WrappingObserver(Observer2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // Passes itself downstream rather than d, so disposal goes through this wrapper.
            // dispose and isDisposed rely on onSubscribe having stored upstream first.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T item) {

        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
