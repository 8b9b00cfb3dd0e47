package unnamed;

import java.util.Date;

/**
 * Converts java.util.Date values. All users share the single INSTANCE.
 */
final class DateConverter extends AbstractConverter implements DurationConverter, InstantConverter {

    /** Singleton instance. */
    static final DateConverter INSTANCE = new DateConverter();

    /**
     * Restricted constructor.
     */
    protected DateConverter() {
        super();
    }

    /**
     * Gets the instant as a long.
     *
     * @param object  the object to convert
     * @param chrono  the chronology to use
     * @return the millisecond instant
     */
    @Override
    public long getInstantMillis(Object object, Chronology chrono) {
        // The chronology is ignored because a Date already holds epoch milliseconds. A non-Date
        // argument throws ClassCastException.
        return ((Date) object).getTime();
    }

    /**
     * Gets the Date class type.
     *
     * @return Date.class
     */
    @Override
    public Class<?> getSupportedType() {
        return Date.class;
    }

}
