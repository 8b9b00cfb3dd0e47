package soldafen.nginx.annularlight.fragment

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog
import soldafen.nginx.annularlight.ai.AiSendUserMessage
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.ui.EditGroupDialog
import soldafen.nginx.annularlight.ui.view.BubbleLayout
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.FragmentSceneBinding
import unnamed.LoadingMaskDialog
import unnamed.RenameDialog
import unnamed.GroupMoreDialog
import unnamed.DeviceOptionsSheet
import unnamed.BleSwitchDialog
import unnamed.BleManager
import unnamed.DeviceRepository
import unnamed.DeviceClassifier
import unnamed.TipDialogs
import unnamed.PreferenceStore
import unnamed.StringHelper

class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {

    enum class AiOutSideState {
        TEXT_INPUT, 

        RECORD_INPUT, 

        RECORD_UNINPUT
    }

    private var sendAdvance = false

    private val mNoNetworkDialog: BleSwitchDialog = BleSwitchDialog()

    private val loadingMaskLayout =
        LoadingMaskDialog()

    private var aiOutSideState: AiOutSideState = AiOutSideState.TEXT_INPUT

    private lateinit var aiSendUserMessage: AiSendUserMessage

    private var aiAssistantBottomDialog: AiAssistantBottomDialog? = null


    private fun sendMsgToAi() {
        // An empty message sends nothing and leaves sendAdvance and the input field untouched.
        if (aiSendUserMessage.msg.length == 0) return
        // Light online and group status are pushed to the dialog before the message so it sees
        // current device state when the message arrives.
        if (aiAssistantBottomDialog != null) {
            aiAssistantBottomDialog!!.notifyLightOnlineStatus()
            aiAssistantBottomDialog!!.notifyGroupStatus()
        }
        val message = AiSendUserMessage(
            aiSendUserMessage.msg,
            aiSendUserMessage.inputMode
        )
        // Send a copy of the message after a short delay, then reset the input
        lifecycleScope.launch {
            // The snapshot taken above is sent, not aiSendUserMessage itself, because that field
            // is cleared right after in this same coroutine.
            delay(500)
            // The dialog is fetched again after the delay because it may have been created or
            // dropped during the wait; if it is still null the message is discarded but the input
            // is still reset.
            val aiAssistantBottomDialog: AiAssistantBottomDialog? = getAiAssistantBottomDialog()
            if (aiAssistantBottomDialog != null) {
                aiAssistantBottomDialog.sendUserMsg(message)
            }
            sendAdvance = false
            aiSendUserMessage.clear()
            binding.etAiInput.setText("")
        }
    }

    fun setAiOutSideState(aiOutSideState: AiOutSideState) {
        this.aiOutSideState = aiOutSideState
        val currentFocus = getActivity()
        // The soft keyboard is hidden on every state change, including a switch back to text
        // input.
        if (currentFocus != null && KeyboardUtils.isSoftInputVisible(currentFocus)) {
            Log.e("SceneFragment", "setAiOutSideState: 软键盘可见---")
            KeyboardUtils.hideSoftInput(getActivity())
        }
        // Exactly one of the text field, hold-to-talk view and recording view is visible in each
        // state; aiInputBar is selected only while recording.
        when (this.aiOutSideState) {
            AiOutSideState.TEXT_INPUT -> {
                binding.ivAiInputMode.setImageResource(2131624273)
                binding.etAiInput.setVisibility(View.VISIBLE)
                binding.aiHoldToTalkView.setVisibility(View.GONE)
                binding.aiRecordingView.setVisibility(View.GONE)
                binding.aiInputBar.setSelected(false)
            }

            AiOutSideState.RECORD_UNINPUT -> {
                binding.ivAiInputMode.setImageResource(2131231220)
                binding.ivAiInputMode.setSelected(false)
                binding.etAiInput.setVisibility(View.GONE)
                binding.aiHoldToTalkView.setVisibility(View.VISIBLE)
                binding.aiRecordingView.setVisibility(View.GONE)
                binding.aiInputBar.setSelected(false)
            }

            AiOutSideState.RECORD_INPUT -> {
                binding.ivAiInputMode.setImageResource(2131231220)
                binding.ivAiInputMode.setSelected(true)
                binding.etAiInput.setVisibility(View.GONE)
                binding.aiHoldToTalkView.setVisibility(View.GONE)
                binding.aiRecordingView.setVisibility(View.VISIBLE)
                binding.aiInputBar.setSelected(true)
            }

            else -> {}
        }
    }

    private fun setAiPosition() {
        val jsonStr = PreferenceStore.getInstance().getString(
            "ai_position", null
        )
        // Nothing is moved when no position has been saved.
        if (jsonStr != null) {
            try {
                val sysPt = GsonUtils.fromJson<Point>(jsonStr, Point::class.java)
                // A stored position of (0, 0) is ignored and the view keeps its default place.
                if (sysPt != null && (sysPt.x != 0 || sysPt.y != 0)) binding.aiFloatView.setPosition(
                    sysPt.x,
                    sysPt.y
                )
            } catch (_: Exception) {
            }
        }
    }


