/*
 * A single process-wide flag, shared by everything that reads this object.
 */
package unnamed

/** Set while the 12-pixel tab changes its effect type. */
object TypeChangeState {
    var isChangingType = false
}
