/*
 * Shows a list of ChooseItem entries as icon-and-title rows, with at most one row drawn as
 * selected. onBindViewHolder compares each position with chooseItem and passes the result to the
 * holder. The holder sets the container's selected state and routes a tap to the adapter's
 * position callback. Changing chooseItem or dataList does not redraw anything by itself; the
 * affected rows must be notified so they rebind.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import unnamed.ChooseItem
import unnamed.ItemTimelapseBinding

class FoldingChooseAdapter : RecyclerView.Adapter<FoldingChooseAdapter.FoldingChooseViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    var dataList: ArrayList<ChooseItem> = arrayListOf()

    /**
     * An index into dataList, not an id; 0 selects the first row and a value outside the list
     * selects none.
     */
    var chooseItem = 0

    fun setOnItemClickListener(function: (Int) -> Unit) {
        onItemClickListener = function
    }

    class FoldingChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)

        private val icon: ImageView = itemView.findViewById(R.id.iv_icon)

        private val title: TextView = itemView.findViewById(R.id.tv_title)

        fun setData(data: ChooseItem, selected: Boolean, function: () -> Unit) {
            icon.setImageResource(data.selectorResId)
            title.setText(data.titleResId)
            // A ViewGroup passes its selected state down to its children, so the icon and title
            // can change appearance with the container.
            container.isSelected = selected
            container.setOnClickListener {
                function()
            }
        }
    }

    override fun onBindViewHolder(holder: FoldingChooseViewHolder, position: Int) {
        val data = dataList[position]
        // For example, with chooseItem 2 only row 2 gets true and every other row gets false.
        holder.setData(data, position==chooseItem){
            // The position is captured at bind time, so the callback reports the index the row had
            // when it was last bound.
            onItemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoldingChooseViewHolder {
        // Inflating against the parent without attaching gives the row proper layout params;
        // RecyclerView attaches the row itself.
        val binding = ItemTimelapseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FoldingChooseViewHolder(binding.root)
    }

    override fun getItemCount(): Int = dataList.size
}
