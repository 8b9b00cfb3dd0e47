/*
 * Read-only list of exactly one value that is reachable only at a fixed position.
 */
package unnamed

class IndexedValueList<T : Any>(val value: T, val index: Int) : ListBase<T>() {
    /**
     * A mismatched position yields null rather than throwing: with index 3, get(3) returns value
     * and get(0) returns null.
     */
    override operator fun get(i : Int): T? = if (i == index) value else null
    override val size: Int get() = 1
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private var pending = true
            /**
             * Yields value once, then throws on any further call.
             */
            override fun next(): T = if (pending) { pending = false; value } else throw NoSuchElementException()
            override fun hasNext(): Boolean = pending
        }
    }

    /**
     * Writes are rejected at every position.
     */
    override fun set(i: Int, value: T) {
        throw IllegalStateException()
    }
}
