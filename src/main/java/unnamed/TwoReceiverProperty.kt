/*
 * Describes a property read with two receivers, callable as a two-argument function, with a
 * matching getter type and access to its delegate.
 */
package unnamed

interface TwoReceiverProperty<D, E, V>
    : PropertyBase<V>, Function2<D, E, V> {
    override val getter: TwoReceiverPropertyGetter<D, E, V>

    fun get(d: D, e: E): V

    interface TwoReceiverPropertyGetter<D, E, V>
        : PropertyBase.PropertyGetter<V>, Function2<D, E, V> {
        override fun invoke(d: D, e: E): V
    }

    @SinceKotlin("1.1")
    fun getDelegate(d: D, e: E): Any?
}
