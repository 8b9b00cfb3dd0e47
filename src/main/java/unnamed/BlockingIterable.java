package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Iterates over a source in a blocking fashion, always handing out the latest value.
 * @param <T> the value type
 */
public final class BlockingIterable<T> implements Iterable<T> {
    final Subscribable<T> source;
    
    /**
     * Constructs a BlockingIterable that iterates over the source
     * in a blocking fashion.
     * @param source the source
     */
    public BlockingIterable(Subscribable<T> source) {
        this.source = source;
    }
    
    @Override
    public Iterator<T> iterator() {
        BlockingIterator<T> it = new BlockingIterator<T>();
        // materialize turns errors and completion into notifications delivered through onNext.
        // Subscribing happens here, so values emitted before the first hasNext are dropped except
        // the latest one.
        Observable.wrap(source).materialize().subscribe(it);
        return it;
    }
    
    /**
     * An observer and iterator that keeps only the latest notification and
     * blocks in hasNext until one is available.
     * @param <T> the value type.
     */
    static final class BlockingIterator<T>
    extends DisposableObserverBase<EventNotification<T>> implements Iterator<T> {
        final Semaphore ready;
        final AtomicReference<EventNotification<T>> latest;
        
        EventNotification<T> current;
        public BlockingIterator() {
            this.ready = new Semaphore(0);
            this.latest = new AtomicReference<EventNotification<T>>();
        }
        
        @Override
        public boolean hasNext() {
            // An error stays in current, so every later hasNext rethrows it.
            if (current != null && current.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(current.getError());
            }
            if (current == null) {
                try { 
                    BlockingCheck.verifyNonBlocking();
                    ready.acquire();
                } catch (InterruptedException ex) {
                    // The subscription is disposed and the interruption is stored, so later calls
                    // rethrow instead of blocking again.
                    dispose();
                    current = EventNotification.createOnError(ex);
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
                
                // Clearing the slot means the next onNext sees null and releases a new permit.
                EventNotification<T> n = latest.getAndSet(null);
                current = n;
                
                if (n.isOnError()) {
                    throw ExceptionHelper.wrapOrThrow(n.getError());
                }
            }
            // After completion current holds the completion notification and is never cleared, so
            // hasNext keeps returning false.
            return current.isOnNext(); // hasNext is true if it is a regular onNext value.
        }
        
        @Override
        public T next() {
            if (hasNext()) {
                T n = current.getValue();
                // Cleared so the next hasNext blocks for a fresh notification.
                current = null;
                return n;
            }
            throw new NoSuchElementException();
        }
        
        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
        
        @Override
        public void onNext(EventNotification<T> t) {
            // A newer value overwrites an unconsumed one, so intermediate values are lost. A
            // permit is released only when the slot was empty.
            if (latest.getAndSet(t) == null) {
                ready.release();
            }
        }
        
        @Override
        public void onError(Throwable t) {
            // Source errors already arrive as notifications through onNext. This path only reports
            // to ErrorPlugins.
            ErrorPlugins.onError(t);
        }
        
        @Override
        public void onComplete() {
            // ignored, no state change
        }
    }
}
