/*
 * Single-method test that reports whether a given value passes some check.
 */
package unnamed;

public interface Checker<T> {

    boolean check(T other);
}
