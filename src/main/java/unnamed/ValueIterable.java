/*
 * Exposes the latest signal of a Subscribable as an Iterable. Each iterator() call subscribes a
 * new IterableSubscriber seeded with the starting value, and the iterator reads whatever
 * notification that subscriber holds at that moment, without waiting. Values are not queued, so
 * items arriving between reads are skipped and one item can be returned repeatedly; hasNext turns
 * false only after completion is recorded.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterable<T> implements Iterable<T> {
    final Subscribable<T> source;

    final T value;

    public ValueIterable(Subscribable<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public Iterator<T> iterator() {
        IterableSubscriber<T> s = new IterableSubscriber<T>(value);
        source.subscribe(s);
        return s.getIterable();
    }

    /**
     * Keeps the latest received notification and hands it out through an iterator.
     *
     * @param <T> the value type received
     */
    static final class IterableSubscriber<T> extends SubscriberBase<T> {

        /**
         * Holds the latest notification in NotificationLite form; volatile, so a read in the
         * iterator sees the newest write from onNext, onError or onComplete.
         */
        volatile Object value;

        IterableSubscriber(T value) {
            this.value = NotificationLite.next(value);
        }

        public ValueIterator getIterable() {
            return new ValueIterator();
        }

        @Override
        public void onNext(T t) {
            value = NotificationLite.next(t);
        }

        @Override
        public void onError(Throwable e) {
            value = NotificationLite.error(e);
        }

        @Override
        public void onComplete() {
            value = NotificationLite.complete();
        }

        final class ValueIterator implements Iterator<T> {

            private Object current;

            @Override
            public boolean hasNext() {
                final Object o = value;
                // The snapshot makes next report the same notification hasNext judged, even if a
                // newer one arrives between the two calls; an error gives true so that next can
                // throw it.
                current = o;
                return !NotificationLite.isComplete(o);
            }

            @Override
            public T next() {
                try {
                    Object o = current;
                    if (o == null) {
                        // Without a preceding hasNext, next reads the live value directly.
                        o = value;
                    }
                    if (NotificationLite.isComplete(o)) {
                        throw new NoSuchElementException();
                    }
                    if (NotificationLite.isError(o)) {
                        throw ExceptionHelper.wrapOrThrow(NotificationLite.getError(o));
                    }

                    return NotificationLite.getValue(o);
                } finally {
                    current = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }
        }

    }
}
