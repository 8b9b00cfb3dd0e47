/*
 * Emits a signal whenever the View reports a layout change, ignoring the new and old bounds. Each
 * subscriber gets its own listener, which also serves as its Disposable. Disposing removes that
 * listener from the view.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class ViewLayoutChangeObservable extends Observable<Object> {
  private final View view;

  ViewLayoutChangeObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // If the main-thread check fails, no listener is created or added.
    if (!RxPreconditions.checkMainThread(observer)) return;

    LayoutChangeDisposable d = new LayoutChangeDisposable(view, observer);
    // Handing over the disposable before adding the listener means the observer can dispose before
    // any layout event arrives.
    observer.onSubscribe(d);
    view.addOnLayoutChangeListener(d);
  }

  static final class LayoutChangeDisposable extends MainThreadDisposable implements
      View.OnLayoutChangeListener {
    private final View view;
    private final Observer<? super Object> observer;

    LayoutChangeDisposable(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // All eight coordinates are discarded; only Notification.INSTANCE is sent, and only while
      // the subscription is live.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override protected void onDispose() {
      // Removing the listener stops a long-lived view from holding this observer.
      view.removeOnLayoutChangeListener(this);
    }
  }
}
