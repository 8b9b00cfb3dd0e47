/*
 * Sends debug messages under one fixed tag, but only after enable() has turned the flag on; it can
 * never be turned off again.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

public final class DebugLogger {

  private static boolean enabled = false;
  public static void print(@NonNull Object message) {
    if (!enabled) {
      return;
    }
    Log.d("AndroidPicker", message.toString());
  }

  private DebugLogger() {
  }

  public static void enable() {
    enabled = true;
  }
}
