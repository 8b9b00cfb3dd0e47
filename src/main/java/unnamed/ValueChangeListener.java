/*
 * Callback that receives a slider's new value and whether the user caused the change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ValueChangeListener<S> {
   void onValueChange(@NonNull S slider, float value, boolean fromUser);
}
