/*
 * Reads the global animator duration scale from system settings through a ContentResolver supplied
 * by the caller, while a static test hook writes a shared static float.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

/**
 * A helper class to get & set the system animator duration scale.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorScaleHelper {
  private static float animatorDurationScale = 1.0f;

  @VisibleForTesting
  public static void setDefaultSystemAnimatorDurationScale(float systemAnimatorDurationScale) {
    animatorDurationScale = systemAnimatorDurationScale;
  }

  public AnimatorScaleHelper() {
  }

  public float getSystemAnimatorDurationScale(@NonNull ContentResolver resolver) {
    // Returns 1.0f when the animator_duration_scale setting is not defined.
    return Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0f);
  }
}
