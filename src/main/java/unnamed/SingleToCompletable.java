package unnamed;

/**
 * Reduces a single-value source to completion only: the value is dropped and success becomes
 * onComplete.
 */
public final class SingleToCompletable<T> extends Observable2 {

    final SingleSourceValue<T> source;


    public SingleToCompletable(SingleSourceValue<T> source) {

        this.source = source;
    }


    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(new SingleToCompletableObserver<>(observer));
    }

    static final class SingleToCompletableObserver<T> implements SingleObserver<T> {

        final Observer downstream;

        SingleToCompletableObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Errors and the source's Disposable pass straight through to downstream.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {

            downstream.onComplete();
        }
    }


}
