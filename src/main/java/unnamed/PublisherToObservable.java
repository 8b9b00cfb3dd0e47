package unnamed;

/**
 * Passes on only completion and errors from the source; items are dropped, so downstream learns
 * only when it ends.
 */
public final class PublisherToObservable<T> extends Observable2 {
    final Subscribable<T> source;
    public PublisherToObservable(Subscribable<T> source) {
        this.source = source;
    }
    @Override
    protected void subscribeActual(Observer2 observer2) {
        source.subscribe(new PublisherObserver<T>(observer2));
    }

    static final class PublisherObserver<T> implements Observer3<T> {

        final Observer2 downstream;

        PublisherObserver(Observer2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(T value) {
            // deliberately ignored
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable goes straight through, so disposing downstream cancels the
            // source.
            downstream.onSubscribe(d);
        }
    }


}
