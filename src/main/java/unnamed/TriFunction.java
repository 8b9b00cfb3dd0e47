package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Three-argument counterpart of RxJava's function interfaces; may throw checked exceptions.
 */
public interface TriFunction<T1, T2, T3, R> {

    /**
     * Calculates a value based on the given values.
     * @param t1 the first value
     * @param t2 the second value
     * @param t3 the third value
     * @return the result value
     * @throws Exception on error
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3) throws Exception;
}
