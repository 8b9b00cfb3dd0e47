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

  /**
   * DoNotInline keeps this API call out of callers that might run below API 15.
   */
  @DoNotInline
  public static void getValueForDensity(@NonNull Resources resources, int i, int i2, @NonNull TypedValue typedValue, boolean z) {
    resources.getValueForDensity(i, i2, typedValue, z);
  }
}
