/*
 * Emits one Boolean saying whether every source item passes the predicate. Each subscriber gets
 * its own AllObserver, which sends false and disposes the upstream at the first failing item, or
 * true when the source completes without one; a throwing predicate ends with that error.
 * fuseToObservable builds the same test as an Observable from the same source and predicate.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AllSingle<T> extends hj4<Boolean> implements ObservableSourceInterface<Boolean> {
    final Subscribable<T> source;
    final EventPredicate<? super T> predicate;

    
    public AllSingle(Subscribable<T> source, EventPredicate<? super T> predicate2) {
        this.source = source;
        this.predicate = predicate2;
    }

    
    @Override
    public Observable<Boolean> fuseToObservable() {
        return ErrorPlugins.onAssembly(new io.reactivex.internal.operators.observable.b(this.source, this.predicate));
    }

    
    @Override
    protected void subscribeActual(qk4<? super Boolean> t) {
        this.source.subscribe(new AllObserver<>(t, this.predicate));
    }

    
    static final class AllObserver<T> implements Observer3<T>, fi0 {
        fi0 upstream;
        /**
         * Set once a result or error has gone downstream; later items are ignored and later errors
         * are routed to ErrorPlugins.
         */
        boolean done;
        final qk4<? super Boolean> downstream;
        final EventPredicate<? super T> predicate;

        
        AllObserver(qk4<? super Boolean> actual, EventPredicate<? super T> predicate2) {
            this.downstream = actual;
            this.predicate = predicate2;
        }

        @Override
        public void onSubscribe(fi0 d) {
            // validate refuses a second upstream, so downstream is subscribed only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (!this.done) {
                boolean b;
                try {
                    b = this.predicate.test(value);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; others first dispose the upstream so no more
                    // items arrive, then pass through onError.
                    gv0.throwIfFatal(ex);
                    this.upstream.dispose();
                    this.onError(ex);
                    return;
                }
                if (!b) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(Boolean.FALSE);
                }

            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                ErrorPlugins.onError(e);
            } else {
                this.done = true;
                this.downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // An empty source reaches here with done unset, so it yields true.
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(Boolean.TRUE);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
