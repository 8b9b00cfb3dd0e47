package unnamed

/**
 * Declares no members of its own beyond those of ReflectedElementBase.
 */
interface ReflectedElement : ReflectedElementBase
