/*
 * Contract that turns a float axis value into a non-null display string.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AxisValueFormatter {
   @NonNull
   String getFormattedValue(float value);
}
