package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.Single;

/**
 * Turns a whole Single into a result of type R.
 */
public interface SingleFunction<T, R> {
    @NonNull
    R apply(@NonNull Single<T> upstream);
}
