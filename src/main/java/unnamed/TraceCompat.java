/*
 * Thin wrappers over android.os.Trace; pair each beginSection with an endSection on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
final class TraceCompat {
  private TraceCompat() {
  }

  public static void beginSection(@NonNull String sectionName) {
    Trace.beginSection(sectionName);
  }

  public static void endSection() {
    Trace.endSection();
  }
}
