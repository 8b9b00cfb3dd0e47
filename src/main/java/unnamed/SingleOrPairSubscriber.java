/*
 * Emits true or false once both single sources have succeeded, depending on whether their two
 * values are equal under ObjectHelper.equals. Both inner observers share one counter, one two-slot
 * value array and one CompositeDisposable. That disposable is handed downstream before either
 * source is subscribed, and the first error disposes both subscriptions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleOrPairSubscriber<T> extends Single<Boolean> {

    final SingleSourceValue<? extends T> firstSource;

    final SingleSourceValue<? extends T> secondSource;

    public SingleOrPairSubscriber(SingleSourceValue<? extends T> first, SingleSourceValue<? extends T> second) {
        this.firstSource = first;
        this.secondSource = second;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> s) {
        final AtomicInteger count = new AtomicInteger();
        // Slot 0 holds the first source's value and slot 1 the second's, so each observer writes
        // only its own index.
        Object[] values = { null, null };

        CompositeDisposable set = new CompositeDisposable();
        s.onSubscribe(set);

        firstSource.subscribe(new IndexedObserver<T>(0, set, values, s, count));
        secondSource.subscribe(new IndexedObserver<T>(1, set, values, s, count));
    }

    static class IndexedObserver<T> implements SingleObserver<T> {

        final int index;

        final CompositeDisposable disposables;

        final Object[] values;

        final SingleObserver<? super Boolean> downstream;

        final AtomicInteger count;

        IndexedObserver(int index, CompositeDisposable disposables, Object[] values, SingleObserver<? super Boolean> actual, AtomicInteger count) {
            this.index = index;
            this.disposables = disposables;
            this.values = values;
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onError(Throwable e) {
            for (;;) {
                int state = count.get();
                if (state >= 2) {
                    ErrorPlugins.onError(e);
                    return;
                }
                // Moving the counter to 2 claims the terminal event. A later error then sees state
                // 2 and goes to ErrorPlugins, and a later success increments past 2, so neither
                // reaches downstream.
                if (count.compareAndSet(state, 2)) {
                    disposables.dispose();
                    downstream.onError(e);
                    return;
                }
            }
        }

        @Override
        public void onSuccess(T value) {
            values[index] = value;

            // Only the call that makes the count exactly 2 emits. For example, values "a" then "a"
            // raise the count to 1 then 2 and emit true.
            if (count.incrementAndGet() == 2) {
                downstream.onSuccess(ObjectHelper.equals(values[0], values[1]));
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }
    }

}
