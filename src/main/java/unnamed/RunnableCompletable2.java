package unnamed;

public final class RunnableCompletable2 extends Observable2 {

	final Runnable run;

	public RunnableCompletable2(Runnable run) {
		this.run = run;
	}

	@Override
	protected void subscribeActual(Observer2 t) {
		Disposable d = io.reactivex.disposables.Disposables.empty();

		t.onSubscribe(d);
		try {
			run.run();
		} catch (Throwable e) {
			Exceptions.throwIfFatal(e);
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
