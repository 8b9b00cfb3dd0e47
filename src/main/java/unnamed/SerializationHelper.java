/*
 * Delivers `onNext`, `onError` and `onComplete` to one `Subscriber` or `Observer` from concurrent
 * callers, one signal at a time. Every call for one downstream must share the same `wip` counter
 * and `AtomicThrowable`. `onNext` delivers only if it moves `wip` from 0 to 1. A terminal call
 * delivers directly only when it finds `wip` at 0; otherwise the thread running `onNext` delivers
 * the terminal signal when it finishes. The `Observer` overloads repeat the `Subscriber` logic
 * line for line.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerializationHelper {
    private SerializationHelper() {
        throw new IllegalStateException("No instances!");
    }

    public static void onComplete(Subscriber<?> actual, AtomicInteger wip, AtomicThrowable error) {
        // The increment keeps `wip` nonzero, so later `onNext` calls are dropped. If it was
        // already nonzero, a running `onNext` delivers the terminal signal instead.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static void onError(Subscriber<?> actual, Throwable t,
                               AtomicInteger wip, AtomicThrowable error) {

        // `addThrowable` fails after `terminate`, so errors arriving after termination go to the
        // global `RxJavaPlugins` handler.
        if (error.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static <T> void onNext(Subscriber<? super T> actual, T value,
                                  AtomicInteger wip, AtomicThrowable error) {

        // Checking `get` first skips the CAS when `wip` is plainly busy. Either way, a value that
        // loses the race is dropped, not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            // For example, thread A sets `wip` to 1 and calls `onNext`, then thread B's
            // `onComplete` raises it to 2 and returns. A then decrements to 1, sees a nonzero
            // count, and calls `onComplete` itself.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    /**
     * Same protocol as the `Subscriber` overload, applied to an `Observer`.
     */
    public static void onComplete(Observer<?> actual, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static void onError(Observer<?> actual, Throwable t,
                               AtomicInteger wip, AtomicThrowable error) {

        if (error.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static <T> void onNext(Observer<? super T> actual, T value,
                                  AtomicInteger wip, AtomicThrowable error) {

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

}
