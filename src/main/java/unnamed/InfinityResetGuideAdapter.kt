/*
 * setDataList swaps the whole list and redraws every row. onBindViewHolder writes the name from
 * LightDeviceNames.getProjectName(type) into view1 and the guideDrawableId picture into view2.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.entity.InfinityResetGuide

/**
 * The reset guide's grid: each light's name over its reset picture (recycler_item_infinity_reset_guide); a tap
 * hands the item's position to the click listener.
 */
class InfinityResetGuideAdapter : RecyclerView.Adapter<InfinityResetGuideAdapter.Holder>() {

    class Holder(val binding: CctLayoutBindingBase) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts empty, so the grid shows nothing until setDataList is called.
     */
    private var dataList: List<InfinityResetGuide> = emptyList()
    private var onItemClick: ((Int) -> Unit)? = null

    fun setDataList(list: List<InfinityResetGuide>) {
        dataList = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CctLayoutBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        holder.binding.view1.text = LightDeviceNames.getProjectName(data.type)
        holder.binding.view2.setImageResource(data.guideDrawableId)
        // The position is read at tap time, so it stays current if rows shift. It is NO_POSITION
        // (-1) while the row is being removed, and with no listener set, taps do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = dataList.size
}
