/*
 * Wraps a declaration descriptor and always reports its deprecation level as ERROR.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

class ErrorDeprecatedDescriptor(private val target: DeclarationDescriptor) :
    PropagatesOverridesBase() {
    override val deprecationLevel: DeprecationLevelValue
        get() = DeprecationLevelValue.ERROR
}
