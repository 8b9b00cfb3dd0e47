package unnamed

/**
 * Delegates a property read to the receiver's invoke().
 */
public inline operator fun <T> PropertyAccessor<out T>.getValue(thisRef: Any?, p: PropertyBase<*>): T = invoke()

/**
 * Delegates a property read to the receiver's invoke(); the value may be null.
 */
public inline operator fun <T> NullablePropertyAccessor<out T>.getValue(thisRef: Any?, p: PropertyBase<*>): T? = invoke()
