package unnamed;

/**
 * Both a subscriber of T and a publisher; the subscribe method accepts subscribers of T, not R.
 */
public interface DualSubscriber<T, R> extends StreamSubscriber<T>, SourcePublisher<R> {
  @Override
  void onComplete();

  @Override
  void onError(Throwable e);

  @Override
  void onNext(T t);

  @Override
  void onSubscribe(StreamSubscription s);

  @Override
  void subscribe(StreamSubscriber<? super T> subscriber);

}
