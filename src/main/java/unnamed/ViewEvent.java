/*
 * Abstract value type for an event on a view; create builds it as a ViewAttachedEvent around the
 * given view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewEvent extends ViewWrapper {

  /**
   * Package-private, so subclasses can only be declared in this package.
   */
  ViewEvent() {
  }

  /**
   * Create a new event for {@code view}.
   */
  @CheckResult
  @NonNull
  public static ViewEvent create(@NonNull View view) {
    return new ViewAttachedEvent(view);
  }

}
