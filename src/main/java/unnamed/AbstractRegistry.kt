/*
 * Base for registries whose values live in an ArrayStorage supplied by the subclass; iteration and
 * isEmpty read that storage, and KeyedDelegate reads one slot at its fixed index.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.util.TypeRegistry

public abstract class AbstractRegistry<K, V> : Iterable<V> {
   protected abstract val typeRegistry: TypeRegistry<K, V>

   protected abstract val storage: ArrayStorage<V>

   abstract class KeyedDelegate<K, V, T : V>(key: KeyProvider<out K>, index: Int) {
      private final val key: KeyProvider<out K>
      private final val index: Int

      protected fun getValue(thisRef: AbstractRegistry<K, V>): T? {
         // The cast to T is unchecked under erasure, so a slot of another V subtype fails only
         // where the caller uses the result as T.
         return thisRef.storage.get(this.index) as T?;
      }

      init {
         this.key = key;
         this.index = index;
      }
   }

   public val isEmpty: Boolean
      get() {
         return this.storage.size == 0;
      }


   final override operator fun iterator(): Iterator<V> {
      return this.storage.iterator();
   }
}
