/*
 * Static guards for RxJava bindings: a null check that throws, and a main-thread check that
 * reports failure through the observer instead of throwing.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.disposables.Disposables;

import java.util.Objects;
import io.reactivex.Observer;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RxPreconditions {

  private RxPreconditions() {
    throw new AssertionError("No instances.");
  }

  public static void checkNotNull(Object o, String message) {
    Objects.requireNonNull(o, message);
  }

  public static boolean checkMainThread(Observer<?> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // onSubscribe must precede onError under the Observer contract, so an empty disposable is
      // handed over first; callers stop when false comes back.
      observer.onSubscribe(Disposables.empty());
      observer.onError(new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
      return false;
    }
    return true;
  }
}
