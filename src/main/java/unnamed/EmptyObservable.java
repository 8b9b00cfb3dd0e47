package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Stateless singleton; one instance serves every subscriber.
 */
public final class EmptyObservable extends Observable<Object> {
   public static final EmptyObservable INSTANCE = new EmptyObservable();

   // only signals the subscription; nothing is ever emitted and the source never terminates
   @Override
   protected void subscribeActual(Observer<? super Object> observer) {
     observer.onSubscribe(EmptyDisposable.NEVER);
   }
}
