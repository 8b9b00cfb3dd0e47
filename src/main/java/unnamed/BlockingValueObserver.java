/*
 * Keeps the latest onNext value; onError drops it, stores the throwable and calls countDown.
 */
package unnamed;

public final class BlockingValueObserver<T> extends BlockingSubscriber<T> {
    @Override
    public void onError(Throwable throwable) {
        this.item = null;
        this.error = throwable;
        this.countDown();
    }

    @Override
    public void onNext(T value) {
        this.item = value;
    }
}
