/*
 * Static helpers for the control screens: they format and parse the HH:MM:SS times, format dates,
 * copy text to the clipboard, pick heavy typefaces, give a short vibration and build input filters
 * for names and number fields. The time methods build on each other: secondTimeToString splits
 * seconds into parts for timeToString, which pads each part through numToString, and
 * strTimeToSecond reverses them. No state is kept, so each call reads only its arguments and the
 * system services of the context it is given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.InputFilter;

/**
 * Small formatting helpers of the control screens.
 */
public class ToolUtils {

    /**
     * A time part as two digits: 5 gives "05", 12 gives "12".
     */
    public static String numToString(int num) {
        // Only 0 to 9 gain a leading zero, so -5 stays "-5" and 100 stays "100".
        return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
    }

    /** Hours, minutes and seconds as "HH:MM:SS", the form the accessories' times are shown and stored in. */
    public static String timeToString(int hour, int minute, int second) {
        return numToString(hour) + ":" + numToString(minute) + ":" + numToString(second);
    }

    /** Seconds as "HH:MM:SS": 3725 gives "01:02:05". */
    public static String secondTimeToString(int time) {
        // Hours are not wrapped at 24, so 90000 gives "25:00:00".
        return timeToString(time / 3600, time / 60 % 60, time % 60);
    }

    /** An "HH:MM:SS" (or "MM:SS", or "SS") time in seconds; text that is no time gives 0. */
    public static int strTimeToSecond(String time) {
        int seconds = 0;
        if (time == null) {
            return 0;
        }
        try {
            for (String part : time.trim().split(":")) {
                // Each part multiplies the running total by 60, so "01:02:05" goes 1, 62, 3725,
                // and "2:05" is read as minutes and seconds, giving 125. An empty or blank part,
                // as in "" or "1::5", fails to parse and the whole call gives 0.
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /** A moment (milliseconds) in the given date pattern. */
    public static String dateToString(long time, String pattern) {
        // A new formatter is built on each call, in the default locale. A malformed pattern throws
        // IllegalArgumentException.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    /** Puts the value's JSON (a text as it is) on the clipboard. */
    public static void copyStr(Context context, Object value) {
        // Anything but a String goes through Gson, so a null value becomes the text "null".
        String text = value instanceof String ? (String) value : new com.google.gson.Gson().toJson(value);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("shooting history", text));
    }

    /**
     * The heavy face of titles and values: style 1 black, style 2 bold. The app's Inter font files
     * are not among its sources, so the system's sans-serif faces of those weights stand in.
     */
    public static Typeface getBlackTypeFace(Context context, int style) {
        // Any style other than 2 gives the black face, including 1.
        return style == 2 ? Typeface.create("sans-serif", Typeface.BOLD) : Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    /** A short tick when a value reaches the end of its range. */
    public static void setVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing service or a device without a vibrator gets nothing. Otherwise the tick lasts
        // 30 ms.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(30);
        }
    }

    /** Keeps names to letters, digits, spaces and common punctuation: emoji and other symbols are dropped. */
    public static InputFilter getInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // An emoji outside the basic plane arrives as two surrogate chars, and this test
                // drops both of them.
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL && type != Character.PRIVATE_USE) {
                    kept.append(c);
                }
            }
            // Returning null tells the framework to keep the typed text as it is. A shorter kept
            // string replaces the typed text.
            return kept.length() == end - start ? null : kept.toString();
        };
    }

    /**
     * An input filter that keeps only text forming a whole number from min to max (an empty field
     * is allowed while typing).
     */
    public static android.text.InputFilter getNumberRangeFilter(int min, int max) {
        return (source, start, end, dest, dstart, dend) -> {
            // This builds the text the field would hold after the edit: the part before the
            // change, then the new text, then the part after it.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) return null;
            try {
                int value = Integer.parseInt(result);
                // An empty string cancels an insertion. With 0 to 255, typing "6" after "25" gives
                // 256 and is refused, while "5" gives 255 and stays. A deletion already has an
                // empty source, so it goes through either way.
                return value >= min && value <= max ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        };
    }

    /**
     * A percent (0-100) mapped onto min..max: the DMX blocks' brightness as the value of the colour
     * they show (50 at 0 %, 100 at 100 %), so a dim block stays visible.
     */
    public static float mapToRange(int percent, int min, int max) {
        // Example: 50 % on 50..100 gives 50 + 50 * 50 / 100 = 75.
        return min + (max - min) * percent / 100f;
    }

    /** Puts the DMX channel list's text on the clipboard. */
    public static void copyDMXStr(Context context, CharSequence text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("DMX", text));
    }
}
