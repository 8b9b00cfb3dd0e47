/*
 * Wraps a source so that a consumer sees each terminal signal before the downstream does. On
 * subscribe, an inner observer is attached to the source and passes the subscription straight
 * through. It calls the consumer with null on completion or with the error on failure, then
 * forwards the signal.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class CompletableDoOnError extends Observable2 {
    final TargetData source;
    final ResultConsumer<? super Throwable> onErrorConsumer;

    public CompletableDoOnError(TargetData source, ResultConsumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    protected void subscribeActual(Observer2 observer) {
        this.source.subscribe(new DoOnErrorObserver(observer));
    }

    final class DoOnErrorObserver implements Observer2 {
        private final Observer2 downstream;

        DoOnErrorObserver(Observer2 observer) {
            this.downstream = observer;
        }

        @Override
        public void onComplete() {
            // If the consumer throws on completion, the downstream gets that error instead, and
            // the early return keeps it from also receiving onComplete.
            try {
                CompletableDoOnError.this.onErrorConsumer.accept(null);
            } catch (Throwable caught) {
                Throwable throwable = caught;
                Exceptions.throwIfFatal(caught);
                this.downstream.onError(throwable);
                return;
            }

            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            try {
                CompletableDoOnError.this.onErrorConsumer.accept(e);
            } catch (Throwable caught) {
                Throwable throwable = caught;
                Exceptions.throwIfFatal(caught);
                // Both the source error and the consumer's failure are kept together, so neither
                // is lost downstream.
                e = new CompositeException(new Throwable[]{e, throwable});
            }

            this.downstream.onError((Throwable)e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }
    }
}
