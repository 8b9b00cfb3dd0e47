/*
 * Lists group types, each row showing the icon, name and tip of a GroupTypeBean, and passes taps
 * to one optional callback as the row's position. setDeviceList copies the given items into the
 * adapter's own list but does not notify the adapter, so the refresh after it has to come from the
 * caller.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.GroupTypeBean

class GroupTypeAdapter : RecyclerView.Adapter<GroupTypeAdapter.GroupTypeViewHolder>() {
    private val deviceList = ArrayList<GroupTypeBean>()

    private var onItemClickListener: ((Int) -> Unit)? = null

    class GroupTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView:ImageView = itemView.findViewById(R.id.iv_group_type_icon)
        private val nameView: TextView = itemView.findViewById(R.id.iv_group_type_name)
        private val tipsView:TextView = itemView.findViewById(R.id.iv_group_type_tips)
        val iv_group_type_create:ImageView = itemView.findViewById(R.id.iv_group_type_create)

        fun setData(groupTypeBean: GroupTypeBean) {
            iconView.setImageResource(groupTypeBean.getIcon())
            nameView.text=groupTypeBean.getGroupMode()
            tipsView.text=groupTypeBean.getGrouptips()
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupTypeViewHolder {
        val binding = RecyclerItemGroupTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Only the root view is handed on, and the holder finds its child views by id.
        return GroupTypeViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: GroupTypeViewHolder, position: Int) {
        holder.setData(deviceList[position])
        // The click captures the position from bind time, and with no listener set a tap does
        // nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }

    }

    fun setDeviceList(list:List<GroupTypeBean>){
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter.
        deviceList.clear()
        deviceList.addAll(list)
    }

    fun setOnItemClickListener(mListener: (Int) -> Unit) {
        this.onItemClickListener = mListener
    }
}
