package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Turns a whole Flowable into a result of type R.
 */
public interface SingleFunction<T, R> {
    @NonNull
    R apply(@NonNull Flowable<T> upstream);
}
