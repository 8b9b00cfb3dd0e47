/*
 * Immutable holder for a raw set of tags and two ClassKeyProvider scopes, built only by code in
 * the same package.
 */
package unnamed;

import java.util.Set;

public final class SettingsSnapshot {

  private final Set tags;
  private final ClassKeyProvider primaryScope;
  private final ClassKeyProvider secondaryScope;

  /**
   * Stores the given set reference as it is, without copying it.
   */
  SettingsSnapshot(
      boolean hideEmptyScenes,
      boolean showWindowGain,
      boolean showActiveScanInfo,
      boolean shareConsumption,
      boolean showMotionEventsWithoutPerson,
      Set tags,
      ClassKeyProvider primaryScope,
      ClassKeyProvider secondaryScope) {
    this.tags = tags;
    this.primaryScope = primaryScope;
    this.secondaryScope = secondaryScope;
  }
}
