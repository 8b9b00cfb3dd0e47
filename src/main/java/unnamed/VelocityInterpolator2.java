/*
 * Animation interpolator that must also report a velocity alongside its interpolated values.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class VelocityInterpolator2 implements Interpolator {
    public abstract float getVelocity();

    @Override
    public abstract float getInterpolation(float input);

}
