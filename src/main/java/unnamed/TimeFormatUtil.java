/*
 * Formats and parses date strings with SimpleDateFormat in the default locale, building a new
 * formatter in each call instead of sharing one. Parsing goes through the private parse helper,
 * which turns a ParseException into null. Each public caller then picks its own fallback: the
 * input string back, or 0 for a timestamp. Nothing is cached, so every result follows the current
 * clock and locale.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates and times of the scheduled tasks: "yyyy-MM-dd" dates, "yyyy-MM-dd HH:mm:ss" times, and
 * their display forms in the phone's language.
 */
public class TimeFormatUtil {
    private static final String DATE = "yyyy-MM-dd";

    /** "yyyy-MM-dd HH:mm:ss" of a time in milliseconds. */
    public static String getTimeMillis(long millis) {
        return new SimpleDateFormat(DATE + " HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static String getTodayDateString() {
        return new SimpleDateFormat(DATE, Locale.getDefault()).format(new Date());
    }

    /** The start date ("yyyy-MM-dd", empty for today) and the six days after it. */
    public static List<String> getSevenDateStringList(String startDate) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            // An unparseable start date is swallowed and the calendar keeps today, so the list
            // then starts today, just as it does for an empty string.
            if (!startDate.isEmpty()) calendar.setTime(format.parse(startDate));
        } catch (ParseException ignored) {
        }
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            // Calendar.add rolls over month and year ends. For example, a start on the 30th of a
            // 31-day month gives the 30th and 31st, then the 1st to 5th of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** A "yyyy-MM-dd" date as the phone's language shows a month and day. */
    public static String getShowDateByLanguage(String date) {
        Date parsed = parse(date, DATE);
        if (parsed == null) return date;
        Locale locale = Locale.getDefault();
        // getBestDateTimePattern arranges the month-and-day skeleton for the locale, so the same
        // date reads month-first or day-first depending on the language.
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale).format(parsed);
    }

    /** The weekday's name of a "yyyy-MM-dd" date. */
    public static String getWeekdayByDateStr(Context context, String date) {
        Date parsed = parse(date, DATE);
        return parsed == null ? date : new SimpleDateFormat("EEEE", Locale.getDefault()).format(parsed);
    }

    /** Milliseconds of the date in the pattern, 0 when it does not parse. */
    public static long convertDateToTimestamp(String date, String pattern) {
        Date parsed = parse(date, pattern);
        return parsed == null ? 0 : parsed.getTime();
    }

    /** Days from today to the next weekday of the number (Calendar's, 1 Sunday), 7 for today's. */
    public static int daysUntilNextWeekday(int weekday) {
        // Adding 7 before the modulo keeps the result non-negative. Asking for Monday (2) on a
        // Friday (6) gives (2 - 6 + 7) % 7 = 3. Asking on a Monday gives 0, which becomes 7 below.
        int days = (weekday - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 7) % 7;
        return days == 0 ? 7 : days;
    }

    private static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
