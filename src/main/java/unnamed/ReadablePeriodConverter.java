package unnamed;

import org.joda.time.PeriodType;

/**
 * Converter that extracts parts from a ReadablePeriod.
 */
class ReadablePeriodConverter extends AbstractConverter implements PeriodConverter {

    /** Singleton instance. */
    static final ReadablePeriodConverter INSTANCE = new ReadablePeriodConverter();

    /**
     * Gets the period type of the readable period.
     *
     * @param object  the period to use
     * @return the type
     */
    @Override
    public PeriodType getPeriodType(Object object) {
        // Assumes object is a ReadablePeriod and throws ClassCastException otherwise.
        return ((ReadablePeriod) object).getPeriodType();
    }

    /**
     * Constructor.
     */
    protected ReadablePeriodConverter() {
        super();
    }

    /**
     * Gets the target type.
     *
     * @return ReadablePeriod.class
     */
    @Override
    public Class<?> getSupportedType() {
        // The converter is chosen for ReadablePeriod and its subtypes.
        return ReadablePeriod.class;
    }

    /**
     * Sets the period into a writable period.
     *
     * @param writablePeriod  the period to modify
     * @param object  the period to use
     * @param chrono  which chronology to use to calculate the time period, not used
     */
    @Override
    public void setInto(WritablePeriod writablePeriod, Object object, Chronology chrono) {
        ReadablePeriod period = (ReadablePeriod) object;
        // chrono is ignored, and the fields are copied as they are from the source period.
        writablePeriod.setPeriod(period);
    }

}
