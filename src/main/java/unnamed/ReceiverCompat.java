package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/** Helper for registering a {@link BroadcastReceiver}. */
public final class ReceiverCompat extends ContextCompat {

  /**
   * Registers the receiver, using the overload with flags when the platform check passes.
   */
  @ResultIgnorabilityUnspecified
  @Deprecated
  @Nullable
  public static Intent registerReceiverCompat(
      Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter) {
    // The flags overload is used only when PlatformChecks allows it; otherwise the older
    // two-argument overload is called.
    if (PlatformChecks.supportsReceiverFlags()) {
      return context.registerReceiver(
          receiver, filter, /* flags= */ true != PlatformChecks.supportsReceiverFlags() ? 0 : 2);
    }
    return context.registerReceiver(receiver, filter);
  }
}
