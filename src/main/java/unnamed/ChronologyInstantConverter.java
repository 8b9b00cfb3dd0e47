/*
 * Converts ReadableInstant objects for date-time conversion. The instant's millis are used
 * directly, and its chronology is reused or moved to the requested zone, with ISO in that zone as
 * the fallback. One shared INSTANCE is exposed.
 */
package unnamed;

import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

class ChronologyInstantConverter extends AbstractConverter implements DurationConverter, InstantConverter {
   static final ChronologyInstantConverter INSTANCE = new ChronologyInstantConverter();

   protected ChronologyInstantConverter() {
   }

   @Override
   public Chronology getChronology(Object object, DateTimeZone zone) {
      Chronology chrono = ((ReadableInstant)object).getChronology();
      if (chrono == null) {
         return ISOChronology.getInstance(zone);
      } else if (chrono.getZone() == zone) {
         return chrono;
      } else {
         chrono = chrono.withZone(zone);
         return chrono == null ? ISOChronology.getInstance(zone) : chrono;
      }
   }

   @Override
   public long getInstantMillis(Object object, Chronology chrono) {
      return ((ReadableInstant)object).getMillis();
   }

   @Override
   public Chronology getChronology(Object object, Chronology chrono) {
      // An explicit chronology always wins. Otherwise the instant's own chronology is passed
      // through ChronologyUtils.getChronology.
      return chrono != null ? chrono : ChronologyUtils.getChronology(((ReadableInstant)object).getChronology());
   }

   @Override
   public Class<?> getSupportedType() {
      return ReadableInstant.class;
   }
}
