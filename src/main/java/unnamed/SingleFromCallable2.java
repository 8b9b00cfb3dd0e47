package unnamed;

import java.util.concurrent.Callable;

/**
 * Single that waits for the source to complete, then emits the callable's result, or defaultValue
 * when callable is null.
 */
public final class SingleFromCallable2<T>
        extends Single<T> {

    final TargetData source;
    final T defaultValue;
    /**
     * Supplies the value emitted once the source completes; when null, {@code defaultValue} is used.
     */
    final Callable<? extends T> callable;


    /**
     * Create a Single which emits a value once the given source completes.
     *
     * @param source
     *            the source whose completion triggers the emission
     * @param callable
     *            Callable to call when the source completes, may be null
     * @param defaultValue
     *            The value to emit if {@code callable} is null.
     */
    public SingleFromCallable2(TargetData source, Callable<? extends T> callable, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new FromCallableObserver(observer));
    }

    final class FromCallableObserver implements Observer2 {
        private final SingleObserver<? super T> downstream;

        FromCallableObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            T result;
            if (SingleFromCallable2.this.callable != null) {

                try {
                    result = SingleFromCallable2.this.callable.call();
                } catch (Throwable e) {
                    // Fatal errors are rethrown. Any other error goes to downstream.onError, and
                    // onSuccess is skipped.
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }

            } else {
                result = SingleFromCallable2.this.defaultValue;
            }

            // A null result, whether from the callable or from defaultValue, becomes an error
            // instead of a success.
            if (result == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Source errors pass through unchanged, and the callable is never called.
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream receives the source's own Disposable, so disposing it cancels the source
            // subscription directly.
            downstream.onSubscribe(d);
        }
    }


}
