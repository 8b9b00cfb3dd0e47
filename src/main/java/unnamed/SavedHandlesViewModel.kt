/*
 * Keeps a mutable map of SavedHandle entries, keyed by string, as its only state.
 */
package unnamed

internal class SavedHandlesViewModel : androidx.lifecycle.o() {
    val handles = mutableMapOf<String, SavedHandle>()
}
