/*
 * Turns hover events on one View into an Observable of MotionEvents, passing on only those the
 * predicate accepts. Each subscription made on the main thread creates a ViewHoverListener. That
 * listener is both the view's hover listener and the subscriber's Disposable, and disposing it
 * removes the listener from the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import com.jakewharton.rxbinding2.internal.Preconditions;

final class ViewHoverObservable extends io.reactivex.Observable<MotionEvent> {

    private final View view;

    private final Predicate<? super MotionEvent> predicate;

    static final class ViewHoverListener extends MainThreadDisposable implements View.OnHoverListener {

        private final View view;

        private final Predicate<? super MotionEvent> predicate;

        private final Observer<? super MotionEvent> observer;

        @Override
        public boolean onHover(View hovered, MotionEvent motionEvent) {
            if (isDisposed()) {
                // After disposal the listener stays silent and does not consume the event.
                return false;
            }
            try {
                if (!this.predicate.test(motionEvent)) {
                    // Rejected events return false so the view handles them as usual; accepted
                    // ones are emitted and consumed.
                    return false;
                }
                this.observer.onNext(motionEvent);
                return true;
            } catch (Exception e) {
                // A predicate error ends the stream and detaches the listener from the view.
                this.observer.onError(e);
                dispose();
                return false;
            }
        }

        @Override
        protected void onDispose() {
            this.view.setOnHoverListener(null);
        }

        ViewHoverListener(View view, Predicate<? super MotionEvent> eventPredicate, Observer<? super MotionEvent> observer) {
            this.view = view;
            this.predicate = eventPredicate;
            this.observer = observer;
        }
    }

    ViewHoverObservable(View view, Predicate<? super MotionEvent> eventPredicate) {
        this.view = view;
        this.predicate = eventPredicate;
    }

    @Override
    protected void subscribeActual(Observer<? super MotionEvent> observer) {
        // checkMainThread fails the observer off the main thread, and then nothing is registered.
        if (Preconditions.checkMainThread(observer)) {
            ViewHoverListener viewHoverListener = new ViewHoverListener(this.view, this.predicate, observer);
            // onSubscribe runs before the listener is set, so events only flow once the observer
            // holds its Disposable; setting it replaces any earlier hover listener on the view.
            observer.onSubscribe(viewHoverListener);
            this.view.setOnHoverListener(viewHoverListener);
        }
    }
}
