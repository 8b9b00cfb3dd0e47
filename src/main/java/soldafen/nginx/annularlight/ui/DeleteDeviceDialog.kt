/*
 * Shows a dialog that lists devices with checkboxes and deletes the checked ones. The host must
 * call setDeviceList, and optionally setEnterDevice, before the view is created, because initView
 * gives devices to the shared SelectDeviceAdapter and preselects enterDevice at that point.
 * Pressing delete passes the adapter's checked list to deleteDeviceList. That method deletes each
 * device through EditDeviceUtil, clears its stored tip setting, starts a silent scene sync and
 * drops the devices from the list. If any deleted device has connection type 1, a spinning
 * progress overlay stays up until the TagMultiDeleteFinishEvent bus event or dismissal hides it.
 */
package soldafen.nginx.annularlight.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.ui.adapter.SelectDeviceAdapter
import unnamed.AppDialog
import unnamed.BleManager
import unnamed.DeleteDialogBinding
import unnamed.DeviceConfigUtil
import unnamed.EditDeviceUtil
import unnamed.LightDevice2
import unnamed.ManualParamRepository
import com.blankj.utilcode.util.StringUtils

/**
 * 选择并删除设备的弹框
 */
class DeleteDeviceDialog : AppDialog() {
    private lateinit var binding: DeleteDialogBinding
    /**
     * Device to check by default; only initView reads it.
     */
    private var enterDevice : LightDevice2? = null
    /**
     * Candidate devices; this list is given to the adapter and later shrunk by deleteDeviceList.
     */
    private val devices = ArrayList<LightDevice2>()
    private val adapter = SelectDeviceAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteDialogBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
    }

    /**
     * Replaces the candidates; it must run before onCreateView, since initView reads them only
     * then.
     */
    fun setDeviceList(list : List<LightDevice2>) {
        devices.clear()
        devices.addAll(list)
    }

    fun setEnterDevice(device: LightDevice2) {
        enterDevice = device
    }

    private fun initEvent() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.selectAllButton.setOnClickListener {
            adapter.check()
        }

        binding.deleteButton.setOnClickListener {
            deleteDeviceList(adapter.getResultList())
        }
    }

    /**
     * Deletes the non-type-1 devices one at a time in a single pass, then sends the
     * connection-type-1 devices to one deletion call. For example, three checked devices with two
     * of type 1 give infinityDeviceList size 2, so deleteInfinityDeviceList gets both, while the
     * third is deleted right away by delOldBleDevice.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun deleteDeviceList(list : List<LightDevice2>) {
        val infinityDeviceList : ArrayList<LightDevice2> = ArrayList()
        for (i in list.indices) {
            com.blankj.utilcode.util.LogUtils.d("删除优化","物理地址："+list[i].deviceMac)
            if(DeviceConfigUtil.getConnectionType(list[i].deviceType)==1){
                infinityDeviceList.add(list[i])
            }else{
                // Type 23 devices also have their manual parameters cleared by MAC before they are
                // deleted.
                if(list[i].deviceType==23){
                    //删除手动参数
                    ManualParamRepository.deletePageStatusByMac(list[i].deviceMac)
                    EditDeviceUtil.delOldBleDevice(list[i])
                }else{
                    EditDeviceUtil.delOldBleDevice(list[i])
                }
            }
            // Runs for every checked device, whatever its connection type.
            removeSetting(list[i].deviceMac)
        }
        LogUtils.w("delete20230706 infinity num ${infinityDeviceList.size}")
        if (infinityDeviceList.size > 0) {
            //删除无限系列的时候，等待结果
            showProgressBar()
            // A lone type-1 device that BleManager reports as connected goes to
            // deleteInfinityMasterOnly; two or more, or a single one that is not connected, go to
            // deleteInfinityDeviceList.
            if(infinityDeviceList.size==1&&BleManager.getInstance().isConnected(infinityDeviceList[0].deviceMac)){
                //只删除单个主机
                EditDeviceUtil.deleteInfinityMasterOnly(infinityDeviceList[0])
            }else{
                EditDeviceUtil.deleteInfinityDeviceList(infinityDeviceList)
            }
        }
        LogUtils.w("delete20230706 开始静默同步")
        DataSyncUtils.syncSceneSilently()

        // 从列表中移除已删除的设备
        devices.removeAll(list.toSet())
        // After the deleted devices are removed from the candidates by LightDevice2 equality, the
        // adapter gets the shorter list and is fully redrawn.
        adapter.setDeviceList(devices)
        adapter.notifyDataSetChanged()
        //把显示的数字刷新一下
        binding.countText.setText(requireContext().getString(R.string.delete_tip, 0))
    }

    /**
     * Removes the key equal to the device MAC from the SharedPreferences file named by
     * BatteryMainContrlFragment.SHOW_TIPS_NEXT_TIME_SP. Any exception, such as requireContext
     * failing when the dialog is not attached, is only printed.
     */
    fun removeSetting(mac : String?)
    {
        try
        {
            val sp : SharedPreferences = requireContext().getSharedPreferences(BatteryMainContrlFragment.SHOW_TIPS_NEXT_TIME_SP, Context.MODE_PRIVATE)
            val editor =  sp.edit()
            editor?.remove(mac)
            editor?.apply()
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView() {
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val itemDecoration = DividerItemDecoration(binding.recyclerView.context, RecyclerView.VERTICAL)
        val drawable = binding.recyclerView.context.getDrawable(R.drawable.divider_normal)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter.showGroupName = false
        adapter.setDeviceList(devices)
        adapter.setGroupType(0)
        // Keeps countText in step with the number of checked rows; StringUtils is the fallback
        // when the view has no context.
        adapter.setOnCheckNumChangeListener { num ->
            val context = binding.recyclerView.context
            // context 为空时改用 StringUtils 取字符串
            if (context ==null) {
                binding.countText.setText(StringUtils.getString(R.string.delete_tip,num))
            }else {
                binding.countText.setText(binding.recyclerView.context.getString(R.string.delete_tip,num))
            }
        }

        // 有 enterDevice 时默认选中该设备
        if (enterDevice != null) {
            // Preselects the entry device and sets the count text to 1 directly.
            adapter.check(enterDevice!!)
            if (binding.recyclerView.context ==null) {
                binding.countText.setText(StringUtils.getString(R.string.delete_tip,1))
            }else {
                binding.countText.setText(binding.recyclerView.context.getString(R.string.delete_tip,1))
            }
        }

        binding.recyclerView.adapter = adapter
    }


    /**
     * Shown only while type-1 deletions are pending; handleMultiDeleteEvent or onDismiss hides it.
     */
    private fun showProgressBar() {
        binding.progressContainer.visibility = View.VISIBLE
        binding.progressImage.visibility = View.VISIBLE
        val mAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_rotate_center_m)
        binding.progressImage.startAnimation(mAnimation)
    }

    private fun hideProgressBar() {
        binding.progressContainer.visibility = View.GONE
        binding.progressImage.clearAnimation()
        binding.progressImage.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideProgressBar()
        BusUtils.unregister(this)
    }

    /**
     * Registers with BusUtils so that handleMultiDeleteEvent can receive
     * TagMultiDeleteFinishEvent; onDismiss unregisters.
     */
    override fun registerBus() {
        super.registerBus()
        BusUtils.register(this)
    }

    /**
     * 多选删除最终回调事件
     */
    @BusUtils.Bus(tag = "TagMultiDeleteFinishEvent")
    fun handleMultiDeleteEvent(){
        hideProgressBar()
    }

}
