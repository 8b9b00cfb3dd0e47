package unnamed


import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.lifecycle.Lifecycle

/**
 * Provides access to the [SavedStateRegistry][SavedStateRegistry].
 */
interface SavedStateLifecycleOwner : LifecycleOwner {
    /**
     * Restated from LifecycleOwner; implementers supply this and the registry together.
     */
    override val lifecycle: Lifecycle

    /**
     * Retrieves the [SavedStateRegistry][SavedStateRegistry] attached
     * to this [SavedStateLifecycleOwner].
     */
    val savedStateRegistry: SavedStateRegistry
}
