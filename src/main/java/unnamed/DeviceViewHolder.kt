/*
 * Wraps a DeviceItemBinding row; the adapter sets the listener, the select mode and the data on
 * each bind.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.image_compound_button.ImageCompoundButton

/** A row of DeviceListAdapter2: the light's name and MAC, and its check box in select mode. */
class DeviceViewHolder(private val binding: DeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setOnCheckedChangeListener(listener: ImageCompoundButton.OnCheckedChangeListener) {
        binding.switchButton.setOnCheckedChangeListener(listener)
    }

    fun setSelectMode(selectMode: Boolean) {
        // GONE, not INVISIBLE, so outside select mode the switch takes no room in the row.
        binding.switchButton.visibility = if (selectMode) View.VISIBLE else View.GONE
    }

    fun setData(device: BleDevice, checked: Boolean) {
        binding.nameText.text = device.nickName
        binding.addressText.text = device.mac
        binding.switchButton.isChecked = checked
    }
}
