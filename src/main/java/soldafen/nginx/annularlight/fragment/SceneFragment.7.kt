package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import java.net.URI
import java.net.URLDecoder
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.ui.adapter.SceneDeviceAdapter
import soldafen.nginx.annularlight.ui.adapter.SceneGroupAdapter
import soldafen.nginx.annularlight.viewmodel.ConnectActionMode
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.AddSceneSheet
import unnamed.CommonDialog
import unnamed.DialogUtils
import unnamed.FragmentSceneBinding
import unnamed.LightDataHelper
import unnamed.ReconnectDialog
import unnamed.RenameDialog
import com.blankj.utilcode.util.StringUtils

class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {

    private val sceneDeviceAdapter = SceneDeviceAdapter()

    internal val sceneGroupAdapter = SceneGroupAdapter()

    private val reconnectDialog = ReconnectDialog()

    private val mSL90TipDialog = CommonDialog()

    private fun showGroupNameSettingDialogReuslt(
        fragment: SceneFragment,
        dialog: RenameDialog
    ) {
        // Channel counts are not refreshed while the rename is handled.
        fragment.viewModel.needRefreshChannelNum = false
        val originName = dialog.finalName
        val firstName = dialog.firstName
        // Nothing is written when the name was left as it was; the group list is still reloaded
        // and the dialog closed below.
        if (!StringUtils.equals(originName, firstName)) {
            val groupName =
                LightDataHelper.getGroupUsefulName(originName)
            // A name that is blank after trimming is dropped and the old name kept.
            if (groupName.trim().isNotEmpty()) {
                // currentGroup must be set before this dialog opens; a null throws here.
                val groupId = fragment.viewModel.currentGroup!!.groupId
                val group = LightDataHelper.getGroupByGroupId(groupId)
                if (group != null) {
                    group.groupName = groupName
                    // Same rule as for devices: a group not yet synced keeps its ADD status so it
                    // is still created, not edited.
                    if (group.realStatus != DataSyncStatus.ADD.code)
                        group.realStatus = DataSyncStatus.EDIT.code
                    group.update()
                    DataSyncUtils.syncSceneSilently()
                }
            }
        }
        fragment.viewModel.loadGroup()
        fragment.sceneGroupAdapter.notifyDataSetChanged()
        dialog.dismiss()
    }

    private fun showReconnectDialog() {
        // Both checks guard against showing the same dialog instance twice, which would throw
        // since a DialogFragment can only be added once.
        if (!DialogUtils.isDialogFragmentShowing(reconnectDialog) &&
            !reconnectDialog.isShowing
        ) {
            // Counters are cleared before showing so the dialog starts from zero for this
            // reconnect round.
            viewModel.reconnectSuccessNum = 0
            viewModel.reconnectFailNum = 0
            viewModel.reconnectTotalNum = 0
            //设置弹窗隐藏回调
            reconnectDialog.onDismissListener = {
                viewModel.needRefreshChannelNum = true
                if (!viewModel.isJumpActivity()) {
                    // The scene list is only reloaded when the dismissal did not come from leaving
                    // for another activity.
                    updateSceneInfo()
                }
                viewModel.connectActionMode = ConnectActionMode.IDLE
                viewModel.needCheckSL90 = true
            }
            reconnectDialog.context = context
            reconnectDialog.show(requireFragmentManager(), ReconnectDialog::class.java.simpleName)
        }

    }

    @SuppressLint("CheckResult")
    private fun showRequestMicroPermission(rxPermissions: RxPermissions) {
        val commonDialog = CommonDialog()
        commonDialog.title = getString(R.string.mic_permission_teach_title)
        commonDialog.setMessageText(
            getString(R.string.mic_permission_teach_content)
        )
        commonDialog.setTitleTextColor(resources.getColor(R.color.standardCheckStateOnColor, null))
        commonDialog.setMessageTextColor(resources.getColor(R.color.standardCheckStateOnColor, null))
        commonDialog.setMessageTextSize(12F)
        commonDialog.setOnNegativeButtonListener(
            getString(R.string.cancel),
            null
        )
        commonDialog.setOnPositiveButtonListener(
            getString(R.string.down), resources.getColor(R.color.standardCheckStateOnColor, null)
        ) {
            // The permission is requested only after the user confirms the explanation dialog;
            // cancelling does nothing.
            val observable1 = rxPermissions.request(Manifest.permission.RECORD_AUDIO)
            observable1?.subscribe { granted ->
                // Without the microphone permission the user is sent to the app settings
                if (!granted) {
                    goToAppSettings()
                }
            }
        }
        commonDialog.show(parentFragmentManager, CommonDialog::class.java.simpleName)
    }

