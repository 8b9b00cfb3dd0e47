/*
 * Declares converting an object to instant milliseconds or a chronology, for one supported type.
 */
package unnamed;

import org.joda.time.DateTimeZone;

public interface f32 extends SupportedTyped {
    long getInstantMillis(Object object, mo chronology);

    mo getChronology(Object object, mo chronology);

    mo getChronology(Object object, DateTimeZone zone);

    @Override
    Class<?> getSupportedType();
}
