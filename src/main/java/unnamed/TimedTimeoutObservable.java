/*
 * Completable that mirrors a source's terminal event unless a timer fires first, and then signals
 * a TimeoutException or switches to a fallback source. The timer task and the source observer
 * share one AtomicBoolean: whichever sets it first delivers the result, and the other is
 * suppressed. One CompositeDisposable, given to the downstream observer before anything starts,
 * collects the timer, the source's disposable and the fallback's disposable, so disposing it
 * cancels all of them.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedTimeoutObservable extends Completable {

    final CompletableSource source;
    final long timeout;
    final TimeUnit unit;
    final Scheduler scheduler;
    final CompletableSource fallback;

    public TimedTimeoutObservable(
            CompletableSource source,
            long timeout, TimeUnit unit,
            Scheduler scheduler, CompletableSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompositeDisposable resources = new CompositeDisposable();
        // Handed out first, so a downstream dispose that arrives during setup still reaches the
        // timer and source added below.
        observer.onSubscribe(resources);
        AtomicBoolean timeOutFlag = new AtomicBoolean();
        // The timer is scheduled before the source is subscribed, so its disposable is already in
        // the set if the source finishes synchronously.
        resources.add(this.scheduler.scheduleDirect(new TimeoutRunnable(timeOutFlag, resources, observer),
                this.timeout, this.unit));
        this.source.subscribe(new TimeoutObserver(resources, timeOutFlag, observer));
    }

    final class TimeoutRunnable implements Runnable {
        private final AtomicBoolean triggered;
        final CompositeDisposable disposables;
        final CompletableObserver downstream;

        TimeoutRunnable(AtomicBoolean triggered, CompositeDisposable disposables, CompletableObserver observer) {
            this.triggered = triggered;
            this.disposables = disposables;
            this.downstream = observer;
        }

        @Override
        public void run() {
            // Does nothing if the source already terminated and won the flag.
            if (this.triggered.compareAndSet(false, true)) {
                // clear is used rather than dispose, so the same container still accepts the
                // fallback's disposable added in FallbackObserver.onSubscribe.
                this.disposables.clear();
                CompletableSource f = TimedTimeoutObservable.this.fallback;
                if (f == null) {
                    // The message is built from the configured timeout and unit.
                    this.downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(TimedTimeoutObservable.this.timeout, TimedTimeoutObservable.this.unit)));
                } else {
                    f.subscribe(new FallbackObserver());
                }
            }

        }

        /**
         * Needs no flag check, because it exists only after the timer has won.
         */
        final class FallbackObserver implements CompletableObserver {

            FallbackObserver() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                TimeoutRunnable.this.disposables.add(d);
            }

            @Override
            public void onError(Throwable t) {
                TimeoutRunnable.this.disposables.dispose();
                TimeoutRunnable.this.downstream.onError(t);
            }

            @Override
            public void onComplete() {
                TimeoutRunnable.this.disposables.dispose();
                TimeoutRunnable.this.downstream.onComplete();
            }
        }
    }

    static final class TimeoutObserver implements CompletableObserver {
        private final CompositeDisposable disposables;
        private final AtomicBoolean done;
        private final CompletableObserver downstream;

        TimeoutObserver(CompositeDisposable set, AtomicBoolean flag, CompletableObserver observer) {
            this.disposables = set;
            this.done = flag;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposables.add(d);
        }

        @Override
        public void onError(Throwable t) {
            if (this.done.compareAndSet(false, true)) {
                this.disposables.dispose();
                this.downstream.onError(t);
            } else {
                // A source error after the timeout won goes to RxJavaPlugins.onError, since
                // downstream already has or will get another terminal event.
                RxJavaPlugins.onError(t);
            }

        }

        @Override
        public void onComplete() {
            // A completion after the timeout won is dropped.
            if (this.done.compareAndSet(false, true)) {
                this.disposables.dispose();
                this.downstream.onComplete();
            }

        }
    }
}
