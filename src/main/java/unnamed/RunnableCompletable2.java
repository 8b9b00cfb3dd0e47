/*
 * Completable that runs a Runnable on each subscription. It completes when the Runnable returns
 * and reports any non-fatal throwable through onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public final class RunnableCompletable2 extends Completable {

	final Runnable run;

	public RunnableCompletable2(Runnable run) {
		this.run = run;
	}

	@Override
	protected void subscribeActual(CompletableObserver t) {
		Disposable d = io.reactivex.disposables.Disposables.empty();

		t.onSubscribe(d);
		try {
			run.run();
		} catch (Throwable e) {
			// Fatal errors are rethrown rather than delivered.
			Exceptions.throwIfFatal(e);
			// Disposal during the run suppresses the terminal signal.
			if (!d.isDisposed()) {
				t.onError(e);
			}
			return;
		}

		if (!d.isDisposed()) {
			t.onComplete();
		}
	}
}
