package unnamed;

import java.util.Calendar;

/**
 * The statistics time range: the current day, in milliseconds (as records keep dataTime).
 */
public class TimeRangeUtils {

    public static long getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getEndTime() {
        return getStartTime() + 24L * 60 * 60 * 1000 - 1;
    }
}
