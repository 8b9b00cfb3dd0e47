/*
 * Turns a Subscribable source into a Completable that signals only termination: each subscription
 * subscribes a PublisherObserver that drops every item and passes onSubscribe, onComplete and
 * onError straight to the CompletableObserver.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PublisherToObservable<T> extends Completable {
    final Subscribable<T> source;
    public PublisherToObservable(Subscribable<T> source) {
        this.source = source;
    }
    @Override
    protected void subscribeActual(CompletableObserver observer2) {
        source.subscribe(new PublisherObserver<T>(observer2));
    }

    static final class PublisherObserver<T> implements Observer<T> {

        final CompletableObserver downstream;

        PublisherObserver(CompletableObserver downstream) {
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
            // The upstream Disposable goes downstream unwrapped, so disposing the Completable
            // disposes the source subscription.
            downstream.onSubscribe(d);
        }
    }


}
