/*
 * Lets a view take a single tint colour, a tint ColorStateList or a PorterDuff tint mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface TintableView {
   void setTint(@ColorInt int tint);

   void setTintList(ColorStateList tintList);

   void setTintMode(PorterDuff.Mode tintMode);
}
