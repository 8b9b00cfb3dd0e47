/*
 * Small float and int math helpers: distances, the radius to a rectangle's furthest corner,
 * floor-style modulus, an epsilon comparison and linear interpolation.
 */
package unnamed;

public final class MathUtils2 {
    private MathUtils2() {}

    public static float dist(float x1, float y1, float x2, float y2) {
        return (float)Math.hypot(x2 - x1, y2 - y1);
    }

    public static float distanceToFurthestCorner(float pointX, float pointY, float left, float top, float right, float bottom) {
        // Point (0,0) in the rectangle 0,0,3,4 gives 5, the distance to the right-bottom corner.
        return MathUtils2.max(MathUtils2.dist(pointX, pointY, left, top), MathUtils2.dist(pointX, pointY, right, top), MathUtils2.dist(pointX, pointY, right, bottom), MathUtils2.dist(pointX, pointY, left, bottom));
    }

    // Modulus with the quotient rounded towards negative infinity
    public static int floorMod(int dividend, int divisor) {
        int quotient = dividend / divisor;
        // When the signs differ and the division is inexact, truncation rounded up, so one step
        // down floors it; for example, -7 and 3 give quotient -3 and result 2.
        if((dividend ^ divisor) < 0 && quotient * divisor != dividend) {
            --quotient;
        }

        return dividend - quotient * divisor;
    }

    // Modulus with the quotient rounded towards negative infinity
    public static float floorMod(float dividend, int divisor) {
        float divisorValue = (float)divisor;
        int quotient = (int)(dividend / divisorValue);
        // The same floor step applies after the int cast truncates; for example, -7.5 and 3 give
        // -2, then -3, and result 1.5.
        if(Math.signum(dividend) * divisorValue < 0.0f && ((float)(quotient * divisor)) != dividend) {
            --quotient;
        }

        return dividend - ((float)(quotient * divisor));
    }

    public static boolean geq(float a, float b, float epsilon) {
        return a + epsilon >= b;
    }

    public static float lerp(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }

    private static float max(float a, float b, float c, float d) {
        // a is kept only if it is strictly greater than all three; ties or NaN fall through to a
        // choice among b, c and d.
        if(!(a > b) || !(a > c) || !(a > d)) {
            a = b > c && b > d ? b : (c > d ? c : d);
        }

        return a;
    }
}
