package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

/**
 * Helper class for implementing BaseKey+ subkey pattern for coroutine context elements.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.3")
public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    /**
     * The base key of this sub-key; when it is itself a sub-key, its topmost key is used instead.
     */
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Resolving through a base sub-key flattens any chain, so every sub-key points straight at the
     * single topmost key and isSubKey needs only one identity check.
     */
    private val topmostKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topmostKey else baseKey

    /**
     * Checks whether [key] is this key or its topmost base key.
     */
    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key

    /**
     * Attempts to cast element to the element of this subtype.
     */
    internal fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
