/*
 * Turns a single-value source into a maybe that keeps the value only when a predicate accepts it.
 * Subscribing wraps the downstream observer in a PredicateObserver and subscribes that to the
 * source. The observer hands itself downstream as the disposable and tests each success value. It
 * then emits the value, completes empty, or reports the predicate's error.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleMapPredicate<T> extends Maybe<T> {
    final Predicate<? super T> predicate;
    final SingleSource<T> source;

    public SingleMapPredicate(SingleSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new PredicateObserver<>(observer, this.predicate));
    }

    static final class PredicateObserver<T> implements SingleObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;

        PredicateObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            // The DISPOSED marker is stored before the upstream is disposed, so isDisposed reports
            // true afterwards.
            Disposable d = this.upstream;
            this.upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription and disposes the new one, so downstream
            // receives onSubscribe at most once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            boolean passed;
            try {
                passed = this.predicate.test(value);
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown; any other error ends the
                // stream through onError instead of producing a value.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            // For example, with predicate x > 0, a value of 5 gives onSuccess(5), while -1 gives
            // onComplete with no value.
            if (passed) {
                this.downstream.onSuccess(value);
            } else {
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
