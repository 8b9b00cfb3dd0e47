/*
 * Formats int colours as upper-case hex, either without alpha (#RRGGBB) or with it (#AARRGGBB);
 * 0xFF336699 gives #336699 or #FF336699.
 */
package unnamed;

/**
 * Colours as the "#RRGGBB" strings the colour swatches store (read back with Color.parseColor).
 */
public final class ColorStringUtils {
    private ColorStringUtils() {
    }

    public static String int2RgbString(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** "#AARRGGBB", as the RGBCW panel logs its colours. */
    public static String int2ArgbString(int color) {
        return String.format("#%08X", color);
    }
}
