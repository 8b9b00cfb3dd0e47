/*
 * Walks a FloatArray from first to last element.
 */
package unnamed

import java.util.NoSuchElementException

private class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so a failed call leaves index at size and hasNext stays
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