    /**
     * SL90连接提示
     *
     */
    private fun showSL90TipDialog() {
        // The tip dialog is a single shared instance, so it is only shown when not already on
        // screen.
        if (!DialogUtils.isDialogFragmentShowing(mSL90TipDialog) &&
            !mSL90TipDialog.isShowing
        ) {
            mSL90TipDialog.setTitle(R.string.title_tip)
            mSL90TipDialog.setMessageText(R.string.tips_sl90_connect)
            mSL90TipDialog.setSingleButton(true)
            mSL90TipDialog.setOnPositiveButtonListener(
                2131756808,
                null
            )
            mSL90TipDialog.show(requireFragmentManager(), "SL90TipDialog")
        }

    }

    private fun showSceneAddBottomSheet() {
        val addSceneSheet = AddSceneSheet()
        addSceneSheet.setOnAddDeviceListener {
            jumpToAddDevice()
        }
        addSceneSheet.setOnAddGroupListener {
            jumpToCreateGroup()
        }
        addSceneSheet.show(requireFragmentManager(), AddSceneSheet::class.java.simpleName)
    }

    companion object {

    }

    internal fun updateDataAreaVisible() {
        if (viewModel.deviceList.size == 0 && viewModel.groupList.size == 0) {
            binding.emptyTipText.visibility = View.VISIBLE
            binding.emptyView.visibility = View.VISIBLE
            binding.deviceNumLayout.visibility = View.GONE
            binding.deviceNumView.visibility = View.GONE
            binding.deviceRecyclerView.visibility = View.GONE
            binding.groupNumLayout.visibility = View.GONE
            binding.groupNumView.visibility = View.GONE
            binding.groupRecyclerView.visibility = View.GONE
            // With both lists empty, the tip text follows the active tab; the size checks repeat
            // the outer condition.
            if (viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS && viewModel.deviceList.size == 0) {
                binding.emptyTipText.setText(StringUtils.getString(R.string.scene_devices_empty))
            } else if (viewModel.UI_STATUS == viewModel.UI_GROUPS_STATUS && viewModel.groupList.size == 0) {
                binding.emptyTipText.setText(StringUtils.getString(R.string.scene_groups_empty))
            }
        } else if (viewModel.deviceList.size != 0 && viewModel.groupList.size == 0 && viewModel.UI_STATUS == viewModel.UI_GROUPS_STATUS) {
            binding.emptyTipText.visibility = View.VISIBLE
            binding.emptyView.visibility = View.VISIBLE
            binding.deviceNumLayout.visibility = View.GONE
            binding.deviceNumView.visibility = View.GONE
            binding.deviceRecyclerView.visibility = View.GONE
            binding.groupNumLayout.visibility = View.GONE
            binding.groupNumView.visibility = View.GONE
            binding.groupRecyclerView.visibility = View.GONE
            binding.emptyTipText.setText(StringUtils.getString(R.string.scene_groups_empty))
        } else if (viewModel.deviceList.size == 0 && viewModel.groupList.size != 0 && viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS) {
            binding.emptyTipText.visibility = View.VISIBLE
            binding.emptyView.visibility = View.VISIBLE
            binding.deviceNumLayout.visibility = View.GONE
            binding.deviceNumView.visibility = View.GONE
            binding.deviceRecyclerView.visibility = View.GONE
            binding.groupNumLayout.visibility = View.GONE
            binding.groupNumView.visibility = View.GONE
            binding.groupRecyclerView.visibility = View.GONE
            binding.emptyTipText.setText(StringUtils.getString(R.string.scene_devices_empty))
        } else {
            binding.emptyTipText.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            if (viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS) {
                binding.deviceNumLayout.visibility = View.GONE
                binding.deviceRecyclerView.visibility = View.VISIBLE
                binding.groupNumLayout.visibility = View.GONE
                binding.groupRecyclerView.visibility = View.GONE

                if (viewModel.deviceList.size > 0) {
                    binding.deviceNumLayout.visibility = View.GONE
                    binding.deviceNumView.visibility = View.GONE
                    binding.deviceRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.deviceNumLayout.visibility = View.GONE
                    binding.deviceNumView.visibility = View.GONE
                    binding.deviceRecyclerView.visibility = View.GONE
                }
            } else {
                binding.deviceNumLayout.visibility = View.GONE
                binding.deviceRecyclerView.visibility = View.GONE
                binding.groupNumLayout.visibility = View.VISIBLE
                binding.groupRecyclerView.visibility = View.VISIBLE
                if (viewModel.groupList.size > 0) {
                    binding.groupNumLayout.visibility = View.GONE
                    binding.groupNumView.visibility = View.GONE
                    binding.groupRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.groupNumLayout.visibility = View.GONE
                    binding.groupNumView.visibility = View.GONE
                    binding.groupRecyclerView.visibility = View.GONE
                }
            }
        }

        // The tab's activated state decides the final list visibility and overrides what the
        // branches above set. Failures here are only logged so the bottom button still updates.
        try {

            if (binding.deviceTab.isActivated) {
                binding.groupTab.setTextColor(resources.getColor(R.color.drawerItemNormalColor))
                binding.deviceTab.setTextColor(resources.getColor(R.color.standardCheckStateOnColor))
                binding.groupTab.setActivated(false)
                binding.groupRecyclerView.visibility = View.GONE
                binding.deviceRecyclerView.visibility = View.VISIBLE
                binding.groupNumLayout.visibility = View.GONE
            } else {
                binding.groupTab.setActivated(true)
                binding.groupTab.setTextColor(resources.getColor(R.color.standardCheckStateOnColor))
                binding.deviceTab.setTextColor(resources.getColor(R.color.drawerItemNormalColor))
                binding.groupRecyclerView.visibility = View.VISIBLE
                binding.deviceRecyclerView.visibility = View.GONE
                binding.groupNumLayout.visibility = View.GONE

            }
        } catch (e: Exception) {
            Log.i(tag, e.toString())
        }
        updateBottomButton()
    }

