/*
 * Exposes a MapBuilder's entries as a mutable set view, and the file-level suppression lets it
 * extend the stdlib's internal AbstractMapBuilderEntrySet. Size, lookups, iteration, single
 * removal and clear all go straight to the backing builder, so the view always reflects the
 * builder's current contents. Bulk removeAll and retainAll call backing.checkIsMutable before the
 * inherited bulk operation runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


import kotlin.collections.builders.AbstractMapBuilderEntrySet
import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntries<K, V>(val backing: MapBuilder<K, V>) : AbstractMapBuilderEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int get() = backing.size

    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsAllEntries(elements)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return backing.entriesIterator()
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = backing.removeEntry(element)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    /**
     * Entries can only be removed through this view, never added; both add methods always throw.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()
}
