/*
 * Single-method contract: computeIfAbsent yields a non-null V for a key.
 */
package unnamed

interface ValueComputer<K, V : Any> {
   public abstract fun computeIfAbsent(key: K, valueProvider: ActionCallback<out V>): V
}
