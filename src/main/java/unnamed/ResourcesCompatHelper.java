/*
 * Static wrapper around Resources.getValueForDensity. That method fills outValue with a resource's
 * value for the given screen density rather than the device's own.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(15)
public class ResourcesCompatHelper {
  private ResourcesCompatHelper() {
  }

  @DoNotInline
  public static void getValueForDensity(@NonNull Resources resources, int id, int density, @NonNull TypedValue outValue, boolean resolveRefs) {
    resources.getValueForDensity(id, density, outValue, resolveRefs);
  }
}
