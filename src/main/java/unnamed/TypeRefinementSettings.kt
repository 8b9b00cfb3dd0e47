/*
 * isEnabled reports a private flag that starts false; RefinerSettings holds a lateinit c that
 * outside code can only read.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.c

sealed class TypeRefinementSettings {
    private var enabled: Boolean = false
    class RefinerSettings : TypeRefinementSettings() {
        lateinit var typeRefiner: c
            private set

    }
    fun isEnabled(): Boolean {
        return enabled
    }


}
