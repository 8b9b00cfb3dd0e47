/*
 * Shows a list of light groups, where each row has a title bar, a fold arrow, a power switch, a
 * more button and a nested list of the group's devices. The adapter stores callbacks set by the
 * caller and, on each bind, wraps them in lambdas that capture the row position before passing
 * them to the view holder. The holder wires its views to those lambdas. It also fills its own
 * SceneDeviceInGroupAdapter with the group's devices, filtered by DeviceConfigUtil.supportGroup,
 * and maps each nested row index back to a device. A callback set after a row is bound still
 * reaches that row, because the wrapping lambdas read the fields when clicked.
 */
package soldafen.nginx.annularlight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import soldafen.nginx.annularlight.R
import unnamed.ContentListBinding
import unnamed.DeviceConfigUtil
import unnamed.GroupEntity
import unnamed.LightDataHelper
import unnamed.LightDevice2

class SceneGroupAdapter : RecyclerView.Adapter<SceneGroupAdapter.SceneGroupViewHolder>() {

    /**
     * The adapter does not observe this list, so changes to it appear only after the usual
     * RecyclerView notify calls.
     */
    var groupList = ArrayList<GroupEntity>()

    private var onFoldChangeListener: Function0<Unit>? = null
    private var onItemClickListener: Function1<Int, Unit>? = null
    private var onItemSwitchClickListener: Function2<Int, Boolean, Unit>? = null
    private var onItemMoreClickListener: Function1<Int, Unit>? = null

    private var deviceClickListener: Function1<LightDevice2, Unit>? = null
    private var deviceFindLightListener: Function1<LightDevice2, Unit>? = null
    private var deviceSwitchListener: Function2<LightDevice2, Boolean, Unit>? = null
    private var deviceMoreListener: Function1<LightDevice2, Unit>? = null

    override fun onBindViewHolder(holder: SceneGroupViewHolder, position: Int) {
        // The index handed to the group callbacks is the position at bind time, not the holder's
        // current adapter position.
        holder.setData(
            groupList[position],
            { onFoldChangeListener?.invoke() },
            { onItemClickListener?.invoke(position) },
            { onItemSwitchClickListener?.invoke(position, it) },
            { onItemMoreClickListener?.invoke(position) },
            { deviceClickListener?.invoke(it) },
            { deviceFindLightListener?.invoke(it) },
            { device, isChecked -> deviceSwitchListener?.invoke(device, isChecked) },
            { deviceMoreListener?.invoke(it) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneGroupViewHolder {
        // RecyclerView attaches the row itself, so the binding is not attached to the parent here.
        val binding = ContentListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SceneGroupViewHolder(binding.root)

    }

    override fun getItemCount(): Int {
        return groupList.size
    }

    /**
     * Each setter replaces the one stored callback. None of them can reset a callback to null.
     */
    fun setDeviceClickListener(function: Function1<LightDevice2, Unit>) {
        this.deviceClickListener = function
    }

    fun setDeviceFindLightListener(function: Function1<LightDevice2, Unit>) {
        this.deviceFindLightListener = function
    }

    fun setDeviceMoreListener(function: Function1<LightDevice2, Unit>) {
        this.deviceMoreListener = function
    }

    fun setDeviceSwitchListener(function: Function2<LightDevice2, Boolean, Unit>) {
        this.deviceSwitchListener = function
    }

    fun setOnFoldChangeListener(function: Function0<Unit>) {
        this.onFoldChangeListener = function
    }

    fun setOnItemClickListener(function: Function1<Int, Unit>) {
        this.onItemClickListener = function
    }

    fun setOnItemMoreClickListener(function: Function1<Int, Unit>) {
        this.onItemMoreClickListener = function
    }

    fun setOnItemSwitchClickListener(function: Function2<Int, Boolean, Unit>) {
        this.onItemSwitchClickListener = function
    }

    class SceneGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder keeps one nested adapter and refills it on every bind instead of creating a
         * new one.
         */
        private val deviceAdapter = SceneDeviceInGroupAdapter()

        private val container = itemView.findViewById<ConstraintLayout>(R.id.cl_container)
        private val groupTitle = itemView.findViewById<ConstraintLayout>(R.id.cl_group_title)
        private val groupIcon = itemView.findViewById<ImageView>(R.id.iv_group_icon)
        private val groupName = itemView.findViewById<TextView>(R.id.tv_group_name)
        private val groupSwitch = itemView.findViewById<ImageView>(R.id.iv_group_switch)
        private val groupMore = itemView.findViewById<ImageView>(R.id.iv_group_more)
        private val deviceList = itemView.findViewById<RecyclerView>(R.id.rv_device)

        fun setData(
            group: GroupEntity,
            onFoldChangeListener: Function0<Unit>,
            onClickListener: Function0<Unit>,
            onSwitchListener: Function1<Boolean, Unit>,
            onMoreClickListener: Function0<Unit>,
            onDeviceClickListener: Function1<LightDevice2, Unit>,
            onDeviceFindLightListener: Function1<LightDevice2, Unit>,
            onDeviceSwitchListener: Function2<LightDevice2, Boolean, Unit>,
            onDeviceMoreListener: Function1<LightDevice2, Unit>
        ) {
            groupTitle.setOnClickListener { onClickListener.invoke() }

            groupIcon.setOnClickListener {
                // This flips the flag on the bound entity and calls its update(). The arrow and
                // the device list change only when the row is bound again, which the fold callback
                // lets the caller trigger.
                group.isUnfold = !group.isUnfold
                group.update()
                onFoldChangeListener.invoke()
            }

            if (group.isUnfold == true) {
                groupIcon.setImageResource(R.drawable.ic_arrow_expand)
                deviceList.visibility = View.VISIBLE
            } else {
                groupIcon.setImageResource(R.drawable.ic_arrow_shrink)
                deviceList.visibility = View.GONE
            }
            groupName.text = group.groupName
            groupSwitch.isActivated = LightDataHelper.getGroupLightPowerState(group.groupId)
            // The callback receives the requested state, the inverse of the current one: an
            // activated switch sends false. The icon itself is not changed here, so it keeps its
            // old look until the row is rebound.
            groupSwitch.setOnClickListener { onSwitchListener(!groupSwitch.isActivated) }
            groupMore.setOnClickListener { onMoreClickListener.invoke() }

            // Nested indexes refer to this filtered list. For example, with devices [A
            // (unsupported), B], the list is [B], so index 0 resolves to B.
            val list =
                LightDataHelper.getDevicesByGroup2(group).filter {
                    DeviceConfigUtil.supportGroup(it.deviceType)
                }
            // These listeners are replaced on every bind, so they always index the list built in
            // this bind.
            deviceAdapter.setOnItemClickListener { onDeviceClickListener(list[it]) }
            deviceAdapter.setOnItemFindLightListener { onDeviceFindLightListener(list[it]) }
            deviceAdapter.setOnItemSwitchListener { index, isOn -> onDeviceSwitchListener(list[index], isOn) }
            deviceAdapter.setOnItemMoreClickListener { onDeviceMoreListener(list[it]) }

            // The cast fails unless the animator is a SimpleItemAnimator, which includes the
            // default one. Turning off change animations stops rows from cross-fading when they
            // update.
            deviceList.setHasFixedSize(true)
            (deviceList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The nested device list never scrolls on its own; the outer list does.
            deviceList.layoutManager = object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // Reassigning the adapter below makes the nested list reload from these new contents
            // without a separate notify call.
            deviceAdapter.deviceList.clear()
            deviceAdapter.deviceList.addAll(list)
            deviceList.adapter = deviceAdapter
        }
    }
}
