/*
 * Declares a float interpolation plus a query for the current velocity.
 */
package unnamed;

public interface VelocityInterpolator {
    float getInterpolation(final float input);

    float getVelocity();
}
