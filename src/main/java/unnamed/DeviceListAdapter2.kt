/*
 * Shows BLE devices in a list, each row paired by index with a checked flag in checkStateList that
 * the row's check listener writes back to. One selectMode flag, switched by cancelSelectMode and
 * changeToSelectMode, is passed to each holder at bind time, so both switches call
 * notifyDataSetChanged to rebind the visible rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.R
import soldafen.nginx.image_compound_button.ImageCompoundButton


class DeviceListAdapter2 (var list: MutableList<BleDevice>, var checkStateList:MutableList<Boolean>):
    RecyclerView.Adapter<DeviceViewHolder>(){

    private var selectMode = false
    /**
     * Keeps only the binding of the most recently created row, since each onCreateViewHolder call
     * overwrites it.
     */
    private lateinit var binding:DeviceItemBinding

    fun cancelSelectMode(){
        selectMode = false
        notifyDataSetChanged()
    }

    fun changeToSelectMode(){
        selectMode = true
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.recycler_item_scan, parent, false)
        return DeviceViewHolder(binding)
    }


    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // With either list empty, the row is left unbound and the sizes are logged.
        if (list.size ==0 || checkStateList.size == 0) {
            LogUtils.e(list.size, checkStateList.size)
            return
        }

        // The listener captures the position at bind time, so it writes to the index the row was
        // bound for.
        holder.setOnCheckedChangeListener { _: ImageCompoundButton, isChecked: Boolean ->
            checkStateList[position] = isChecked
        }

        holder.setSelectMode(selectMode)
        // checkStateList must be at least as long as list, or this index fails.
        holder.setData(list[position],checkStateList[position])

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
