/*
 * Chooses the default Delay once, at load: Dispatchers.Main if the property enables it and Main is
 * present and implements Delay, otherwise DefaultExecutor.
 */
package unnamed

import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay

private val MAIN_DELAY_ENABLED = systemProp("kotlinx.coroutines.main.delay", false)

@PublishedApi
internal val defaultDelay: Delay = initializeDefaultDelay()

private fun initializeDefaultDelay(): Delay {
    if (!MAIN_DELAY_ENABLED) return DefaultExecutor
    val main = Dispatchers.Main
    return if (main.isMissing() || main !is Delay) DefaultExecutor else main
}
