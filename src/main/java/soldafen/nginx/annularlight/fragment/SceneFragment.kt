package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog
import soldafen.nginx.annularlight.ai.AiCreateGroupBean
import soldafen.nginx.annularlight.ai.AiPictureAndVideoDisPlayFragment
import soldafen.nginx.annularlight.ai.AiSendUserMessage
import soldafen.nginx.annularlight.ai.SpeechRecognizerHelper
import soldafen.nginx.annularlight.ai.XunFeiVoiceDictationUtils
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent
import soldafen.nginx.annularlight.event.OnlineStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.ui.adapter.SceneDeviceAdapter
import soldafen.nginx.annularlight.ui.adapter.SceneGroupAdapter
import soldafen.nginx.annularlight.viewmodel.ConnectActionMode
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.AppStartDialog
import unnamed.BleConnectDialog
import unnamed.BluetoothDialog
import unnamed.CommonDialog
import unnamed.DialogUtils
import unnamed.FragmentSceneBinding
import unnamed.GroupEntity
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.LoadingMaskDialog
import unnamed.PreferenceStore
import unnamed.ReconnectDialog
import com.blankj.utilcode.util.StringUtils
import unnamed.UserLightEffect

/**
 * 情景模式
 *
 */
class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {
    companion object {
        /**
         * This is the window in milliseconds that lastClickTime is compared against.
         */
        private const val FAST_CLICK_DELAY_TIME = 1500

        const val KEY_SCENE = "KEY_SCENE"

        const val KEY_IS_FROM_CONTROL_DELETE = "KEY_IS_FROM_CONTROL_DELETE"

        private const val REQUEST_CODE_OPEN_GPS = 1
        private const val REQUEST_CODE_PERMISSION = 2
    }

    /**
     * lateinit: reading this before it is assigned throws.
     */
    private lateinit var nfcDialog: BleConnectDialog
    // 记录NFC跳转设备配网界面的时间
    private var nfcJumpDeviceTime: Long = 0

    private val sceneDeviceAdapter = SceneDeviceAdapter()
    internal val sceneGroupAdapter = SceneGroupAdapter()

    private var lastClickTime: Long = 0
    private var exitTime: Long = 0

    private val mBluetoothDialog = BluetoothDialog()
    private val mBleSwitchDialog = CommonDialog() // 打开蓝牙的弹窗
    private val mLocationDialog = CommonDialog()
    private val mNoNetworkDialog = CommonDialog()
    private val reconnectDialog = ReconnectDialog()
    private val loadingMaskLayout = LoadingMaskDialog()
    private val mSL90TipDialog = CommonDialog()
    private val mAppStartDialog = AppStartDialog()

    private var nfcAdapter: NfcAdapter? = null

    // ai
    private var aiAssistantBottomDialog: AiAssistantBottomDialog? = null
    private var speechRecognizerHelper: SpeechRecognizerHelper? = null
    private var isAiWebComplete: Boolean = false // AI 网页是否加载完成
    private var sendAdvance: Boolean = false // 是否提前收到消息
    private var aiOutSideState = AiOutSideState.TEXT_INPUT // ai软键盘脱离的状态
    private val xunFeiVoiceDictationUtils = XunFeiVoiceDictationUtils()
    private var isChina = false
    private var aiSendUserMessage = AiSendUserMessage()


