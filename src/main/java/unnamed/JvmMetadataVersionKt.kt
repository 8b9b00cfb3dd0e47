package unnamed

/**
 * Returns binaryVersion when it is a JvmMetadataVersion, otherwise JvmMetadataVersion.DEFAULT.
 */
fun KotlinClassHeader.jvmMetadataVersionOrDefault(): JvmMetadataVersion =
    binaryVersion as? JvmMetadataVersion ?: JvmMetadataVersion.DEFAULT
