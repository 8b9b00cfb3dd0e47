package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observer;

/**
 * Source that pushes values to a Observer; the observer must not be null.
 */
public interface Subscribable<T> {

    public void subscribe(
        @NonNull Observer<? super T> observer);
}
