/*
 * Joda-Time converter that reads a Long as a count of milliseconds, for both durations and
 * instants; getSupportedType makes Long the type it is selected for.
 */
package unnamed;


import org.joda.time.convert.AbstractConverter;
import org.joda.time.Chronology;
import org.joda.time.convert.DurationConverter;
import org.joda.time.convert.InstantConverter;
class LongConverter extends AbstractConverter implements DurationConverter, InstantConverter, PartialConverter {
    static final LongConverter INSTANCE = new LongConverter();

    protected LongConverter() {
    }

    @Override
    public long getDurationMillis(Object object) {
        // Unboxing throws NullPointerException on null and ClassCastException on any non-Long.
        return (Long)object;
    }

    @Override
    public long getInstantMillis(Object object, Chronology chronology) {
        // The chronology is ignored, so 5000L always yields 5000 ms after the epoch.
        return (Long)object;
    }

    @Override
    public Class<?> getSupportedType() {
        return Long.class;
    }
}
