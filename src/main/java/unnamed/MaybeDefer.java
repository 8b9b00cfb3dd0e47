/*
 * Defers choosing the source until subscription: each subscribe calls the supplier again and
 * forwards the observer to the source it returns.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public final class MaybeDefer<T> extends Maybe<T> {
    final Callable<? extends EmitterSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends EmitterSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        EmitterSource emitterSource;
        try {
            // A null result becomes a NullPointerException and is handled by the catch below.
            emitterSource = ObjectHelper.requireNonNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            // Non-fatal errors reach the observer as onSubscribe with an empty disposable,
            // followed by onError.
            EmptyDisposable.error(throwable, maybeObserver);
            return;
        }
        emitterSource.subscribe(maybeObserver);
    }
}
