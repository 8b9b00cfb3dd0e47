package unnamed

/**
 * Marks the models of the API layer (AbstractBaseModel); it has no members of its own.
 */
interface ApiModel
