/*
 * Defers work: a caller runs invoke whenever it wants the T.
 */
package unnamed

/**
 * A listener with no argument that returns T (Unit for plain callbacks); Kotlin callers pass lambdas.
 */
fun interface ActionCallback<T> {
    fun invoke(): T
}
