/*
 * An open-ended range of comparable values whose equality treats every empty range as equal.
 */
package unnamed

private open class OpenEndRangeImpl<T : Comparable<T>>(
    override val start: T,
    override val endExclusive: T
) : OpenEndRange<T> {

    override fun equals(other: Any?): Boolean {
        if (other is OpenEndRangeImpl<*>) {
            return isEmpty() && other.isEmpty() ||
                    start == other.start && endExclusive == other.endExclusive
        }
        return false
    }

    /**
     * All empty ranges hash to -1, which matches equals. For example, 5..<5 and 7..<3 are equal.
     */
    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
    }

    override fun toString(): String = "$start..<$endExclusive"
}
