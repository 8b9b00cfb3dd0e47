/*
 * Shows a tabbed explanation of group modes and, when the top icon is tapped, decides whether the
 * chosen mode can go ahead for the devices named in the bundle. onCreateView inflates the binding,
 * then initView loads the group, rebuilds modeTips and binds the entry for groupType, then
 * initEvent wires the close button. The bound GroupModeTipsBean is the shared state: tab clicks
 * swap it through selectMode, and getSelectGroupType reads it back when the icon is tapped.
 * Results reach the host only through the listeners set with setOnConfirmListener and
 * setOnCancelListener; if none is set, the matching tap reports nothing.
 */
package soldafen.nginx.annularlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.GroupModeTipsBean
import unnamed.AppDialog
import unnamed.CommonDialog
import unnamed.DeviceTypeUtil
import unnamed.GroupEntity
import unnamed.GroupModeTipsBindingBase
import unnamed.LightDataHelper
import unnamed.LightDevice2

/**
 * groupType is both the first selected tab and the index into modeTips, groupId picks the group
 * loaded into soldafenGroup, and bundle must carry the "devCode" string read on the icon tap.
 */
class GroupModeDialog(var groupType: Int, val groupId: Int, val bundle: Bundle) : AppDialog() {
    private lateinit var binding: GroupModeTipsBindingBase
    private var modeTips: MutableList<GroupModeTipsBean> = ArrayList()
    var soldafenGroup: GroupEntity? = null
    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GroupModeTipsBindingBase.inflate(inflater, container, false)
        // binding has to be assigned before initView and initEvent run, because both read the
        // lateinit field.
        initView()
        initEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The cancelable flag is set in onStart because dialog is only created by then, so setting
        // it earlier could find it null.
        dialog?.setCancelable(true)
    }

    private fun initEvent() {
        binding.btnSee.setOnClickListener(View.OnClickListener {
            cancelListener?.invoke()
            dismiss()
        })
    }

    private fun initView() {
        // Called for its side effect of filling soldafenGroup; the returned group is not used
        // here.
        getGroupId(groupId)
        loadModeTipsData()
        // groupType must index an entry that loadModeTipsData built, so only 0 or 1 can be bound.
        binding.setMGroupModeTipsBean(modeTips.get(groupType))
        binding.topTab.setItemNames(resources.getStringArray(R.array.group_modes))
        binding.topTab.setDefSelect(groupType)
        // The tab index is used directly as an index into modeTips, so tab order must match the
        // order the list is built in.
        binding.topTab.setOnCustomTabClickListener { index -> selectMode(index) }
        binding.topIconImage.setOnClickListener(View.OnClickListener {
            val devMacArr = bundle.getString("devCode")
            val devices = ArrayList<LightDevice2>()
            // comma-separated MAC list, trailing empty entries dropped
            val strings = devMacArr?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            // A missing "devCode" leaves strings null, and the !! then throws, so the bundle must
            // hold that key.
            for (i in strings!!.indices) {
                devices.add(LightDataHelper.getSceneDeviceByMac(strings[i]))
            }
            val isNotContainsTL150PD: Boolean = DeviceTypeUtil.isSupportStreamerEffectList(devices)
            val mNegativeDialog = CommonDialog()
            mNegativeDialog.isCancelable = true
            mNegativeDialog.setMessageTextSize(14f)
            mNegativeDialog.setOnNegativeButtonListener(R.string.default_cancel, null)
            // Any device list that DeviceTypeUtil.isSupportStreamerEffectList rejects gets only
            // the cancel-only dialog, whatever mode is selected.
            if (!isNotContainsTL150PD) {
                mNegativeDialog.show(parentFragmentManager, "LogoutDialog")
            } else {
                // The mode comes from the bean bound last, so it follows the latest tab click
                // rather than the groupType passed in.
                when (getSelectGroupType()) {
                    0 -> {
                        confirmListener?.invoke(0)
                        return@OnClickListener
                    }

                    // With 1 or 9 devices the cancel-only dialog appears; with 2 to 8, for example
                    // 5, confirm gets 1, and this dialog stays open either way.
                    1 -> if (devices.size < 2 || devices.size > 8) {
                        mNegativeDialog.show(parentFragmentManager, "LogoutDialog")
                    } else {
                        confirmListener?.invoke(1)
                    }

                    2 -> mNegativeDialog.show(parentFragmentManager, "LogoutDialog")
                }
            }
        })
        // The image is set once from the bean bound at start, so later tab switches do not change
        // it here.
        val bean: GroupModeTipsBean? = binding.getMGroupModeTipsBean()
        if (bean != null) {
            binding.modeTipsImage.setImageResource(bean.topIcon)
        }
    }

    fun getGroupId(id: Int): GroupEntity? {
        soldafenGroup = LightDataHelper.getGroupByGroupId(id)
        return soldafenGroup
    }

    fun loadModeTipsData(): MutableList<GroupModeTipsBean>? {
        if (modeTips == null) {
            modeTips = ArrayList()
        }
        // Clearing first lets a repeat call rebuild the list without duplicate entries.
        if (modeTips.isNotEmpty()) {
            modeTips.clear()
        }
        val icons = intArrayOf(R.drawable.png_main_logo, R.drawable.png_win, R.drawable.png_star)
        val titles = intArrayOf(2131755924, 2131755922, 2131755920)
        val headers = intArrayOf(R.string.group_mode, R.string.streamer_effect, R.string.light_effect)
        val inroductions =
            intArrayOf(R.drawable.png_main_logo_full, R.drawable.png_win_full, R.drawable.png_win)
        val tips = intArrayOf(R.string.group_mode_des, R.string.streamer_des, R.string.light_effect_des)
        // only the first two modes are offered
        for (i in 0..icons.size - 1) {
            if (i >= 2) {
                break
            }
            // Only the entry whose index equals groupType is built with the selected flag true.
            if (i == groupType) {
                modeTips.add(
                    GroupModeTipsBean(
                        i,
                        icons[i],
                        titles[i],
                        headers[i],
                        inroductions[i],
                        tips[i],
                        true
                    )
                )
            } else {
                modeTips.add(
                    GroupModeTipsBean(
                        i,
                        icons[i],
                        titles[i],
                        headers[i],
                        inroductions[i],
                        tips[i],
                        false
                    )
                )
            }
        }
        binding.setMGroupModeTipsBean(modeTips.get(groupType))
        return modeTips
    }

    fun getSelectGroupType(): Int {
        // The !! relies on loadModeTipsData having bound a bean during initView, before any click
        // can reach this.
        return binding.getMGroupModeTipsBean()!!.graoupType
    }

    /**
     * Only the bound bean changes; groupType keeps its constructor value.
     */
    fun selectMode(index: Int) {
        binding.setMGroupModeTipsBean(modeTips.get(index))
    }

    fun setOnCancelListener(function: () -> Unit) {
        this.cancelListener = function
    }


    fun setOnConfirmListener(function: (Int) -> Unit) {
        this.confirmListener = function
    }
}
