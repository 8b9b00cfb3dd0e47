/*
 * Observable that calls its supplier anew for each subscriber and subscribes that observer to the
 * returned source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public final class ObservableDefer<T> extends Observable<T> {
    final Callable<? extends Subscribable<? extends T>> supplier;

    public ObservableDefer(Callable<? extends Subscribable<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Subscribable source;
        try {
            // A thrown exception or null result from the supplier reaches the observer as onError
            // through EmptyDisposable, after throwIfFatal has rethrown fatal errors.
            source = ObjectHelper.requireNonNull(this.supplier.call(), "null ObservableSource supplied");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        source.subscribe(observer);
    }
}
