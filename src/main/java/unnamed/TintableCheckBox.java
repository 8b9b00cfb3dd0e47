/*
 * Declares support-library-style getters and setters for the tint list and the PorterDuff tint
 * mode of a check mark; null is allowed for each of them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableCheckBox
{
    void setSupportCheckMarkTintList(@Nullable ColorStateList tintList);
    @Nullable
    ColorStateList getSupportCheckMarkTintList();
    void setSupportCheckMarkTintMode(@Nullable PorterDuff.Mode tintMode);
    @Nullable
    PorterDuff.Mode getSupportCheckMarkTintMode();
}
