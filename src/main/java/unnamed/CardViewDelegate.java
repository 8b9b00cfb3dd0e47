/*
 * Lets other code set a view's background and shadow padding, and read its compat-padding flag and
 * radius.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface CardViewDelegate {


  void setBackgroundDrawable(@Nullable Drawable background);

  boolean isCompatPaddingEnabled();

  void setShadowPadding(int left, int top, int right, int bottom);

  float getRadius();

}
