/*
 * Combines a Reactive Streams Subscriber of T with a SourcePublisher of R, and adds subscribe for
 * downstream subscribers of T.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface DualSubscriber<T, R> extends Subscriber<T>, SourcePublisher<R> {
  @Override
  void onComplete();

  @Override
  void onError(Throwable e);

  @Override
  void onNext(T t);

  @Override
  void onSubscribe(Subscription s);

  void subscribe(Subscriber<? super T> subscriber);

}
