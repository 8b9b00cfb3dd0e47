/*
 * Runs the screen for one lighting scene. Two adapters show the view model's device and group
 * lists. Taps open control screens or dialogs for renaming, deleting and grouping, while
 * Bluetooth, location and NFC state feed the view model's connection logic. initData reads the
 * scene and registers NFC and Bluetooth listeners, initViewObservable builds the lists and
 * observers, onResume reloads data and may schedule reconnection, and onPause cancels it. An AI
 * assistant dialog is kept pre-created; its JSON light commands go through runDirectBack, which
 * saves each new mode on the device or group record and sends it to the lights.
 */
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
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tbruyelle.rxpermissions2.RxPermissions
import soldafen.nginx.annularlight.utils.NavigationViewHelper
import unnamed.SpacingItemDecoration
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.CoroutineScope
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView
import unnamed.BleManager
import unnamed.LimitDevicesDialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.nfc.NdefRecord
import android.os.Looper
import android.provider.Settings
import java.nio.charset.Charset
import java.util.Arrays
import soldafen.nginx.annularlight.ui.DeleteDeviceDialog
import soldafen.nginx.annularlight.ui.SelectDeviceDialog
import soldafen.nginx.annularlight.ui.SelectGroupTypeDialog
import android.util.Range
import com.google.gson.reflect.TypeToken
import soldafen.nginx.annularlight.ai.AiCustomUtils
import soldafen.nginx.annularlight.ai.AiDirectBackData
import soldafen.nginx.annularlight.ai.AiPowerData
import soldafen.nginx.annularlight.entity.CctDataBean
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.RGBCWDataBean
import soldafen.nginx.annularlight.entity.SceneDataBean
import soldafen.nginx.annularlight.entity.TempNewSceneEntity
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import unnamed.DeviceConfigUtil
import unnamed.JsonUtils
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.ui.EditGroupDialog
import soldafen.nginx.annularlight.ui.view.BubbleLayout
import unnamed.RenameDialog
import unnamed.GroupMoreDialog
import unnamed.DeviceOptionsSheet
import unnamed.BleSwitchDialog
import android.net.Uri
import java.net.URI
import java.net.URLDecoder
import unnamed.AddSceneSheet
import unnamed.RateAppDialog
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.os.Build.VERSION_CODES
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ScreenUtils
import unnamed.AppManager
import unnamed.Messenger
import unnamed.StatusBarUtils


/**
 * 情景模式
 *
 */
class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {
    /**
     * Request codes and argument keys shared between this fragment, the screens it starts and the
     * permission and activity-result callbacks that match on them.
     */
    companion object {
        private const val FAST_CLICK_DELAY_TIME = 1500

        /**
         * Argument key for the SoldafenScene Parcelable. initData reads it into viewModel.scene,
         * and the drawer writes it under the same literal name when it restarts this fragment for
         * another scene.
         */
        const val KEY_SCENE = "KEY_SCENE"

        /**
         * Argument key for a boolean that initData copies into viewModel.isFromControlDelete.
         * While it is true, the next showReconnectEvent hides the reconnect dialog instead of
         * showing it, and the observer then clears the flag, so the suppression lasts for one
         * event only.
         */
        const val KEY_IS_FROM_CONTROL_DELETE = "KEY_IS_FROM_CONTROL_DELETE"

        /**
         * Passed to startActivityForResult when opening the location settings screen.
         * onActivityResult matches it to retry initSceneBleConnection once GPS is on.
         */
        private const val REQUEST_CODE_OPEN_GPS = 1
        /**
         * Sent with every runtime permission request made from the Bluetooth and location dialogs.
         * onRequestPermissionsResult ignores results that carry any other code.
         */
        private const val REQUEST_CODE_PERMISSION = 2
    }

    /**
     * Created in initData before enableReaderMode runs, and enableReaderMode is called only there,
     * so a tag routed to jumpToAddNfcDevice always finds this dialog initialised.
     */
    private lateinit var nfcDialog: BleConnectDialog
    // 记录NFC跳转设备配网界面的时间
    private var nfcJumpDeviceTime: Long = 0

    /**
     * Holds viewModel.deviceList by reference (assigned in initView), so notifyDataSetChanged
     * after the view model refills that list is enough to redraw it.
     */
    private val sceneDeviceAdapter = SceneDeviceAdapter()
    /**
     * Holds viewModel.groupList by reference in the same way; refreshPowerStatusEvent reassigns it
     * and notifies, and updateSceneInfo notifies after viewModel.loadGroup.
     */
    internal val sceneGroupAdapter = SceneGroupAdapter()

    /**
     * Timestamp shared by the device item click, the group item click and openAi, so a tap on any
     * of them debounces the others. Every rejected tap also moves the timestamp: a device tap at 0
     * ms and an AI tap at 1000 ms (ignored, stamp now 1000) make a third tap at 2000 ms fail too,
     * since 2000 - 1000 < 1500.
     */
    private var lastClickTime: Long = 0
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * exits the app.
     */
    private var exitTime: Long = 0

    /**
     * 提醒授权蓝牙
     */
    private val mBluetoothDialog = BluetoothDialog()
    /**
     * 提醒蓝牙关闭
     */
    private val mBleSwitchDialog = CommonDialog() // 打开蓝牙的弹窗
    /**
     * 位置提醒对话框
     */
    private val mLocationDialog = CommonDialog()
    /**
     * Kept as a field so showForceUpdateNoNetworkDialog can check whether this instance is already
     * showing and avoid stacking a second copy.
     */
    private val mNoNetworkDialog = CommonDialog()
    /**
     * Single instance whose progress is updated from reconnectProgressEvent; showReconnectDialog
     * resets the view model counters before each show.
     */
    private val reconnectDialog = ReconnectDialog()
    /**
     * Loading mask shown while loadingEvent is true; its timeout is recomputed from the online
     * device count on each show.
     */
    private val loadingMaskLayout = LoadingMaskDialog()
    /**
     * Shown once per SL90 tip event; showSL90TipDialog checks both its showing state and isAdded
     * before showing.
     */
    private val mSL90TipDialog = CommonDialog()
    /**
     * Rating prompt shown by showAppStart when showDialogEvent fires, except in demo scenes and
     * guest mode.
     */
    private val mAppStartDialog = RateAppDialog()

    /**
     * Null when the phone has no NFC hardware; enableReaderMode then does nothing because of the
     * safe call.
     */
    private var nfcAdapter: NfcAdapter? = null

    // ai
    /** Ai助手Dialog */
    var aiAssistantBottomDialog:AiAssistantBottomDialog?=null
    /**
     * Created in initData and destroyed and set to null by the AI dialog's feedback listener;
     * every use goes through a safe call, so a null helper silently skips starting or stopping
     * recognition.
     */
    private var speechRecognizerHelper: SpeechRecognizerHelper? = null
    // ai网页是否加载完成
    private var isAiWebComplete: Boolean = false // AI 网页是否加载完成
    // 当在ai网页加载完成前，就提前点击了发送的按钮，此时需要等待，记录在此处，等ai加载完成之后立即发送
    private var sendAdvance: Boolean = false // 是否提前收到消息
    /**
     * Current state of the AI input bar; setAiOutSideState is the single place that changes it and
     * swaps the visible input views to match.
     */
    private var aiOutSideState = AiOutSideState.TEXT_INPUT // ai软键盘脱离的状态
    /**
     * Generation counter for hold-to-talk. Each ACTION_DOWN takes a new id and each release
     * increments it, so a network check that finishes after the finger is lifted sees pressId !=
     * talkPressId and does not start recording. Example: press takes id 1, release makes it 2,
     * onSuccess with pressId 1 returns.
     */
    private var talkPressId = 0
    private val xunFeiVoiceDictationUtils = XunFeiVoiceDictationUtils()
    /**
     * Chooses the recogniser in handleTouchEvent (xunFeiVoiceDictationUtils when true,
     * speechRecognizerHelper otherwise) and gates the dictation callback set in
     * initViewObservable, which assigns it before that check.
     */
    private var isChina = false
    /**
     * Draft message for the AI. The text watcher, onVoiceText and startTalk write into it, and
     * sendMsgToAi sends a copy of it and then clears it.
     */
    private var aiSendUserMessage = AiSendUserMessage()


