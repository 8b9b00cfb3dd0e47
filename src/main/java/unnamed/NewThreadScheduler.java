/*
 * RxJava Scheduler that gives each worker its own NewThreadWorker, all built from one thread
 * factory.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;
import io.reactivex.Scheduler;

public final class NewThreadScheduler extends Scheduler {
    /**
     * Priority comes from system property rx2.newthread-priority, default Thread.NORM_PRIORITY,
     * clamped to 1..10; for example, 15 becomes 10 and 0 becomes 1.
     */
    private static final RxThreadFactory THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY).intValue())));
    final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    @NonNull
    public Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }
}
