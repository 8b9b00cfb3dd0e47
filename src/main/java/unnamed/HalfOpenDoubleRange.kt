/*
 * Range of doubles that includes start and excludes endExclusive, for use wherever an
 * OpenEndRange<Double> is expected.
 */
package unnamed

internal class HalfOpenDoubleRange(
    override val start: Double,
    override val endExclusive: Double
) : OpenEndRange<Double> {
    /**
     * For example, 1.0..<2.0 contains 1.0 but not 2.0.
     */
    override fun contains(value: Double): Boolean {
        return value >= start && value < endExclusive
    }

    override fun equals(other: Any?): Boolean {
        // Any two empty ranges compare equal, whatever their bounds.
        return other is HalfOpenDoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)
    }

    override fun hashCode(): Int {
        // Empty ranges share one hash, which matches equals.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
    }

    /**
     * A NaN bound fails the comparison, so the range is then empty.
     */
    override fun isEmpty(): Boolean = !(start < endExclusive)

    override fun toString(): String = "$start..<$endExclusive"

    private fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b
}
