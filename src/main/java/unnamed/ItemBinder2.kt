package unnamed

/**
 * Contract for one item kind: match by item and position, give a layout id, fill a ViewHolder.
 */
interface ItemBinder2<T> {
    fun isThisType(item: T, position: Int): Boolean
    fun bind(viewHolder: ViewHolder, item: T, position: Int)
    fun getLayoutId(): Int
}
