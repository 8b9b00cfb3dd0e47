/*
 * Iterates over a byte array in order; reading past the end restores the position and throws
 * NoSuchElementException instead of the index error.
 */
package unnamed

import java.util.NoSuchElementException

private class ByteArrayIterator(private val array: ByteArray) : ByteIteratorBase() {
    private var position = 0

    override fun hasNext(): Boolean {
        return position < array.size
    }

    override fun nextByte(): Byte {
        try {
            return array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            position--
            throw NoSuchElementException(e.message)
        }
    }
}
