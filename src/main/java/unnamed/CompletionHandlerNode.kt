/*
 * Base for completion handlers that are also nodes of a lock-free linked list.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal abstract class CompletionHandlerNode : LockFreeLinkedListNode(), Function1<Throwable?,Unit> {
    abstract override fun invoke(cause: Throwable?)
}
