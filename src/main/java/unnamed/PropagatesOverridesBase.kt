/*
 * Fixes propagatesToOverrides to true for every subclass.
 */
package unnamed

abstract class PropagatesOverridesBase : OverridableBase() {
    override val propagatesToOverrides
        get() = true

}
