/*
 * Wraps a TargetData source as an Observable2. On each subscription it subscribes a
 * ForwardingObserver to the source. That observer hands terminal signals straight to the
 * downstream observer and gives itself to downstream as the Disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ForwardingObservable extends Observable2 {
   final TargetData source;

   public ForwardingObservable(TargetData source) {
      this.source = source;
   }

   @Override
   protected void subscribeActual(Observer2 observer) {
      this.source.subscribe(new ForwardingObserver(observer));
   }

   static final class ForwardingObserver implements Observer2, Disposable {
      final Observer2 downstream;
      Disposable upstream;

      ForwardingObserver(Observer2 downstream) {
         this.downstream = downstream;
      }

      @Override
      public void dispose() {
         // Disposes the upstream source, then marks it as DISPOSED.
         this.upstream.dispose();
         this.upstream = DisposableHelper.DISPOSED;
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public void onSubscribe(Disposable d) {
         // Takes only the first upstream subscription; with RxJava's validate, a second one is
         // disposed and reported, not accepted.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public boolean isDisposed() {
         // Assumes onSubscribe has run, because upstream is null until then.
         return this.upstream.isDisposed();
      }
   }
}