    /**
     * Checks BLUETOOTH_SCAN and BLUETOOTH_CONNECT, which exist from Android 12. If any is missing,
     * only the missing ones go to the explanation dialog; if both are granted, onPermissionGranted
     * runs once with BLUETOOTH_SCAN, which refreshes the scene and starts the BLE connection.
     */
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
        // An empty list means every permission is already granted, which is the only case that
        // skips the dialog.
        if (mPermissionList.isNotEmpty()) {
            openBluetoothPermission(mPermissionList)
        } else {
            onPermissionGranted(permissions[0])
        }
    }


    /**
     * 检测GPS是否打开
     *
     * @return boolean
     */
    private fun checkGPSIsOpen(): Boolean {
        // Only the GPS provider is checked, so a phone with only network-based location enabled
        // counts as closed and onPermissionGranted sends the user to location settings.
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("LogNotTimber")
    private fun checkLocationPermission()
    {
        // Unlike the Bluetooth variant, each already granted permission calls onPermissionGranted
        // inside the loop. With the single fine-location entry this means either the granted path
        // or the dialog runs, never both.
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
                onPermissionGranted(permissions[i])
            }
        }
        if (mPermissionList.isNotEmpty()) {
            openLocationPermission(mPermissionList)
        }
    }

    /**
     * Same API-level split as checkPermissions, but without its precondition on devices and demo
     * scenes, so the drawer button always asks for what it needs.
     */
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
        // Permissions are requested only when the scene holds devices and is not the demo scene;
        // an empty or demo scene never prompts. The !! assumes initData has already put a scene
        // into viewModel.scene.
        val sceneDeviceList = LightDataHelper.getDeviceByScene(viewModel.scene.value)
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
        // Polls only for NFC-V tags, so other tag technologies are not dispatched to handleTag.
        // The reader callback does not run on the main thread, which is why handleTag posts its UI
        // work to the main looper.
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
        // Tries the store app's market URI first; if no activity can handle it, startActivity
        // throws and the catch opens the same listing over https in whatever handles web links.
        val url = "market://details?id=$mPackage"
        val uri = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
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

        // The tag UID is logged as space-separated hex bytes, two digits per byte.
        val uid = tag.id
        Log.d("TAG", "UID: " + uid.joinToString(" ") { "%02X".format(it) })

        // 尝试读取 NDEF
        val ndef = Ndef.get(tag)
        // Ndef.get returns null for tags without NDEF support, which are logged and otherwise
        // ignored.
        if (ndef != null) {
            Log.d("TAG", "支持 NDEF，尝试读取...")
            try {
                // connect and the ndefMessage read do blocking I/O, which is acceptable here
                // because the reader-mode callback is already off the main thread.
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
                            // jumpToAddNfcDevice touches dialogs and the view model, so it is
                            // posted to the main looper. Each matching record posts its own jump;
                            // the 2-second guard inside jumpToAddNfcDevice collapses repeats.
                            macAddress?.let { Handler(Looper.getMainLooper()).post { jumpToAddNfcDevice(macAddress) } }

                        }
                    }
                } else {
                    Log.w("TAG", "NDEF 信息为空")
                }
            } catch (e: Exception) {
                Log.e("TAG", "读取 NDEF 失败: ${e.message}", e)
            } finally {
                // Closing errors are ignored so a tag removed mid-read does not surface a second
                // exception after the read failure is logged.
                try {
                    ndef.close()
                } catch (e: Exception) {
                }
            }
        } else {
            Log.w("TAG", "不支持 NDEF")
        }
    }

    /**
     * Returns true on ACTION_DOWN so the view keeps receiving the rest of the gesture; release and
     * cancel return false.
     */
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        return when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                val pressId = ++talkPressId
                // The reachability check runs on an IO thread; onSuccess then changes views,
                // relying on ThreadUtils to deliver it on the main thread.
                ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                    override fun doInBackground(): Boolean {
                        return NetworkUtils.isAvailable()
                    }

                    override fun onSuccess(result: Boolean?) {
                        if (pressId != talkPressId) return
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
                true
            }
            // Bumping talkPressId invalidates any network check still running for this press, then
            // the bar returns to text input and whichever recogniser is active is stopped.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                talkPressId++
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
        // dismiss can throw when the mask was never added or the state is already saved, so
        // failures are only logged.
        try {
            loadingMaskLayout.dismiss()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Resets connectActionMode to IDLE even when the dialog was not showing, so onPause always
     * leaves the view model out of any connect action.
     */
    private fun hideReconnectDialog() {
        if (DialogUtils.isDialogFragmentShowing(reconnectDialog)) {
            reconnectDialog.dismiss()
        }
        viewModel.connectActionMode = ConnectActionMode.IDLE
    }

    /**
     * Builds and preloads a new assistant dialog sized to contentLayout's current height minus 50
     * px. It is called for each showAiEvent value 1, and again from the feedback and dismiss
     * callbacks, so a fresh preloaded dialog replaces each closed one.
     */
    private fun initAiDialog() {
        LogUtils.e("---------------------------------------")
        // The new dialog's web page has to load again, so sends are queued through sendAdvance
        // until onWebLoadComplete sets this back to true.
        isAiWebComplete = false
        val screenHeight = binding.contentLayout.height
        aiAssistantBottomDialog = AiAssistantBottomDialog(activity, screenHeight - 50, null)
        aiAssistantBottomDialog!!.preloadView()
        // Feedback closes the dialog without the normal dismiss path: the speech helper is
        // destroyed, the old dialog dropped and a new one built before focus moves back to the
        // scene.
        aiAssistantBottomDialog?.setOnFeedbackListener {
            speechRecognizerHelper?.destroy()
            speechRecognizerHelper = null
            aiAssistantBottomDialog?.dismiss(false)
            aiAssistantBottomDialog = null
            initAiDialog() // 每次关闭的时候都销毁一下，再预创建
            
            binding.saveSceneView.requestFocus()
        }
        // Clears the reference before building the replacement so nothing keeps sending to the
        // dismissed instance.
        aiAssistantBottomDialog?.setOnDismissCallback {
            aiAssistantBottomDialog = null
            initAiDialog() // 每次关闭的时候都销毁一下，再预创建
        }
        aiAssistantBottomDialog?.setOnDisplayCallback(object : AiAssistantBottomDialog.OnDisplayCallback {
            // DISPLAY_TYPE 0 sends a picture URL and 1 sends a video URL to the same display
            // fragment.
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
                // The commands are applied off the main thread. runBlocking then holds this IO coroutine
                // until setScene has run on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (result != null) {
                        runDirectBack(result)
                        // runDirectBack catches all of its own exceptions, so this scene fetch and
                        // the setScene that follows still run after a failed or partial batch of
                        // commands.
                        val scene =  DataSyncUtils.directBack(result) as SoldafenScene
                        runBlocking(Dispatchers.Main) {
                            viewModel.setScene(scene)
                        }
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCreateGroup(result: String?) {
                // An empty deviceList ends the callback before anything is saved, so no empty
                // group is created.
                var aiCreateGroupBean = GsonUtils.fromJson(result, AiCreateGroupBean::class.java)
                if (aiCreateGroupBean.deviceList.size == 0) {
                    return
                }
                Log.e("SceneFragment", "onCreateGroup: -->$aiCreateGroupBean")
                // A missing name is replaced by the name getGroupUsefulName derives from the
                // generic group string, the same helper the group rename path uses.
                if (aiCreateGroupBean.name.isEmpty()) {
                    val groupUsefulName =
                        LightDataHelper.getGroupUsefulName(StringUtils.getString(R.string.public_group))
                    aiCreateGroupBean.name = groupUsefulName
                }
                // The group is saved before any device is attached, so addDeviceToGroup receives a
                // persisted record that carries the current scene's local and server ids.
                val group = GroupEntity()
                group.emailName = App.instance.user!!.email
                group.sceneId = viewModel.scene.value!!.sceneId
                group.serverSceneId = viewModel.scene.value!!.serverId
                group.groupName = aiCreateGroupBean.name
                group.save()
                val groups = java.util.ArrayList<LightDevice2>()
                // Each MAC is looked up in the local store and added as given; the list is passed
                // to addDeviceToGroup in one call.
                for (mac: String in aiCreateGroupBean.deviceList) {
                    val sceneDevice = LightDataHelper.getSceneDeviceByMac(mac)
                    groups.add(sceneDevice)
                }
                LightDataHelper.addDeviceToGroup(groups, group)
                // loadGroup refills the list the group adapter already holds, so visibility is
                // recomputed and the adapter notified afterwards, then the scene is synced in the
                // background.
                viewModel.loadGroup()
                updateDataAreaVisible()
                sceneGroupAdapter.notifyDataSetChanged()
                DataSyncUtils.syncSceneSilently()
                // 通知分组建立了
                aiAssistantBottomDialog?.notifyGroupStatus()
            }

            // Persists the floating-button choice under ai_show_floating, which showAiEvent and
            // onResume read to decide the button's visibility.
            override fun onAiFloatingShow(isShow: Boolean) {
                if (isShow) {
                    binding.aiFloatingView.visibility = View.VISIBLE
                } else {
                    binding.aiFloatingView.visibility = View.GONE
                }
                PreferenceStore.getInstance().put("ai_show_floating", isShow)
            }

            // Sends a message that aiSendEvent queued while the page was still loading;
            // sendMsgToAi clears sendAdvance after sending.
            override fun onWebLoadComplete() {
                Log.e("SceneFragment", "onWebLoadComplete: Ai web 加载完成--sendAdvance->$sendAdvance")
                isAiWebComplete = true
                if (sendAdvance) {
                    sendMsgToAi()
                }
            }

            override fun onReturnLogin() {
                Log.e("SceneFragment", "onReturnLogin: 跳转到登录页面---")
                viewModel.toAiLogin()
            }

            // Simulates a tap on saveSceneView so saving from the assistant runs the same click
            // handler as the on-screen control.
            override fun onSaveScene() {
                binding.saveSceneView.performClick()
            }

            override fun onSaveConfigurationBack(result: String?) {
            }
        })
    }

    /**
     * The ai_prompt_1 flag is stored as false before the bubble appears, and showAiEvent only
     * schedules this prompt while that flag is true, so it is shown once per install of the
     * preference.
     */
    private fun initAiPrompt() {
        val store = PreferenceStore.getInstance()
        store.put("ai_prompt_1", false)

        // 第一个提示框
        val tip1 = getString(R.string.ai_prompt_1)
        showAiPrompt(tip1, 0)
    }

    /**
     * Does nothing on phones without a Bluetooth adapter. When Bluetooth is off, the user is sent
     * to the switch dialog; when on, permissions are checked. Any exception, such as a missing
     * permission, is logged and swallowed.
     */
    private fun initBluetoothAdapter() {
        try {
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter != null) {
                // 检测手机是否打开蓝牙，如果没有则提示用户去打开蓝牙
                LogUtils.e(mBluetoothAdapter.isEnabled)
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


    /**
     * Input states for the AI bar. The switch button toggles TEXT_INPUT and RECORD_UNINPUT,
     * pressing hold-to-talk moves to RECORD_INPUT, and releasing always returns to TEXT_INPUT.
     */
    enum class AiOutSideState {
        //文字模式
        TEXT_INPUT, 

        //默认语音模式
        RECORD_INPUT, 

        //黑色语音模式
        RECORD_UNINPUT
    }

    /**
     * Listens only to adapter state changes. STATE_OFF marks every device of the scene offline and
     * posts disconnect and offline events; STATE_ON dismisses the switch prompt and rechecks
     * permissions when this screen is visible. Exceptions are logged so a bad device record cannot
     * crash the receiver.
     */
    private val mBluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            try {
                when (intent.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // The default 0 matches neither STATE_OFF nor STATE_ON, so a missing extra
                        // is ignored.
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
                                            // Offline devices lose isCollect and are saved before
                                            // the two bus events, so listeners that reload from
                                            // the store see the new value.
                                            light.isCollect = false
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
                Log.e("SceneFragment", "onReceive: 抛异常-->$e")
            }
        }
    }

    /**
     * Message code for a visibility refresh. Sending it instead of calling updateDataAreaVisible
     * directly defers the refresh until the current main-thread work ends.
     */
    private val UPDAT_UI = 10000
    // 收到 UPDAT_UI 消息时刷新场景
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDAT_UI) {
                updateDataAreaVisible()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initDataEvent() {
        // The value is set back to false before showing, so a later re-delivery of the last
        // LiveData value to a new observer does not show the rating dialog again.
        viewModel.showDialogEvent.observe(this,
            { showValue ->
                showValue.let {
                    if (showValue!!) {
                        viewModel.showDialogEvent.value = false
                        showAppStart()
                    } else {
                        LogUtils.e("showDialogEvent--->不展示")
                    }
                }
            })

        // Value 0 hides both AI entry points and stores ai_show false; 1 stores true and rebuilds
        // the dialog; any other value changes nothing. In demo scenes both entry points stay
        // hidden even for 1.
        viewModel.showAiEvent.observe(this,
            { showValue ->
                Log.e("SceneFragment", "initDataEvent: showAiEvent showValue-->${showValue}")
                when (showValue) {
                    0 -> {// 关闭AI界面
                        PreferenceStore.getInstance().put("ai_show", false)
                        binding.aiFloatingView.visibility = View.GONE
                        binding.aiEntryView.visibility = View.GONE
                    }
                    1 -> {// 打开AI界面
                        PreferenceStore.getInstance().put("ai_show", true)
                        initAiDialog();
                        if (!App.getInstance().currentScene.isDemoScene) {
                            if (PreferenceStore.getInstance().getBoolean("ai_show_floating", true)) {
                                binding.aiFloatingView.visibility = View.VISIBLE
                                if (PreferenceStore.getInstance().getBoolean("ai_prompt_1", true)) {
                                    // The first-use prompt is delayed 50 ms so it is anchored
                                    // after the floating view has just been made visible, and only
                                    // while ai_prompt_1 is still true.
                                    mUiHandler.postDelayed({ initAiPrompt() }, 50)
                                }
                                setAiPosition()
                            } else {
                                binding.aiFloatingView.visibility = View.GONE
                            }
                            binding.aiEntryView.visibility = View.VISIBLE
                        } else {
                            binding.aiFloatingView.visibility = View.GONE
                            binding.aiEntryView.visibility = View.GONE
                        }
                    }
                }
            }
        )

        // Shows the reconnect dialog only for a true value that does not follow a delete from the
        // control screen; the delete flag is cleared on every event, so it suppresses one event at
        // most.
        viewModel.showReconnectEvent.observe(this, { showValue ->
            showValue.let {
                if (showValue!! && !viewModel.isFromControlDelete) {
                    showReconnectDialog()
                } else {
                    hideReconnectDialog()
                }
                viewModel.isFromControlDelete = false
            }
        })

        // The event value is not used; counts are read from the view model each time.
        viewModel.reconnectProgressEvent.observe(this, {
            // 动态更新进度
            reconnectDialog.setProgress(viewModel.reconnectSuccessNum, viewModel.reconnectFailNum, viewModel.reconnectTotalNum)
        })

        viewModel.refreshEvent.observe(this,
            {
                updateSceneInfo()
            })

        // Reassigns the same list references before notifying, so both adapters draw the current
        // view model contents.
        viewModel.refreshPowerStatusEvent.observe(this,
            {
                // 刷新灯的开关状态
                Log.e("SceneFragment", "initDataEvent: 刷新灯的开关状态************")
                sceneDeviceAdapter.deviceList = viewModel.deviceList
                sceneDeviceAdapter.notifyDataSetChanged()
                sceneGroupAdapter.groupList = viewModel.groupList
                sceneGroupAdapter.notifyDataSetChanged()
            })

        viewModel.loadingEvent.observe(
            this,
            { loadingValue ->
                loadingValue.let {
                    if (loadingValue!!) {
                        showFusionLoadingMaskLayer()
                    } else {
                        hideFusionLoadingMaskLayer()
                    }
                }
            })

        viewModel.showSL90TipEvent.observe(this, { showTipValue ->
            showTipValue.let {
                if (showTipValue!!) {
                    showSL90TipDialog()
                }
            }
        })

        // Any event shows the no-network dialog; showForceUpdateNoNetworkDialog itself prevents
        // duplicates.
        viewModel.noNetWorkEvent.observe(this) {
            showForceUpdateNoNetworkDialog()
        }

        // Nothing is sent while aiToggleView is selected. Otherwise the message goes out now if
        // the web page is ready, or is queued with sendAdvance for onWebLoadComplete; in both
        // cases the assistant dialog is opened.
        viewModel.aiSendEvent.observe(this) {
            if (binding.aiToggleView.isSelected) return@observe
            if (isAiWebComplete) {
                sendMsgToAi()
            } else {
                sendAdvance = true
            }
            openAi()
        }
    }

    /**
     * The drawer is locked closed, so edge swipes never open it; the menu button opens it only
     * after the needed Bluetooth or location permissions are granted, and asks for them otherwise.
     */
    private fun initNavigationViewEvent() {
        binding.drawerLayout.apply {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)//禁止从边缘拖动打开
        }
        //添加侧滑页的监听
        NavigationViewHelper(this.requireContext(), binding.navigationView).let { navigationViewHelper ->
            navigationViewHelper.setNavigationViewListener(object : NavigationViewHelper.NavigationViewListener {
                // Leaving the scene calls viewModel.finish before starting the next screen, both
                // for the scene list and the personal centre.
                override fun onMySceneClick() {
                    viewModel.finish()
                    this@SceneFragment.startContainerActivity(SceneMainFragment::class.java.canonicalName)
                }

                override fun onPersonalCenterClick() {
                    viewModel.finish()
                    this@SceneFragment.startContainerActivity(FusionMineFragment::class.java.canonicalName)
                }

                // Tapping the scene already shown only closes the drawer; any other scene finishes
                // this one and starts a new SceneFragment with the chosen scene.
                override fun onSceneItemClick(position: Int, scene: SoldafenScene) {
                    //点击当前场景
                    if (scene.sceneId == viewModel.scene.value!!.sceneId) {
                        binding.drawerLayout.close()
                        return
                    }

                    viewModel.finish()//退出当前场景
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_SCENE", scene)
                    // Set before the new fragment starts, because its initData only fills
                    // App.currentScene from arguments when it is null.
                    App.getInstance().currentScene = scene
                    this@SceneFragment.startContainerActivity(SceneFragment::class.java.canonicalName, bundle)
                }

                override fun onCloseClick() {
                    binding.drawerLayout.close()
                }
            })

            //打开左侧菜单
            binding.menuButton.setOnClickListener {
                // The scene list is refreshed on every menu tap, even when permissions block the
                // drawer from opening.
                navigationViewHelper.refreshScene()
                val helper = RxPermissions(this@SceneFragment)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (helper.isGranted(Manifest.permission.BLUETOOTH_SCAN) && helper.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                        binding.drawerLayout.open()
                    } else {
                        checkNavigationPermissions()
                    }
                } else {
                    if (helper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        binding.drawerLayout.open()
                    } else {
                        checkNavigationPermissions()
                    }
                }
            }
        }
    }

    /**
     * The device grid has two columns and no vertical scrolling of its own, so the outer scroll
     * view moves the whole page. Change animations are off so full refreshes after
     * notifyDataSetChanged do not flash items.
     */
    private fun initView() {
        val divideHeight = SizeUtils.dp2px(10f)

        binding.deviceRecyclerView.apply {
            setHasFixedSize(false)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = object : GridLayoutManager(requireContext(), 2) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(SpacingItemDecoration(2, divideHeight, false))
            sceneDeviceAdapter.deviceList = viewModel.deviceList
            adapter = sceneDeviceAdapter
        }
        binding.groupRecyclerView.apply {
            setHasFixedSize(false)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
            val divideLine = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            // The dashed divider drawable replaces the default one only when the resource
            // resolves.
            ContextCompat.getDrawable(this.context, R.drawable.shape_dash_line)?.let {
                divideLine.setDrawable(it)
            }
            addItemDecoration(divideLine)
            sceneGroupAdapter.groupList = viewModel.groupList
            adapter = sceneGroupAdapter
        }
        // Both hidden areas start gone; nothing in this fragment makes them visible.
        binding.hiddenView.visibility = View.GONE
        binding.hiddenLayout.visibility = View.GONE
    }

    @SuppressLint("ResourceAsColor", "ClickableViewAccessibility", "CheckResult")
    private fun initViewEvent() {
        binding.svScene.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onSceneScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        binding.tvDeviceTab.setOnClickListener { view -> onDevicesTabClick(view) }
        binding.tvGroupTab.setOnClickListener { view -> onGroupsTabClick(view) }
        binding.ivAdd.setOnClickListener { view -> onAddClick(view) }
        binding.ivInputSwitch.setOnClickListener { view -> onInputSwitchClick(view) }
        binding.tvHoldToTalk.setOnTouchListener { view, event -> onHoldToTalkTouch(view, event) }
        // Every edit copies the full text into the draft; clearing the field resets the mode to
        // keyboard, so the voice mode set by dictation lasts only while its text stays in the
        // field.
        binding.etAiMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                Log.e("SceneFragment", "onTextChanged: tempStr-->$text")
                aiSendUserMessage.setMsg(text)
                if (s?.length == 0) {
                    aiSendUserMessage.setInputMode("keyboard")
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.ivAiSend.setOnClickListener { view -> onAiSendClick(view) }
        binding.ivAiClose.setOnClickListener { view -> onAiCloseClick(view) }

        // A tap looks the device up again by MAC, so viewModel.currentDevice is the stored record
        // rather than the adapter item.
        sceneDeviceAdapter.setOnItemClickListener { position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within 1.5 s
            if (currentTimeMillis - lastClickTime < 1500L) {
                lastClickTime = currentTimeMillis
                return@setOnItemClickListener
            }
            lastClickTime = currentTimeMillis
            viewModel.currentDevice = getCurrentDevice(viewModel.deviceList[position].deviceMac)
            // In the demo scene the stored MAC may not be a valid Bluetooth address, and
            // getRemoteDevice rejects invalid addresses, so AA: is prefixed and saved. Example: a
            // five-octet BB:CC:DD:EE:FF becomes AA:BB:CC:DD:EE:FF.
            if (App.getInstance().currentScene.isDemoScene) {
                var deviceMac = viewModel?.currentDevice?.deviceMac
                if (!BluetoothAdapter.checkBluetoothAddress(deviceMac)) {
                    deviceMac = "AA:" + viewModel?.currentDevice?.deviceMac
                    viewModel?.currentDevice?.deviceMac = deviceMac
                    viewModel?.currentDevice?.update()
                    Log.e("TAG", "initViewEvent: \u7ec4\u88c5mac\u5730\u5740$deviceMac")
                }
                val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                App.getInstance().mDevice = BleDevice(remoteDevice)
                viewModel.jumpToDeviceControl(viewModel.currentDevice!!, ByteArray(0))
            } else {
                // Devices whose classify value is 1, 5 or 7 go through
                // viewModel.getDeviceParameters; any other value opens the control screen at once
                // with an empty parameter array.
                if (DeviceConfigUtil.getDeviceClassify(viewModel.currentDevice!!.deviceType) != 5
                    && DeviceConfigUtil.getDeviceClassify(viewModel.currentDevice!!.deviceType) != 7
                    && DeviceConfigUtil.getDeviceClassify(viewModel.currentDevice!!.deviceType) != 1
                ) {
                    viewModel.jumpToDeviceControl(viewModel.currentDevice!!, ByteArray(0))
                    return@setOnItemClickListener
                }
                viewModel.getDeviceParameters()
            }
        }
        sceneDeviceAdapter.setOnItemFindLightListener { }
        // switchDevice is launched in a new main-thread scope that is not tied to the fragment's
        // lifecycle, so the switch keeps running after the screen is left.
        sceneDeviceAdapter.setOnItemSwitchListener { position, isOn ->
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.switchDevice(position, isOn)
            }
        }
        // The device list is reloaded before indexing it, so position is applied to the freshly
        // loaded list.
        sceneDeviceAdapter.setOnItemMoreClickListener { position ->
            viewModel.loadDevice()
            viewModel.currentDevice = getCurrentDevice(viewModel.deviceList[position].deviceMac)
            showDeviceMoreBottomSheet()
        }

        // Folding or unfolding a group changes how many rows it draws, so the whole list is
        // refreshed.
        sceneGroupAdapter.setOnFoldChangeListener {
            sceneGroupAdapter.notifyDataSetChanged()
        }
        // Group taps share the device tap debounce. With Bluetooth off, only an enable request is
        // made; on Android 12+ missing Bluetooth permissions open the explanation dialog instead
        // of the group screen.
        sceneGroupAdapter.setOnItemClickListener { position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within 1.5 s
            if (currentTimeMillis - lastClickTime < 1500L) {
                lastClickTime = currentTimeMillis
                return@setOnItemClickListener
            }
            lastClickTime = currentTimeMillis
            if (!BleManager.getInstance().bluetoothAdapter.isEnabled) {
                BleManager.getInstance().enableBluetooth()
                return@setOnItemClickListener
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val permissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                val list = ArrayList<String>()
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        list.add(permission)
                    }
                }
                if (list.isNotEmpty()) {
                    openBluetoothPermission(list)
                } else {
                    viewModel.currentGroup = viewModel.groupList[position]
                    viewModel.jumpToGroupControl(viewModel.currentGroup!!)
                }
            } else {
                viewModel.currentGroup = viewModel.groupList[position]
                viewModel.jumpToGroupControl(viewModel.currentGroup!!)
            }
        }
        sceneGroupAdapter.setOnItemSwitchClickListener { position, isOn ->
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.switchGroup(position, isOn)
            }
        }
        sceneGroupAdapter.setOnItemMoreClickListener { position ->
            viewModel.currentGroup = viewModel.groupList[position]
            showGroupMoreBottomSheet()
        }
        // Device rows inside a group are also resolved by MAC before use, so the view model always
        // works on the stored record.
        sceneGroupAdapter.setDeviceClickListener { device ->
            viewModel.currentDevice = getCurrentDevice(device.deviceMac)
            viewModel.getDeviceParameters()
        }
        sceneGroupAdapter.setDeviceFindLightListener { device ->
            viewModel.currentDevice = getCurrentDevice(device.deviceMac)
            viewModel.sendFindLightToDevice(viewModel.currentDevice!!)
        }
        sceneGroupAdapter.setDeviceSwitchListener { device, isOn ->
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.switchGroupDevice(device, isOn)
            }
        }
        sceneGroupAdapter.setDeviceMoreListener { device ->
            viewModel.currentDevice = getCurrentDevice(device.deviceMac)
            showDeviceMoreBottomSheet()
        }

        binding.btnAddDevice.setOnClickListener { view -> onAddDeviceClick(view) }
        binding.btnCreateGroup.setOnClickListener { view -> onCreateGroupClick(view) }
        binding.ivAiHistory.setOnClickListener { view -> onAiHistoryClick(view) }
        binding.ivAiAssistant.setOnClickListener(DraggableMagneticImageView.OnClickListener { view ->
            onAiAssistantClick(view)
        })
        // Queued rather than called so the first visibility refresh runs after initViewObservable
        // has also set up the observers and drawer.
        mUiHandler.sendEmptyMessage(UPDAT_UI)
    }

    /**
     * Compares the top bar with a band that starts 11 dp below the list header's top and is as
     * tall as the top bar. Example: header top 300 px, 11 dp = 33 px at 3x density, top bar 0..150
     * px, so the band is 333..483 px.
     */
    private fun onSceneScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val rect = Rect()
        binding.layoutTopBar.getGlobalVisibleRect(rect)
        val headerRect = Rect()
        binding.layoutListHeader.getGlobalVisibleRect(headerRect)
        headerRect.top = headerRect.top + SizeUtils.dp2px(11.0f)
        headerRect.bottom = rect.bottom - rect.top + headerRect.top
        if (rect.top >= headerRect.top && rect.bottom >= headerRect.bottom) {
            if (binding.ivListMode.isActivated) {
                binding.layoutTopBar.visibility = View.GONE
            } else {
                binding.layoutTopBar.visibility = View.GONE
            }
            binding.layoutFloatBar.visibility = View.INVISIBLE
        } else {
            binding.layoutTopBar.visibility = View.INVISIBLE
            if (binding.ivListMode.isActivated) {
                binding.layoutFloatBar.visibility = View.GONE
            } else {
                binding.layoutFloatBar.visibility = View.GONE
            }
            val floatBarRect = Rect()
            binding.layoutFloatBar.getGlobalVisibleRect(floatBarRect)
        }
    }

    private fun onAddClick(view: View) {
        // The add button follows the active tab: devices tab adds a device, groups tab opens group
        // creation.
        if (viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS) {
            val size = viewModel.deviceList.size
            // In guest mode the limit dialog appears only when the device count equals 50.
            if (App.getInstance().user.isGuestMode && size == 50) {
                LimitDevicesDialog().show(requireActivity().supportFragmentManager, "limite_thirty_devices_dialog")
            } else {
                jumpToAddDevice()
            }
        } else {
            jumpToCreateGroup()
        }
    }

    private fun onAddDeviceClick(view: View) = jumpToAddDevice()

    private fun onCreateGroupClick(view: View) = jumpToCreateGroup()

    /**
     * Only text and idle voice states respond; taps while recording change nothing. Switching to
     * voice needs RECORD_AUDIO, and without it the explanation dialog asks for it first. With no
     * activity attached, nothing happens.
     */
    private fun onInputSwitchClick(view: View) {
        when (aiOutSideState) {
            AiOutSideState.TEXT_INPUT -> {
                val permissions = activity?.let { RxPermissions(it) }
                if (permissions != null) {
                    if (permissions.isGranted("android.permission.RECORD_AUDIO")) {
                        setAiOutSideState(AiOutSideState.RECORD_UNINPUT)
                    } else {
                        showRequestMicroPermission(permissions)
                    }
                }
            }
            AiOutSideState.RECORD_UNINPUT -> setAiOutSideState(AiOutSideState.TEXT_INPUT)
            else -> {}
        }
    }

    /**
     * The aiSendEvent observer decides whether to send now, queue the message, or do nothing.
     */
    private fun onAiSendClick(view: View) = viewModel.aiSendEvent.call()

    /**
     * Discards the draft as well as the visible text, so a later send has nothing stale to
     * deliver.
     */
    private fun onAiCloseClick(view: View) {
        aiSendUserMessage.clear()
        binding.etAiMessage.setText("")
        KeyboardUtils.hideSoftInput(view)
    }

    private fun onAiHistoryClick(view: View) = openAi()

    private fun onAiAssistantClick(view: View) = openAi()

    /**
     * Each press clears the draft first, so the next recognised phrase replaces rather than
     * appends to earlier input.
     */
    private fun onHoldToTalkTouch(view: View, event: MotionEvent): Boolean {
        aiSendUserMessage.clear()
        return handleTouchEvent(event)
    }

    /**
     * Runs the Bluetooth on/off and permission checks before opening the factory test screen.
     */
    private fun onFactoryTestClick(view: View) {
        initBluetoothAdapter()
        startContainerActivity(FactoryTestFragment::class.java.canonicalName)
    }

    /**
     * Tab state changes only when devices was not already active, but the visibility refresh is
     * queued on every tap.
     */
    private fun onDevicesTabClick(view: View) {
        if (!binding.tvDevices.isActivated) {
            viewModel.setUI_STATUS(viewModel.getUI_DEVICES_STATUS())
            binding.tvDevices.isActivated = true
            binding.tvGroups.isActivated = false
            binding.tvGroups.setTextColor(resources.getColor(R.color.nw_font_44))
            binding.tvDevices.setTextColor(resources.getColor(R.color.nw_font_word))
        }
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
        // Null recognition results become an empty string in both the field and the draft, and the
        // draft is tagged as voice input.
        binding.etAiMessage.setText(text ?: "")
        aiSendUserMessage.setMsg(text ?: "")
        aiSendUserMessage.setInputMode("voice")
    }

    /**
     * 新增单盏设备
     */
    private fun jumpToAddDevice() {
        // Stops this screen's BLE scan before the add-device screen opens.
        BleManager.getInstance().cancelScan()
        startContainerActivity(FastBleFragment::class.java.canonicalName)
    }

    /**
     * 新增自由分组
     */
    private fun jumpToAddGroup() {
        // At most 8 groups: with 7 a new one is created, with 8 a toast is shown. The group entity
        // is created before devices are picked, so the confirm callback fills it and the shared
        // cancel action receives it to undo the creation.
        if (viewModel.groupList.size < 8) {
            val groupEntity = viewModel.createGroup()
            val groupFragment = SelectDeviceDialog(0)
            groupFragment.setDeviceList(viewModel.deviceList)

            groupFragment.setOnConfirmListener(AddDeviceToGroupCallback(groupEntity,this))
            val cancelFunction = CancelAddGroupAction(groupEntity,this)
            groupFragment.setOnDialogCancelListener { cancelFunction() }
            groupFragment.setOnCancelListener(cancelFunction)
            groupFragment.show(
                requireFragmentManager(),
                SelectDeviceDialog::class.java.simpleName
            )
        } else {
            ToastUtils.showShort(R.string.sorry_group_limit)
        }
    }

    /**
     * 新增分组
     */
    private fun jumpToAddGroupType(groupType: Int) {
        // Same 8-group limit as free groups, but the entity is created with the chosen group type
        // and the device picker is filtered by that type.
        if (viewModel.groupList.size < 8) {
            val groupEntity = viewModel.createGroupType(groupType)
            val groupFragment = SelectDeviceDialog(groupType)
            groupFragment.setDeviceList(viewModel.deviceList)

            groupFragment.setOnConfirmListener(AddDeviceToGroupTypeCallback(groupEntity,this))
            groupFragment.setOnCancelListener(CancelAddGroupTypeAction(groupEntity,this))
            val cancelFunction = CancelAddGroupTypeFunction(groupEntity,this)
            groupFragment.setOnDialogCancelListener { cancelFunction() }
            groupFragment.setOnCancelListener(cancelFunction)
            groupFragment.show(
                requireFragmentManager(),
                SelectDeviceDialog::class.java.simpleName
            )
        } else {
            ToastUtils.showShort(R.string.sorry_group_limit)
        }
    }

    /**
     * nfc新增灯具设备
     */
    private fun jumpToAddNfcDevice(macAddress: String) {
        // Handles at most one NFC jump per 2 seconds and none in the demo scene. Example: a jump
        // recorded at 10000 ms blocks tags until 12001 ms.
        if (System.currentTimeMillis() - nfcJumpDeviceTime > 2000L && !App.getInstance().currentScene.isDemoScene) {
            // Only one connect dialog is allowed, so a tag read while it is open is dropped.
            if (nfcDialog.isDialogShowing) { //不支持弹多个dialog
                Log.e("TAG", "jumpToAddNfcDevice: 重复跳转")
                return
            }
            // A device already connected goes straight to reading its parameters; a stored but
            // disconnected device is reconnected through the same call; only a MAC unknown to the
            // store opens the connect dialog.
            if (BleManager.getInstance().isConnected(macAddress)) {
                viewModel.currentDevice = getCurrentDevice(macAddress)
                viewModel.getDeviceParameters()
            } else {
                //不是当前场景下已连接的设备
                val soldafenDevice = getSoldafenDevice(macAddress)
                if (soldafenDevice != null) { //当前场景下，重连断开设备
                    viewModel.currentDevice = soldafenDevice
                    viewModel.currentDevice?.apply { viewModel.getDeviceParameters() }
                    return
                }
                //真正意义上的第一次连接设备，弹窗
                nfcDialog.setNfcFinish(false)
                // After a connection finishes, the parameters are read 2000 ms later by MAC;
                // dismissing the dialog calls onResume so the device list and reconnection checks
                // run again.
                nfcDialog.setNfcMac(macAddress).setOnDismissListener(object :
                    BleConnectDialog.ConnectFinishListener {
                    override fun onConnectFinish(mac: String) {
                        nfcDialog.setNfcFinish(true)
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.currentDevice = getCurrentDevice(mac)
                            viewModel.currentDevice?.apply { viewModel.getDeviceParameters() }
                        }, 2000)
                    }

                    override fun onDismiss() {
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
        // The type picker stays open for 500 ms after the device picker is started, then dismisses
        // itself.
        val selectGroupTypeDialog = SelectGroupTypeDialog()
        selectGroupTypeDialog.setOnCreateGroupClickListener {
            jumpToAddGroupType(it)
            Handler(Looper.myLooper()!!).postDelayed({
                selectGroupTypeDialog.dismiss()
            }, 500)
        }
        selectGroupTypeDialog.show(
            requireFragmentManager(),
            SelectGroupTypeDialog::class.java.simpleName
        )
    }

    /**
     * The device that opened the menu is passed as the starting selection; the scene is reloaded
     * when the dialog closes.
     */
    private fun jumpToMultiDelete() {
        val deleteDeviceDialog = DeleteDeviceDialog()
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

    /**
     * 权限授权成功
     */
    private fun onPermissionGranted(permission: String) {
        // Called once per granted permission, so granting both Bluetooth permissions in one
        // request runs the Bluetooth branch twice. Fine location only starts the connection when
        // GPS is on; otherwise the location settings dialog is shown.
        when (permission) {
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN -> {
                // Bluetooth permissions
                updateSceneInfo()
                viewModel.initSceneBleConnection()
            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                if (!checkGPSIsOpen()) {
                    openLocationService()
                    return
                } else viewModel.initSceneBleConnection()
            }
        }
    }

    /**
     * Clears the view model's first-scan reconnect flag before starting a new scan.
     */
    private fun scanAfterResume() {
        viewModel.setFirtScanReconnect(false)
        viewModel.startScan()
    }
    /**
     * Shares lastClickTime with the list taps, so opening the assistant is debounced with them. It
     * checks reachability on an IO thread, then either shows the preloaded dialog or a narrow
     * bubble telling the user to check the network.
     */
    private fun openAi() {
        val clickInterval=1500L
        var currentTimeMillis=System.currentTimeMillis()
        if (currentTimeMillis-lastClickTime<clickInterval){
            lastClickTime=currentTimeMillis
            return
        }
        lastClickTime=currentTimeMillis
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
            override fun doInBackground(): Boolean {
                var isConnected = NetworkUtils.isAvailable()
                return isConnected
            }

            override fun onSuccess(result: Boolean?) {
                if (result==true){
                    // With no preloaded dialog the safe call shows nothing.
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
    /**
     * Guarded so only one switch dialog can be shown; its positive button opens the system
     * Bluetooth settings.
     */
    private fun openBleSwitch() {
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
     * The positive button requests only the permissions that were missing when the dialog was
     * built, with REQUEST_CODE_PERMISSION, so onRequestPermissionsResult handles the answer.
     */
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
                requestPermissions(permissions.toTypedArray(),REQUEST_CODE_PERMISSION)
            }
            mBluetoothDialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
        }
    }
    /**
     * Same flow as the Bluetooth dialog, for the location permission.
     */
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
                requestPermissions(permissions.toTypedArray(),REQUEST_CODE_PERMISSION)
            }

            mLocationDialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
        }
    }

    /**
     * 打开位置
     */
    private fun openLocationService() {
        // Builds a new dialog each time, with no showing check. The settings screen is started for
        // a result so onActivityResult can retry once GPS is on.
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
            startActivityForResult(locationIntent, REQUEST_CODE_OPEN_GPS)
        }
        dialog.show(requireFragmentManager(), CommonDialog::class.java.simpleName)
    }

    /**
     * Parse Ndef record
     */
    private fun parseNdefRecord(record: NdefRecord): String {
        // Only well-known text and URI records are decoded specially; every other record is read
        // as raw UTF-8 bytes.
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
        // The text starts after the status byte and the language code. Example: status 0x02 gives
        // a 2-byte code, so text starts at index 3 and runs for size - 3 bytes. The UTF-16 flag in
        // the status byte is not read; the text is always decoded as UTF-8.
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
        // Registers only for adapter state changes; the receiver is unregistered in onDestroy,
        // matching this call in initData.
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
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

    /** 灯光控制指令解析 */
    internal suspend fun runDirectBack(directBackJson: String?) {
        // Parses a JSON array of AI commands; each entry targets one light by MAC or one group by
        // numeric id. For each entry the parameters are matched to a light mode, saved on the
        // device or group record, and sent to every device in the control list. After all entries,
        // the full device status goes back to the assistant. Any exception stops the remaining
        // entries and the result notice.
        if (directBackJson == null) return
        try {
            // A TypeToken keeps the generic list type that erasure would otherwise lose, so Gson
            // builds AiDirectBackData items rather than plain maps.
            val type = object : TypeToken<ArrayList<AiDirectBackData<Any>>>() {}.type
            val baseObjList = GsonUtils.fromJson<ArrayList<AiDirectBackData<Any>>>(directBackJson, type)
            LogUtils.e("SceneFragment", "onDirectBack: baseObjList-->$baseObjList")
            // Each entry's parameters are serialised back to JSON text so key names can be tested
            // with contains. Branches are checked in order (power, whiteLight, coloredLight,
            // systemLightEffects, pixelEffects) and the first match wins: text with both power
            // status and whiteLight is handled as power only.
            for (baseObj in baseObjList) {
                // 1. 设备信息数据获取
                val lightFixtureParametersToJson = GsonUtils.toJson(baseObj.light_fixture_parameters)
                var deviceByMac: LightDevice2? = null
                var groupByMac: GroupEntity? = null
                /** 控制设备列表 包含分组 */
                val controlDeviceList = ArrayList<LightDevice2>()
                /** 是否是分组 */
                val isGroup: Boolean = when (baseObj.type) {
                    "light" -> {
                        deviceByMac =
                            LightDataHelper.getDeviceByMac(baseObj.device_id)
                        // A missing device throws here and the catch at the end stops the batch.
                        controlDeviceList.add(deviceByMac!!)
                        false
                    }

                    "group" -> {
                        // device_id is parsed with toInt; a non-numeric id throws and the outer
                        // catch ends the batch.
                        groupByMac = LightDataHelper.getGroupByGroupId(
                            baseObj.device_id.toInt()
                        )
                        controlDeviceList.addAll(
                            LightDataHelper.getDevicesByGroup2(groupByMac)
                        )
                        true
                    }

                    else -> {
                        false
                    }
                }
                // 2.设备信息数据获取
                /** 是否存在绿品 */
                var haveGM = false
                /** 支持双色温 */
                var supportDC = false
                /** 风扇类型 */
                var fanModeType = 0
                /** 色温范围 */
                var deviceCCTRange: Range<Int>
                // Groups take green, dual-CCT and CCT range from group-level config, and
                // fanModeType stays 0 for them; single lights read all four from their device
                // type.
                if (isGroup) {
                    haveGM =
                        DeviceConfigUtil.getGroupGMState(groupByMac!!.groupId) == 2
                    supportDC = DeviceConfigUtil.getGroupSupportDC(groupByMac.groupId)
                    deviceCCTRange = DeviceConfigUtil.getGroupCCTRange(groupByMac.groupId)
                } else {
                    // deviceByMac is null for a type other than "light" or "group"; the !! then
                    // throws and the catch below ends the whole batch, not just this entry.
                    haveGM = DeviceConfigUtil.haveGM(deviceByMac!!.deviceType)
                    supportDC = DeviceConfigUtil.supportDC(deviceByMac.deviceType)
                    fanModeType = DeviceConfigUtil.getFanModeType(deviceByMac.deviceType)
                    deviceCCTRange = DeviceConfigUtil.getDeviceCCTRange(deviceByMac.deviceType)
                }
                //判断是开灯还是关灯
                if (lightFixtureParametersToJson.contains("power") &&
                    lightFixtureParametersToJson.contains("status")) {
                    // Only on and off act; any other status sends nothing, but a refresh is still
                    // posted.
                    val aiLightPowerObj = GsonUtils.fromJson<AiPowerData>(
                        lightFixtureParametersToJson,
                        AiPowerData::class.java
                    )
                    if (aiLightPowerObj.power.status == "on") {
                        // 开灯
                        AiCustomUtils.setPowerStatus(true, controlDeviceList)
                    } else if (aiLightPowerObj.power.status == "off") {
                        // 关灯
                        AiCustomUtils.setPowerStatus(false, controlDeviceList)
                    }
                    //发起化刷新数据通知
                    viewModel.refreshEvent.postValue(null)
                } else if (lightFixtureParametersToJson.contains("whiteLight")) {
                    //控制白光
                    if (lightFixtureParametersToJson.contains("CCT")) {
                        //CCT
                        val cctDataBean = AiCustomUtils.parseAiCCTData(
                            lightFixtureParametersToJson,
                            haveGM,
                            supportDC,
                            fanModeType,
                            deviceCCTRange
                        )
                        // Slot 1 takes the new values and slot 2 is filled with a default bean
                        // only when empty, so an existing second slot is kept. pagerType comes
                        // from AiCustomUtils for mode 1, and the record is saved before the
                        // command is sent.
                        if (cctDataBean != null) {
                            if (isGroup) {
                                // apply returns the group itself, so update() persists the changed
                                // fields; a null group skips both.
                                groupByMac?.apply {
                                    cct1 = GsonUtils.toJson(cctDataBean)
                                    if (cct2 == null) {
                                        cct2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 1)
                                    modeType = 1
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    cct1 = GsonUtils.toJson(cctDataBean)
                                    if (cct2 == null) {
                                        cct2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByDevice(deviceByMac, 1)
                                    modeType = 1
                                }?.update()
                            }
                            AiCustomUtils.sendCctCommand(cctDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("lightSourceLibrary")) {
                        //光源库
                        val libSourceDataBean = AiCustomUtils.parseAiLibSourceData(
                            lightFixtureParametersToJson, haveGM, fanModeType
                        )
                        // Light-source library values use the cctlib slots and mode 14, and the
                        // same CCT command sender as plain CCT.
                        if (libSourceDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    cctlib1 = GsonUtils.toJson(libSourceDataBean)
                                    if (cctlib2 == null) {
                                        cctlib2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByGroup(groupByMac, 14)
                                    modeType = 14
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    cctlib1 = GsonUtils.toJson(libSourceDataBean)
                                    if (cctlib2 == null) {
                                        cctlib2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByDevice(deviceByMac, 14)
                                    modeType = 14
                                }?.update()
                            }
                            AiCustomUtils.sendCctCommand(
                                libSourceDataBean, controlDeviceList
                            )
                        }
                    } else if (lightFixtureParametersToJson.contains("colorFilter")) {
                        //色彩滤镜
                        val colorFilterDataBean = AiCustomUtils.parseAiColorFilterData(
                            lightFixtureParametersToJson, haveGM, fanModeType
                        )
                        // Colour filter values use the cctctob slots and mode 16, again sent
                        // through the CCT sender.
                        if (colorFilterDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    cctctob1 = GsonUtils.toJson(colorFilterDataBean)
                                    if (cctctob2 == null) {
                                        cctctob2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByGroup(groupByMac, 16)
                                    modeType = 16
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    cctctob1 = GsonUtils.toJson(colorFilterDataBean)
                                    if (cctctob2 == null) {
                                        cctctob2 = GsonUtils.toJson(CctDataBean())
                                    }
                                    pagerType =
                                        AiCustomUtils.getPageByDevice(deviceByMac, 16)
                                    modeType = 16
                                }?.update()
                            }
                            AiCustomUtils.sendCctCommand(
                                colorFilterDataBean, controlDeviceList
                            )
                        }
                    }
                } else if (lightFixtureParametersToJson.contains("coloredLight")) {
                    //彩色光
                    if (lightFixtureParametersToJson.contains("HSI")) {
                        //HSI
                        val hsiDataBean =
                            AiCustomUtils.parseAiHSIData(lightFixtureParametersToJson, fanModeType)
                        // Inside coloredLight the checks run HSI, RGBCW, RGB, colorGel, XY, and
                        // only the first match is applied.
                        if (hsiDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    hsi1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsi2 == null) {
                                        hsi2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 2)
                                    modeType = 2
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    hsi1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsi2 == null) {
                                        hsi2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 2)
                                    modeType = 2
                                }?.update()
                            }
                            AiCustomUtils.sendHsiCommand(hsiDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("RGBCW") &&
                        lightFixtureParametersToJson.contains("coolwhite")) {
                        //RGBCW
                        val rgbcwDataBean = AiCustomUtils.parseAiRGBCWData(
                            lightFixtureParametersToJson, fanModeType
                        )
                        // Reached only when the text has both RGBCW and coolwhite; RGBCW text
                        // without coolwhite falls to the RGB branch below, since RGBCW contains
                        // RGB.
                        if (rgbcwDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    // RGBCW beans are serialised with JsonUtils rather than Gson,
                                    // for both the new values and the default second slot.
                                    rgbcw1 = JsonUtils.getRGBCWBeanToJson(rgbcwDataBean)
                                    if (rgbcw2 == null) {
                                        rgbcw2 = JsonUtils.getRGBCWBeanToJson(RGBCWDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 4)
                                    modeType = 4
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    rgbcw1 = JsonUtils.getRGBCWBeanToJson(rgbcwDataBean)
                                    if (rgbcw2 == null) {
                                        rgbcw2 = JsonUtils.getRGBCWBeanToJson(RGBCWDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 4)
                                    modeType = 4
                                }?.update()
                            }
                            AiCustomUtils.sendRgbcwCommand(rgbcwDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("RGB")) {
                        //RGB
                        val hsiDataBean =
                            AiCustomUtils.parseAiRGBData(lightFixtureParametersToJson, fanModeType)
                        // Plain RGB is stored in the hsirgb slots with mode 17 but sent through
                        // the same HSI command sender as HSI.
                        if (hsiDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    hsirgb1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsirgb2 == null) {
                                        hsirgb2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 17)
                                    modeType = 17
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    hsirgb1 = GsonUtils.toJson(hsiDataBean)
                                    if (hsirgb2 == null) {
                                        hsirgb2 = GsonUtils.toJson(HsvDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 17)
                                    modeType = 17
                                }?.update()
                            }
                            AiCustomUtils.sendHsiCommand(hsiDataBean, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("colorGel")) {
                        //色卡GEL
                        val gelsJsons =
                            AiCustomUtils.parseAiGELData(lightFixtureParametersToJson, fanModeType)
                        // GEL values use the gels slots and mode 5; XY below uses the
                        // colorCoordinate slots and mode 30.
                        if (gelsJsons != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    gels1 = GsonUtils.toJson(gelsJsons)
                                    if (gels2 == null) {
                                        gels2 = GsonUtils.toJson(GELSJson())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 5)
                                    modeType = 5
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    gels1 = GsonUtils.toJson(gelsJsons)
                                    if (gels2 == null) {
                                        gels2 = GsonUtils.toJson(GELSJson())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 5)
                                    modeType = 5
                                }?.update()
                            }
                            AiCustomUtils.sendGelCommand(gelsJsons, controlDeviceList)
                        }
                    } else if (lightFixtureParametersToJson.contains("XY")) {
                        //XY
                        val colorCoordinateDataBean = AiCustomUtils.parseAiXYData(
                            lightFixtureParametersToJson, fanModeType
                        )
                        if (colorCoordinateDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    colorCoordinate1 = GsonUtils.toJson(colorCoordinateDataBean)
                                    if (colorCoordinate2 == null) {
                                        colorCoordinate2 = GsonUtils.toJson(ColorCoordinateDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 30)
                                    modeType = 30
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    colorCoordinate1 = GsonUtils.toJson(colorCoordinateDataBean)
                                    if (colorCoordinate2 == null) {
                                        colorCoordinate2 = GsonUtils.toJson(ColorCoordinateDataBean())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 30)
                                    modeType = 30
                                }?.update()
                            }
                            AiCustomUtils.sendXYCommand(colorCoordinateDataBean, controlDeviceList)
                        }
                    }
                } else if (lightFixtureParametersToJson.contains("systemLightEffects")) {
                    //系统灯效
                    if (lightFixtureParametersToJson.contains("0x88")) {
                        //旧场景
                        val scene88DataBean =
                            AiCustomUtils.parseAiSceneOldData(lightFixtureParametersToJson)
                        // sceneType defaults to 1 and is replaced by the group or device
                        // classification. Old scene data is stored and sent only when that value
                        // is 1; any other classification drops the command without sending it.
                        // Unlike other modes, no second slot is seeded here.
                        if (scene88DataBean != null) {
                            var sceneType = 1
                            if (isGroup) {
                                if (groupByMac != null)
                                    sceneType = DeviceConfigUtil.getGroupSceneClassify(groupByMac.groupId)
                            } else {
                                if (deviceByMac != null)
                                    sceneType = DeviceConfigUtil.getSceneClassify(deviceByMac.deviceType)
                            }
                            if (sceneType == 1) {
                                if (isGroup) {
                                    groupByMac?.apply {
                                        scene1 = GsonUtils.toJson(scene88DataBean)
                                        pagerType = AiCustomUtils.getPageByGroup(groupByMac, 3)
                                        modeType = 3
                                    }?.update()
                                } else {
                                    deviceByMac?.apply {
                                        scence1 = GsonUtils.toJson(scene88DataBean)
                                        pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 3)
                                        modeType = 3
                                    }?.update()
                                }
                                AiCustomUtils.sendSceneOldCommand(
                                    scene88DataBean, controlDeviceList
                                )
                            }
                        }
                    } else if (lightFixtureParametersToJson.contains("0x8B")) {
                        //新场景
                        val scene8BDataBean = AiCustomUtils.parseAiSceneData(
                            lightFixtureParametersToJson, RgbMainContrlFragment.sceneClassify
                        )
                        // The new scene data is parsed with the sceneClassify value held by
                        // RgbMainContrlFragment.
                        if (scene8BDataBean != null) {
                            if (isGroup) {
                                groupByMac?.apply {
                                    scene1 = GsonUtils.toJson(scene8BDataBean)
                                    // The existing tempScene1 is read and merged with the new
                                    // scene before being written back; both default second slots
                                    // are seeded together when scene2 is empty.
                                    var sceneObj = JsonUtils.getTempNewSceneEntity(tempScene1)
                                    tempScene1 = GsonUtils.toJson(AiCustomUtils.sceneDataBeanToTempNewSceneEntity(
                                        scene8BDataBean, sceneObj
                                    ))// temp要放在scene后面
                                    if (scene2 == null) {
                                        scene2 = GsonUtils.toJson(SceneDataBean())
                                        tempScene2 = GsonUtils.toJson(TempNewSceneEntity())
                                    }
                                    pagerType = AiCustomUtils.getPageByGroup(groupByMac, 3)
                                    modeType = 3
                                }?.update()
                            } else {
                                deviceByMac?.apply {
                                    scence1 = GsonUtils.toJson(scene8BDataBean)
                                    var sceneObj = JsonUtils.getTempNewSceneEntity(tempScene1)
                                    tempScene1 = GsonUtils.toJson(AiCustomUtils.sceneDataBeanToTempNewSceneEntity(
                                        scene8BDataBean, sceneObj
                                    ))// temp要放在scene后面
                                    if (scence2 == null) {
                                        scence2 = GsonUtils.toJson(SceneDataBean())
                                        tempScene2 = GsonUtils.toJson(TempNewSceneEntity())
                                    }
                                    pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 3)
                                    modeType = 3
                                }?.update()
                            }
                            AiCustomUtils.sendSceneCommand(
                                scene8BDataBean, controlDeviceList
                            )
                        }
                    }
                } else if (lightFixtureParametersToJson.contains("pixelEffects")) {
                    //像素灯
                    var pixel: PixelEffectJson? = null
                    // Pixel sub-modes are tested in this order and only the first match is parsed;
                    // with none of these keys pixel stays null and nothing is saved or sent.
                    if (lightFixtureParametersToJson.contains("colorReplacement")) {
                        // 色彩替换
                        pixel = AiCustomUtils.parseAiPixel1Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("colorAlternate")) {
                        // 色彩交替
                        pixel = AiCustomUtils.parseAiPixel2Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("singleColorMoving")) {
                        // 单色运动
                        pixel = AiCustomUtils.parseAiPixel3Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("twoColorMoving")) {
                        // 双色运动
                        pixel = AiCustomUtils.parseAiPixel4Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("threeColorMoving")) {
                        // 三色运动
                        pixel = AiCustomUtils.parseAiPixel5Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("colorful")) {
                        // 多彩
                        pixel = AiCustomUtils.parseAiPixel6Data(lightFixtureParametersToJson)
                    } else if (lightFixtureParametersToJson.contains("fire")) {
                        // 火焰
                        pixel = AiCustomUtils.parseAiPixel7Data(lightFixtureParametersToJson)
                    }
                    if (pixel != null) {
                        if (isGroup) {
                            groupByMac?.apply {
                                pixel1 = GsonUtils.toJson(pixel)
                                if (pixel2 == null) {
                                    pixel2 = GsonUtils.toJson(PixelEffectJson())
                                }
                                pagerType = AiCustomUtils.getPageByGroup(groupByMac, 6)
                                modeType = 6
                            }?.update()
                        } else {
                            deviceByMac?.apply {
                                pixel1 = GsonUtils.toJson(pixel)
                                if (pixel2 == null) {
                                    pixel2 = GsonUtils.toJson(PixelEffectJson())
                                }
                                pagerType = AiCustomUtils.getPageByDevice(deviceByMac, 6)
                                modeType = 6
                            }?.update()
                        }
                        AiCustomUtils.sendPixelEffectCommand(pixel, controlDeviceList)
                    }
                }
            }
            // AI 灯控执行结果通知
            val lightControlResultDevice = AiCustomUtils.getAllDeviceInfo()
            // Sent once after every entry has been handled; with no dialog present the result is
            // dropped.
            aiAssistantBottomDialog?.apply {
                //Ai 灯控执行结果通知
                sendLightControlResultReturn(lightControlResultDevice)
            }
        } catch (e: Exception) {
            // One bad entry ends processing of the entries after it, but commands already sent are
            // not undone.
            Log.e("SceneFragment", "runDirectBack: e-->$e")
        }
    }


    /**
     * Returns at once on an empty draft. Before sending, the assistant gets the current online and
     * group status; the message is copied so typing after this point does not change what is sent.
     */
    private fun sendMsgToAi() {
        if (aiSendUserMessage.msg.length == 0) return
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
            delay(500)
            // The field is read again after the 500 ms wait because the dialog may have been
            // replaced or cleared by then.
            val aiAssistantBottomDialog: AiAssistantBottomDialog? = aiAssistantBottomDialog
            if (aiAssistantBottomDialog != null) {
                aiAssistantBottomDialog.sendUserMsg(message)
            }
            sendAdvance = false
            aiSendUserMessage.clear()
            binding.etAiInput.setText("")
        }
    }

    /**
     * Hides the soft keyboard before switching the visible input view; RECORD_INPUT also selects
     * the mode icon and the input bar.
     */
    fun setAiOutSideState(aiOutSideState: AiOutSideState) {
        this.aiOutSideState = aiOutSideState
        val currentFocus = getActivity()
        if (currentFocus != null && KeyboardUtils.isSoftInputVisible(currentFocus)) {
            Log.e("SceneFragment", "setAiOutSideState: 软键盘可见---")
            KeyboardUtils.hideSoftInput(getActivity())
        }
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

    /**
     * The floating button position is stored as a JSON Point; a missing value, a parse failure or
     * (0, 0) leaves the view where the layout put it.
     */
    private fun setAiPosition() {
        val jsonStr = PreferenceStore.getInstance().getString(
            "ai_position", null
        )
        if (jsonStr != null) {
            try {
                val sysPt = GsonUtils.fromJson<Point>(jsonStr, Point::class.java)
                if (sysPt != null && (sysPt.x != 0 || sysPt.y != 0)) binding.aiFloatView.setPosition(
                    sysPt.x,
                    sysPt.y
                )
            } catch (_: Exception) {
            }
        }
    }


    /**
     * The view must sit in a ConstraintLayout; the margin is given in dp and converted to pixels.
     */
    private fun setMarginBottom(view: View, marginBottom: Float) {
        val params = view.getLayoutParams() as ConstraintLayout.LayoutParams
        params.bottomMargin = SizeUtils.dp2px(marginBottom)
        view.setLayoutParams(params)
    }

    /**
     * Type 0 gives a 240 dp bubble and type 1 a 120 dp bubble; any other type keeps wrap_content.
     * The popup does not take focus and closes on an outside touch.
     */
    private fun showAiPrompt(message: String?, type: Int) {
        val view = LayoutInflater.from(getActivity()).inflate(2131493417, null)
        val popupWindow = PopupWindow(
            view,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        val bubbleLayout = view.findViewById<BubbleLayout>(R.id.customPopup)
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        when (type) {
            0 -> params.width = SizeUtils.dp2px(240f)
            1 -> params.width = SizeUtils.dp2px(120f)
        }
        bubbleLayout.setLayoutParams(params)
        view.findViewById<TextView>(R.id.tv_bubble).setText(message)
        // Measuring with unspecified specs gives the popup's natural size before it is shown,
        // which the offsets below need.
        view.measure(0, 0)
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.setOutsideTouchable(true)
        popupWindow.setFocusable(false)
        // Centres the bubble's pointer on the floating button. Example: popup 600 px wide, button
        // 150 px, offset 300 - 75 = 225 px.
        bubbleLayout.setTriangleOffset(view.measuredWidth / 2 - binding.aiFloatView.width / 2)
        // Moves the popup from below the button to above it. Example: popup 200 px high, button
        // 150 px, top padding 20 px: yOff = -200 - 150 + 10 = -340.
        val yOff = -view.measuredHeight - binding.aiFloatView.height + binding.aiFloatView.paddingTop / 2
        popupWindow.showAsDropDown(binding.aiFloatView, 0, yOff)
    }

    private fun showDeleteGroupDialog() {
        val bleSwitchDialog = BleSwitchDialog()
        bleSwitchDialog.setMessageText(2131755421)



        bleSwitchDialog.setOnPositiveButtonListener(2131756808
        ) {
            // Membership is removed from devices first. A group already known to the server is
            // kept and marked deleted for the next sync, while one still in the added state has
            // never been synced and is deleted locally.
            val modelGroup = viewModel.currentGroup
            val group = LightDataHelper.getGroupByGroupId(
                modelGroup!!.groupId
            )
            if (group != null) {
                viewModel.needRefreshChannelNum = true

                updateDelGroupId(group.groupId)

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
                DataSyncUtils.syncSceneSilently()
            }
        }
        bleSwitchDialog.setOnNegativeButtonListener(2131755196, null)
        val fragmentManager: FragmentManager = requireFragmentManager()
        bleSwitchDialog.show(fragmentManager, BleSwitchDialog::class.java.simpleName)
    }

    private fun showDeviceMoreBottomSheet() {
        val sheet = DeviceOptionsSheet()
        // Disconnect is offered only for MACs containing a colon whose connection type is not 1;
        // connected state is read from BleManager only then.
        sheet.showDisconnectButton =
            viewModel.currentDevice!!.deviceMac.contains(
                ":"
            ) && DeviceConfigUtil.getConnectionType(viewModel.currentDevice!!.deviceType) != 1
        if (sheet.showDisconnectButton!!) {
            sheet.connected = (
                BleManager.getInstance().isConnected(viewModel.currentDevice!!.deviceMac)
            )
        }
        sheet.setOnRenameListener {

            // 重命名设备

            showDeviceRenameDialog()
        }
        sheet.setOnDisconnectListener {
            // The MAC is recorded as manually disconnected so the view model can tell it from a
            // dropped link.
            viewModel.disconnect(viewModel.currentDevice!!)
            viewModel.manualDisconnectMacList.add(viewModel.currentDevice!!.deviceMac)
            updateSceneInfo()
        }
        sheet.setOnDeleteListener { // 删除设备
            jumpToMultiDelete()
        }
        sheet.show(requireFragmentManager(), DeviceOptionsSheet::class.java.simpleName)
    }

    /**
     * Names are limited to 20 characters. Only a changed name is saved; the record is marked
     * edited unless it is still in the added state, and the scene is then synced in the
     * background. The list is refreshed either way.
     */
    private fun showDeviceRenameDialog() {
        val dialog = RenameDialog()
        dialog.setFirstName(viewModel.currentDevice!!.showName)
        dialog.setLimitNumber(20)
        dialog.setOnRenameListener {
            if (!StringUtils.equals(
                    dialog.finalName,
                    dialog.firstName
                )
            ) {
                val device =
                    getCurrentDevice(viewModel.currentDevice!!.deviceMac)
                if (device != null) {
                    device.setModifiedName(dialog.finalName)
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

    /**
     * The group's channel count is recomputed and the scene reloaded whenever the edit dialog
     * closes.
     */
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

    /**
     * A single-button dialog whose button does not close it by default, so its listener dismisses
     * it explicitly.
     */
    private fun showForceUpdateNoNetworkDialog() {
        if (DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            return
        }
        mNoNetworkDialog.setTitle(2131755604)
        mNoNetworkDialog.setTitleTextColor(Color.WHITE)
        mNoNetworkDialog.setMessageText(2131755615)
        mNoNetworkDialog.setSingleButton(true) // 设置为单按钮对话框
        mNoNetworkDialog.setPositiveNeedDismiss(false) // 使确定按钮默认不关闭对话框
        mNoNetworkDialog.setOnPositiveButtonListener(2131756808) { mNoNetworkDialog.dismiss() }

        val fragmentManager: FragmentManager = requireFragmentManager()
        mNoNetworkDialog.show(fragmentManager, "NoNetworkDialog")
    }

    /**
     * The mask times out after 1000 ms per online device plus 500 ms; example: 3 online devices
     * give 3500 ms. When it closes, loadingEvent is set to false so the view model's state matches
     * the screen.
     */
    private fun showFusionLoadingMaskLayer() {
        if (!DialogUtils.isDialogFragmentShowing(loadingMaskLayout)) {
            if (!loadingMaskLayout.isShowing() && !loadingMaskLayout.isAdded) {
                //计算耗时
                val timeout =
                    LightDataHelper.getOnlineDeviceCount() * 1000L + 500L
                loadingMaskLayout.setTimeout(timeout)
                loadingMaskLayout.setOnDialogDismissListener {
                    viewModel.loadingEvent.value = false
                }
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

    /**
     * Every action of the group menu works on viewModel.currentGroup, which the group list's more
     * button sets before opening this sheet.
     */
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
            showGroupNameSettingDialogReuslt(this, dialog)
        }
        dialog.show(requireFragmentManager(), RenameDialog::class.java.simpleName)
    }

    /**
     * The typed name goes through getGroupUsefulName; a blank result is ignored. A saved group is
     * marked edited unless still in the added state. Groups are reloaded and the dialog closed
     * whether or not anything changed.
     */
    private fun showGroupNameSettingDialogReuslt(
        fragment: SceneFragment,
        dialog: RenameDialog
    ) {
        fragment.viewModel.needRefreshChannelNum = false
        val originName = dialog.finalName
        val firstName = dialog.firstName
        if (!StringUtils.equals(originName, firstName)) {
            val groupName =
                LightDataHelper.getGroupUsefulName(originName)
            if (groupName.trim().isNotEmpty()) {
                val groupId = fragment.viewModel.currentGroup!!.groupId
                val group = LightDataHelper.getGroupByGroupId(groupId)
                if (group != null) {
                    group.groupName = groupName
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

    /**
     * Counters are reset before each show so progress starts from zero. When the dialog closes,
     * the channel count is refreshed, the scene reloaded unless another activity was opened, the
     * connect action reset and the SL90 check re-armed.
     */
    private fun showReconnectDialog() {
        if (!DialogUtils.isDialogFragmentShowing(reconnectDialog) &&
            !reconnectDialog.isShowing()
        ) {
            viewModel.reconnectSuccessNum = 0
            viewModel.reconnectFailNum = 0
            viewModel.reconnectTotalNum = 0
            //设置弹窗隐藏回调
            reconnectDialog.setOnDismissListener {
                viewModel.needRefreshChannelNum = true
                if (!viewModel.isJumpActivity()) {
                    updateSceneInfo()
                }
                viewModel.connectActionMode = ConnectActionMode.IDLE
                viewModel.needCheckSL90 = true
            }
            reconnectDialog.setContext(context)
            reconnectDialog.show(requireFragmentManager(), ReconnectDialog::class.java.simpleName)
        }

    }

    /**
     * The system prompt is requested only after the user accepts the explanation; a refusal sends
     * them to this app's settings page.
     */
    @SuppressLint("CheckResult")
    private fun showRequestMicroPermission(rxPermissions: RxPermissions) {
        val commonDialog = CommonDialog()
        commonDialog.setTitle(getString(R.string.mic_permission_teach_title))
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
        // The isAdded check also blocks a second show while a previous show transaction is still
        // pending.
        if (!DialogUtils.isDialogFragmentShowing(mSL90TipDialog) &&
            !mSL90TipDialog.isAdded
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

    /**
     * Offers the same two actions as the list's own add buttons.
     */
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

    /**
     * Both lists empty shows the empty tip with text for the active tab; an empty active tab alone
     * shows the tip for that tab; otherwise the active tab's list is shown. The tab-highlight
     * block after this then sets list visibility from deviceTab, and the bottom buttons are
     * updated last.
     */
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

        try {

            // This block runs after the visibility rules above and sets which recycler view is
            // visible from deviceTab's activated state.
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

    /**
     * On the devices tab with devices, the action button sits left of scene_bottom_line with a 15
     * dp margin; on the groups tab with groups, the -1 values clear the side constraint and 0 ties
     * both sides to the parent, which centres it. Empty lists hide it.
     */
    private fun updateBottomButton() {
        if (viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS) {
            if (viewModel.deviceList.size > 0) {
                binding.deviceBottomBar.visibility = View.VISIBLE
                binding.deviceBottomButton.visibility = View.VISIBLE
                binding.deviceBottomDivider.visibility = View.VISIBLE
                binding.bottomActionButton.visibility = View.VISIBLE
                val layoutParams = binding.bottomActionButton.layoutParams
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = R.id.scene_bottom_line
                params.setMarginEnd(SizeUtils.dp2px(15f))
                params.endToEnd = -1
                params.startToStart = -1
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
                params.endToStart = -1
                params.setMarginEnd(0)
                params.endToEnd = 0
                params.startToStart = 0
                binding.bottomActionButton.layoutParams = params
            } else {
                binding.bottomActionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the deleted id from both local and server membership lists. The primary id then
     * falls back to the first remaining entry or 0. Example: groupIdInts [3, 5] minus 3 leaves [5]
     * and groupId 5; removing 5 as well leaves [] and groupId 0. Only changed devices are marked
     * edited and saved.
     */
    private fun updateDelGroupId(delGroupId: Int) {

        val devices = LightDataHelper.getDevicesByGroupId2(delGroupId)
        if (devices.isNotEmpty()) {
            for(device in devices) {
                var needUpdate = false
                if (device.groupIdInts.contains(delGroupId)) {
                    device.removeGroupId(delGroupId)
                    if (device.groupIdInts.isEmpty()) {
                        device.groupId = 0
                    } else {
                        device.groupId = device.groupIdInts[0]
                    }
                    needUpdate = true
                }


                if (device.serverGroupIdInts.contains(delGroupId)) {
                    device.removeServerGroupId(delGroupId)
                    if (device.serverGroupIdInts.isEmpty()) {
                        device.serverGroupId = 0
                    } else {
                        device.serverGroupId = device.serverGroupIdInts[0]
                    }
                    needUpdate = true
                }

                if (needUpdate) {
                    if (device.realStatus != DataSyncStatus.ADD.code) {
                        device.realStatus = DataSyncStatus.EDIT.code
                    }
                    device.update()
                }
            }
        }
    }

    /**
     * The group header sits under the device list when there are devices, and under the device
     * count view otherwise.
     */
    private fun updateGroupNumLocation() {
        if (viewModel.deviceList.size > 0) {
            val groupNumLyLayoutParams = binding.groupNumLayout.layoutParams
            val groupParams = groupNumLyLayoutParams as ConstraintLayout.LayoutParams
            groupParams.topToBottom = binding.deviceRecyclerView.id
            binding.groupNumLayout.layoutParams = groupParams
        } else {
            val groupNumLyLayoutParams = binding.groupNumLayout.layoutParams
            val groupParams = groupNumLyLayoutParams as ConstraintLayout.LayoutParams
            groupParams.topToBottom = binding.deviceNumView.id
            binding.groupNumLayout.layoutParams = groupParams
        }
    }


    /**
     * Reloads devices and groups into the lists the adapters already hold, notifies each adapter
     * right after its load, then refreshes counts, visibility, header position and bottom buttons
     * in that order.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun updateSceneInfo() {
        viewModel.loadDevice() //加载设备列表
        sceneDeviceAdapter.notifyDataSetChanged()
        viewModel.loadGroup()
        sceneGroupAdapter.notifyDataSetChanged()
        viewModel.updateSceneNum() //更新顶部布灯数量
        updateDataAreaVisible() // 更新页面显示布局
        updateGroupNumLocation()
        updateBottomButton()
    }


    /**
     * Returns null for blank input, a URI without a query, a query without a mac key, or a string
     * that is not a valid URI. Keys and values are URL-decoded; a part without = gets an empty
     * value, and a repeated key keeps its last value. Example: id=7&mac=AA%3ABB yields AA:BB.
     */
    fun extractMacAddressFromUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        return try {
            val url = URI(url)
            val query = url.query
            query?.split("&")?.associate {
                val parts = it.split("=")
                val key = parts.getOrNull(0) ?: ""
                val value = parts.getOrNull(1) ?: ""
                Pair(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
            }?.get("mac")
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Opens this app's details page in system settings; a null context gives a URI with no
     * package.
     */
    fun goToAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.setData(uri)

        // Add FLAG_ACTIVITY_NEW_TASK flag to start in a new task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    var packageNames = arrayOf(
        ".toutiao",
        ".ss",
        ".lark",
        ".taobao",
        ".gm",
        ".alimama",
        ".letv",
        ".qtds",
        ".pinduoduo"
    )

    var chunk: Long = 0


    /**
     * 互斥锁，保证mHandler.handleMessage()立即返回
     * *
     */
    private var mIsReady = true
    override fun initVariableId(): Int {
        return 22
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return 2131493224
    }

    /**
     * Any message under this token reloads the whole scene.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Messenger.getDefault().register(this, "messenger_update_switch_power_status") {
            updateSceneInfo()
        }
    }

    /**
     * The back callback is registered with this fragment as owner, so it only intercepts back
     * presses while the fragment is started and is removed when it is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.e("AC------onAttach")
        // Press back twice within two seconds to exit the app
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort(getString(2131755751))
                    exitTime = System.currentTimeMillis()
                } else {
                    App.getInstance().exit()
                    AppManager.getAppManager().AppExit()
                }
                LogUtils.e("back", "back----->")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Order matters: nfcDialog exists before reader mode starts, and the scene is read from
     * arguments before initBluetoothAdapter, whose permission check reads viewModel.scene.
     */
    override fun initData() {
        super.initData()
        LogUtils.e("AC------initData")

        activity?.let {
            StatusBarUtils.setStatusBarTranslucent(it)
        }
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.llTop,
            10f,
            App.getInstance().mApplication
        )


        //实例化nfc弹窗
        nfcDialog = BleConnectDialog.newInstance()
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        enableReaderMode()

        if (arguments != null) {
            viewModel.scene.value = requireArguments()
                .getParcelable("KEY_SCENE")

            viewModel.isFromControlDelete = requireArguments().getBoolean("KEY_IS_FROM_CONTROL_DELETE", false)
            LogUtils.e(viewModel.scene.value)

            // App.currentScene is filled from arguments only when empty; a scene set by the drawer
            // before starting this fragment is kept.
            if(App.getInstance().currentScene == null)
                App.getInstance().currentScene = viewModel.scene.value
        }
        viewModel.setNeedRefreshChannelNum(true)

        initBluetoothAdapter()
        // 注册广播接收者，监听蓝牙状态变化
        registerBluetoothReceiver()

        viewModel.loadIsDemoScene()
        speechRecognizerHelper = SpeechRecognizerHelper(requireContext())

        activity?.let {
            // While the keyboard has any height, the add and favourites buttons are hidden, then
            // shown again when it closes.
            KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                val visibility = if (height > 0) View.INVISIBLE else View.VISIBLE
                binding.ivAdd.visibility = visibility
                binding.ivFavorites.visibility = visibility
            }
        }
    }

    /**
     * Listeners are attached right after show; they only fire on later button taps, so the order
     * does not lose any tap.
     */
    fun showAppStart() {
        if (App.getInstance().currentScene.isDemoScene) {
            return
        }

        if (App.getInstance().user.isGuestMode) {
            return
        }

        if (!DialogUtils.isDialogFragmentShowing(mAppStartDialog)) {
            mAppStartDialog.show(requireFragmentManager(), RateAppDialog::class.java.simpleName)
            mAppStartDialog.setJumpKeFuListener {
                startContainerActivity(ReportFragment::class.java.canonicalName)
            }

            mAppStartDialog.setJumpGooglePlayListener {
                goToGooglePlayComment(activity?.packageName.toString())
            }

        }
    }


    /**
     * initView must run before initViewEvent so the adapters are attached before listeners are
     * set, and initDataEvent follows so observers see ready views. In a demo scene the AI button
     * and demo tip are hidden and the add and favourites buttons move to a 30 dp bottom margin.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        LogUtils.e("AC------initViewObservable")

        binding.tabBar.isActivated = true

        initView()
        isChina = false
        //加载ai悬浮窗开关
        if (!App.getInstance().currentScene.isDemoScene) {
            viewModel.canShowAi(App.getInstance().user.email)
        } else {
            binding.aiFloatView.visibility = View.GONE
            binding.demoTip.visibility = View.GONE
            setMarginBottom(binding.ivAdd, 30f)
            setMarginBottom(binding.ivFavorites, 30f)
        }

        initViewEvent()

        initDataEvent()
        initNavigationViewEvent()


        if (isChina) {
            // Two exact phrases open fixed screens; any other result stops the platform recogniser
            // and restarts dictation through xunFeiVoiceDictationUtils.
            xunFeiVoiceDictationUtils.setSpeechCallback { text ->
                activity?.runOnUiThread {
                    if (text == "视觉灯系列免费灯光视频教程") {
                        startContainerActivity(
                            SceneCollectionFragment::class.java.canonicalName
                        )
                    } else if (text == "关于年终的相关事项" || text == "年终的相关事项") {
                        startContainerActivity(
                            IndexEndFragment::class.java.canonicalName
                        )
                    } else {
                        speechRecognizerHelper?.stopListening()
                        startTalkXunFei()
                    }
                }
            }
        }
    }

    /**
     * Only the location settings result is handled: with GPS on the BLE connection starts,
     * otherwise a toast is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            if (checkGPSIsOpen()) {
                viewModel.initSceneBleConnection()
            } else {
                ToastUtils.showShort(2131756572)
            }
        }
    }

    private fun getINPUT_MIN_BOTTOM(): Float {
        return (-resources.getDimensionPixelOffset(R.dimen.dp_46)).toFloat()
    }

    private fun getSCROLL_MIN_BOTTOM(): Float {
        return (-resources.getDimensionPixelOffset(R.dimen.dp_55)).toFloat()
    }

    private fun getSCROLL_NORMAL_BOTTOM(): Float {
        return 0f
    }

    private fun getINPUT_NORMAL_BOTTOM(): Int {
        return 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        LogUtils.e("AC------onResume")

        // The floating AI button is visible only when ai_show, a non-demo scene and
        // ai_show_floating all hold; both preferences default to true.
        if (PreferenceStore.getInstance().getBoolean("ai_show", true)
        ) {
            if (!App.getInstance().currentScene.isDemoScene) {

                if (PreferenceStore.getInstance()
                        .getBoolean("ai_show_floating", true)
                ) {
                    binding.aiFloatView.visibility = View.VISIBLE
                    setAiPosition()


                } else {
                    binding.aiFloatView.visibility = View.GONE
                }
            }else  binding.aiFloatView.visibility = View.GONE
        }else  binding.aiFloatView.visibility = View.GONE




        viewModel.setFragmentGone(false)
        if (BleManager.getInstance().isBlueEnable) {
            updateSceneInfo()

            // On Android 12+ any missing Bluetooth permission returns at once, which also skips
            // the reconnect and start-dialog steps below.
            if (Build.VERSION.SDK_INT >= VERSION_CODES.S) {
                for (p in listOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                    .filter {
                        ContextCompat.checkSelfPermission(
                            requireActivity(), it
                        ) != PackageManager.PERMISSION_GRANTED
                    }) {
                    return
                }
            }


            // Reconnection is scheduled 1 s later only when no scan is running, the scene is not
            // the demo and some device is offline; onPause removes it if the user leaves first.
            if (!viewModel.isScanning &&
                !App.getInstance().currentScene.isDemoScene &&
                viewModel.isHaveOfflineDevice) {
                mUiHandler.postDelayed({ viewModel.initSceneBleConnection() }, 1000)
            }
        } else {
            // With Bluetooth off the lists are read straight from the store, the groups are
            // mirrored into App.currentGroupList, and the user is asked to turn Bluetooth on.
            viewModel.deviceList.clear()
            viewModel.deviceList.addAll(LightDataHelper.getDeviceByScene(viewModel.scene.value!!))
            sceneDeviceAdapter.notifyDataSetChanged()

            viewModel.groupList.clear()
            viewModel.groupList.addAll(LightDataHelper.getGroupByScene(viewModel.scene.value!!))
            App.getInstance().currentGroupList.clear()
            App.getInstance().currentGroupList.addAll(viewModel.groupList)
            sceneGroupAdapter.notifyDataSetChanged()
            openBleSwitch()
        }


        // The start dialog is requested only when both preference flags are true.
        if (PreferenceStore.getInstance().getBoolean("show_start_dialog", false) &&
            PreferenceStore.getInstance().getBoolean("show_start_dialog_key", false)) {
            viewModel.showStartDialog(
                App.getInstance().user.email,
                requireContext()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("AC------onPause")


        // Leaving the screen hides the reconnect dialog, stops any scan and records this scene as
        // the last one, then drops all queued handler work, including the delayed reconnect.
        hideReconnectDialog()
        viewModel.setFragmentGone(true)
        if (viewModel.isScanning) {
            BleManager.getInstance().cancelScan()
            viewModel.setScanning(false)
        }

        App.getInstance().lastScene = viewModel.scene.value!!

        mUiHandler.removeCallbacksAndMessages(null)
        viewModel.removeCallbacksAndMessages()
    }


    /**
     * Only results for REQUEST_CODE_PERMISSION are handled; each granted permission is passed on
     * separately and denials are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_PERMISSION) {

            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }


    }

    private fun clickDeviceOrGroup() {}

    /**
     * Declares a non-null result, while getSoldafenDevice exposes null, which jumpToAddNfcDevice
     * uses to tell stored devices from new ones.
     */
    private fun getCurrentDevice(mac: String): LightDevice2 {
        return LightDataHelper.getDeviceByMac(mac)
    }

    private fun getSoldafenDevice(mac: String): LightDevice2? {
        return LightDataHelper.getDeviceByMac(mac) ?: null
    }

    private fun startTalkXunFei() = xunFeiVoiceDictationUtils.runAsrAudio()

    /**
     * The recognised text is written to etInput and to the draft, which is tagged as voice input
     * so sendMsgToAi forwards that mode.
     */
    private fun startTalk() {
        speechRecognizerHelper?.startListening(object : SpeechRecognizerHelper.SpeakListener {
            override fun speakResult(msg: String) {
                LogUtils.e("SceneFragment", "speakResult: $msg")
                binding.etInput.setText(msg)
                aiSendUserMessage.msg = msg
                aiSendUserMessage.inputMode = "voice"
            }

            override fun speakError(errorMsg: String) {
                LogUtils.e("SceneFragment", "speakError: $errorMsg")
            }
        })
    }

    /**
     * Unregisters the receiver registered in initData and releases the dictation helper.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterBluetoothReceiver()
        xunFeiVoiceDictationUtils.unInit()
    }

    private fun unregisterBluetoothReceiver() {
        requireActivity().unregisterReceiver(mBluetoothReceiver)
    }
}
