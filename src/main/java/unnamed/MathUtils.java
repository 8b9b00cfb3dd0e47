package unnamed;

import kotlin.SinceKotlin;

/**
 * A static facade that forwards sign and rounding calls unchanged to MathFunctions; the private
 * constructor blocks instantiation from outside.
 */
public final class MathUtils extends MathFunctions {

    private MathUtils() {
    }

    public static int getSign(long value) {
        // The MathFunctions qualifier is required here: an unqualified getSign(value) resolves to
        // this method and recurses without end.
        return MathFunctions.getSign(value);
    }

    @SinceKotlin(
            version = "1.2"
    )
    public static int roundToInt(float value) {
        return MathFunctions.roundToInt(value);
    }

    public static int getSign(int value) {
        return MathFunctions.getSign(value);
    }

    @SinceKotlin(
            version = "1.2"
    )
    public static int roundToInt(double value) {
        return MathFunctions.roundToInt(value);
    }

    @SinceKotlin(
            version = "1.2"
    )
    public static long roundToLong(double value) {
        return MathFunctions.roundToLong(value);
    }
}
