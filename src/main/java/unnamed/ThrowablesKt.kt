/*
 * Helpers to create a CancellationException with a cause and to add suppressed throwables.
 */
package unnamed

import java.util.concurrent.CancellationException

inline fun CancellationException(message: String?, cause: Throwable?): CancellationException {
    // The JDK class offers only a message constructor, so the cause is attached afterward with
    // initCause.
    return CancellationException(message).also { exception ->
        exception.initCause(cause)
    }
}

fun Throwable.addSuppressedThrowable(exception: Throwable) {
    ThrowableUtils.addSuppressed(this, exception)
}
