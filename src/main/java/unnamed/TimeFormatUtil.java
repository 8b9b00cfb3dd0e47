package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formats of the favourite screens (written for this build from its callers: only the member they call). */
public class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    /** A time in milliseconds as "date time" (its callers split it on the space). */
    public static String getTimeMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
