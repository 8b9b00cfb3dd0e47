package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KVariance

/**
 * Reflection view of a declared type parameter. Requires Kotlin 1.1 or later.
 */
@SinceKotlin("1.1")
interface TypeParameter: DeclarationBase {

    /**
     * @return name of the type parameter
     */
    val name: String

    /**
     * @return upper bounds of this type parameter
     */
    val upperBounds: List<TypeRef>

    /**
     * @return variance of this type parameter
     */
    val variance: KVariance

    /**
     * @return `true` if this type parameter is **reified**
     */
    val isReified: Boolean

}
