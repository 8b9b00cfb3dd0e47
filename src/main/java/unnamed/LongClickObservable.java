/*
 * Turns long clicks on a view into Notification.INSTANCE events, gated by a Callable checked on
 * each long click. Subscribing on the main thread installs the disposable as the view's long-click
 * listener, replacing any earlier one, and disposing sets the listener to null. The click is
 * consumed, returning true, only when the condition holds and an event was sent.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import java.util.concurrent.Callable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observable;

final class LongClickObservable extends Observable<Object> {
    private final View view;
    private final Callable<Boolean> condition;

    LongClickObservable(View view, Callable<Boolean> condition) {
        this.view = view;
        this.condition = condition;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Off the main thread nothing is installed.
        if (!RxPreconditions.checkMainThread(observer)) {
            return;
        }
        LongClickDisposable disposable =
                new LongClickDisposable(view, condition, observer);
        observer.onSubscribe(disposable);
        view.setOnLongClickListener(disposable);
    }

    static final class LongClickDisposable extends MainThreadDisposable
            implements View.OnLongClickListener {
        private final View view;
        private final Observer<? super Object> observer;
        private final Callable<Boolean> condition;

        LongClickDisposable(
                View view, Callable<Boolean> condition, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
            this.condition = condition;
        }

        @Override
        public boolean onLongClick(View view) {
            if (!isDisposed()) {
                try {
                    // If the condition throws, the observer receives the error and the
                    // subscription is disposed, clearing the listener, and false is returned so
                    // the long click is not consumed.
                    if (condition.call()) {
                        observer.onNext(Notification.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnLongClickListener(null);
        }
    }
}
