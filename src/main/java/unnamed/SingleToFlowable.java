/*
 * Adapts a SingleSource into a Maybe: each subscription subscribes the source with a new relay
 * that passes the disposable, the success value or the error on to the MaybeObserver. A Single has
 * no empty outcome, so the relay never calls onComplete.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamSingleSource;

public final class SingleToFlowable<T> extends Maybe<T> implements HasUpstreamSingleSource<T> {
  final SingleSource<T> source;

  public SingleToFlowable(SingleSource<T> single) {
    this.source = single;
  }

  @Override
  public SingleSource<T> source() {
    return this.source;
  }

  @Override
  protected void subscribeActual(MaybeObserver<? super T> observer) {
    this.source.subscribe(new SingleToFlowableSubscriber<>(observer));
  }

  static final class SingleToFlowableSubscriber<T> implements SingleObserver<T>, Disposable {
    final MaybeObserver<? super T> downstream;
    Disposable upstream;

    SingleToFlowableSubscriber(MaybeObserver<? super T> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void dispose() {
      // Marking the upstream DISPOSED after disposing it keeps isDisposed true from then on.
      this.upstream.dispose();
      this.upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
      return this.upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // validate keeps the first upstream and disposes any later one.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(T value) {
      // Swapping in DISPOSED before forwarding makes the relay report disposed once a result
      // arrives, and drops the upstream reference.
      this.upstream = DisposableHelper.DISPOSED;
      this.downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
      this.upstream = DisposableHelper.DISPOSED;
      this.downstream.onError(e);
    }
  }
}
