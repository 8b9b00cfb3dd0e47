/*
 * Turns drag events on a View into an Observable. Subscription proceeds only when
 * RxPreconditions.checkMainThread returns true. A DragListener then serves both as the observer's
 * Disposable and as the view's drag listener. Events that pass the predicate are emitted and
 * reported as handled, and disposal removes the listener from the view.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

final class ViewDragObservable extends io.reactivex.Observable<DragEvent> {
    private final View view;
    private final Predicate<? super DragEvent> predicate;

    ViewDragObservable(View view, Predicate<? super DragEvent> predicate) {
        this.view = view;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super DragEvent> observer) {
        // When the check fails, nothing is installed and the method returns.
        if (!RxPreconditions.checkMainThread(observer)) {
            return;
        }
        DragListener listener = new DragListener(view, predicate, observer);
        // onSubscribe comes before installing the listener, so the observer already holds the
        // disposable when the first event arrives.
        observer.onSubscribe(listener);
        // Replaces any drag listener already on the view, so only one subscription receives events
        // at a time.
        view.setOnDragListener(listener);
    }

    static final class DragListener extends io.reactivex.android.MainThreadDisposable implements View.OnDragListener {
        private final View view;
        private final Predicate<? super DragEvent> predicate;
        private final Observer<? super DragEvent> observer;

        DragListener(View view, Predicate<? super DragEvent> predicate,
                     Observer<? super DragEvent> observer) {
            this.view = view;
            this.predicate = predicate;
            this.observer = observer;
        }

        @Override
        public boolean onDrag(View view, DragEvent event) {
            if (!isDisposed()) {
                try {
                    // Returning true claims the event. For ACTION_DRAG_STARTED, returning false
                    // means the view gets no further events for that drag, so the predicate also
                    // decides whether the drag is followed.
                    if (predicate.test(event)) {
                        observer.onNext(event);
                        return true;
                    }
                } catch (Exception e) {
                    // An exception from the predicate ends the stream with onError, and dispose
                    // then removes the listener.
                    observer.onError(e);
                    dispose();
                }
            }
            // Returned once disposed, when the predicate rejects the event, or after an error.
            return false;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where the view may be
            // touched.
            view.setOnDragListener(null);
        }
    }
}
