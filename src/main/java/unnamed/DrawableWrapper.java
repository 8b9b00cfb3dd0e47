package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

/**
 * Implemented by drawables that wrap another {@link Drawable}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface DrawableWrapper {

  /**
   * Replaces the drawable that this one delegates to.
   */
  void setWrappedDrawable(Drawable d);

  Drawable getWrappedDrawable();
}
