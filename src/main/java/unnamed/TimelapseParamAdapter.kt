/*
 * Binds the list given to the constructor into recycler_item_er_favorites rows, each showing the
 * item's name. A tap on a row's background and a tap on its more icon go to two separate
 * callbacks, both given the row's index in that list.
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
import soldafen.nginx.annularlight.entity.TimelapseParam

/** The slider's timelapse favourites: a row a favourite, tapped to apply it, its more button for its details. */
class TimelapseParamAdapter(
    private val list: List<TimelapseParam>,
) : RecyclerView.Adapter<TimelapseParamAdapter.ItemViewHolder>() {

    /**
     * Null until set, so a tap before then does nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null
    private var itemMoreClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvName.text = list[position].name
        // The lambdas capture the position given at bind time, so a callback gets the index the
        // row had when it was last bound.
        holder.clBackgroundLayout.setOnClickListener { itemClickListener?.invoke(position) }
        holder.ivMore.setOnClickListener { itemMoreClickListener?.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_er_favorites, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: (Int) -> Unit) {
        this.itemMoreClickListener = onItemMoreClickListener
    }

    /**
     * Looks up the three views once per holder, so binding doesn't search the view tree again.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clBackgroundLayout: ConstraintLayout = itemView.findViewById(R.id.cl_background_layout)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivMore: ImageView = itemView.findViewById(R.id.iv_more)
    }
}
