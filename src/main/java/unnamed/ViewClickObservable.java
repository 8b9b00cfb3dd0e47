/*
 * Turns a View's clicks into an RxJava Observable. Each subscription installs a ClickDisposable as
 * the view's click listener, and it emits the constant Notification.INSTANCE per click until
 * disposed.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;

final class ViewClickObservable extends Observable<Object> {

    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {

        // Subscription continues only if the main-thread check passes; otherwise it returns and
        // installs no listener.
        if (!RxPreconditions.checkMainThread(observer)) {
            return;
        }

        ClickDisposable disposable = new ClickDisposable(view, observer);
        // onSubscribe runs before the listener is set, so the observer holds the disposable before
        // any click can arrive.
        observer.onSubscribe(disposable);
        // setOnClickListener replaces any earlier listener, so only the latest subscriber on a
        // view receives clicks.
        view.setOnClickListener(disposable);

    }

    static final class ClickDisposable extends MainThreadDisposable implements View.OnClickListener {

        private final View view;
        private final Observer<? super Object> observer;

        ClickDisposable(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnClickListener(null);
        }
    }
}
