/*
 * Maps input in (0,1) by linear interpolation over evenly spaced samples, clamping other inputs to
 * 0 and 1.
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
  private final float[] values;
  private final float step;

  protected LookupInterpolator(float[] value) {
    values = value;
    step = 1.0F / ((float)values.length - 1.0F);
  }

  @Override
  public float getInterpolation(float input) {
    if (input >= 1.0F) {
      return 1.0F;
    } else if (input <= 0.0F) {
      return 0.0F;
    } else {
      int position = Math.min((int)((float)(values.length - 1) * input), values.length - 2);
      // With 5 values step is 0.25; input 0.6 gives position 2 and quant 0.4.
      float quant = (input - (float)position * step) / step;
      float diff = values[position + 1] - values[position];
      return values[position] + quant * diff;
    }
  }
}
