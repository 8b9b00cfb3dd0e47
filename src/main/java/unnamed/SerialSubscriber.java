/*
 * Wraps a downstream Subscriber so that only one thread at a time delivers onNext, onError or
 * onComplete to it. The emitting flag and queue are guarded by this object's lock; a caller that
 * finds emitting set adds its signal to queue, and the delivering thread replays it in drainLoop.
 * done, also read without the lock as a fast path, stops delivery after a terminal signal. request
 * and cancel pass straight upstream and need onSubscribe to have run first, since upstream is null
 * until then.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

/**
 * Serializes calls to the downstream Subscriber. Signals that arrive while another
 * signal is being emitted are queued and replayed by the emitting thread.
 *
 * @param <T> the value type
 */
public final class SerialSubscriber<T>
implements FlowableSubscriber<T>, UpstreamSubscription {

    final Subscriber<? super T> downstream;

    /**
     * When true, an error that arrives during emission is queued behind pending signals instead of
     * going ahead of them.
     */
    final boolean delayError;

    /**
     * Set once by onSubscribe; cancel, request and the null check in onNext all dereference it.
     */
    UpstreamSubscription upstream;

    /**
     * Volatile so the unlocked check at the top of each onX method sees a terminal state set by
     * another thread.
     */
    volatile boolean done;

    boolean emitting;

    /**
     * Created lazily, only when a signal arrives while another is being delivered; null means
     * nothing is pending.
     */
    LinkedNotificationBuffer<Object> queue;

    public SerialSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerialSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    /**
     * Replays the queued signals to the downstream until the queue is empty
     * or accept returns true.
     */
    void drainLoop() {
        // Takes the whole queue under the lock and replays it outside, so other threads can queue
        // new signals meanwhile. Example: while thread A delivers onNext(1), thread B's onNext(2)
        // is queued; A's first pass replays 2, and the second pass finds queue null and clears
        // emitting.
        for (;;) {
            LinkedNotificationBuffer<Object> queue;
            synchronized (this) {
                queue = this.queue;

                if (queue == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;

            }

            // On true the method returns with emitting still set, so later signals are queued but
            // no thread replays them.
            if (queue.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                LinkedNotificationBuffer<Object> queue = this.queue;
                if (queue == null) {
                    queue = new LinkedNotificationBuffer<>(4);
                    this.queue = queue;

                }
                queue.add(NotificationLite.complete());
                return;
            }
            // Setting both flags makes any later onX call return early or report to the plugin
            // handler instead of reaching downstream.
            done = true;
            emitting = true;
        }
        // forward directly after releasing the serialization of the onX method
        // since only this complete would be emitted anyway
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second terminal error cannot reach downstream, so it goes to the global RxJava
            // error handler.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    done = true;
                    LinkedNotificationBuffer<Object> queue;
                    queue = this.queue;

                    if (queue == null) {
                        queue = new LinkedNotificationBuffer<>(4);
                        this.queue = queue;

                    }
                    Object error = NotificationLite.error(t);
                    if (delayError) {
                        queue.add(error);
                    } else {
                        // the error goes ahead of the queued signals
                        queue.setFirst(error);
                    }
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null value breaks the protocol: upstream is cancelled and downstream receives a
        // NullPointerException instead.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                LinkedNotificationBuffer<Object> queue = this.queue;
                if (queue == null) {
                    queue = new LinkedNotificationBuffer<>(4);
                    this.queue = queue;

                }
                queue.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);

        // Replays anything other threads queued while this value was being delivered.
        drainLoop();
    }

    @Override
    public void onSubscribe(UpstreamSubscription s) {
        // Only the first valid subscription is kept; downstream receives this wrapper, so its
        // request and cancel calls go through here.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }
}
