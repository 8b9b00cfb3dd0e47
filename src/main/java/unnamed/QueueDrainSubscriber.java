/*
 * Base for observers that serialize delivery downstream using the inherited wip counter and a
 * queue. A thread that raises wip from 0 owns emission; others only offer to the queue and let the
 * owner drain it through QueueDrainHelper.drainLoop. The done, cancelled and error fields are
 * exposed to the drain loop through the ResultCollector methods.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public abstract class QueueDrainSubscriber<T, U, V> extends WipCounter implements Observer3<T>, ResultCollector<U, V> {
    protected final Observer3<? super V> downstream;
    protected final Queue<U> queue;
    protected volatile boolean done;
    protected volatile boolean cancelled;
    protected Throwable error;

    public QueueDrainSubscriber(Observer3<? super V> actual, Queue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public abstract void onNext(@NonNull T t);

    @Override
    public abstract void onSubscribe(@NonNull Disposable s);

    @Override
    public abstract void onError(@NonNull Throwable t);

    @Override
    public abstract void onComplete();

    /**
     * Does nothing unless overridden; subclasses turn a queued U into downstream V signals here.
     */
    @Override
    public void accept(Observer3<? super V> a, U v) {

    }

    @Override
    public final boolean cancelled() {
        return cancelled;
    }

    @Override
    public final boolean done() {
        return done;
    }

    @Override
    public final boolean enter() {
        // True only for the caller that moved wip from 0, which then must drain.
        return wip.getAndIncrement() == 0;
    }

    @Override
    public final Throwable error() {
        return error;
    }

    public final boolean fastEnter() {
        // Reading first skips the compareAndSet when another thread is already emitting.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    @Override
    public final int leave(int m) {
        // Callers pass a negative count to release work; a nonzero result means more work arrived
        // meanwhile.
        return wip.addAndGet(m);
    }

    // Emits directly when no drain is running, otherwise queues the value and drains.
    protected final void emitOrQueue(U v, boolean delayError, Disposable dispose) {
        Observer3<? super V> a = downstream;
        Queue<U> q = queue;
        if (fastEnter()) {
            accept(a, v);
            // If another thread queued while this one emitted, wip is still 1 here, so this thread
            // continues to drain.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(v);
            // When wip was already above 0 the current owner will pick this value up.
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }

    // Like emitOrQueue, but queues the value when older values are still pending to keep their order.
    protected final void emitOrQueueFiltered(U v, boolean delayError, Disposable dispose) {

        Observer3<? super V> a = downstream;
        Queue<U> q = queue;
        if (fastEnter()) {
            if (q.isEmpty()) {
                accept(a, v);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // Keeps wip at 1 and falls through to drain, so this value follows the older ones.
                q.offer(v);
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, dispose, this);
    }
}
