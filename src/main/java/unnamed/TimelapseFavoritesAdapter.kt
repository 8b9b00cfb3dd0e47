/*
 * Binds a fixed list of UserLightEffect items into rows that show each item's collectName. Taps on
 * the whole row and on its more icon go to two optional callbacks, each receiving the row's
 * position. The click lambdas read the listener fields when the tap happens, so a listener set
 * after binding still applies to rows bound earlier.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

class TimelapseFavoritesAdapter(
    private val list: List<UserLightEffect>,
) : RecyclerView.Adapter<TimelapseFavoritesAdapter.ItemViewHolder>() {

    private var itemClickListener: ((Int) -> Unit)? = null
    private var itemMoreClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(list[position])
        //整体item可点击事件
        holder.clBackgroundLayout.setOnClickListener {
            // The position is captured when the row is bound, so it is the index at that bind.
            itemClickListener?.invoke(position)
        }
        //更多按钮点击事件
        holder.ivMore.setOnClickListener {
            itemMoreClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timelapse_favorites, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * If no listener is set, taps on the row do nothing.
     */
    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)) {
        this.itemClickListener = onItemClickListener
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: ((Int) -> Unit)) {
        this.itemMoreClickListener = onItemMoreClickListener
    }

    /**
     * Views are looked up once per holder; setData fills only the name, and ivIcon is left as the
     * layout defines it.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clBackgroundLayout: ConstraintLayout = itemView.findViewById(R.id.cl_background_layout)
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivMore: ImageView = itemView.findViewById(R.id.iv_more)

        fun setData(data: UserLightEffect) {
            tvName.text = data.collectName
        }
    }
}
