/*
 * Float range that includes start and excludes endExclusive, where equality treats every empty
 * range as equal.
 */
package unnamed

private class HalfOpenFloatRange(override val start: Float, override val endExclusive: Float) :
    OpenEndRange<Float> {
    override fun equals(other: Any?) =
        other is HalfOpenFloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)

    override operator fun contains(value: Float) =
        value >= start && value < endExclusive

    private fun lessThanOrEquals(value: Float, last: Float) = value <= last


    /**
     * Every empty range hashes to -1 to match equals. For example, 2..<1 and 5..<5 both give -1.
     */
    override fun hashCode() =
        if (isEmpty()) -1
        else 31 * start.hashCode() + endExclusive.hashCode()

    // Negated comparison, so NaN bounds also count as empty
    override fun isEmpty() = !(start < endExclusive)

    override fun toString() = "$start..<$endExclusive"

}
