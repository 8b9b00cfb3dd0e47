/*
 * Debug helpers that tag objects with their identity hash in hex.
 */
package unnamed

/**
 * A ResumableContinuation prints itself. Any other continuation falls back to the class name if
 * its own toString throws.
 */
public fun Continuation<*>.toDebugString(): String = when (this) {
  is ResumableContinuation<*> -> toString()
  else -> runCatching { "$this@${getHexAddress()}" }
    .getOrElse { "${this::class.java.name}@${getHexAddress()}" }
}

public fun Any.getClassSimpleName(): String = this::class.java.simpleName

/**
 * Uses the identity hash, so an overridden hashCode does not change the result.
 */
public fun Any.getHexAddress(): String = Integer.toHexString(System.identityHashCode(this))
