/*
 * Supplies a Subscribable of T through its single source method.
 */
package unnamed;

public interface SourceProvider<T> {
    Subscribable<T> source();
}
