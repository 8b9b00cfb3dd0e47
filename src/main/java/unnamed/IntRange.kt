/*
 * Holds a closed range of Ints with step 1, where first is the start and last the inclusive end. A
 * range is empty when first > last. All empty ranges are equal and hash to -1. For example, EMPTY
 * is IntRange(1, 0).
 */
package unnamed

import kotlin.SinceKotlin

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), LongClosedRange<Int>, ClosedRange<Int> {
    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /** Checks if the specified [value] belongs to this range. */
    override operator fun contains(value: kotlin.Int): kotlin.Boolean = first <= value && value <= last

    /** @suppress */
    @Deprecated("Can throw an exception when it's impossible to represent the value with Int type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.9")
    override val endExclusive: kotlin.Int
        get() {
            // If last is Int.MAX_VALUE, last + 1 would overflow, so this check throws instead.
            check(last != Int.MAX_VALUE) { "Cannot return the exclusive upper bound of a range that includes MAX_VALUE." }
            return last + 1
        }
    override val endInclusive: kotlin.Int
        get() = last
    override val start: kotlin.Int
        get() = first

    /**
     * Non-empty example: 2..5 hashes to 31 * 2 + 5 = 67.
     */
    override fun hashCode(): kotlin.Int =
        if (isEmpty()) -1 else (31 * first + last)

    /**
     * Returns `true` if the range is empty.
     */
    override fun isEmpty(): kotlin.Boolean = first > last

    override fun toString(): kotlin.String = "$first..$last"

    companion object {
        /** An empty range of values of type Int.  */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
