/*
 * Adapts a SourcePublisher to a Maybe that succeeds with the last item received, or completes
 * empty if none arrived. The inner observer requests Long.MAX_VALUE once upstream is accepted and
 * overwrites value on each onNext; onComplete hands the stored value to onSuccess, and onError
 * drops it and forwards the error. Both terminal paths mark upstream CANCELLED, so isDisposed then
 * reports true.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class PublisherToSingle<T> extends Maybe<T> {

    final SourcePublisher<T> source;

    public PublisherToSingle(SourcePublisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new PublisherToSingleObserver<T>(observer));
    }

    static final class PublisherToSingleObserver<T> implements FlowableSubscriber<T>, Disposable {
        final MaybeObserver<? super T> downstream;

        UpstreamSubscription upstream;

        T value;

        PublisherToSingleObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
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
            // validate refuses a second subscription, so only the first is stored and requested
            // from.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            this.value = t;
        }

        @Override
        public void onError(Throwable t) {
            upstream = SubscriptionHelper.CANCELLED;
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            T v = this.value;
            // Items 1, 2, 3 then completion yield onSuccess(3); no items yield onComplete.
            if (v != null) {
                this.value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
