/*
 * Stateless singleton; the private constructor keeps other code from creating instances.
 */
package unnamed;

public final class DefaultHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();

  private DefaultHolder() {
  }

}
