/*
 * Immutable holder for a listener, a notifier and a completion Runnable, all given at
 * construction. It does no work of its own, and none of its fields can be reassigned.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class RegistrationHolder {
   public final com.google.android.gms.common.api.internal.f listener;
   public final com.google.android.gms.common.api.internal.i notifier;
   public final Runnable onComplete;

   public RegistrationHolder(@NonNull com.google.android.gms.common.api.internal.f listener, @NonNull com.google.android.gms.common.api.internal.i notifier, @NonNull Runnable onComplete) {
      this.listener = listener;
      this.notifier = notifier;
      this.onComplete = onComplete;
   }
}
