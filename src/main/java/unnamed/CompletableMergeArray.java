/*
 * Merges an array of completable-style sources, subscribing them all at once. Each inner observer
 * shares one disposable set, one error accumulator and one in-flight counter. The downstream gets
 * a single onComplete or onError only after every source has terminated. Errors are collected
 * rather than emitted early, so a failure in one source does not stop the others.
 */
package unnamed;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeArray extends Observable2 {
    final TargetData[] sources;

    public CompletableMergeArray(TargetData[] completableSourceArr) {
        this.sources = completableSourceArr;
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The count is one more than the number of sources because subscribeActual holds the extra
        // slot until its loop ends, so sources that finish synchronously cannot terminate the
        // downstream early. With two sources that complete during subscribe, the counter goes 3,
        // 2, 1, and the decrement after the loop brings it to 0.
        AtomicInteger atomicInteger = new AtomicInteger(this.sources.length + 1);
        AtomicThrowable atomicThrowable = new AtomicThrowable();
        observer2.onSubscribe(compositeDisposable);
        for (TargetData targetData : sources) {
            if (!compositeDisposable.isDisposed()) {
                if (targetData == null) {
                    // A null entry counts as a finished source with an error, which keeps the
                    // counter balanced.
                    atomicThrowable.addThrowable(new NullPointerException("A completable source is null"));
                    atomicInteger.decrementAndGet();
                } else {
                    targetData.subscribe(new MergeInnerObserver(observer2, compositeDisposable, atomicThrowable, atomicInteger));
                }
            } else {
                return;
            }
        }
        if (atomicInteger.decrementAndGet() != 0) {
            return;
        }
        Throwable terminate = atomicThrowable.terminate();
        if (terminate == null) {
            observer2.onComplete();
        } else {
            observer2.onError(terminate);
        }
    }

    static final class MergeInnerObserver implements Observer2 {
        final Observer2 downstream;
        final AtomicThrowable errors;
        final CompositeDisposable set;
        final AtomicInteger wip;

        MergeInnerObserver(Observer2 observer2, CompositeDisposable compositeDisposable, AtomicThrowable atomicThrowable, AtomicInteger atomicInteger) {
            this.downstream = observer2;
            this.set = compositeDisposable;
            this.errors = atomicThrowable;
            this.wip = atomicInteger;
        }

        void tryTerminate() {
            if (this.wip.decrementAndGet() == 0) {
                Throwable terminate = this.errors.terminate();
                if (terminate == null) {
                    this.downstream.onComplete();
                } else {
                    this.downstream.onError(terminate);
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            // addThrowable returns false once the accumulator has been terminated, and such late
            // errors go to the global handler instead of downstream.
            if (this.errors.addThrowable(th)) {
                tryTerminate();
            } else {
                ErrorPlugins.onError(th);
            }
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.set.add(disposable);
        }
    }
}
