package unnamed

/**
 * No members of its own; subclasses take their contract from ApiModel.
 */
open abstract class AbstractBaseModel : ApiModel {
}
