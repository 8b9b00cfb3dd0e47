/*
 * Emits a single Boolean telling whether any item from an ObservableSource passes a predicate. It
 * gives true at the first match, false if the source completes without one, or the error from the
 * source or the predicate. subscribeActual wraps each Single subscriber in an AnyMatchObserver
 * that subscribes to the upstream. fuseToObservable offers the same test as an Observable
 * operator.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableAny;

public final class SingleAnyMatch<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    final ObservableSource<T> upstream;

    final Predicate<? super T> predicate;

    static final class AnyMatchObserver<T> implements Observer<T>, Disposable {

        Disposable upstreamDisposable;

        /**
         * Set on the first terminal outcome, so later upstream signals cannot reach downstream a
         * second time.
         */
        boolean done;

        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        AnyMatchObserver(SingleObserver<? super Boolean> singleObserver, Predicate<? super T> predicate) {
            this.downstream = singleObserver;
            this.predicate = predicate;
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                // An empty source ends here with false.
                this.downstream.onSuccess(Boolean.FALSE);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                RxJavaPlugins.onError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean matched;
                try {
                    matched = this.predicate.test(t);
                } catch (Throwable e) {
                    // Fatal errors are rethrown; others cancel the upstream before being reported,
                    // so the source stops emitting.
                    Exceptions.throwIfFatal(e);
                    this.upstreamDisposable.dispose();
                    onError(e);
                    return;
                }
                // Stops at the first match: the upstream is disposed and done makes later items
                // ignored. Example: items 1, 4, 7 with predicate x > 3 give true at 4, and 7 is
                // never tested.
                if (matched) {
                    this.done = true;
                    this.upstreamDisposable.dispose();
                    this.downstream.onSuccess(Boolean.TRUE);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second upstream, so only the first Disposable is kept, and
            // downstream receives this observer as its handle.
            if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
                this.upstreamDisposable = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Cancelling the Single cancels the upstream subscription directly.
            this.upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstreamDisposable.isDisposed();
        }
    }

    public SingleAnyMatch(ObservableSource<T> observableSource, Predicate<? super T> predicate) {
        this.upstream = observableSource;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> singleObserver) {
        this.upstream.subscribe(new AnyMatchObserver<>(singleObserver, this.predicate));
    }

    @Override
    public io.reactivex.Observable<Boolean> fuseToObservable() {
        // Same source and predicate, wrapped as an Observable<Boolean>, for chains that turn this
        // Single back into an Observable.
        return RxJavaPlugins.onAssembly(new ObservableAny(this.upstream, this.predicate));
    }
}
