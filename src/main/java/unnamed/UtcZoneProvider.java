/*
 * Joda time-zone provider that knows only UTC. It matches the id case-insensitively and returns
 * null for any other id.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider implements TimeZoneProvider {
    private static final Set<String> AVAILABLE_IDS = Collections.singleton("UTC");

    @Override
    public DateTimeZone getZone(String id) {
        return "UTC".equalsIgnoreCase(id) ? DateTimeZone.UTC : null;
    }

    @Override
    public Set<String> getAvailableIDs() {
        return AVAILABLE_IDS;
    }
}
