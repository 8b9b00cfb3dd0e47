/*
 * Internal plain-function wrapper around KotlinType.makeDefinitelyNotNullOrNotNull.
 */
package unnamed

internal fun makeDefinitelyNotNullOrNotNullInternal(type: KotlinType): KotlinType = type.makeDefinitelyNotNullOrNotNull()
