/*
 * Shows a list of BLE devices in a RecyclerView, one row each with a name, a light-type image and
 * a check button, and records which devices the user has checked. Callers fill dataList.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it and wires its button.
 * checkedSet is the only record of selection, so rows recycled during scrolling get their state
 * back from it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.image_compound_button.ImageCompoundButton

class BatchControlAdapter : RecyclerView.Adapter<BatchControlAdapter.BleDeviceViewHolder>() {
    var dataList: ArrayList<BleDevice> = ArrayList<BleDevice>()
    /**
     * Membership uses BleDevice equality. Replacing or shrinking dataList does not clear this set,
     * so checked devices can remain after they leave the list.
     */
    var checkedSet: HashSet<BleDevice> = HashSet()

    override fun onBindViewHolder(viewHolder: BleDeviceViewHolder, position: Int) {
        val item = dataList.get(position)!!
        // The previous bind's listener is detached first, so setting a recycled holder's box does
        // not add or remove the device it showed before.
        viewHolder.icbCheck.setOnCheckedChangeListener(null)
        // The box state comes from checkedSet rather than from the button, so a recycled row never
        // keeps another device's check.
        viewHolder.setData(item, checkedSet.contains(item))
        // The listener captures this bind's item, so toggling adds or removes exactly the device
        // now shown.
        viewHolder.icbCheck.setOnCheckedChangeListener(object : ImageCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: ImageCompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    checkedSet.add(item)
                } else {
                    checkedSet.remove(item)
                }
            }
        })
    }

    /**
     * The count follows dataList directly. After changing the list, callers must notify the
     * adapter themselves.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleDeviceViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ImageCompoundButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return BleDeviceViewHolder(binding.getRoot())
    }

    class BleDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val deviceName: TextView
        private val deviceImage: ImageView
        private val checkButton: ImageCompoundButton

        init {
            deviceName = itemView.findViewById<TextView>(R.id.tv_device_name)
            deviceImage = itemView.findViewById<ImageView>(R.id.iv_device_img)
            checkButton = itemView.findViewById<ImageCompoundButton>(R.id.icb_check)
        }

        fun setData(item: BleDevice, checked: Boolean) {
            deviceName.setText(item.getNickName())
            deviceImage.setImageResource(DeviceConfigUtil.getDeviceLightImageId(item.lightType))
            checkButton.setChecked(checked)
        }

        /**
         * Exposed so the adapter can swap the button's listener on each bind.
         */
        val icbCheck: ImageCompoundButton
            get() = checkButton
    }
}
