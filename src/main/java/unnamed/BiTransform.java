package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Function operating on two values of possibly different types and returning
 * a result.
 */
public interface BiTransform<T1,T2,R> {

  /**
   * Apply an operation on two values and
   * return a result.
   */
  public @NonNull R apply(@NonNull  T1 v1, @NonNull T2 v2) throws Exception;
}
