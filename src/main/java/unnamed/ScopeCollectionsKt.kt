/*
 * Merges collections while keeping insertion order and without duplicates, and filters null and
 * empty member scopes out of a list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Returns existing as it is, even if null, when collection is empty; e.g. existing [a, b] plus [b,
 * c] gives a LinkedHashSet [a, b, c].
 */
fun <T> concat(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return existing
    }
    if (existing == null) {
        return collection
    }
    // A LinkedHashSet is extended in place; any other collection is copied first
    if (existing is LinkedHashSet) {
        existing.addAll(collection)
        return existing
    }
    val set = LinkedHashSet<T>(existing)
    set.addAll(collection)
    return set
}

fun listOfNonEmptyScopes(scopes: Iterable<MemberScope?>): DataList<MemberScope> {
    val result = DataList<MemberScope>()
    for (scope in scopes) {
        // Compared by identity against the shared Empty scope, so only that exact object is
        // skipped.
        if (scope != null && scope !== MemberScope.Empty) {
            result.add(scope)
        }
    }
    return result
}
