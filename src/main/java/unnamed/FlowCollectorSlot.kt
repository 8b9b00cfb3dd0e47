@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlinx.coroutines.flow.SharedFlowImpl

/**
 * A slot for each active flow collector.
 */
class FlowCollectorSlot : SharedFlowSlotBase<SharedFlowImpl<*>>() {
    /**
     * Continuation of a suspended collector; cleared when the slot is freed.
     */
    @JvmField
    var continuation: Continuation<Unit>? = null

    @JvmField
    var slotIndex: Long = -1L // Index >= 0 when allocated

    /**
     * Returns false and changes nothing if the slot already holds an index of 0 or more.
     */
    override fun allocateLocked(subscBase: SharedFlowImpl<*>): Boolean {
        // Check if already allocated
        if (slotIndex >= 0) return false
        slotIndex = subscBase.updateNewCollectorIndexLocked()
        return true
    }

    override fun freeLocked(subscBase: SharedFlowImpl<*>): Array<Continuation<Unit>?> {
        // The old index is kept so it can be passed on after the slot is reset to -1.
        val index = slotIndex
        slotIndex = -1L
        continuation = null
        return subscBase.updateCollectorIndexLocked(index)
    }
}
