/*
 * Emits a signal each time a View is attached to a window when attach is true, or detached from
 * one when attach is false. Each subscriber gets its own listener, which also serves as its
 * Disposable. Disposing removes that listener from the view.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class ViewAttachObservable extends Observable<Object> {
  private final View view;
  private final boolean attach;

  ViewAttachObservable(View view, boolean attach) {
    this.view = view;
    this.attach = attach;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // When the main-thread check fails, return before creating or registering any listener.
    if (!RxPreconditions.checkMainThread(observer)) {
      return;
    }
    AttachDisposable disposable = new AttachDisposable(view, attach, observer);
    // onSubscribe runs before the listener is added, so the observer holds its disposable before
    // any event can reach it.
    observer.onSubscribe(disposable);
    view.addOnAttachStateChangeListener(disposable);
  }

  static final class AttachDisposable extends MainThreadDisposable
      implements View.OnAttachStateChangeListener {
    private final View view;
    private final boolean attach;
    private final Observer<? super Object> observer;

    AttachDisposable(View view, boolean attach, Observer<? super Object> observer) {
      this.view = view;
      this.attach = attach;
      this.observer = observer;
    }

    @Override public void onViewAttachedToWindow(View v) {
      // The isDisposed check drops events that arrive after dispose but before the listener has
      // been removed on the main thread.
      if (attach && !isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override public void onViewDetachedFromWindow(View v) {
      if (!attach && !isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override protected void onDispose() {
      // Removing the listener lets a view that outlives the subscription stop calling into this
      // observer.
      view.removeOnAttachStateChangeListener(this);
    }
  }
}
