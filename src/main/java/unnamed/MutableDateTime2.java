/*
 * Mutable instant contract built on InstantValue. setMillis, setChronology, setZone,
 * setZoneRetainFields, set and the add overloads change the stored instant or its calendar
 * context. The overridden getters and comparisons restate InstantValue's read-only queries. The
 * add overloads take a raw millisecond count, a DurationValue, a PeriodValue or a single field
 * type. The duration and period forms come with or without an int scalar.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.Instant;

public interface MutableDateTime2 extends InstantValue {

  @Override
  CalendarSystem getChronology();

  @Override
  long getMillis();

  void setMillis(long instant);

  void setMillis(InstantValue readableInstant);

  void add(long duration);

  void add(DurationValue readableDuration, int scalar);

  void add(PeriodValue readablePeriod, int scalar);

  void setChronology(CalendarSystem chronology);

  void setZone(DateTimeZone dateTimeZone);

  void setZoneRetainFields(DateTimeZone dateTimeZone);

  void add(DurationFieldType durationFieldType, int amount);

  void add(DurationValue readableDuration);

  void add(PeriodValue readablePeriod);

  void set(DateTimeFieldType dateTimeFieldType, int value);

  @Override
  Instant toInstant();

  @Override
  DateTimeZone getZone();

  @Override
  boolean isAfter(InstantValue readableInstant);

  @Override
  boolean isBefore(InstantValue readableInstant);

  @Override
  boolean isEqual(InstantValue readableInstant);

  @Override
  boolean isSupported(DateTimeFieldType dateTimeFieldType);

  @Override
  int get(DateTimeFieldType dateTimeFieldType);
}
