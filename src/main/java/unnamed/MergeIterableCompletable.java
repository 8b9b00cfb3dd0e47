/*
 * Subscribes to every source an Iterable yields and signals the downstream observer once, with
 * completion or a combined error. A DisposableGroup is handed to the observer before iterating and
 * is checked between steps, so disposing it stops the loop. An AtomicInteger counts outstanding
 * work, and an AtomicThrowable gathers errors. The same group, counter and error holder are passed
 * to each inner observer, so the loop and the inner subscriptions share that state.
 */
package unnamed;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class MergeIterableCompletable extends Observable2 {
    final Iterable<? extends TargetData> sources;

    public MergeIterableCompletable(Iterable<? extends TargetData> sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(final Observer2 observer) {

        var set = new DisposableGroup();
        observer.onSubscribe(set);

        Iterator<? extends TargetData> iterator;

        try {
            // If iterator() throws or returns null, the error goes straight to onError, after
            // throwIfFatal has seen it, and nothing is subscribed.
            iterator = ObjectChecks.requireNonNull(sources.iterator(), "The source iterator returned is null");
        } catch (Throwable e) {
            ThrowableHelper.throwIfFatal(e);
            observer.onError(e);
            return;
        }
        // starts at 1 so completion is held back until the loop has finished
        var wip = new AtomicInteger(1);

        var error = new AtomicThrowable();

        // Disposal is checked before hasNext, before next and before subscribe, so a cancel that
        // happens during a slow iterator or subscribe prevents any further work.
        while (true) {
            if (set.isDisposed()) {
                return;
            }

            boolean b;

            try {
                b = iterator.hasNext();
            } catch (Throwable e) {
                ThrowableHelper.throwIfFatal(e);
                // An error from hasNext or next only ends the loop. Sources already subscribed
                // keep running, and the recorded error is reported through the final count check.
                error.addThrowable(e);
                break;
            }

            if (!b) {
                break;
            }

            if (set.isDisposed()) {
                return;
            }

            TargetData source;

            try {
                source = ObjectChecks.requireNonNull(iterator.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable e) {
                ThrowableHelper.throwIfFatal(e);
                error.addThrowable(e);
                break;
            }

            if (set.isDisposed()) {
                return;
            }

            // The count is raised before subscribing. If each inner observer decrements once when
            // its source finishes, two sources that complete synchronously take it 1→2→1→2→1. The
            // loop's own 1 then keeps it from reaching zero early.
            wip.getAndIncrement();

            source.subscribe(new MergeArrayCompletable.MergeInnerObserver(observer, set, error, wip));
        }

        // Releases the loop's initial 1. Only if this brings the count to zero does the loop
        // itself report. terminate() returning null means no error was recorded, so the observer
        // gets onComplete.
        if (wip.decrementAndGet() == 0) {
            Throwable ex = error.terminate();
            if (ex == null) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }
}
