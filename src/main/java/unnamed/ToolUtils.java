package unnamed;

/**
 * Small formatting helpers of the control screens.
 */
public class ToolUtils {

    /**
     * A time part as two digits: 5 gives "05", 12 gives "12".
     */
    public static String numToString(int num) {
        return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
    }

    /**
     * An input filter that keeps only text forming a whole number from min to max (an empty field
     * is allowed while typing).
     */
    public static android.text.InputFilter getNumberRangeFilter(int min, int max) {
        return (source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) return null;
            try {
                int value = Integer.parseInt(result);
                return value >= min && value <= max ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        };
    }
}
