/*
 * Null, empty and whitespace-only text all count as empty here, so "  " is blank.
 */
package unnamed;

/**
 * Checks of the values the screens read back from their controls.
 */
public class ClickUtils {

    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }
}
