/*
 * Property delegate that stores a non-null value. Any read before the first write throws an
 * IllegalStateException that names the property.
 */
package unnamed

internal class NotNullVar<T : Any> : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: PropertyBase<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: PropertyBase<*>, value: T) {
        this.value = value
    }

    override fun toString(): String =
        "NotNullProperty(" + (if (value != null) "value=$value" else "value not initialized yet") + ")"
}
