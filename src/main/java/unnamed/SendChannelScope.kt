/*
 * Declares a scope that is both a CoroutineScope and a SendChannel and also exposes the channel it
 * sends to. The in variance lets a scope for a supertype stand in where a scope for a subtype is
 * expected.
 */
package unnamed


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.SelectClause2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/** A scope where a `send` operation can be invoked. */
interface SendChannelScope<in E> : CoroutineScope, SendChannel<E> {
  val channel: SendChannel<E>
  override val coroutineContext: CoroutineContext
  override val onSend: SelectClause2<E, SendChannel<E>>
  override val isClosedForSend: Boolean
  override suspend fun send(element: E)
  override fun invokeOnClose(handler: (Throwable?) -> Unit)
  @Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Deprecated in the favour of 'trySend' method",
    replaceWith = ReplaceWith("trySend(element).isSuccess")
  )
  /**
   * Calling offer is a compile error at ERROR level, and trySend replaces it.
   */
  override fun offer(element: E): Boolean
  override fun trySend(element: E): ChannelResult<Unit>
  override fun close(cause: Throwable?): Boolean
}
