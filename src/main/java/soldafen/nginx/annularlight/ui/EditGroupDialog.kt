/*
 * Lets the user choose which devices belong to one group and writes the membership back through
 * LightDataHelper. setGroup must come first, since setDeviceList dereferences group and filters by
 * its groupType. Both calls must run before the view is created, because initView reads them then.
 * initView checks the group's current members in the shared SelectDeviceAdapter. Confirming adds
 * every checked device to the stored group and removes every unchecked candidate from it.
 */
package soldafen.nginx.annularlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.ui.adapter.SelectDeviceAdapter
import unnamed.AppDialog
import unnamed.DeviceConfigUtil
import unnamed.DeviceTypeUtil
import unnamed.GroupEntity
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.RecyclerListBinding

/**
 * 编辑组内成员
 */
class EditGroupDialog : AppDialog() {
    private lateinit var binding: RecyclerListBinding
    private var group : GroupEntity? = null
    private val devices = ArrayList<LightDevice2>()
    private val groupDevices = ArrayList<LightDevice2>()
    private val adapter = SelectDeviceAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
    }

    fun setGroup(group: GroupEntity) {
        this.group = group
    }


    fun setDeviceList(list : List<LightDevice2>) {
        devices.clear()
        devices.addAll(list)
        // Precondition: setGroup has already run. With groupType 1 a device must support both
        // grouping and the streamer effect, so a device that supports grouping alone is dropped;
        // other group types keep it.
        if (group!!.groupType == 1) {
            // 去掉不支持分组的设备
            devices.removeAll {
                !DeviceConfigUtil.supportGroup(it.deviceType)
            }
            // 去掉不支持流光效果的设备
            devices.removeAll {
                !DeviceTypeUtil.isSupportStreamerEffect(it.deviceType)
            }
        }else {
            devices.removeAll {
                !DeviceConfigUtil.supportGroup(it.deviceType)
            }
        }

    }

    /**
     * 事件监听
     */
    private fun initEvent() {
        binding.imageView.setOnClickListener {
            dismiss()
        }

        // Here subtitleText acts as select-all and emptyText as the confirm button.
        binding.subtitleText.setOnClickListener {
            adapter.check()
        }

        binding.emptyText.setOnClickListener {
            // 选中的设备加入组，其余设备移出组
            val adds = adapter.getResultList()
            // After this step, devices holds only the unchecked candidates, which become the
            // removal list.
            devices.removeAll(adds.toSet())
            LogUtils.e(adds.size,devices.size)
            // the stored group: the hub's copy may predate the server id the sync gave it (none in
            // a dialog the system recreated, which setGroup never reached)
            group?.let {
                val latest = LightDataHelper.getLatestGroup(it)
                LightDataHelper.addDeviceToGroup(adds, latest)
                LightDataHelper.removeDeviceFromGroup(devices, latest)
            }
            dismiss()
        }
    }

    private fun initView() {
        // The select-all control is hidden for groups with groupType 1.
        if (group != null && group!!.groupType == 1) {
            binding.subtitleText.visibility = View.GONE
        }else {
            binding.subtitleText.visibility = View.VISIBLE
        }

        if (group != null) {
            binding.titleText.text = group!!.groupName
            groupDevices.clear()
            // The group's current members, used below to pre-check their rows.
            groupDevices.addAll(LightDataHelper.getDevicesByGroup2(group!!))
        }
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val itemDecoration = DividerItemDecoration(binding.recyclerView.context, RecyclerView.VERTICAL)
        val drawable = binding.recyclerView.context.getDrawable(R.drawable.divider_normal)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter.showGroupName = true
        adapter.setDeviceList(devices)
        adapter.check(groupDevices)
        binding.recyclerView.adapter = adapter
        // Set after the adapter is attached, and skipped if group is null, as the earlier
        // lines allow for null.
        group?.let { adapter.setGroupType(it.groupType) }
    }
}
