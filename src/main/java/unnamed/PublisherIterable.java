/*
 * Turns a Publisher into a blocking Iterable. Each iterator() call subscribes a new
 * BlockingIterator to the materialized publisher, so items, errors and completion all arrive as
 * Notification objects through onNext. onNext stores the newest notification in a one-slot
 * AtomicReference and releases a semaphore permit. hasNext blocks on that semaphore and takes the
 * slot. next hands out the value and clears it, so the following hasNext waits again.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class PublisherIterable<T> implements Iterable<T> {

    final Publisher<? extends T> publisher;

    public PublisherIterable(Publisher<? extends T> publisher) {
        this.publisher = publisher;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingIterator<T> it = new BlockingIterator<T>();
        Flowable.fromPublisher(publisher).materialize().subscribe(it);
        return it;
    }

    static final class BlockingIterator<T>
            extends DisposableSubscriber<Notification<T>>
            implements Iterator<T> {

        Notification<T> current;
        final Semaphore available = new Semaphore(0);
        final AtomicReference<Notification<T>> pending = new AtomicReference<Notification<T>>();

        @Override
        public boolean hasNext() {
            if (current != null && current.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(current.getError());
            }
            // Blocks only when nothing is held. A completion or error notification stays in
            // current, so later calls answer at once without waiting.
            if ((current == null || current.isOnNext()) && current == null) {
                try {
                    BlockingHelper.verifyNonBlocking();
                    available.acquire();
                } catch (InterruptedException e) {
                    // On interrupt the subscription is cancelled and the interruption is stored as
                    // an error, so every later hasNext rethrows it too.
                    dispose();
                    current = Notification.createOnError(e);
                    throw ExceptionHelper.wrapOrThrow(e);
                }

                Notification<T> action = pending.getAndSet(null);
                current = action;
                if (action.isOnError()) {
                    throw ExceptionHelper.wrapOrThrow(action.getError());
                }
            }
            return current.isOnNext();
        }

        @Override
        public T next() {
            if (hasNext()) {
                if (current.isOnNext()) {
                    T item = current.getValue();
                    current = null;
                    return item;
                }
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }

        @Override
        public void onNext(Notification<T> onNotification) {
            // only the latest notification is kept; wake the reader if the slot was empty
            if (pending.getAndSet(onNotification) == null) {
                available.release();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Upstream errors arrive through onNext after materialize, so anything reaching this
            // method goes to the RxJavaPlugins global handler.
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onComplete() {
        }
    }
}
