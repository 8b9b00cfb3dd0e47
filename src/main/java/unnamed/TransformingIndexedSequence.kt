/*
 * Lazily maps a sequence, passing each element with its zero-based position to the transformer.
 * Every iterator call starts a fresh counter and source iterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

internal class TransformingIndexedSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: Function2<Int, T, R>
) : Sequence<R> {
    override operator fun iterator(): Iterator<R> = object : Iterator<R> {
        var index = 0
        val iterator = sequence.iterator()
        override operator fun hasNext() = iterator.hasNext()
        override operator fun next(): R {
            // Past Int.MAX_VALUE the counter wraps negative, which throws rather than passing a
            // bad index.
            val current = index++
            if (current < 0) throwIndexOverflow()
            return transformer(current, iterator.next())
        }
    }
}
