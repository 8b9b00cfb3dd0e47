/*
 * A collector whose every emit throws the stored cause, failing the emitting flow.
 */
package unnamed


import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.JvmField

@Suppress("PropertyName", "FunctionName", "unused")
internal class ThrowingFlowCollector(@JvmField val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw cause
    }
}
