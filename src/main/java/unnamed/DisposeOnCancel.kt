/*
 * Cancellation handler that disposes the wrapped handle when invoked, whatever the cause.
 */
package unnamed

private class DisposeOnCancel(private val disposable: DisposableHandle) : CancelHandler() {
    override operator fun invoke(e: Throwable?) = disposable.dispose()
    override fun toString(): String = "DisposeOnCancel[$disposable]"
}
