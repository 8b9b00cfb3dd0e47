/*
 * Emits a signal every time the View's tree is about to be drawn, using a ViewTreeObserver draw
 * listener that needs API 16. Each subscriber gets its own listener, which also serves as its
 * Disposable, and disposing removes it.
 */
package unnamed;

import static android.os.Build.VERSION_CODES.JELLY_BEAN;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

@RequiresApi(JELLY_BEAN)
final class ViewDrawObservable extends Observable<Object> {
  private final View view;

  ViewDrawObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // If the main-thread check fails, nothing is set up.
    if (!RxPreconditions.checkMainThread(observer)) return;

    DrawDisposable d = new DrawDisposable(view, observer);
    // The disposable is handed over before registration, so the observer can cancel before the
    // first draw signal.
    observer.onSubscribe(d);
    view.getViewTreeObserver().addOnDrawListener(d);
  }

  static final class DrawDisposable extends MainThreadDisposable implements
      ViewTreeObserver.OnDrawListener {
    private final View view;
    private final Observer<? super Object> observer;

    DrawDisposable(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onDraw() {
      // Draw callbacks can come often, once per frame while the view redraws, so downstream work
      // should be light. Events after dispose are dropped.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override protected void onDispose() {
      // Unregisters from the view's current ViewTreeObserver so later draws stop reaching this
      // listener.
      view.getViewTreeObserver().removeOnDrawListener(this);
    }
  }
}
