/*
 * Lists the available zone IDs and resolves one ID to a Joda-Time DateTimeZone.
 */
package unnamed;

import java.util.Set;

import org.joda.time.DateTimeZone;

public interface TimeZoneProvider {

    Set<String> getAvailableIDs();

    DateTimeZone getZone(String id);
}
