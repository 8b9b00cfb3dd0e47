/*
 * Singleton ValueProvider whose getValue never returns: throw null raises NullPointerException.
 */
package unnamed;

public final class NullValueHolder implements ValueProvider {
  public static final NullValueHolder INSTANCE = new NullValueHolder();

  private NullValueHolder() {
  }

  @Override
  public final Object getValue() {
    throw null;
  }
}
