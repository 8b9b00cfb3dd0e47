/*
 * Static degree helpers: folding angles toward 0 to 360, the shortest angular gap, and linear
 * interpolation.
 */
package unnamed;

final class AngleUtils {
    public static int sanitizeDegrees(int draggedDegrees) {
        if (draggedDegrees < 0) {
            return draggedDegrees % 360 + 360;
        }
        return draggedDegrees >= 360 ? draggedDegrees % 360 : draggedDegrees;
    }

    private AngleUtils() {
    }

    public static float differenceDegrees(float a, float b) {
        // Example: a=350, b=10 gives 180-|340-180| = 20, the short way round; inputs within 360 of
        // each other give 0 to 180.
        return 180.0f - Math.abs(Math.abs(a - b) - 180.0f);
    }

    public static float lerp(float a, float b, float f) {
        return (1.0f - f) * a + f * b;
    }

    public static float sanitizeDegrees(float degrees) {
        if (degrees < 0.0f) {
            return degrees % 360.0f + 360.0f;
        }
        return degrees >= 360.0f ? degrees % 360.0f : degrees;
    }
}
