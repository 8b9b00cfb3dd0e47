/*
 * Integer arithmetic under a java.math.RoundingMode. divideRounded computes a truncated quotient
 * and then adjusts it by one step toward the sign of the true result when the mode requires it.
 * log2Rounded derives the floor, ceiling or nearest base-2 logarithm of a positive int from its
 * count of leading zeros.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Objects;

public final class IntegerRounding {
    public static int divideRounded(int p, int q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        } else {
            // Java division truncates toward zero, so the result can only move one unit away from
            // zero; an exact division returns right away.
            int div = p / q;
            int rem = p - q * div;
            if (rem == 0) {
                return div;
            } else {
                boolean increment;
                // The value is -1 when p and q differ in sign and 1 otherwise, which is the
                // direction "away from zero" for this quotient. For example, p=-7 and q=2 give
                // div=-3, rem=-1 and signum=-1.
                int signum = 1 | (p ^ q) >> 31;
                switch(mode) {
                    case UNNECESSARY:
                        // The remainder is non-zero here, so the check is given false, then
                        // control falls through to DOWN.
                        RoundingChecks.checkNoRoundingNeeded(false);
                    case DOWN:
                        increment = false;
                        break;
                    case FLOOR:
                        increment = signum < 0;
                        break;
                    case UP:
                        increment = true;
                        break;
                    case CEILING:
                        increment = signum > 0;
                        break;
                    case HALF_DOWN:
                    case HALF_UP:
                    case HALF_EVEN:
                        int absRem = Math.abs(rem);
                        // The value is positive, zero or negative as |rem| is above, at, or below
                        // half of |q|. For -7/2 it is 1-1=0, a tie: HALF_UP and HALF_EVEN (div=-3
                        // is odd) give -4, and HALF_DOWN gives -3.
                        int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                        if (cmpRemToHalfDivisor == 0) {
                            increment = mode == RoundingMode.HALF_UP | mode == RoundingMode.HALF_EVEN & (div & 1) != 0;
                        } else {
                            increment = cmpRemToHalfDivisor > 0;
                        }
                        break;
                    default:
                        throw new AssertionError();
                }

                return increment ? div + signum : div;
            }
        }
    }

    public static int log2Rounded(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        } else {
            switch(mode) {
                case UNNECESSARY:
                    // x-1 & x is zero only for powers of two, whose logarithm is exact.
                    RoundingChecks.checkNoRoundingNeeded((x - 1 & x) == 0);
                case DOWN:
                case FLOOR:
                    return 31 - Integer.numberOfLeadingZeros(x);
                case UP:
                case CEILING:
                    // Using x-1 makes powers of two map to themselves. For x=5 this gives 32-29=3,
                    // and for x=4 it gives 32-30=2.
                    return 32 - Integer.numberOfLeadingZeros(x - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    int leadingZeros = Integer.numberOfLeadingZeros(x);

                    int cmp = -1257966797 >>> leadingZeros;
                    int logFloor = 31 - leadingZeros;
                    // The shifted constant is a threshold for x's magnitude band; when x exceeds
                    // it, cmp - x is negative, its sign bit shifts down to 1, and the floor is
                    // raised by one.
                    return logFloor + (cmp - x >>> 31);
                default:
                    throw new AssertionError();
            }
        }
    }
}
