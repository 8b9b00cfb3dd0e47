/*
 * Each onNext overwrites the stored item, so the last value wins; onError clears it, records the
 * error and calls countDown.
 */
package unnamed;

public final class BlockingValueSubscriber<T> extends BlockingSubscriber<T> {

    @Override
    public void onNext(T t) {
        this.item = t;
    }

    @Override
    public void onError(Throwable t) {
        this.item = null;
        this.error = t;
        countDown();
    }
}
