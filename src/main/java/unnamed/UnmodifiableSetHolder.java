/*
 * Holds a read-only view of a non-null set. Writes through the holder fail, but later changes made
 * through the caller's own reference still show up.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class UnmodifiableSetHolder {
  public final Set values;

  public UnmodifiableSetHolder(Set values) {
    Preconditions.checkNotNull(values);
    this.values = Collections.unmodifiableSet(values);
  }
}
