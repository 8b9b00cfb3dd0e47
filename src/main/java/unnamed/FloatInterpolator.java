/*
 * Single-method contract mapping one float argument to a float result.
 */
package unnamed;

public interface FloatInterpolator {
  float getInterpolation(float paramFloat);
}
