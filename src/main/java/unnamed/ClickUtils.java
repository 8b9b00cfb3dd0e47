package unnamed;

/**
 * Small checks the screens share.
 */
public class ClickUtils {
    /** True for null, "" or only blanks. */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }
}
