/*
 * Shows a list of flash devices, each row with a name, a type icon and a checkbox, all read from
 * one FlashUnitsInfo passed to setDataList. setDataList must run before the list is laid out,
 * since the item count and each bind read that info. Row clicks and user checkbox toggles go back
 * to the caller as positions, through the two listener setters.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.activity.flashlight.DeviceSupport
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashUnitsInfo

class FlashUnitsAdapter : RecyclerView.Adapter<FlashUnitsAdapter.DeviceViewHolder>() {

    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private var onDeviceSelectedListener: ((index: Int, isSelected: Boolean) -> Unit)? = null
    /**
     * Uninitialized until setDataList is called; getItemCount and onBindViewHolder throw if they
     * run first.
     */
    private lateinit var mFlashUnitsInfo: FlashUnitsInfo

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        holder.cbDevice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Throws if a row is toggled before setOnDeviceSelectedListener has been called.
                onDeviceSelectedListener!!(position, isChecked)
            }
        }
        holder.tvDeviceName.text = mFlashUnitsInfo.allDevicesName[position]
        holder.ivDeviceIcon.setImageResource(DeviceSupport.changeDeviceIcon(mFlashUnitsInfo.allDevicesType[position]))
        // Devices in otherSelectedIndex show as checked, faded and disabled. Others mirror
        // currentSelectedIndex and are re-enabled, since a reused row may still carry the old
        // state.
        if (mFlashUnitsInfo.otherSelectedIndex.contains(position)) {
            holder.cbDevice.isChecked = true
            holder.cbDevice.alpha = 0.3f
            holder.cbDevice.isEnabled = false
        } else {
            holder.cbDevice.isChecked = mFlashUnitsInfo.currentSelectedIndex.contains(position)
            holder.cbDevice.alpha = 1.0f
            holder.cbDevice.isEnabled = true
        }
        // Also hands the whole info object to the layout binding and runs pending bindings now, so
        // the row is complete before it is drawn.
        holder.binding?.setVariable(8, mFlashUnitsInfo)
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_flash_units, parent, false
        )
        val view: View = binding.root
        val deviceViewHolder = DeviceViewHolder(view)
        deviceViewHolder.binding = binding
        return deviceViewHolder
    }

    override fun getItemCount(): Int{
        return mFlashUnitsInfo.allDevicesName.size
    }

    fun setDataList(flashUnitsInfo: FlashUnitsInfo) {
        this.mFlashUnitsInfo = flashUnitsInfo
    }

    fun setOnDeviceSelectedListener(function:(index: Int, isSelected: Boolean)->Unit){
        onDeviceSelectedListener = function
    }

    fun setOnItemClickListener(onItemClickListener: ((position: Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDeviceName: TextView
        val ivDeviceIcon :ImageView
        val cbDevice: CheckBox
        var binding: ViewDataBinding? = null

        fun setEvents() {
        }



        init {
            tvDeviceName = itemView.findViewById(R.id.tv_device_name)
            ivDeviceIcon = itemView.findViewById(R.id.iv_device_icon)
            cbDevice = itemView.findViewById(R.id.cb_device)
            setEvents()
        }
    }
}
