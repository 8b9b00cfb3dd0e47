/*
 * Single-method interface, so a lambda can supply the dispose action.
 */
package unnamed

fun interface Disposable2 {
    fun dispose()
}
