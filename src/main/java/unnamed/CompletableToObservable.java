/*
 * Turns a source that only signals completion or error into an Observable3 that emits no items.
 * Each subscription wraps the observer in ObserverAdapter, which forwards the terminal signal and
 * offers itself as the downstream's handle to the upstream Disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class CompletableToObservable<T> extends Observable3<T> implements
    SourceProvider2 {

  final TargetData upstream;

  public CompletableToObservable(TargetData upstream) {
    this.upstream = upstream;
  }

  @Override
  public TargetData source() {
    return upstream;
  }

  @Override
  protected void subscribeActual(Observer3<? super T> observer) {
    upstream.subscribe(new ObserverAdapter<T>(observer));
  }

  static final class ObserverAdapter<T> implements Observer4, Disposable {

    final Observer3<? super T> downstream;

    Disposable disposable;

    ObserverAdapter(Observer3<? super T> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void dispose() {
      disposable.dispose();
      // Swapping in DISPOSED drops the upstream reference, so later isDisposed calls report true.
      disposable = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
      return disposable.isDisposed();
    }

    @Override
    public void onComplete() {
      disposable = DisposableHelper.DISPOSED;
      downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
      disposable = DisposableHelper.DISPOSED;
      downstream.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
      // validate rejects a null or a second Disposable, so downstream receives onSubscribe once,
      // with this adapter as its handle.
      if (DisposableHelper.validate(disposable, d)) {
        disposable = d;
        downstream.onSubscribe(this);
      }
    }
  }
}
