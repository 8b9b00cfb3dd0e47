/*
 * Emits Notification.INSTANCE each time the view's tree reports a global layout pass, until
 * disposed. The observer is first checked by RxPreconditions.checkMainThread, and if that fails
 * nothing is registered. The disposable doubles as the layout listener, and disposing removes it
 * from the ViewTreeObserver.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jakewharton.rxbinding2.internal.Notification;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observable;

final class GlobalLayoutObservable extends Observable<Object> {
  private final View view;

  GlobalLayoutObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    if (!RxPreconditions.checkMainThread(observer)) {
      return;
    }
    GlobalLayoutDisposable disposable = new GlobalLayoutDisposable(view, observer);
    // The observer gets the disposable before the listener is added, so it holds it before any
    // event can arrive.
    observer.onSubscribe(disposable);
    view.getViewTreeObserver().addOnGlobalLayoutListener(disposable);
  }

  static final class GlobalLayoutDisposable extends MainThreadDisposable
      implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Observer<? super Object> observer;

    GlobalLayoutDisposable(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onGlobalLayout() {
      // A layout pass can still arrive after dispose and before the listener is removed, so
      // disposed subscriptions emit nothing.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override protected void onDispose() {
      view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
