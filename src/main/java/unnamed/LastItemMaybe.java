/*
 * Turns a Subscribable stream into a Maybe that yields only its last item. Each subscriber gets a
 * LastItemObserver that overwrites a single held value on every onNext. On completion it emits
 * that value through onSuccess, or calls onComplete when none is held. Errors drop the held value
 * and pass straight through.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class LastItemMaybe<T> extends Maybe<T> {

    final Subscribable<T> source;

    public LastItemMaybe(Subscribable<T> o) {
        this.source = o;
    }

    @Override protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new LastItemObserver<T>(observer));
    }

    static final class LastItemObserver<T> implements Observer3<T>, Disposable {

        /**
         * Latest item seen; null means no item has arrived yet or it was already handed on.
         */
        T value;

        Disposable upstream;

          final MaybeObserver<? super T> downstream;

          LastItemObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
          }

          @Override
          public void dispose() {
            upstream.dispose();
              upstream = DisposableHelper.DISPOSED;
          }

          @Override
          public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
          }

          @Override
          public void onComplete() {
              // Marking upstream disposed before signalling makes isDisposed report true during
              // and after the terminal call.
              upstream = DisposableHelper.DISPOSED;
              T v = value;
            if (v != null) {
              // Cleared before onSuccess so this observer no longer references the emitted item.
              value = null;
              downstream.onSuccess(v);
            } else {
              downstream.onComplete();
            }
          }

          @Override
          public void onError(Throwable t) {
              upstream = DisposableHelper.DISPOSED;
              value = null;
              downstream.onError(t);
          }

          @Override
          public void onNext(T t) {
        this.value = t;
          }

          @Override
          public void onSubscribe(Disposable d) {
        // validate accepts d only while upstream is still unset; a second subscription is disposed
        // instead of replacing the first.
        if (DisposableHelper.validate(this.upstream, d)) {
          this.upstream = d;
          downstream.onSubscribe(this);
        }
          }
    }
}
