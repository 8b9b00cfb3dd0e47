/*
 * Turns a whole `Observable` of `T` into one non-null result of type `R`.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

public interface Function3<T, R> {
    @NonNull
    R apply(@NonNull Observable<T> observable);
}
