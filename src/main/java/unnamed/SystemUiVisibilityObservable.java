/*
 * Observable that emits a view's system UI visibility flags each time they change. Each
 * subscription installs its own listener on the view, and disposing the subscription removes the
 * listener again.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class SystemUiVisibilityObservable extends Observable<Integer> {
  private final View view;

  SystemUiVisibilityObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Integer> observer) {
    // The subscription stops here, with no listener installed, when the main-thread check fails.
    if (!RxPreconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(view, observer);
    observer.onSubscribe(listener);
    // A View holds a single such listener, so a later subscription replaces an earlier one's
    // listener.
    view.setOnSystemUiVisibilityChangeListener(listener);
  }

  static final class Listener extends MainThreadDisposable
      implements View.OnSystemUiVisibilityChangeListener {
    private final View view;
    private final Observer<? super Integer> observer;

    Listener(View view, Observer<? super Integer> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onSystemUiVisibilityChange(int visibility) {
      // Stops delivery after disposal even if a change arrives before onDispose has run.
      if (!isDisposed()) {
        observer.onNext(visibility);
      }
    }

    @Override protected void onDispose() {
      // Clears whatever listener the view currently has, which may belong to a later subscription.
      view.setOnSystemUiVisibilityChangeListener(null);
    }
  }
}
