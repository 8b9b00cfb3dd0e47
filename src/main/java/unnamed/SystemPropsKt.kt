package unnamed

val AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors()

/**
 * @param key The key to lookup.
 *
 * @return an implementation-defined string containing the system property,
 *         or `null` if the property does not exist or access to it is denied.
 */
fun systemProp(key: String): String? {
    // A SecurityException becomes null, the same result as a missing property.
    return try {
        System.getProperty(key)
    } catch (e: SecurityException) {
        null
    }
}
