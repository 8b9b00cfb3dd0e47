/*
 * Postpones subscribing to the main source until the other stream emits its first item or
 * completes. The downstream first receives a SubscriptionArbiter. While the adapter waits, the
 * arbiter holds the other stream's subscription behind a wrapper that passes on cancellation but
 * drops requests. When the other stream triggers, the source is subscribed and its subscription is
 * set into the same arbiter, so downstream requests then reach the source.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionArbiter;

/**
 * Subscribes to the source only when the other stream fires an item or
 * completes.
 *
 * @param <T> the value type of the main source
 * @param <U> the element type of the other source
 */
public final class DelayedSourceObservable<T, U> extends ReactiveSource<T> {

    final ReactiveStream<? extends T> source;

    final ReactiveStream<U> other;

    public DelayedSourceObservable(ReactiveStream<? extends T> source, ReactiveStream<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(ReactiveSubscriber<? super T> downstream) {
        SubscriptionArbiter arbiter = new SubscriptionArbiter();
        // The downstream gets the arbiter before the other stream is subscribed, so it can request
        // or cancel from the start.
        downstream.onSubscribe(arbiter);

        OtherCompletionSubscriber parent = new OtherCompletionSubscriber(arbiter, downstream);
        other.subscribe(parent);
    }

    final class OtherCompletionSubscriber implements FlowSubscriber<U> {
        final SubscriptionArbiter arbiter;

        final ReactiveSubscriber<? super T> downstream;

        /**
         * Makes only the first trigger subscribe the source. Later items or a second completion
         * are ignored.
         */
        boolean done;

        OtherCompletionSubscriber(SubscriptionArbiter arbiter, ReactiveSubscriber<? super T> downstream) {
            this.arbiter = arbiter;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(UpstreamSubscription s) {
            arbiter.setSubscription(new NoRequestSubscription(s));
            // The other stream is requested without limit because only its first signal matters.
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(U t) {
            // An item from the other stream is treated exactly like its completion.
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // Once the source is subscribed, it owns the downstream, so a late error from the
            // other stream goes to the global handler.
            if (done) {
                GlobalErrorHandler.onError(t);
                return;
            }
            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            source.subscribe(new DelayedSourceSubscriber());
        }

        final class DelayedSourceSubscriber implements FlowSubscriber<T> {

            @Override
            public void onSubscribe(UpstreamSubscription s) {
                arbiter.setSubscription(s);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }

        /**
         * Passes cancel on to the other stream but ignores request, so downstream demand is held
         * back until the source is subscribed.
         */
        final class NoRequestSubscription implements UpstreamSubscription {
            final UpstreamSubscription upstream;

            NoRequestSubscription(UpstreamSubscription upstream) {
                this.upstream = upstream;
            }

            @Override
            public void cancel() {
                upstream.cancel();
            }

            @Override
            public void request(long n) {
                // ignoring
            }
        }
    }
}
