/*
 * Single-method function from an input of type T to a result of type R.
 */
package unnamed;

public interface Transform<T, R> {
    R apply(T  input);
}
