package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Source that pushes values to a ContinuousObserver; the observer must not be null.
 */
public interface Subscribable<T> {

    public void subscribe(
        @NonNull ContinuousObserver<? super T> observer);
}
