/*
 * Coroutine context element whose key comes from its constructor argument.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
abstract class KeyedContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
