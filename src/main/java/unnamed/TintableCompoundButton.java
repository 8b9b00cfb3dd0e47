/*
 * Gets and sets a compound button's tint list and PorterDuff tint mode; the getters may return
 * null and the setters accept null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface TintableCompoundButton {
    @Nullable
    ColorStateList getSupportButtonTintList();

    @Nullable
    PorterDuff.Mode getSupportButtonTintMode();

    void setSupportButtonTintList(@Nullable ColorStateList tint);

    void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);
}
