package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time texts of the app's lists. */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss" (date and time apart by one space), in the device's zone. */
    public static String getTimeMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
