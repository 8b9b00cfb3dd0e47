/*
 * Observable that emits a marker object each time a view is about to draw, while a caller-supplied
 * predicate decides whether that draw proceeds. Subscribing on the main thread registers a
 * pre-draw listener on the view's tree observer. Disposing removes the listener through
 * MainThreadDisposable.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;

import com.jakewharton.rxbinding2.internal.Notification;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class ViewPreDrawObservable extends Observable<Object> {

	private final View                view;
	private final Callable<Boolean>   predicate;

	ViewPreDrawObservable(View view, Callable<Boolean> predicate) {
		this.view      = view;
		this.predicate = predicate;
	}

	@Override
	protected void subscribeActual(Observer<? super Object> observer) {
		if (!RxPreconditions.checkMainThread(observer)) {
			return;
		}
		PreDrawObserver l = new PreDrawObserver(view, predicate, observer);
		// onSubscribe runs before registration so the subscriber can dispose before any pre-draw
		// event arrives.
		observer.onSubscribe(l);
		view.getViewTreeObserver().addOnPreDrawListener(l);
	}

	static final class PreDrawObserver extends MainThreadDisposable implements OnPreDrawListener {

		private final View                view;
		private final Callable<Boolean>   predicate;
		private final Observer<? super Object> observer;

		PreDrawObserver(View view, Callable<Boolean> predicate, Observer<? super Object> observer) {
			this.view      = view;
			this.predicate = predicate;
			this.observer  = observer;
		}

		@Override
		public boolean onPreDraw() {
			if (!isDisposed()) {
				observer.onNext(Notification.INSTANCE);
				try {
					// The predicate's result becomes the pre-draw return value, and false cancels
					// the current draw pass.
					return predicate.call();
				} catch (Exception e) {
					// A throwing predicate ends the stream with an error and removes the listener.
					// Execution then falls through to return true, so the draw still proceeds.
					observer.onError(e);
					dispose();
				}
			}
			// Once disposed, the listener never cancels a draw.
			return true;
		}

		@Override
		protected void onDispose() {
			view.getViewTreeObserver().removeOnPreDrawListener(this);
		}
	}
}
