package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefRecord
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.nio.charset.Charset
import java.util.Arrays
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog
import soldafen.nginx.annularlight.ai.AiSendUserMessage
import soldafen.nginx.annularlight.ui.DeleteDeviceDialog
import soldafen.nginx.annularlight.ui.SelectDeviceDialog
import soldafen.nginx.annularlight.ui.SelectGroupTypeDialog
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.BleManager
import unnamed.LightDevice2
import unnamed.GroupEntity
import unnamed.BleConnectDialog
import unnamed.BluetoothDialog
import unnamed.DialogUtils
import unnamed.FragmentSceneBinding
import unnamed.CommonDialog

class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {

    private val UPDAT_UI = 1

    // 收到 UPDAT_UI 消息时刷新场景
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDAT_UI) {
                updateSceneInfo()
            }
        }
    }

    private var aiSendUserMessage: AiSendUserMessage = AiSendUserMessage()

    private fun onCollectClick(view: View) {
        if (viewModel.canCollectScene()) {
            // The database insert and the LiveData updates run on IO, so postValue is used instead
            // of setValue.
            lifecycleScope.launch(Dispatchers.IO){
                AppDatabase.getInstance()
                    .sceneDao()
                    .insert(viewModel.currentScene.copy())
                //成功收藏
                viewModel.tipTextLiveData.postValue(App.getInstance().getString(R.string.collection_success))
                var scene:Scene?=null
                // A copy with comment and category is made only when both are set; otherwise a
                // plain copy of the current scene is recommended.
                if (viewModel.comment!=null && viewModel.category!=null){
                    scene=viewModel.currentScene.copy(comment = viewModel.comment?:"",category = viewModel.category?:"any")
                }

                // This throws if there is no logged-in user or the uid is null.
                val user=App.getInstance().currentUser!!
                viewModel.recommendSceneLiveData.postValue(Result.RecommendScene(user.uid!!,user.accessToken, scene
                    ?:viewModel.currentScene.copy(), SoldafenUtils.getSoldafenDeviceMap()))
            }
        }else{
            ToastUtils.showShort(R.string.connect_can_save)
        }
    }

    private fun onFactoryTestClick(view: View) {
        initBluetoothAdapter()
        startContainerActivity(FactoryTestFragment::class.java.canonicalName)
    }

    private fun onDevicesTabClick(view: View) {
        // The tab state and colours change only on an actual switch, but the scene is refreshed on
        // every tap.
        if (!binding.tvDevices.isActivated) {
            viewModel.setUI_STATUS(viewModel.getUI_DEVICES_STATUS())
            binding.tvDevices.isActivated = true
            binding.tvGroups.isActivated = false
            binding.tvGroups.setTextColor(resources.getColor(R.color.nw_font_44))
            binding.tvDevices.setTextColor(resources.getColor(R.color.nw_font_word))
        }
        // The refresh goes through the main-thread handler, so it runs after this click handler
        // returns.
        mUiHandler.sendEmptyMessage(UPDAT_UI)
    }

    private fun onGroupsTabClick(view: View) {
        if (!binding.tvGroups.isActivated) {
            viewModel.setUI_STATUS(viewModel.getUI_GROUPS_STATUS())
            binding.tvGroups.isActivated = true
            binding.tvDevices.isActivated = false
            binding.tvGroups.setTextColor(resources.getColor(R.color.nw_font_word))
            binding.tvDevices.setTextColor(resources.getColor(R.color.nw_font_44))
        }
        mUiHandler.sendEmptyMessage(UPDAT_UI)
    }

    /**
     * 显示语音输入的文本
     */
    private fun onVoiceText(text:String?){
        // A null voice result clears both the input box and the pending message.
        binding.etAiMessage.setText(text ?: "")
        aiSendUserMessage.setMsg(text ?: "")
        // The message is marked as voice input, so it is sent as spoken rather than typed text.
        aiSendUserMessage.setInputMode("voice")
    }

    /**
     * 新增单盏设备
     */
    private fun jumpToAddDevice() {
        // The scan is stopped before opening the BLE add screen, so the two scans do not run at
        // once.
        BleManager.getInstance().cancelScan()
        startContainerActivity(FastBleFragment::class.java.canonicalName)
    }

    /**
     * 新增自由分组
     */
    private fun jumpToAddGroup() {
        // At most 8 groups are allowed; the ninth attempt only shows a toast.
        if (viewModel.groupList.size < 8) {
            // The group is created before the dialog opens, so every way of leaving the dialog
            // must either confirm it or call cancelGroup to discard it.
            val groupEntity = viewModel.createGroup()
            val groupFragment = SelectDeviceDialog(0)
            groupFragment.setDeviceList(viewModel.deviceList)

            groupFragment.setOnConfirmListener(GroupConfirmListener(groupEntity,this))
            val cancelFunction = GroupCancelListener(groupEntity,this)
            // One listener instance covers both the dialog's own cancel callback and the system
            // cancel, so both paths discard the pending group.
            groupFragment.setOnDialogCancelListener(cancelFunction)
            groupFragment.setOnCancelListener(cancelFunction)
            groupFragment.show(
                requireFragmentManager(),
                SelectDeviceDialog::class.java.simpleName
            )
        } else {
            ToastUtils.showShort(R.string.sorry_group_limit)
        }
    }

    private class GroupConfirmListener(
        val groupEntity: GroupEntity,
        val fragment: SceneFragment
    ) :
        SelectDeviceDialog.OnSureListener {
        override fun onSure(
            dialogFragment: SelectDeviceDialog?,
            bufChoose: ByteArray?,
            Devices: MutableList<LightDevice2>?
        ) {
            fragment.viewModel.confirmGroup(groupEntity, dialogFragment, bufChoose)

            // After the new group is confirmed, the list scrolls one past the last group's index,
            // the position the new group is expected to take.
            fragment.binding.mSceneRv.scrollToPosition(fragment.viewModel.groupList.lastIndex + 1)
        }
    }

    private class GroupTypeConfirmListener(
        val groupEntity: GroupEntity,
        val fragment: SceneFragment
    ) :
        SelectDeviceDialog.OnSureListener {

        override fun onSure(
            dialogFragment: SelectDeviceDialog?,
            bufChoose: ByteArray?,
            Devices: MutableList<LightDevice2>?
        ) {
            fragment.viewModel.confirmGroup(groupEntity, dialogFragment, bufChoose)
        }
    }

    /**
     * 取消添加分组
     */
    private class GroupCancelListener(
        val groupEntity: GroupEntity,
        val fragment: SceneFragment
    ) :
        SelectDeviceDialog.OnCancelListener, DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface?) {
            fragment.viewModel.cancelGroup(groupEntity)
        }

        override fun onCancel() {
            fragment.viewModel.cancelGroup(groupEntity)
        }
    }

    /**
     * 取消添加分组
     */
    private class GroupTypeCancelListener(
        val groupEntity: GroupEntity,
        val fragment: SceneFragment
    ) :
        SelectDeviceDialog.OnCancelListener, DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface?) {
            fragment.viewModel.cancelGroup(groupEntity)
        }

        override fun onCancel() {
            fragment.viewModel.cancelGroup(groupEntity)
        }

    }

    /**
     * 新增分组
     */
    private fun jumpToAddGroupType(groupType: Int) {
        // This uses the same limit of 8 groups as jumpToAddGroup.
        if (viewModel.groupList.size < 8) {
            val groupEntity = viewModel.createGroupType(groupType)
            val groupFragment = SelectDeviceDialog(groupType)
            groupFragment.setDeviceList(viewModel.deviceList)

            groupFragment.setOnConfirmListener(GroupTypeConfirmListener(groupEntity,this))
            // This listener is replaced a few lines below by cancelFunction, so only that one
            // stays registered.
            groupFragment.setOnCancelListener(GroupTypeCancelListener(groupEntity,this))
            val cancelFunction = GroupTypeCancelListener(groupEntity,this)
            groupFragment.setOnDialogCancelListener(cancelFunction)
            groupFragment.setOnCancelListener(cancelFunction)
            groupFragment.show(
                requireFragmentManager(),
                SelectDeviceDialog::class.java.simpleName
            )
        } else {
            ToastUtils.showShort(R.string.sorry_group_limit)
        }
    }

    private lateinit var nfcDialog: BleConnectDialog

    private var nfcJumpDeviceTime: Long = 0L

    /**
     * nfc新增灯具设备
     */
    private fun jumpToAddNfcDevice(macAddress: String) {
        // Taps within 2000 ms of the last handled one are dropped, and demo scenes never add NFC
        // devices. The timestamp is updated only when the tap reaches the end of this branch, so
        // an early return leaves it unchanged.
        if (System.currentTimeMillis() - nfcJumpDeviceTime > 2000L && !App.getInstance().currentScene.isDemoScene) {
            // Only one connect dialog may be open at a time, so a second tap while it shows is
            // ignored.
            if (nfcDialog.isDialogShowing) { //不支持弹多个dialog
                Log.e("TAG", "jumpToAddNfcDevice: 重复跳转")
                return
            }
            // A device that is already connected only needs its parameters read again.
            if (BleManager.getInstance().isConnected(macAddress)) {
                viewModel.currentDevice = getCurrentDevice(macAddress)
                viewModel.getDeviceParameters()
            } else {
                //不是当前场景下已连接的设备
                val soldafenDevice = getSoldafenDevice(macAddress)
                // A device known to this scene but disconnected is reused instead of opening the
                // first-connect dialog; the early return also skips updating nfcJumpDeviceTime.
                if (soldafenDevice != null) { //当前场景下，重连断开设备
                    viewModel.currentDevice = soldafenDevice
                    viewModel.currentDevice?.apply { viewModel.getDeviceParameters() }
                    return
                }
                //真正意义上的第一次连接设备，弹窗
                nfcDialog.setNfcFinish(false)
                nfcDialog.setNfcMac(macAddress).setOnDismissListener(object :
                    BleConnectDialog.ConnectFinishListener {
                    override fun onConnectFinish(mac: String) {
                        nfcDialog.setNfcFinish(true)
                        // Parameters are read 2000 ms after the connect finishes, on the main
                        // thread; if the device is not found by then, the apply block does
                        // nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.currentDevice = getCurrentDevice(mac)
                            viewModel.currentDevice?.apply { viewModel.getDeviceParameters() }
                        }, 2000)
                    }

                    override fun onDismiss() {
                        // Closing the dialog calls onResume directly to rerun the resume logic.
                        onResume()
                    }
                })
                activity?.let {
                    nfcDialog.show(it.supportFragmentManager, "BottomSheetDialog")
                }
            }
            nfcJumpDeviceTime = System.currentTimeMillis()
        } else {
            Log.e("TAG", "jumpToAddNfcDevice: 重复跳转")
        }
    }

    /**
     * 新增分组（跳转）
     */
    private fun jumpToCreateGroup() {
        val selectGroupTypeDialog = SelectGroupTypeDialog()
        selectGroupTypeDialog.setOnCreateGroupClickListener {
            jumpToAddGroupType(it)
            // The type dialog closes 500 ms after the device-selection dialog opens, which keeps
            // both from changing over at the same moment. Looper.myLooper() is non-null here
            // because the click runs on the main thread.
            Handler(Looper.myLooper()!!).postDelayed({
                selectGroupTypeDialog.dismiss()
            }, 500)
        }
        selectGroupTypeDialog.show(
            requireFragmentManager(),
            SelectGroupTypeDialog::class.java.simpleName
        )
    }

    private fun jumpToMultiDelete() {
        val deleteDeviceDialog = DeleteDeviceDialog()
        // This requires currentDevice to be set, otherwise it throws.
        deleteDeviceDialog.setEnterDevice(viewModel.currentDevice!!)
        deleteDeviceDialog.setDeviceList(viewModel.deviceList)
        deleteDeviceDialog.setOnDialogDismissListener {
            updateSceneInfo()
        }
        deleteDeviceDialog.show(
            requireFragmentManager(),
            DeleteDeviceDialog::class.java.simpleName
        )
    }

    companion object

    /**
     * 权限授权成功
     */
    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN -> {
                // Bluetooth permissions
                updateSceneInfo()
                viewModel.initSceneBleConnection()
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                // With location granted but GPS off, the BLE connection is not started; the user
                // is sent to location settings first.
                if (!checkGPSIsOpen()) {
                    openLocationService()
                    return
                } else viewModel.initSceneBleConnection()
            }
        }
    }

    private fun scanAfterResume() {
        // Scanning after resume is marked as not the first scan-and-reconnect.
        viewModel.setFirtScanReconnect(false)
        viewModel.startScan()
    }

    private var lastClickTime=0L
    private fun openAi() {
        val clickInterval=1500L
        var currentTimeMillis=System.currentTimeMillis()
        // A click within 1500 ms of the previous one is ignored and still moves the window
        // forward, so rapid repeated clicks keep the dialog from opening.
        if (currentTimeMillis-lastClickTime<clickInterval){
            lastClickTime=currentTimeMillis
            return
        }
        lastClickTime=currentTimeMillis
        // The network check runs on an IO thread; the dialog is shown from onSuccess. Failure and
        // cancellation are silently ignored.
        ThreadUtils.executeByIo(object : ThreadUtils.e<Boolean>() {
            override fun doInBackground(): Boolean {
                var isConnected = NetworkUtils.isAvailable()
                return isConnected
            }

            override fun onSuccess(result: Boolean?) {
                if (result==true){
                    // The dialog is shown only if aiAssistantBottomDialog has already been
                    // assigned.
                    aiAssistantBottomDialog?.customShow(requireFragmentManager(),"AiAssistantBottomDialog")
                }else{
                    showAiPrompt(getString(R.string.check_network),1)
                }
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable?) {

            }

        })
    }

    var aiAssistantBottomDialog:AiAssistantBottomDialog?=null

    /**
     * 提醒蓝牙关闭
     */
    private val mBleSwitchDialog = CommonDialog()
    private fun openBleSwitch() {
        // The dialog is reused, so it is configured and shown only when it is not already visible.
        if (!DialogUtils.isDialogFragmentShowing(mBleSwitchDialog)) {
            mBleSwitchDialog.setTitle(R.string.close_bluetooth)
            mBleSwitchDialog.setTitleTextColor(resources.getColor(R.color.nw_title, null))
            mBleSwitchDialog.setMessageText(R.string.open_bluetooth_tip)
            mBleSwitchDialog.setMessageTextSize(12f)
            mBleSwitchDialog.setMessageTextColor(resources.getColor(R.color.nw_font_word, null))

            mBleSwitchDialog.setOnNegativeButtonListener(R.string.Cancel, null)
            mBleSwitchDialog.setOnPositiveButtonListener(
                R.string.Setting, resources.getColor(R.color.nw_title, null)
            ) {
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            mBleSwitchDialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
        }
    }

    /**
     * 提醒授权蓝牙
     */
    private val mBluetoothDialog = BluetoothDialog()
    private fun openBluetoothPermission(permissions: MutableList<String>) {
        if (!DialogUtils.isDialogFragmentShowing(mBluetoothDialog)) {
            mBluetoothDialog.setTitle(requireContext().getString(R.string.bluetooth))
            mBluetoothDialog.setTitleTextColor(resources.getColor(R.color.nw_title, null))
            mBluetoothDialog.setMessageText(requireContext().getString(R.string.bluetooth_tip))
            mBluetoothDialog.setMessageTextColor(resources.getColor(R.color.nw_font_word, null))

            mBluetoothDialog.setOnNegativeButtonListener(
                requireContext().getString(R.string.Cancel),
                null
            )
            mBluetoothDialog.setOnPositiveButtonListener(
                requireContext().getString(R.string.authorize), resources.getColor(R.color.nw_title, null)
            ) {
                // Request code 2 is shared with the location permission request.
                requestPermissions(permissions.toTypedArray(),2)
            }
            mBluetoothDialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
        }
    }

    /**
     * 位置提醒对话框
     */
    private val mLocationDialog = CommonDialog()
    private fun openLocationPermission(permissions: MutableList<String>) {
        if (!DialogUtils.isDialogFragmentShowing(mLocationDialog)) {
            mLocationDialog.setTitle(R.string.self_location)
            mLocationDialog.setTitleTextColor(resources.getColor(R.color.nw_title, null))
            mLocationDialog.setMessageText(R.string.location_tip_soldafen)
            mLocationDialog.setMessageTextColor(resources.getColor(R.color.nw_font_word, null))

            mLocationDialog.setOnNegativeButtonListener(R.string.Cancel, null)
            mLocationDialog.setOnPositiveButtonListener(
                R.string.Setting, resources.getColor(R.color.nw_title, null)
            ) {
                requestPermissions(permissions.toTypedArray(),2)
            }

            mLocationDialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
        }
    }

    /**
     * 打开位置
     */
    private fun openLocationService() {
        val dialog = CommonDialog()
        //"定位服务未开启"
        dialog.setTitle(R.string.positioning_service_closed)
        dialog.setTitleTextColor(resources.getColor(R.color.nw_title, null))
        //"请开启定位服务"
        dialog.setMessageText(R.string.please_open_post)
        dialog.setMessageTextColor(resources.getColor(R.color.nw_font_word, null))

        dialog.setOnNegativeButtonListener(R.string.Cancel, null)
        dialog.setOnPositiveButtonListener(
            R.string.Setting, resources.getColor(R.color.nw_title, null)
        ) {
            val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Request code 1 identifies the return from location settings.
            startActivityForResult(locationIntent, 1)
        }
        dialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
    }

    /**
     * Parse Ndef record
     */
    private fun parseNdefRecord(record: NdefRecord): String {
        return when {
            record.tnf == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(
                record.type,
                NdefRecord.RTD_TEXT
            ) -> {
                parseTextRecord(record.payload)
            }

            record.tnf == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(
                record.type,
                NdefRecord.RTD_URI
            ) -> {
                parseUriRecord(record.payload)
            }

            else -> {
                // Records that are neither Text nor URI are decoded as raw UTF-8 with no header
                // byte skipped.
                String(record.payload, Charset.forName("UTF-8"))
            }
        }
    }

    /**
     * 解析Ndef Text record
     */
    private fun parseTextRecord(payload: ByteArray): String {
        // 状态字节的低6位为语言代码长度
        val languageCodeLength = payload[0].toInt() and 0x3F
        val text = String(
            payload,
            languageCodeLength + 1,
            payload.size - languageCodeLength - 1,
            Charset.forName("UTF-8")
        )
        return text
    }

    /**
     * 解析Ndef uri record
     */
    private fun parseUriRecord(payload: ByteArray): String {
        // The first byte is the NDEF URI identifier code; only codes 0x00 to 0x04 map to a prefix,
        // and any other code gets no prefix while the rest of the payload is still kept. An empty
        // payload throws here.
        val uriPrefix = when (payload[0].toInt()) {
            0x00 -> ""
            0x01 -> "http://www."
            0x02 -> "https://www."
            0x03 -> "http://"
            0x04 -> "https://"
            else -> ""
        }
        return uriPrefix + String(
            payload,
            1,
            payload.size - 1,
            Charset.forName("UTF-8")
        )
    }

    /**
     * 注册蓝牙广播
     */
    private fun registerBluetoothReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // On API 26 and higher the receiver is registered with an explicit exported flag; older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(
                mBluetoothReceiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(mBluetoothReceiver, filter)
        }
    }
}
