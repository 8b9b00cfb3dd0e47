package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jakewharton.rxbinding2.internal.Notification;

/**
 * Emits one item per global layout pass of the view's tree.
 */
final class GlobalLayoutObservable extends io.reactivex.a<Object> {
  private final View view;

  GlobalLayoutObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer3<? super Object> observer) {
    if (!RxPreconditions.checkMainThread(observer)) {
      return;
    }
    GlobalLayoutDisposable disposable = new GlobalLayoutDisposable(view, observer);
    observer.onSubscribe(disposable);
    view.getViewTreeObserver().addOnGlobalLayoutListener(disposable);
  }

  static final class GlobalLayoutDisposable extends io.reactivex.android.a
      implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Observer3<? super Object> observer;

    GlobalLayoutDisposable(View view, Observer3<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onGlobalLayout() {
      // Drops callbacks that arrive after disposal.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override protected void onDispose() {
      // Removal asks the view for its observer again at dispose time rather than keeping the one
      // used at subscribe.
      view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
