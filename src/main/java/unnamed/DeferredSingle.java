/*
 * A Single that calls its supplier anew for each subscriber and subscribes that observer to the
 * source it returns. The source is therefore built lazily and separately for every subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public final class DeferredSingle<T> extends Single<T> {

	final Callable<? extends SingleSource<? extends T>> source;

	public DeferredSingle(Callable<? extends SingleSource<? extends T>> singleSupplier) {
		this.source = singleSupplier;
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> observer) {
		SingleSource singleSource;

		try {
			// A null result becomes a NullPointerException with this message and is handled like
			// any other supplier failure.
			singleSource = ObjectHelper.requireNonNull(this.source.call(), "The singleSupplier returned a null SingleSource");
		} catch (Throwable e) {
			// Fatal errors are rethrown; any other error reaches the observer as onSubscribe
			// followed by onError.
			Exceptions.throwIfFatal(e);
			EmptyDisposable.error(e, observer);
			return;
		}

		singleSource.subscribe(observer);
	}
}
