/*
 * Declares a read-only list type whose elements are constants of one enum class.
 */
package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

@SinceKotlin(version = "1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public interface EnumEntries<E : Enum<E>> : List<E>