    private fun updateBottomButton() {
        if (viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS) {
            if (viewModel.deviceList.size > 0) {
                binding.deviceBottomBar.visibility = View.VISIBLE
                binding.deviceBottomButton.visibility = View.VISIBLE
                binding.deviceBottomDivider.visibility = View.VISIBLE
                binding.bottomActionButton.visibility = View.VISIBLE
                val layoutParams = binding.bottomActionButton.layoutParams
                val params = layoutParams as ConstraintLayout.LayoutParams
                // With devices, the action button is tied to the bottom line with a 15dp end
                // margin and the other two constraints cleared (-1 means unset).
                params.u = R.id.scene_bottom_line
                params.setMarginEnd(com.blankj.utilcode.util.g.dp2px(15f))
                params.v = -1
                params.t = -1
                binding.bottomActionButton.layoutParams = params
            } else {
                binding.deviceBottomBar.visibility = View.GONE
                binding.deviceBottomButton.visibility = View.GONE
                binding.deviceBottomDivider.visibility = View.GONE
                binding.bottomActionButton.visibility = View.GONE
            }
        } else {
            binding.deviceBottomBar.visibility = View.GONE
            binding.deviceBottomButton.visibility = View.GONE
            binding.deviceBottomDivider.visibility = View.GONE
            if (viewModel.groupList.size > 0) {
                binding.bottomActionButton.visibility = View.VISIBLE
                val layoutParams = binding.bottomActionButton.layoutParams
                val params = layoutParams as ConstraintLayout.LayoutParams
                // On the groups tab the button drops that anchor and margin and takes constraint
                // value 0 on the other two sides instead.
                params.u = -1
                params.setMarginEnd(0)
                params.v = 0
                params.t = 0
                binding.bottomActionButton.layoutParams = params
            } else {
                binding.bottomActionButton.visibility = View.GONE
            }
        }
    }

