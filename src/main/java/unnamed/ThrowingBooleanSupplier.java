/*
 * Supplies a boolean whose computation may throw any exception, checked ones included.
 */
package unnamed;

public interface ThrowingBooleanSupplier {
  boolean getAsBoolean() throws Exception;
}
