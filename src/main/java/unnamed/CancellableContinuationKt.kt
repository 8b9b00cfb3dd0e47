/*
 * Builds cancellable continuations for suspension points, reusing one claimed from a
 * DispatchedContinuation when its state can be reset. suspendCancellableCoroutine always creates a
 * fresh instance with mode 1, while the reusable variant goes through
 * getOrCreateCancellableContinuation. Both run the caller's block, then read getResult and report
 * an actual suspension to probeCoroutineSuspended before returning.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
    val stateMachine = delegate as? DispatchedContinuation<*>
    if (stateMachine == null) {
        // Not a dispatched continuation -> nothing to reuse, create a plain cancellable one
        return CancellableContinuationImpl(delegate, 1)
    }
    val cont = stateMachine.claimReusableCancellableContinuation()
        // A claimed instance is reused only if its state can be reset, otherwise a fresh one is created
        ?.takeIf { it.resetStateReusable() }
        ?: return CancellableContinuationImpl(delegate, 2)

    // The claimed instance comes back star-projected, so it is cast to the delegate's element type
    // T.
    @Suppress("UNCHECKED_CAST")
    return cont as CancellableContinuationImpl<T>
}

suspend inline fun <T> suspendCancellableCoroutine(
    crossinline block: (CancellableContinuation<T>) -> Unit
): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val cancellable =
            CancellableContinuationImpl<T>(uCont.intercepted(), 1)

        // Cancellability is set up before the block runs, so the block already receives a
        // continuation that reacts to cancellation.
        cancellable.initCancellability()
        block(cancellable)
        // Yields COROUTINE_SUSPENDED when the block did not resume the continuation synchronously,
        // otherwise the value it resumed with.
        val result = cancellable.getResult()
        if (result === COROUTINE_SUSPENDED) {
            probeCoroutineSuspended(uCont)
        }
        result
    }

internal suspend inline fun <T> suspendCancellableCoroutineReusable(
    crossinline block: (CancellableContinuationImpl<T>) -> Unit
): T =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val cancellable = getOrCreateCancellableContinuation(uCont.intercepted())
        // If the block throws, the claim on a reused instance is released before the exception
        // propagates, so the dispatched continuation is not left holding it.
        try {
            block(cancellable)
        } catch (e: Throwable) {
            cancellable.releaseClaimedReusableContinuation()
            throw e
        }
        val result = cancellable.getResult()
        if (result === COROUTINE_SUSPENDED) {
            probeCoroutineSuspended(uCont)
        }
        result
    }

/**
 * Registers a DisposeOnCancel wrapper so the handle is disposed when this continuation is
 * cancelled.
 */
@PublishedApi
@InternalCoroutinesApi
internal fun CancellableContinuation<*>.disposeOnCancellation(handle: Disposable2) =
    invokeOnCancellation(handler = DisposeOnCancel(handle))
