/*
 * Holds double-precision constants computed once: ln 2, the ulp of 1.0, its square and fourth
 * roots, and the inverses of those roots.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

internal object MathConstants {
     @JvmField
    val LN_2: Double = ln(2.0)

     @JvmField
    val EPSILON = 1.0.ulp

     @JvmField
    val SQRT_EPSILON = sqrt(EPSILON)
     @JvmField
    val FOURTH_ROOT_EPSILON = sqrt(sqrt(EPSILON))

     @JvmField
    val INV_SQRT_EPSILON = 1.0 / sqrt(EPSILON)
     @JvmField
    val INV_FOURTH_ROOT_EPSILON = 1.0 / sqrt(sqrt(EPSILON))
}
