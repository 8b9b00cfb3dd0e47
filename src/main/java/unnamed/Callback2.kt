/*
 * Declares a marker interface that adds no members to FlexibleType.
 */
package unnamed

interface Callback2 : FlexibleType
