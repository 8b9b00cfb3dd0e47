/*
 * Builds TypeAttributes for a TypeUsage, with raw and flexible defaulting to false. A given type
 * parameter becomes a one-element set, otherwise null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeUsage

fun TypeUsage.toAttributes(
    isRaw: Boolean = false,
    isFlexible: Boolean = false,
    typeParameterForArgument: TypeParameterDescriptor? = null
): TypeAttributes =
    TypeAttributes(
        this, isFlexible = isFlexible, isRaw = isRaw,
        typeParameterForArgument = typeParameterForArgument?.let(::setOf)
    )
