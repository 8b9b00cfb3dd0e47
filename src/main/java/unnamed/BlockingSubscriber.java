/*
 * Lets a caller wait for a Flowable to finish and then read a stored value or error, using itself
 * as a one-count latch. onSubscribe requests everything unless done is already set, and onComplete
 * opens the latch. onNext and onError are left to subclasses. blockingGet waits on the latch, then
 * throws error if one is stored and otherwise returns item, which is null if nothing was stored.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.BlockingHelper;

public abstract class BlockingSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {


    volatile boolean done;
    T item;
    Throwable error;
    Subscription subscription;

    public BlockingSubscriber() {
        super(1);
    }


    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable t);


    @Override
    public final void onComplete() {
        countDown();
    }


    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate rejects a second subscription, so only the first one is kept.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            if (!done) {
                subscription.request(Long.MAX_VALUE);
                // Re-checked because request can deliver synchronously and set done, in which case
                // upstream is cancelled at once.
                if (done) {
                    this.subscription = SubscriptionHelper.CANCELLED;
                    subscription.cancel();
                }
            }
        }
    }

    public final T blockingGet() {
        // Skips the wait when the latch is already open; verifyNonBlocking throws on threads
        // RxJava marks as non-blocking.
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException e) {
                // On interrupt the upstream is cancelled and the field set to CANCELLED before the
                // interrupt is rethrown wrapped.
                Subscription subscription = this.subscription;
                this.subscription = SubscriptionHelper.CANCELLED;
                if (subscription != null) {
                    subscription.cancel();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        Throwable e = error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return item;
    }
}
