/*
 * Static helpers for int and long ranges and for clamping values, each passing its arguments
 * unchanged to the same-named method of RangesBase and returning its result. The private
 * constructor keeps the class from being instantiated, so it is used only through these static
 * calls.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RangesKt extends RangesBase {
    private RangesKt() {}

    @NotNull
    public static IntProgression downTo(int from, int to) {
        // How edge cases behave, such as from below to or a minimum above the maximum, is decided
        // entirely by RangesBase, since every helper here only forwards.
        return RangesBase.downTo(from, to);
    }

    public static int coerceAtLeast(int value, int minimum) {
        return RangesBase.coerceAtLeast(value, minimum);
    }

    public static long coerceAtLeast(long value, long minimum) {
        return RangesBase.coerceAtLeast(value, minimum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesBase.coerceIn(value, minimum, maximum);
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return RangesBase.coerceIn(value, minimum, maximum);
    }

    @NotNull
    public static IntProgression step(@NotNull IntProgression progression, int step) {
        return RangesBase.step(progression, step);
    }

    @NotNull
    public static IntRange until(int from, int to) {
        return RangesBase.until(from, to);
    }

    public static long coerceAtMost(long value, long maximum) {
        return RangesBase.coerceAtMost(value, maximum);
    }

    /**
     * The long overload takes its bounds from a closed range object rather than two separate
     * numbers.
     */
    public static long coerceIn(long value, @NotNull LongClosedRange closedRange) {
        return RangesBase.coerceIn(value, closedRange);
    }

    public static int coerceAtMost(int value, int maximum) {
        return RangesBase.coerceAtMost(value, maximum);
    }
}
