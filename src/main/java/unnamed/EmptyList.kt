/*
 * A shared empty list. Size is zero and iteration yields nothing, while get returns null for any
 * index and set always throws.
 */
package unnamed

internal object EmptyList : ListBase<Nothing>() {
    override val size: Int
        get() = 0

    override fun set(index: Int, value: Nothing) {
        throw IllegalStateException()
    }

    override fun get(index: Int): Nothing? = null

    override fun iterator(): Iterator<Nothing> = object : Iterator<Nothing> {
        override fun hasNext(): Boolean = false
        override fun next(): Nothing = throw NoSuchElementException()
    }
}
