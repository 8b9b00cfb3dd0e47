/*
 * Turns scroll changes of one view into a stream of ViewScrollChangeEvent values on API 23 and
 * above. Each subscription builds a disposable that is also the view's scroll listener, so
 * disposing it detaches that listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.Observer;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.view.ViewScrollChangeEvent;

@RequiresApi(Build.VERSION_CODES.M)
final class ScrollChangeObservable extends Observable<ViewScrollChangeEvent> {
   private final View view;

   ScrollChangeObservable(View view) {
      this.view = view;
   }

   @Override
   protected void subscribeActual(Observer<? super ViewScrollChangeEvent> observer) {
      // Off the main thread the check sends an error to the observer and returns false, so nothing
      // is installed.
      if (Preconditions.checkMainThread(observer)) {
         ScrollChangeDisposable listener = new ScrollChangeDisposable(this.view, observer);
         // onSubscribe runs first so the observer holds the disposable before any scroll event can
         // reach it.
         observer.onSubscribe(listener);
         this.view.setOnScrollChangeListener(listener);
      }

   }

   static final class ScrollChangeDisposable extends MainThreadDisposable implements View.OnScrollChangeListener {
      private final Observer<? super ViewScrollChangeEvent> subscriber;
      private final View view;

      ScrollChangeDisposable(View view, Observer<? super ViewScrollChangeEvent> subscriber) {
         this.view = view;
         this.subscriber = subscriber;
      }

      @Override
      protected void onDispose() {
         this.view.setOnScrollChangeListener((View.OnScrollChangeListener)null);
      }

      @Override
      public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
         // Drops callbacks that arrive after dispose but before onDispose has cleared the
         // listener.
         if (!this.isDisposed()) {
            this.subscriber.onNext(ViewScrollChangeEvent.create(view, scrollX, scrollY, oldScrollX, oldScrollY));
         }

      }
   }
}
