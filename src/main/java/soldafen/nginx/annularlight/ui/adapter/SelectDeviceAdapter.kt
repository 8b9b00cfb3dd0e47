/*
 * Backs a RecyclerView list of LightDevice2 rows that the user can tick, with a cap on how many
 * can be ticked at once. Tick states live in a SparseBooleanArray keyed by adapter position, kept
 * apart from the device list, so any change to the list must also reset that array. Each row's
 * holder reports a toggle through a lambda built in onBindViewHolder. That lambda applies the cap,
 * records the state and then passes the new total to the optional count listener. getSelectSize
 * and getResultList read the states back by walking the positions of the current list.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import soldafen.nginx.annularlight.R
import soldafen.nginx.image_compound_button.ImageCompoundButton
import unnamed.DeviceConfigUtil
import unnamed.ImageToggleItemBinding
import unnamed.LightDevice2

class SelectDeviceAdapter : RecyclerView.Adapter<SelectDeviceAdapter.DeviceViewHolder>() {

    private val deviceList = mutableListOf<LightDevice2>()
    /**
     * Missing keys read as false, so a position counts as ticked only after put(index, true). Keys
     * are not shifted when the list changes.
     */
    private val checkedStates = SparseBooleanArray()

    var showGroupName: Boolean = true

    private var maxSelectCount = 8

    /**
     * Group type 0 raises the cap to 10000, and any other value sets it to 8. Ticks already
     * recorded above a lowered cap are left in place.
     */
    fun setGroupType(groupType: Int) {
        if (groupType == 0) {
            maxSelectCount = 10000
        } else {
            maxSelectCount = 8
        }
    }

    private var onCheckNumChangeListener: ((Int) -> Unit)? = null

    fun setOnCheckNumChangeListener(function: (Int) -> Unit) {
        onCheckNumChangeListener = function
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ImageToggleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The lambda captures the position from this bind, so the state it records belongs to that
        // index of deviceList.
        holder.setData(
            deviceList[position],
            checkedStates[position],
            showGroupName
        ) { isChecked ->
            val selectSize = getSelectSize()
            // A tick that would pass the cap is undone on the checkbox and not recorded. With a
            // cap of 8 and 8 rows ticked, ticking a ninth leaves the count at 8. Unticking always
            // gets through.
            if (isChecked && selectSize >= maxSelectCount) {
                holder.setCheckedStatus(false)
                Log.e("TAG", "Maximum selection of $maxSelectCount reached")
                return@setData
            }
            // The state is stored before the listener runs, so the count it receives already
            // includes this change.
            checkedStates.put(position, isChecked)
            onCheckNumChangeListener?.let { listener ->
                val checkedCount = getSelectSize()
                listener.invoke(checkedCount)
                Log.e("TAG", "clContainer : $checkedCount")
            }
        }
    }

    override fun getItemCount(): Int = deviceList.size

    fun setDeviceList(list: List<LightDevice2>) {
        deviceList.clear()
        deviceList.addAll(list)
        // States are keyed by position, so they are cleared along with the list. Otherwise old
        // ticks would land on whatever device now sits at that index.
        checkedStates.clear()
        notifyDataSetChanged()
    }

    /**
     * Matches by deviceMac and ticks only the first match. It does not notify, so the row shows
     * the tick only when it is next bound.
     */
    fun check(device: LightDevice2) {
        for ((index, item) in deviceList.withIndex()) {
            if (device.deviceMac == item.deviceMac) {
                checkedStates.put(index, true)
                break
            }
        }
    }

    /**
     * Uses list.contains, so this matches by LightDevice2 equality rather than by MAC. Like the
     * single-device version, it does not notify.
     */
    fun check(list: List<LightDevice2>) {
        for ((index, device) in deviceList.withIndex()) {
            if (list.contains(device)) {
                checkedStates.put(index, true)
            }
        }
    }

    /**
     * Toggles between all and none. With more devices than the cap, a selection that has reached
     * the cap counts as all, so the next call clears it.
     */
    fun check() {
        if (isCheckAll() || getSelectSize() >= maxSelectCount) {
            uncheckAll()
        } else {
            checkAll()
        }
    }

    fun checkAll() {
        // With more devices than the cap, only the first maxSelectCount positions are ticked. For
        // example, 12 devices with a cap of 8 tick positions 0 to 7.
        if (deviceList.size > maxSelectCount) {
            for (checkedState in 0 until maxSelectCount) {
                checkedStates.put(checkedState, true)
            }
        } else {

            for ((index, _) in deviceList.withIndex()) {
                checkedStates.put(index, true)
            }
        }
        notifyItemRangeChanged(0, deviceList.size)
    }

    /**
     * Returns true for an empty list, because the loop never runs.
     */
    private fun isCheckAll(): Boolean {
        for ((index, _) in deviceList.withIndex()) {
            if (!checkedStates[index]) {
                return false
            }
        }
        return true
    }


    fun uncheckAll() {
        checkedStates.clear()
        notifyItemRangeChanged(0, deviceList.size)
    }

    fun getSelectSize(): Int {
        // Shortcut for when nothing is recorded. Otherwise only positions inside the current list
        // are counted, so keys past its end are ignored.
        if (checkedStates.size() == 0) {
            return 0
        }
        var size = 0
        for ((index, _) in deviceList.withIndex()) {
            if (checkedStates[index]) {
                size++
            }
        }
        return size
    }

    fun getResultList(): List<LightDevice2> {
        val list = mutableListOf<LightDevice2>()
        // The result keeps the order of deviceList.
        for ((index, _) in deviceList.withIndex()) {
            if (checkedStates[index]) {

                list.add(deviceList[index])
            }
        }
        return list
    }

    /**
     * Unlike uncheckAll, this does not notify, so visible rows keep showing ticks until they are
     * rebound.
     */
    fun clearCheck() {
        checkedStates.clear()
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        private val deviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        private val deviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        private val groupName: TextView = itemView.findViewById(R.id.tv_group_name)

        private val checkBox: ImageCompoundButton = itemView.findViewById(R.id.icb_device_checked)

        fun setData(
            device: LightDevice2,
            isChecked: Boolean,
            showGroupName: Boolean,
            itemSwitchListener: (Boolean) -> Unit
        ) {
            // Tapping anywhere on the row flips the checkbox, which then goes through the same
            // change listener as a direct tap on it.
            container.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
            }
            deviceIcon.setImageResource(DeviceConfigUtil.getDeviceLightImageId(device.deviceType))
            deviceName.text = device.showName
            changeGroupNameVisible(false)
            // The old listener is detached before the value is set, so a recycled holder's old
            // listener does not receive this change.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = isChecked
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                itemSwitchListener.invoke(isChecked)
            }
        }

        /**
         * verticalBias is the layout-params field adjusted for each state: 0.3 when the group name shows, 0.5
         * when it is hidden.
         */
        private fun changeGroupNameVisible(isVisible: Boolean) {
            if (isVisible) {
                groupName.visibility = View.VISIBLE
                val layoutParams = deviceName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.3F
                deviceName.layoutParams = layoutParams
            } else {
                groupName.visibility = View.GONE
                val layoutParams = deviceName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.5F
                deviceName.layoutParams = layoutParams

            }
        }

        /**
         * The cap check in onBindViewHolder calls this to undo a tick.
         */
        fun setCheckedStatus(isChecked: Boolean) {
            checkBox.isChecked = isChecked
        }

    }

}
