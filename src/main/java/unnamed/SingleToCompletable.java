/*
 * Turns a Single into a Completable that ignores the success value. Each subscribe subscribes the
 * source again with a wrapper, which forwards the Disposable and any error and turns success into
 * completion.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class SingleToCompletable<T> extends Completable {

    final SingleSource<T> source;


    public SingleToCompletable(SingleSource<T> source) {

        this.source = source;
    }


    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SingleToCompletableObserver<>(observer));
    }

    static final class SingleToCompletableObserver<T> implements SingleObserver<T> {

        final CompletableObserver downstream;

        SingleToCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is passed straight down, so disposing the Completable
            // disposes the Single's subscription.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {

            downstream.onComplete();
        }
    }


}
