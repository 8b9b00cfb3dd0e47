/*
 * Property delegate that holds a value and surrounds each write with two hooks. beforeChange can
 * veto the write, and afterChange runs once the new value is stored.
 */
package unnamed

abstract class ObservableValue<V>(private var value: V) : ReadWriteProperty<Any?, V> {

    public override fun getValue(thisRef: Any?, property: PropertyBase<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: PropertyBase<*>, newValue: V) {
        val oldValue = value
        // A false result keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, newValue)) {
            return
        }
        value = newValue
        afterChange(property, oldValue, newValue)
    }

    protected open fun beforeChange(property: PropertyBase<*>, oldValue: V, newValue: V): Boolean = true

    protected open fun afterChange(property: PropertyBase<*>, oldValue: V, newValue: V) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}
