/*
 * Reaches coroutine internals, which the suppressions unhide, to pass a parent's cancellation on
 * to a cancellable continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.jvm.JvmField

/**
 * 父任务取消时,以其取消原因通知 [continuation] 取消
 */
@PublishedApi
internal class ContinuationCancelHandler(
        @JvmField val continuation: CancellableContinuationImpl<*>
) : CompletionHandlerBase() {
    override fun invoke(cause: Throwable?) {
        // The cause argument goes unused; the continuation derives the cause from job.
        continuation.parentCancelled(continuation.getContinuationCancellationCause(job))
    }
}
