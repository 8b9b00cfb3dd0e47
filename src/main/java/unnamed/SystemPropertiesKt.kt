/*
 * Top-level forwarding functions for system property reads. Typed reads with defaults and min/max
 * bounds go to SystemPropsImpl, while the raw nullable read and the processor count go to
 * JvmSystemProps.
 */
package unnamed

public fun systemProp(key: String, default: Int, minValue: Int, maxValue: Int): Int =
    SystemPropsImpl.systemProp(key, default, minValue, maxValue)

public fun systemProp(key: String, default: Long, minValue: Long, maxValue: Long): Long =
    SystemPropsImpl.systemProp(key, default, minValue, maxValue)

public fun systemProp(key: String): String? = JvmSystemProps.systemProp(key)

public fun systemProp(key: String, default: String): String = SystemPropsImpl.systemProp(key, default)

public fun systemProp(key: String, default: Boolean): Boolean = SystemPropsImpl.systemProp(key, default)

/**
 * The getter forwards on every access and does not cache the value here.
 */
public val AVAILABLE_PROCESSORS: Int get() = JvmSystemProps.getAVAILABLE_PROCESSORS()
