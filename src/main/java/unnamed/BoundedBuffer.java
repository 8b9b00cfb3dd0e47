/*
 * Passes a fixed size of 10 to the AbstractBuffer constructor, so every instance gets that same
 * size and callers cannot choose another.
 */
package unnamed;

public final class BoundedBuffer extends AbstractBuffer {

  public BoundedBuffer() {
    super(BoundedBuffer.MAX_SIZE);
  }

  private static final int MAX_SIZE = 10;
}
