/*
 * Reports the class of values an implementation can handle.
 */
package unnamed;

public interface SupportedTyped {
    Class<?> getSupportedType();
}
