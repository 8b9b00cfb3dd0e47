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
}