    private fun setMarginBottom(view: View, marginBottom: Float) {
        // The view must already carry ConstraintLayout params, otherwise this cast throws.
        val params = view.getLayoutParams() as ConstraintLayout.LayoutParams
        params.bottomMargin = SizeUtils.dp2px(marginBottom)
        view.setLayoutParams(params)
    }

    private fun showAiPrompt(message: String?, type: Int) {
        val view = LayoutInflater.from(getActivity()).inflate(2131493417, null)
        val popupWindow = PopupWindow(
            view,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        val bubbleLayout = view.findViewById<BubbleLayout>(R.id.bl)
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Type 0 gives a 240 dp wide bubble and type 1 a 120 dp one; any other type keeps
        // WRAP_CONTENT.
        when (type) {
            0 -> params.width = SizeUtils.dp2px(240f)
            1 -> params.width = SizeUtils.dp2px(120f)
        }
        bubbleLayout.setLayoutParams(params)
        view.findViewById<TextView>(R.id.tv).setText(message)
        // The view is measured unconstrained so its size is known before it is shown, for the
        // arrow offset and upward shift below.
        view.measure(0, 0)
        // A background drawable is set so that touches outside can dismiss the popup.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.setOutsideTouchable(true)
        popupWindow.setFocusable(false)
        // The bubble's arrow is offset so it points at the centre of aiFloatView.
        bubbleLayout.setTriangleOffset(view.measuredWidth / 2 - binding.aiFloatView.width / 2)
        // The negative offset places the popup above aiFloatView instead of below it; half of the
        // top padding lowers it slightly toward the view.
        val yOff = -view.measuredHeight - binding.aiFloatView.height + binding.aiFloatView.paddingTop / 2
        popupWindow.showAsDropDown(binding.aiFloatView, 0, yOff)
    }

    private fun showDeleteGroupDialog() {
        val bleSwitchDialog = BleSwitchDialog()
        bleSwitchDialog.setMessageText(2131755421)



        bleSwitchDialog.setOnPositiveButtonListener(2131756808
        ) {
            val modelGroup = viewModel.currentGroup
            val group = DeviceRepository.getGroupByGroupId(
                modelGroup!!.groupId
            )
            if (group != null) {
                // The channel count must be recomputed once a group is gone.
                viewModel.needRefreshChannelNum = true

                updateDelGroupId(group.groupId)

                // A group still marked ADD is removed outright; any other group is only marked
                // DELETED and kept so the sync can report the deletion.
                if (group.realStatus != DataSyncStatus.ADD.code) {
                    // 将状态改为删除状态
                    group.realStatus = DataSyncStatus.DELETED.code
                    group.update()
                } else {
                    // 直接删除
                    group.delete()
                }
                //立即更新本地数据
                updateSceneInfo()
                // Local data is refreshed before the silent sync so the screen updates without
                // waiting on the network.
                DataSyncUtils.syncSceneSilently()
            }
        }
        bleSwitchDialog.setOnNegativeButtonListener(2131755196, null)
        val fragmentManager: FragmentManager = requireFragmentManager()
        bleSwitchDialog.show(fragmentManager, BleSwitchDialog::class.java.simpleName)
    }

    private fun showDeviceMoreBottomSheet() {
        val sheet = DeviceOptionsSheet()
        // The disconnect button shows only when the address contains a colon and the connection
        // type is not 1.
        sheet.showDisconnectButton =
            viewModel.currentDevice!!.deviceMac.contains(
                ":"
            ) && DeviceClassifier.getConnectionType(viewModel.currentDevice!!.deviceType) != 1
        if (sheet.showDisconnectButton!!) {
            sheet.setConnected(
                BleManager.getInstance().isConnected(viewModel.currentDevice!!.deviceMac)
            )
        }
        sheet.setOnRenameListener {

            // 重命名设备

            showDeviceRenameDialog()
        }
        sheet.setOnDisconnectListener {
            viewModel.disconnect(viewModel.currentDevice!!)
            // The address is recorded as manually disconnected after the disconnect is issued.
            viewModel.manualDisconnectMacList.add(viewModel.currentDevice!!.deviceMac)
            updateSceneInfo()
        }
        sheet.setOnDeleteListener { // 删除设备
            jumpToMultiDelete()
        }
        sheet.show(requireFragmentManager(), DeviceOptionsSheet::class.java.simpleName)
    }

    private fun showDeviceRenameDialog() {
        val dialog = RenameDialog()
        dialog.setFirstName(viewModel.currentDevice!!.showName)
        dialog.setLimitNumber(20)
        dialog.setOnRenameListener {
            // An unchanged name skips saving and syncing, but the scene is still refreshed and the
            // dialog closed.
            if (!StringHelper.equals(
                    dialog.finalName,
                    dialog.firstName
                )
            ) {
                val device =
                    getCurrentDevice(viewModel.currentDevice!!.deviceMac)
                if (device != null) {
                    device.setModifiedName(dialog.finalName)
                    // A device still marked ADD keeps that status so the sync creates it rather
                    // than editing it.
                    if (device.realStatus != DataSyncStatus.ADD.code) {
                        device.realStatus = DataSyncStatus.EDIT.code
                    }

                    device.update()
                    DataSyncUtils.syncSceneSilently()
                }
            }
            //立即更新本地数据
            updateSceneInfo()
            dialog.dismiss()
        }
        dialog.show(requireFragmentManager(), RenameDialog::class.java.simpleName)
    }

    private fun showEditGroupDialog() {
        val dialog = EditGroupDialog()
        dialog.setGroup(viewModel.currentGroup!!)
        dialog.setDeviceList(viewModel.deviceList)
        dialog.setOnDialogDismissListener {
            viewModel.needRefreshChannelNum = true
            updateSceneInfo()
        }
        val fragmentManager: FragmentManager = requireFragmentManager()
        dialog.show(fragmentManager, EditGroupDialog::class.java.simpleName)
    }

    private fun showForceUpdateNoNetworkDialog() {
        // mNoNetworkDialog is a single reused instance, so it is not shown again while it is
        // already showing.
        if (TipDialogs.isDialogFragmentShowing(mNoNetworkDialog)) {
            return
        }
        mNoNetworkDialog.setTitle(2131755604)
        mNoNetworkDialog.setTitleTextColor(Color.WHITE)
        mNoNetworkDialog.setMessageText(2131755615)
        mNoNetworkDialog.setSingleButton(true) // 设置为单按钮对话框
        // Auto-dismiss is off, so the positive listener below closes the dialog itself.
        mNoNetworkDialog.setPositiveNeedDismiss(false) // 使确定按钮默认不关闭对话框
        mNoNetworkDialog.setOnPositiveButtonListener(2131756808) { mNoNetworkDialog.dismiss() }

        val fragmentManager: FragmentManager = requireFragmentManager()
        mNoNetworkDialog.show(fragmentManager, "NoNetworkDialog")
    }

    private fun showFusionLoadingMaskLayer() {
        // Both checks guard against showing the same dialog instance twice, which would throw once
        // it is already added to a fragment manager.
        if (!TipDialogs.isDialogFragmentShowing(loadingMaskLayout)) {
            if (!loadingMaskLayout.isShowing && !loadingMaskLayout.isAdded) {
                //计算耗时
                val timeout =
                    DeviceRepository.getOnlineDeviceCount() * 1000L + 500L
                loadingMaskLayout.setTimeout(timeout)
                // Dismissal, including by timeout, resets loadingEvent so observers know loading
                // has ended.
                loadingMaskLayout.setOnDialogDismissListener {
                    viewModel.loadingEvent.value = false
                }
                // show can throw if the fragment manager has already saved its state; the failure
                // is logged and the mask is simply not shown.
                try {
                    loadingMaskLayout.show(
                        requireFragmentManager(), loadingMaskLayout.javaClass.simpleName
                    )
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
        }
    }

    private fun showGroupMoreBottomSheet() {
        val sheet = GroupMoreDialog()
        sheet.setOnRenameListener {

            // 重命名分组

            showGroupRenameDialog()
        }
        sheet.setOnEditGroupListener {

            // 编辑分组

            showEditGroupDialog()
        }
        sheet.setOnDeleteListener {

            // 删除分组

            showDeleteGroupDialog()
        }
        sheet.show(requireFragmentManager(), GroupMoreDialog::class.java.simpleName)
    }

    private fun showGroupRenameDialog() {
        val dialog = RenameDialog()
        dialog.setFirstName(viewModel.currentGroup!!.groupName)
        dialog.setLimitNumber(20)
        dialog.setOnRenameListener {
            // Nothing is saved or synced when the name is unchanged; the dialog still closes.
            if (!StringHelper.equals(
                    dialog.finalName,
                    dialog.firstName
                )
            ) {
                // 保存分组名称

                val modelGroup = viewModel.currentGroup
                val newGroup = modelGroup
                if (newGroup != null) {
                    newGroup.setGroupName(dialog.finalName)
                    // Same rule as device rename: ADD stays ADD, anything else becomes EDIT.
                    if (newGroup.realStatus != DataSyncStatus.ADD.code) {
                        newGroup.realStatus = DataSyncStatus.EDIT.code
                    }
                    newGroup.update()
                    //立即更新本地数据
                    updateSceneInfo()
                    DataSyncUtils.syncSceneSilently()
                }
            }
            dialog.dismiss()
        }
        dialog.show(requireFragmentManager(), RenameDialog::class.java.simpleName)
    }

    companion object {
    }
}
