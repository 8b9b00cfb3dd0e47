/*
 * Wraps a single-value source so that a two-argument callback sees each outcome before the
 * subscriber does. On success it gets the value with a null error, and on failure a null value
 * with the error. Each subscription wraps the downstream observer in a fresh DoOnErrorObserver.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleEventCallback<T> extends SingleBase<T> {

    final SingleSourceValue<T> source;

    final PairConsumer<? super T, ? super Throwable> onErrorCallback;

    public SingleEventCallback(SingleSourceValue<T> source, PairConsumer<? super T, ? super Throwable> onErrorCallback) {
        this.source = source;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    protected void subscribeActual(SingleResultObserver<? super T> observer) {
        source.subscribe(new DoOnErrorObserver(observer));
    }

    final class DoOnErrorObserver implements SingleResultObserver<T> {
        private final SingleResultObserver<? super T> downstream;

        DoOnErrorObserver(SingleResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(final SubscriptionHandle d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                onErrorCallback.accept(value, null);
            } catch (Throwable e) {
                // Fatal errors are rethrown here; any other callback error replaces the value, and
                // the subscriber's onSuccess is never called.
                FatalErrorUtil.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            try {
                onErrorCallback.accept(null, e);
            } catch (Throwable ex) {
                FatalErrorUtil.throwIfFatal(ex);
                // The subscriber then receives both the source error and the callback error in one
                // CompositeException.
                e = new CompositeException(e, ex);
            }
            downstream.onError(e);
        }
    }
}
