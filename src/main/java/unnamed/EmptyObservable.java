package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Stateless singleton; one instance serves every subscriber.
 */
public final class EmptyObservable extends ReactiveSource<Object> {
   public static final EmptyObservable INSTANCE = new EmptyObservable();

   // only signals the subscription; nothing is ever emitted and the source never terminates
   @Override
   protected void subscribeActual(SourceObserver<? super Object> observer) {
     observer.onSubscribe(EmptyDisposable.NEVER);
   }
}