    @TargetApi(Build.VERSION_CODES.S)
    private fun checkBluetoothPermission() {
        val permissions = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        val mPermissionList: MutableList<String> = ArrayList()
        for (i in permissions.indices) {
            val permission = permissions[i]
            val checkPermission =
                ContextCompat.checkSelfPermission(requireActivity(), permission)
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission)
            }
        }
        // Any missing permission sends the whole missing subset to one request, so a partial grant
        // still asks again for what is left.
        if (mPermissionList.isNotEmpty()) {
            openBluetoothPermission(mPermissionList)
        } else {
            // When nothing is missing, only the first permission name is passed on, so
            // onPermissionGranted runs once for the whole Bluetooth pair, not once per permission.
            onPermissionGranted(permissions[0])
        }
    }


    /**
     * 检测GPS是否打开
     *
     * @return boolean
     */
    private fun checkGPSIsOpen(): Boolean {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("LogNotTimber")
    private fun checkLocationPermission()
    {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val mPermissionList: MutableList<String> = ArrayList()
        for (i in permissions.indices) {
            val permission = permissions[i]
            val checkPermission =
                ContextCompat.checkSelfPermission(requireActivity(), permission)
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission)
            } else {
                // Each permission already granted is reported on its own here, while the missing
                // ones are gathered and requested together after the loop.
                onPermissionGranted(permissions[i])
            }
        }
        if (mPermissionList.isNotEmpty()) {
            openLocationPermission(mPermissionList)
        }
    }

    private fun checkNavigationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 检查蓝牙权限
            checkBluetoothPermission()
        } else {
            // Android 12以下检查位置权限
            checkLocationPermission()
        }
    }

    /**
     * 校验应用权限
     */
    private fun checkPermissions() {
        val sceneDeviceList = LightDataHelper.getDeviceByScene(viewModel.scene.value)
        // The check only runs for a scene that has devices and is not the demo scene, and at that
        // point viewModel.scene.value must be non-null.
        if (sceneDeviceList.isNotEmpty() && !viewModel.scene.value!!.isDemoScene) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ 检查蓝牙权限
                checkBluetoothPermission()
            } else {
                // Android 12以下检查位置权限
                checkLocationPermission()
            }
        }
    }

    // 启用 NFC 读取监听
    private fun enableReaderMode() {
        // Only NFC-V tags are reported in reader mode, and every tag read goes to handleTag.
        nfcAdapter?.enableReaderMode(
            requireActivity(),
            { tag -> handleTag(tag) },
            NfcAdapter.FLAG_READER_NFC_V,
            null
        )
    }

    /**
     * 打开Google play指定app
     * @param mPackage String
     */
    private fun goToGooglePlayComment(mPackage: String) {
        val url = "market://details?id=$mPackage"
        val uri = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The market: link needs a store app to handle it. If starting it throws, the same package
        // page opens as an https link instead.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            val webUri = "https://play.google.com/store/apps/details?id=$mPackage".toUri()
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            startActivity(webIntent)
        }
    }

    // 处理读取到的 NFC 标签
    private fun handleTag(tag: Tag) {

        val uid = tag.id
        // The UID bytes are logged as two-digit uppercase hex separated by spaces, so bytes 0x04
        // and 0xA1 become "04 A1".
        Log.d("TAG", "UID: " + uid.joinToString(" ") { "%02X".format(it) })

        // 尝试读取 NDEF
        val ndef = Ndef.get(tag)
        if (ndef != null) {
            Log.d("TAG", "支持 NDEF，尝试读取...")
            try {
                // connect must come before reading ndefMessage, and the finally block always
                // closes the tag, even when the read throws.
                ndef.connect()

                val ndefMessage = ndef.ndefMessage
                if (ndefMessage != null) {
                    val records = ndefMessage.records
                    for (i in records.indices) {
                        val record = records[i]
                        val payload = record.payload
                        // 1. 判断类型（关键：根据 TNF 和 Type 判断）
                        val type = record.toMimeType() ?: record.tnf
                        // 2. 获取内容
                        val text = parseNdefRecord(record)
                        Log.d("TAG", "第 $i 条记录：")
                        Log.d("TAG", "  类型: $type")
                        Log.d("TAG", "  内容: $text")

                        if (text.contains("https://")) { // 仅当包含 https:// 时才处理mac地址
                            val macAddress = extractMacAddressFromUrl(text)
                            macAddress?.let { jumpToAddNfcDevice(macAddress) }

                        }
                    }
                } else {
                    Log.w("TAG", "NDEF 信息为空")
                }
            } catch (e: Exception) {
                Log.e("TAG", "读取 NDEF 失败: ${e.message}", e)
            } finally {
                // Errors while closing are swallowed, so a failed close cannot replace the read
                // error logged above.
                try {
                    ndef.close()
                } catch (e: Exception) {
                }
            }
        } else {
            Log.w("TAG", "不支持 NDEF")
        }
    }

    private fun handleTouchEvent(event: MotionEvent): Boolean {
        return when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The network check runs on an IO thread, and onSuccess then decides on recording.
                // Pressing down with no network only shows a toast, and the input state is left
                // unchanged.
                ThreadUtils.executeByIo(object : ThreadUtils.e<Boolean>() {
                    override fun doInBackground(): Boolean {
                        return NetworkUtils.isAvailable()
                    }

                    override fun onSuccess(result: Boolean?) {
                        if (result == true) {
                            // 有网，识别语音
                            setAiOutSideState(AiOutSideState.RECORD_INPUT)
                            if (isChina) {
                                xunFeiVoiceDictationUtils.runAsrAudio()
                            } else {
                                startTalk()
                            }
                        } else {
                            ToastUtils.showShort(getString(R.string.public_error_network))
                        }
                    }

                    override fun onCancel() {
                    }

                    override fun onFail(t: Throwable?) {
                    }

                })
                // Returning true for ACTION_DOWN keeps the gesture, so the matching ACTION_UP or
                // ACTION_CANCEL is delivered and recording stops.
                true
            }
            // Recognition is stopped on every release or cancel, even if the network check has not
            // finished or recording never started.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setAiOutSideState(AiOutSideState.TEXT_INPUT)
                if (isChina) {
                    xunFeiVoiceDictationUtils.stopAsr()
                } else {
                    speechRecognizerHelper?.stop()
                }
                false
            }
            else -> { false }
        }
    }

    /**
     * 隐藏等待中加载的蒙层背景
     */
    private fun hideFusionLoadingMaskLayer() {
        try {
            loadingMaskLayout.dismiss()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun hideReconnectDialog() {
        if (DialogUtils.isDialogFragmentShowing(reconnectDialog)) {
            reconnectDialog.dismiss()
        }
        viewModel.connectActionMode = ConnectActionMode.IDLE
    }

    private fun initAiDialog() {
        LogUtils.e("---------------------------------------")
        // The new dialog's page is not loaded yet, so messages must wait until onWebLoadComplete
        // sets this back to true.
        isAiWebComplete = false
        val screenHeight = binding.contentLayout.height
        // The dialog height is taken from the content layout's current height minus 50. This is
        // only meaningful once the layout has been measured.
        aiAssistantBottomDialog = AiAssistantBottomDialog(activity, screenHeight - 50, null)
        aiAssistantBottomDialog!!.preloadView()
        // After feedback, the recognizer and the dialog are torn down and a fresh dialog is
        // preloaded, so each opening starts from a new instance.
        aiAssistantBottomDialog?.setOnFeedbackListener {
            speechRecognizerHelper?.destroy()
            speechRecognizerHelper = null
            aiAssistantBottomDialog?.dismiss(false)
            aiAssistantBottomDialog = null
            initAiDialog() // 每次关闭的时候都销毁一下，再预创建
            
            binding.saveSceneView.requestFocus()
        }
        // On dismiss, the reference is dropped and a new dialog is preloaded right away for the
        // next opening.
        aiAssistantBottomDialog?.setOnDismissCallback {
            aiAssistantBottomDialog = null
            initAiDialog() // 每次关闭的时候都销毁一下，再预创建
        }
        aiAssistantBottomDialog?.setOnDisplayCallback(object : AiAssistantBottomDialog.OnDisplayCallback {
            override fun onPictureCallBack(url: String?) {
                val bundle = Bundle().apply {
                    putInt("DISPLAY_TYPE", 0)
                    putString("AI_URL", url)
                }

                startContainerActivity(AiPictureAndVideoDisPlayFragment::class.java.canonicalName, bundle)
            }

            override fun onVideoCallBack(url: String?) {
                val bundle = Bundle().apply {
                    putInt("DISPLAY_TYPE", 1)
                    putString("AI_URL", url)
                }
                startContainerActivity(AiPictureAndVideoDisPlayFragment::class.java.canonicalName, bundle)
            }
        })
        aiAssistantBottomDialog?.setOnDataCallback(object : AiAssistantBottomDialog.OnDataCallback {
            override fun onDirectCallBack(data: UserLightEffect?) {
            }

            override fun onDirectBack(result: String?) {
                // The scene is built off the main thread. runBlocking then holds this IO coroutine
                // until setScene has run on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (result != null) {
                        val scene =  DataSyncUtils.instance.directBack(result) as SoldafenScene
                        runBlocking(Dispatchers.Main) {
                            viewModel.setScene(scene)
                        }
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCreateGroup(result: String?) {
                var aiCreateGroupBean = GsonUtils.fromJson(result, AiCreateGroupBean::class.java)
                // A request with no devices returns before anything is saved, so no empty group is
                // created.
                if (aiCreateGroupBean.deviceList.size == 0) {
                    return
                }
                Log.e("SceneFragment", "onCreateGroup: -->$aiCreateGroupBean")
                // A blank name is replaced by a free group name derived from the default group
                // label.
                if (aiCreateGroupBean.name.isEmpty()) {
                    val groupUsefulName =
                        LightDataHelper.getGroupUsefulName(StringUtils.getString(R.string.public_group))
                    aiCreateGroupBean.name = groupUsefulName
                }
                val group = GroupEntity()
                group.emailName = App.instance.user!!.email
                group.sceneId = viewModel.scene.value!!.sceneId
                group.serverSceneId = viewModel.scene.value!!.serverId
                group.groupName = aiCreateGroupBean.name
                // The group is saved before the devices are added to it. The list is reloaded, the
                // view refreshed and the scene synced only after the devices are attached.
                group.save()
                val groups = java.util.ArrayList<LightDevice2>()
                for (mac: String in aiCreateGroupBean.deviceList) {
                    // Each MAC is looked up one by one, and the result is added as returned by the
                    // lookup.
                    val sceneDevice = LightDataHelper.getSceneDeviceByMac(mac)
                    groups.add(sceneDevice)
                }
                LightDataHelper.addDeviceToGroup(groups, group)
                viewModel.loadGroup()
                updateDataAreaVisible()
                sceneGroupAdapter.notifyDataSetChanged()
                DataSyncUtils.instance.syncSceneSilently()
                // 通知分组建立了
                aiAssistantBottomDialog?.notifyGroupStatus()
            }

            override fun onAiFloatingShow(isShow: Boolean) {
                if (isShow) {
                    binding.aiFloatingView.visibility = View.VISIBLE
                } else {
                    binding.aiFloatingView.visibility = View.GONE
                }
                // The floating-button visibility is stored, so the choice persists beyond this
                // dialog.
                PreferenceStore.getInstance().put("ai_show_floating", isShow)
            }

            override fun onWebLoadComplete() {
                Log.e("SceneFragment", "onWebLoadComplete: Ai web 加载完成--sendAdvance->$sendAdvance")
                isAiWebComplete = true
                // A message that arrived before the page finished loading is sent now. sendAdvance
                // marks that such a message is waiting.
                if (sendAdvance) {
                    sendMsgToAi()
                }
            }

            override fun onReturnLogin() {
                Log.e("SceneFragment", "onReturnLogin: 跳转到登录页面---")
                viewModel.toAiLogin()
            }

            override fun onSaveScene() {
                binding.saveSceneView.performClick()
            }

            override fun onSaveConfigurationBack(result: String?) {
            }
        })
    }

    private fun initAiPrompt() {
        val store = PreferenceStore.getInstance()
        // The first prompt flag is reset to false before the first tip is shown.
        store.put("ai_prompt_1", false)

        // 第一个提示框
        val tip1 = getString(R.string.ai_prompt_1)
        showAiPrompt(tip1, 0)
    }

    private fun initBluetoothAdapter() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth. In that case neither
            // the switch prompt nor the permission check runs.
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter != null) {
                // 检测手机是否打开蓝牙，如果没有则提示用户去打开蓝牙
                LogUtils.e(mBluetoothAdapter.isEnabled)
                // Permissions are checked only when Bluetooth is already on. Otherwise the user is
                // asked to turn it on first, and STATE_ON in the receiver checks them later.
                if (!mBluetoothAdapter.isEnabled) {
                    openBleSwitch()
                } else {
                    checkPermissions()
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    internal enum class AiOutSideState {
        TEXT_INPUT, RECORD_INPUT, RECORD_UNINPUT
    }

    private val mBluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            try {
                when (intent.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // The default 0 is none of the handled states, so a missing extra falls
                        // through to the empty branch.
                        when (intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            0
                        )) {
                            BluetoothAdapter.STATE_OFF -> {
                                // 关闭蓝牙，断开所有设备
                                synchronized(viewModel.deviceList) {
                                    val mMacList = ArrayList<String>()
                                    for (sceneDevice in viewModel.deviceList) {
                                        mMacList.add(sceneDevice.deviceMac)
                                    }
                                    for (mac in mMacList) {
                                        val light = LightDataHelper.getDeviceByMac(mac)
                                        if (light != null) {
                                            LogUtils.e(
                                                "推送设备状态",
                                                OnlineStatus.OFFLINE,
                                                light.deviceNickName
                                            )
                                            // collect is cleared and stored before the events are
                                            // posted, so listeners read the updated local record.
                                            light.collect = false
                                            // 更新本地数据
                                            light.update()

                                            // 改变设备在线状态
                                            BusUtils.post(
                                                "TAG_DEVICE_CONNECT_STATUS_EVENT",
                                                DeviceConnectStatusEvent(
                                                    ConnectStatus.DISCONNECTED,
                                                    light
                                                )
                                            )

                                            BusUtils.post(
                                                "TagDeviceOnlineStatusEvent",
                                                DeviceOnlineStatusEvent(
                                                    OnlineStatus.OFFLINE,
                                                    light
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            BluetoothAdapter.STATE_ON -> {
                                // 没有跳转 activity，可见，蓝牙已打开
                                if (!viewModel.isJumpActivity() && isVisible) {
                                    mBleSwitchDialog.dismiss()
                                    // 校验应用权限
                                    checkPermissions()
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Any exception in the handling is logged and ignored, so a failure for one device
                // stops the loop for the rest.
                Log.e("SceneFragment", "onReceive: 抛异常-->$e")
            }
        }
    }

    /**
     * This is the message code for a data-area refresh. Messages with any other what are ignored.
     */
    private val UPDAT_UI = 10000
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDAT_UI) {
                updateDataAreaVisible()
            }
        }
    }
}
