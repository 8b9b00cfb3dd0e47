/*
 * Coroutine that also serves as an Awaitable. It passes the parent context, initParentJob set to
 * true and the caller's active flag to AbstractCoroutine. Each accessor casts an untyped result to
 * T.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
private open class AwaitableDeferred<T>(parentContext: CoroutineContext, active: Boolean) :
  AbstractCoroutine<T>(
    parentContext,
    true,
    active,
  ),
  Awaitable<T>{
  @Suppress("UNCHECKED_CAST")
  override suspend fun await(): T {
    return b() as T
  }
  /**
   * The cast is unchecked under erasure, so a mismatched type only fails where the caller uses the
   * value.
   */
  @Suppress("UNCHECKED_CAST")
  override fun getCompleted(): T = getCompletedInternal() as T

  @Suppress("UNCHECKED_CAST")
  override val onAwait: SelectClause1<T>
    get() {
      val fe = d() as SelectClause1<T>
      return fe
    }

}
