/*
 * Bridges a single-result observer to a blocking Future. The latch starts at one and is counted
 * down once, by success, error or cancel. After that, get returns the value, throws the error
 * wrapped in ExecutionException, or throws CancellationException. The upstream reference holds one
 * of three states: the subscription, DISPOSED after cancel, or this object after a terminal
 * signal. Cancel and late signals read it to tell which came first.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingSingleFuture<T> extends CountDownLatch
implements SingleObserver<T>, Future<T>, Disposable {

	T value;

	Throwable error;

	final AtomicReference<Disposable> upstream;

	public BlockingSingleFuture() {
		super(1);
		upstream = new AtomicReference<>();
	}

	@Override
	public final boolean isDisposed() {
		// Disposed only means the latch reached zero, whether by a result or by cancel.
		return isDone();
	}

	@Override
	public final boolean isDone() {
		return getCount() == 0;
	}

	@Override
	public final void dispose() {
		// Cancellation goes through cancel(); nothing to release here.
	}

	@Override
	public final boolean cancel(boolean b) {
		// Loops until the CAS wins. Returns false if a signal already finished the future
		// (upstream is this) or an earlier cancel already set DISPOSED.
		for (;;) {
			Disposable d = upstream.get();
			if (d == this) {
				return false;
			}
			if (d == DisposableHelper.DISPOSED) {
				break;
			}
			if (upstream.compareAndSet(d, DisposableHelper.DISPOSED)) {
				if (d != null) {
					d.dispose();
				}
				countDown();
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean isCancelled() {
		return DisposableHelper.isDisposed(upstream.get());
	}

	@Override
	public final void onSubscribe(Disposable d) {
		DisposableHelper.setOnce(upstream, d);
	}

	@Override
	public final void onSuccess(T t) {
		Disposable d = upstream.get();
		// A value that arrives after cancel is dropped, so get keeps reporting cancellation.
		if (d == DisposableHelper.DISPOSED) {
			return;
		}
		value = t;
		upstream.compareAndSet(d, this);
		countDown();
	}

	@Override
	public final void onError(Throwable t) {
		for (;;) {
			Disposable d = upstream.get();
			if (d == DisposableHelper.DISPOSED) {
				// After cancel, get can no longer deliver this error, so it goes to the global
				// handler instead of being lost.
				ErrorPlugins.onError(t);
				return;
			}
			// The error is stored before the CAS, so a thread released by countDown sees it.
			error = t;
			if (upstream.compareAndSet(d, this)) {
				countDown();
				return;
			}
		}
	}

	@Override
	public final T get() throws InterruptedException, ExecutionException {
		// The blocking check and the wait are skipped when the result is already in.
		if (getCount() != 0) {
			BlockingCheck.verifyNonBlocking();
			await();
		}

		// Cancellation is checked first, so a cancelled future never exposes a value or an error.
		if (isCancelled()) {
			throw new CancellationException();
		}
		Throwable t = error;
		if (t != null) {
			throw new ExecutionException(t);
		}
		return value;
	}

	@Override
	public final T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (getCount() != 0) {
			BlockingCheck.verifyNonBlocking();
			if (!await(timeout, unit)) {
				throw new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit));
			}
		}
		if (isCancelled()) {
			throw new CancellationException();
		}
		Throwable t = error;
		if (t != null) {
			throw new ExecutionException(t);
		}
		return value;
	}
}
