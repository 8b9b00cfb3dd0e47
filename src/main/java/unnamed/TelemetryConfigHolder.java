/*
 * Keeps one process-wide RootTelemetryConfiguration behind a lazily created singleton. getConfig
 * returns null until setConfig is first called; null then installs DEFAULT_CONFIG, replacing
 * whatever was stored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * Singleton holder of the current {@link RootTelemetryConfiguration}.
 */
@KeepForSdk
public final class TelemetryConfigHolder {

  private static final RootTelemetryConfiguration DEFAULT_CONFIG =
      new RootTelemetryConfiguration(0, false, false, 0, 0);

  @Nullable private static TelemetryConfigHolder instance;
  @Nullable private RootTelemetryConfiguration config;

  private TelemetryConfigHolder() {}

  @NonNull
  @KeepForSdk
  public static synchronized TelemetryConfigHolder getInstance() {
    if (instance == null) {
      instance = new TelemetryConfigHolder();
    }
    return instance;
  }

  @Nullable
  @KeepForSdk
  public RootTelemetryConfiguration getConfig() {
    return config;
  }

  @VisibleForTesting
  public final synchronized void setConfig(@Nullable RootTelemetryConfiguration config) {
    if (config == null) {
      this.config = DEFAULT_CONFIG;
      return;
    }
    // Only a strictly newer version replaces the stored config. Example: stored 3, incoming 3 is
    // ignored and incoming 4 is stored.
    if (this.config != null && this.config.getVersion() >= config.getVersion()) {
      return;
    }
    this.config = config;
  }
}
