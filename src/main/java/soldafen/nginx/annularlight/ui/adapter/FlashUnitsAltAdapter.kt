/*
 * Shows a list of FlashUnitsInfo entries in a RecyclerView, inflating each row through data
 * binding and pushing the row's entry into that binding. Callers hand over the list with
 * setDataList and register two position-based callbacks: one for a tap on the whole row and one
 * for a tap on the row's select text. onCreateViewHolder stores the binding on the holder, and
 * onBindViewHolder later uses it while also wiring both callbacks to the row's position.
 * setDataList only swaps the reference, so a notify call is needed before the rows change.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashUnitsInfo

class FlashUnitsAltAdapter : RecyclerView.Adapter<FlashUnitsAltAdapter.FlashUnitsViewHolder>() {

    /**
     * Empty until setDataList is called, so getItemCount reports zero rows before then.
     */
    private var dataList: List<FlashUnitsInfo> = listOf()

    /**
     * Both callbacks may stay null; taps are then ignored through the ?.invoke calls.
     */
    private var onSelectTextViewClickListener: ((Int) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setDataList(list: List<FlashUnitsInfo>) {
        dataList = list
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnSelectTextViewClickListener(function: (Int) -> Unit) {
        onSelectTextViewClickListener = function
    }

    class FlashUnitsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by onCreateViewHolder right after construction; while null, onBindViewHolder skips
         * the binding step.
         */
        var binding: ViewDataBinding? = null
        /**
         * Looked up once per holder, so the inflated layout must contain tv_device_select or
         * construction fails on the null result.
         */
        val tvDeviceSelect: TextView = itemView.findViewById(R.id.tv_device_select)

        init {
            setEvents()
        }

        fun setData(
            data: FlashUnitsInfo,
            mOnSelectTextViewClickListener: () -> Unit,
        ) {
            // The listener is replaced on every bind, so a recycled holder only calls the callback
            // from its latest bind.
            tvDeviceSelect.setOnClickListener {
                mOnSelectTextViewClickListener()
            }
        }

        fun setEvents() {

        }
    }

    override fun onBindViewHolder(holder: FlashUnitsViewHolder, position: Int) {
        // The position is captured at bind time; if the list changes without a rebind, callbacks
        // report the old index.
        holder.setData(dataList[position]) {
            onSelectTextViewClickListener?.invoke(position)
        }
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        // 8 is the data binding variable id the item is bound to
        holder.binding?.setVariable(8, dataList[position])
        // Applies the new variable now instead of on the next frame, so a recycled row does not
        // briefly show its previous entry.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashUnitsViewHolder {
        // item layout resource id
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            2131493437,
            parent,
            false
        )
        // The binding is attached before returning so onBindViewHolder can reach it.
        return FlashUnitsViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
