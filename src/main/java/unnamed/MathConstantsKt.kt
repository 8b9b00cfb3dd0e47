package unnamed

import kotlin.SinceKotlin

/**
 * Both constants alias java.lang.Math, so values match Java exactly.
 */
@SinceKotlin("1.2")
/**
 * Base of the natural logarithm (2.7182818284590452354).
 */
public const val E: Double = Math.E

/**
 * Ratio of the circumference of a circle to its diameter, approximately equal to 3.14159.
 */
@SinceKotlin("1.2")
public const val PI: Double = Math.PI
