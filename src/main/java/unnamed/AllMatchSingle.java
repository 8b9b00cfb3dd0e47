/*
 * Emits true to a single observer when every item from the source passes the predicate or the
 * source completes empty, and false at the first item that fails. The inner subscriber requests
 * all items at once, cancels upstream on the first failure or a predicate error, and uses its done
 * flag to ignore signals after an outcome has gone downstream.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableAll;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class AllMatchSingle<T> extends hj4<Boolean> implements FuseToFlowable<Boolean> {

    final ReactiveSource<T> source;

    final EventPredicate<? super T> predicate;

    static final class AllMatchSubscriber<T>
            implements FlowableSubscriber<T>, Disposable {

        final SingleObserver<? super Boolean> downstream;

        final EventPredicate<? super T> predicate;

        UpstreamSubscription upstream;

        /**
         * Set once an outcome or error is delivered; later onNext and onComplete calls are
         * dropped, and a later error goes to RxJavaPlugins.onError.
         */
        boolean done;

        AllMatchSubscriber(SingleObserver<? super Boolean> actual, EventPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(UpstreamSubscription s) {
            // validate rejects a second subscription while one is already held, so upstream is set
            // only once.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                // The observer receives this disposable before the request, so it can dispose
                // before any item arrives.
                downstream.onSubscribe(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A throwing predicate cancels upstream and fails the observer through onError,
                // which also sets done.
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                onError(ex);
                return;
            }

            if (!b) {
                // Example: items 2, 4, 5 with an is-even test cancel upstream at 5 and deliver
                // false; 2, 4 then completion deliver true.
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(true);
        }
    }

    public AllMatchSingle(ReactiveSource<T> source, EventPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllMatchSubscriber<T>(observer, predicate));
    }

    @Override
    public ReactiveSource<Boolean> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableAll<T>(source, predicate));
    }
}
