/*
 * Converts a java.util.Calendar into a Joda instant and chronology, shared through the single
 * INSTANCE. getInstantMillis reads the calendar's epoch milliseconds. getChronology keeps a
 * chronology the caller supplies. Otherwise it takes the zone from the calendar and picks a
 * chronology to match the calendar's kind and its Gregorian cutover.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.DateTimeZone;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;

final class CalendarConverter extends AbstractConverter implements ChronologyConverter, ChronologySource {
    static final CalendarConverter INSTANCE = new CalendarConverter();

    protected CalendarConverter() {
    }

    public long getInstantMillis(Object object, Chronology chrono) {
        return ((Calendar)object).getTime().getTime();
    }

    public Chronology getChronology(Object object, Chronology chrono) {
        // A chronology passed in always wins; the calendar's own zone and type are used only when
        // it is null.
        if (chrono != null) {
            return chrono;
        } else {
            Calendar calendar = (Calendar)object;

            DateTimeZone zone;
            try {
                zone = DateTimeZone.forTimeZone(calendar.getTimeZone());
            } catch (IllegalArgumentException e) {
                zone = DateTimeZone.getDefault();
            }

            return this.getChronology(calendar, zone);
        }
    }

    public Chronology getChronology(Object object, DateTimeZone zone) {
        // The test is on the class name, so a class named BuddhistCalendar in any package
        // qualifies; it runs before the GregorianCalendar test.
        if (object.getClass().getName().endsWith(".BuddhistCalendar")) {
            return BuddhistChronology.getInstance(zone);
        } else if (object instanceof GregorianCalendar) {
            long cutover = ((GregorianCalendar)object).getGregorianChange().getTime();
            // This value is Long.MIN_VALUE, meaning Gregorian rules for all time, and
            // Long.MAX_VALUE means Julian rules for all time. Any other cutover becomes a GJ
            // chronology with a minimum of 4 days in the first week.
            if (cutover == -9223372036854775808L) {
                return GregorianChronology.getInstance(zone);
            } else {
                return (Chronology)(cutover == Long.MAX_VALUE ? JulianChronology.getInstance(zone) : GJChronology.getInstance(zone, cutover, 4));
            }
        } else {
            return ISOChronology.getInstance(zone);
        }
    }

    public Class<?> getSupportedType() {
        return Calendar.class;
    }
}
