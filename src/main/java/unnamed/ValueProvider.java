/*
 * Supplies a value of any type on request through one method.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
