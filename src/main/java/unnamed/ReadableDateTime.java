/*
 * A read-only view of a Joda-Time instant seen through a chronology and time zone. It exposes the
 * instant's calendar fields, comparisons with other instants, conversions to other Joda types, and
 * pattern formatting.
 */
package unnamed;


import org.joda.time.Chronology;
import org.joda.time.ReadableInstant;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.MutableDateTime;

public interface ReadableDateTime extends ReadableInstant {
    @Override
    int get(DateTimeFieldType paramDateTimeFieldType);

    /**
     * Each field getter returns that field's value for this instant, computed in its chronology
     * and zone.
     */
    int getCenturyOfEra();
    
    @Override
    Chronology getChronology();

    int getDayOfMonth();

    int getDayOfWeek();

    int getDayOfYear();
    
    int getEra();

    int getHourOfDay();

    @Override
    long getMillis();

    int getMillisOfDay();
    
    int getMillisOfSecond();
    
    int getMinuteOfDay();
    
    int getMinuteOfHour();

    int getMonthOfYear();

    int getSecondOfDay();
    
    int getSecondOfMinute();

    /**
     * Week-based fields pair with getWeekyear, which can differ from getYear in the days around
     * the new year.
     */
    int getWeekOfWeekyear();

    int getWeekyear();

    int getYear();
    
    int getYearOfCentury();

    int getYearOfEra();

    @Override
    DateTimeZone getZone();

    @Override
    boolean isAfter(ReadableInstant paramReadableInstant);

    @Override
    boolean isBefore(ReadableInstant paramReadableInstant);

    @Override
    boolean isEqual(ReadableInstant paramReadableInstant);

    @Override
    boolean isSupported(DateTimeFieldType paramDateTimeFieldType);

    DateTime toDateTime();

    @Override
    Instant toInstant();

    MutableDateTime toMutableDateTime();

    /**
     * The string is a format pattern; an invalid pattern raises the declared
     * IllegalArgumentException.
     */
    String toString(String paramString)
            throws IllegalArgumentException;

    String toString(String paramString, Locale paramLocale)
            throws IllegalArgumentException;
}
