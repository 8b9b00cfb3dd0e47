/*
 * A scope whose context is empty and has no Job, so its coroutines are bound to no lifecycle and
 * use the library's default dispatcher.
 */
package unnamed


import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi

@Suppress("PropertyName", "FunctionName", "unused")
@DelicateCoroutinesApi
object GlobalCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