    private fun updateDelGroupId(delGroupId: Int) {

        val devices = LightDataHelper.getDevicesByGroupId2(delGroupId)
        if (devices.isNotEmpty()) {
            for(device in devices) {
                var needUpdate = false
                // The device was fetched by this group id, but the id may sit only in the server
                // list, so each list is checked on its own and the record is written once if
                // either changed.
                if (device.groupIdInts.contains(delGroupId)) {
                    device.removeGroupId(delGroupId)
                    if (device.groupIdInts.isEmpty()) {
                        // After removing the deleted id, the single groupId falls back to the
                        // first remaining entry, or 0 when none remain; for example [3, 7] minus 3
                        // leaves groupId 7.
                        device.groupId = 0
                    } else {
                        device.groupId = device.groupIdInts[0]
                    }
                    needUpdate = true
                }


                if (device.serverGroupIdInts.contains(delGroupId)) {
                    device.removeServerGroupId(delGroupId)
                    if (device.serverGroupIdInts.isEmpty()) {
                        // Same fallback for the server id: empty list gives 0, otherwise the first
                        // remaining entry.
                        device.serverGroupId = 0
                    } else {
                        device.serverGroupId = device.serverGroupIdInts[0]
                    }
                    needUpdate = true
                }

                if (needUpdate) {
                    // A record still marked ADD has not been synced yet, so it stays ADD;
                    // downgrading it to EDIT would make the sync treat it as an existing row.
                    if (device.realStatus != DataSyncStatus.ADD.code) {
                        device.realStatus = DataSyncStatus.EDIT.code
                    }
                    device.update()
                }
            }
        }
    }

    private fun updateGroupNumLocation() {
        if (viewModel.deviceList.size > 0) {
            val groupNumLyLayoutParams = binding.groupNumLayout.layoutParams
            val groupParams = groupNumLyLayoutParams as ConstraintLayout.LayoutParams
            // With devices present the group header sits below the device list, otherwise below
            // the device count view.
            groupParams.j = binding.deviceRecyclerView.id
            binding.groupNumLayout.layoutParams = groupParams
        } else {
            val groupNumLyLayoutParams = binding.groupNumLayout.layoutParams
            val groupParams = groupNumLyLayoutParams as ConstraintLayout.LayoutParams
            groupParams.j = binding.deviceNumView.id
            binding.groupNumLayout.layoutParams = groupParams
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    internal fun updateSceneInfo() {
        // Data is reloaded before each adapter is notified, so the lists redraw from fresh data;
        // the layout is updated last because it reads list sizes.
        viewModel.loadDevice() //加载设备列表
        sceneDeviceAdapter.notifyDataSetChanged()
        viewModel.loadGroup()
        sceneGroupAdapter.notifyDataSetChanged()
        viewModel.updateSceneNum() //更新顶部布灯数量
        updateDataAreaVisible() // 更新页面显示布局
        updateGroupNumLocation()
        updateBottomButton()
    }


    fun extractMacAddressFromUrl(url: String?): String? {
        // Null, empty and whitespace-only input return null before any parsing.
        if (url.isNullOrBlank()) return null
        return try {
            // A malformed URI, or a bad percent escape during decoding, lands in the catch and
            // yields null, the same as a URL with no query or no "mac" key.
            val url = URI(url)
            val query = url.query
            // Keys and values are split on raw '&' and '=' before decoding, so encoded separators
            // inside a value do not break pairs; a value that itself contains a literal '=' is cut
            // at the first one. A duplicate key keeps its last value, since associate overwrites
            // earlier entries.
            query?.split("&")?.associate {
                val parts = it.split("=")
                val key = parts.getOrNull(0) ?: ""
                val value = parts.getOrNull(1) ?: ""
                // A part with no '=' maps to an empty value; for example "a=1&mac" gives mac ->
                // "", not null.
                Pair(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
            }?.get("mac")
        } catch (e: Exception) {
            null
        }
    }


    fun goToAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // If the fragment is detached, context is null and the package name is null.
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.setData(uri)

        // Add FLAG_ACTIVITY_NEW_TASK flag to start in a new task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


}
