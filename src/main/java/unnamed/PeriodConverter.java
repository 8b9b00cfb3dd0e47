package unnamed;


import org.joda.time.Chronology;
import org.joda.time.convert.Converter;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.PeriodType;

/**
 * PeriodConverter defines a converter between API objects and {@link PeriodType}s.
 */
public interface PeriodConverter extends Converter {

    /**
     * Sets the values of the period using the specified object.
     *
     * @param period  the period to modify
     * @param object  the object to convert
     * @param chrono  the chronology to use
     */
    void setInto(ReadWritablePeriod period, Object object, Chronology chrono);

    /**
     * Gets the period type of the object.
     *
     * @return the period type
     */
    PeriodType getPeriodType(Object object);

    /**
     * Narrows the Converter contract to report which object type this converter accepts before
     * setInto or getPeriodType is called.
     */
    @Override
    Class<?> getSupportedType();

}
