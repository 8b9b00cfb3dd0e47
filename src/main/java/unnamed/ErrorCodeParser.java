/*
 * Maps error codes 258 to 262 to fixed uppercase labels, and any other code to a label that embeds
 * the number.
 */
package unnamed;

public final class ErrorCodeParser {

    public static String parse(int errorCode) {
        return switch (errorCode) {
            case 258 -> "INVALID STATE";
            case 259 -> "NOT SUPPORTED";
            case 260 -> "DATA SIZE EXCEEDS LIMIT";
            case 261 -> "INVALID CRC ERROR";
            case 262 -> "OPERATION FAILED";
            default -> "UNKNOWN (" + errorCode + ")";
        };
    }
}
