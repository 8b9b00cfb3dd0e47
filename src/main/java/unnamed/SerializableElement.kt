package unnamed

/**
 * Declares no members of its own beyond those of SerializableElementBase.
 */
interface SerializableElement : SerializableElementBase
