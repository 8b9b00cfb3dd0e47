/*
 * Keeps only the first item: onNext stores it, disposes the subscription and calls countDown;
 * onError records an error only if no item has arrived.
 */
package unnamed;

public final class FirstValueObserver<T> extends LatchObserver<T> {
  @Override
  public void onError(Throwable t) {
    if (this.value == null)
      this.error = t;
    countDown();
  }

  @Override
  public void onNext(T t) {
    if (this.value == null) {
      this.value = t;
      this.subscription.dispose();
      countDown();

    }
  }
}
