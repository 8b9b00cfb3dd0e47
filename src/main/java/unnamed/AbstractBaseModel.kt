/*
 * Abstract base for models; declares no members beyond those inherited from ApiModel.
 */
package unnamed

abstract class AbstractBaseModel : ApiModel {
}
