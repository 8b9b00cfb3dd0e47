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

    /**
     * The dialogs' text face: style 2 (buttons) bold, otherwise the normal face.
     */
    public static android.graphics.Typeface getBlackTypeFace(android.content.Context context, int style) {
        return android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT,
                style == 2 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    /**
     * An input filter for names: drops emoji and other symbol characters.
     */
    public static android.text.InputFilter getInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) kept.append(c);
            }
            return kept.length() == end - start ? null : kept.toString();
        };
    }
}
