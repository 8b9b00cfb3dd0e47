package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.ai.AiAssistantBottomDialog
import soldafen.nginx.annularlight.ai.AiSendUserMessage
import soldafen.nginx.annularlight.ai.SpeechRecognizerHelper
import soldafen.nginx.annularlight.ai.XunFeiVoiceDictationUtils
import soldafen.nginx.annularlight.ui.adapter.SceneDeviceAdapter
import soldafen.nginx.annularlight.ui.adapter.SceneGroupAdapter
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.AppManager
import unnamed.AppStartDialog
import unnamed.BleConnectDialog
import unnamed.BleManager
import unnamed.DeviceInfo
import unnamed.DeviceRepository
import unnamed.FragmentSceneBinding
import unnamed.Messenger
import unnamed.PreferenceStore
import unnamed.StatusBarUtils
import unnamed.TipDialogs

class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {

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

    private enum class AiOutSideState {
        //文字模式
        TEXT_INPUT,

        //默认语音模式
        RECORD_INPUT,

        //黑色语音模式
        RECORD_UNINPUT
    }

    var chunk: Long = 0


    /**
     * 互斥锁，保证mHandler.handleMessage()立即返回
     * *
     */
    private var mIsReady = true

    /**
     * Main-looper handler with no message handling of its own; it only runs posted Runnables, so
     * onPause can drop every pending one with removeCallbacksAndMessages(null).
     */
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {}
    private val mBluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The intent is assumed non-null; a null broadcast intent throws here.
            val action = intent!!.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing EXTRA_STATE yields -1, which matches no branch and is ignored.
                val status = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, -1
                )
                when (status) {
                    // Only a switch to off refreshes the scene; turning on is left for onResume to
                    // pick up.
                    BluetoothAdapter.STATE_OFF -> updateSceneInfo()
                    BluetoothAdapter.STATE_ON -> {
                    }
                    else -> {}
                }
            } else if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
                // ACL connect and disconnect events are only logged; they change no scene state.
                Log.e("xf", "ACTION_ACL_CONNECTED")
                return
            } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                Log.e("xf", "ACTION_ACL_DISCONNECTED")
                return
            } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED) {
                Log.e("xf", "ACTION_ACL_DISCONNECT_REQUESTED")
                return
            }
        }
    }

    var nfcJumpDeviceTime: Long = 0

    private var isChina = false

    private val sceneDeviceAdapter = SceneDeviceAdapter()
    private val sceneGroupAdapter = SceneGroupAdapter()

    private val xunFeiVoiceDictationUtils = XunFeiVoiceDictationUtils()

    private var exitTime: Long = 0
    private lateinit var nfcDialog: BleConnectDialog
    private var nfcAdapter: NfcAdapter? = null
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Messenger.getDefault().register(this, "messenger_update_switch_power_status") {
            updateSceneInfo()
        }
    }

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
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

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
            // The scene may be absent from the arguments; later code dereferences scene.value with
            // !!, so a fragment opened without KEY_SCENE crashes in onResume or onPause.
            viewModel.scene.value = requireArguments()
                .getParcelable("KEY_SCENE")

            viewModel.isFromControlDelete = requireArguments().getBoolean("KEY_IS_FROM_CONTROL_DELETE", false)
            LogUtils.e(viewModel.scene.value)

            // The scene from the arguments becomes the app-wide current scene only when none is
            // set yet; an existing one is kept.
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
            KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                val visibility = if (height > 0) View.INVISIBLE else View.VISIBLE
                binding.ivAdd.visibility = visibility
                binding.ivFavorites.visibility = visibility
            }
        }
    }

    private val mAppStartDialog = AppStartDialog()

    fun showAppStart() {
        // Demo scenes and guest users never see the start dialog.
        if (App.getInstance().currentScene.isDemoScene) {
            return
        }

        if (App.getInstance().user.isGuestMode) {
            return
        }

        // Guards against showing the same dialog instance twice, which a DialogFragment does not
        // allow.
        if (!TipDialogs.isDialogFragmentShowing(mAppStartDialog)) {
            mAppStartDialog.show(requireFragmentManager(), AppStartDialog::class.java.simpleName)
            mAppStartDialog.setJumpKeFuListener {
                startContainerActivity(ReportFragment::class.java.canonicalName)
            }

            mAppStartDialog.setJumpGooglePlayListener {
                goToGooglePlayComment(activity?.packageName.toString())
            }

        }
    }

    private var speechRecognizerHelper: SpeechRecognizerHelper? = null


    override fun initViewObservable() {
        super.initViewObservable()
        LogUtils.e("AC------initViewObservable")

        binding.tabBar.isActivated = true

        initView()
        // isChina is forced to false right here, so the voice-command callback below is never
        // installed in this method.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the return from the location settings screen; BLE connection starts
        // only if GPS is now on.
        if (requestCode == 1) {
            if (checkGPSIsOpen()) {
                viewModel.initSceneBleConnection()
            } else {
                ToastUtils.showShort(2131756572)
            }
        }
    }

    private fun getINPUT_MIN_BOTTOM(): Float {
        // Negative offsets move the views below their normal bottom edge; the normal positions are
        // 0.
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

            // On Android 12 (S) and later, a missing BLUETOOTH_SCAN or BLUETOOTH_CONNECT
            // permission ends onResume here. The automatic reconnect and the start-dialog check
            // below are then skipped.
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


            if (!viewModel.isScanning &&
                !App.getInstance().currentScene.isDemoScene &&
                viewModel.isHaveOfflineDevice) {
                // Reconnection is delayed by 1 s and posted on mUiHandler so that onPause can
                // cancel it if the user leaves first.
                mUiHandler.postDelayed({ viewModel.initSceneBleConnection() }, 1000)
            }
        } else {
            // With Bluetooth off, the lists are rebuilt from stored data for the current scene,
            // and the app-wide group list is kept in step with the view model.
            viewModel.deviceList.clear()
            viewModel.deviceList.addAll(DeviceRepository.getDeviceByScene(viewModel.scene.value!!))
            sceneDeviceAdapter.notifyDataSetChanged()

            viewModel.groupList.clear()
            viewModel.groupList.addAll(DeviceRepository.getGroupByScene(viewModel.scene.value!!))
            App.getInstance().currentGroupList.clear()
            App.getInstance().currentGroupList.addAll(viewModel.groupList)
            sceneGroupAdapter.notifyDataSetChanged()
            openBleSwitch()
        }


        // The start dialog is requested only when both preference flags are true; each defaults to
        // false.
        if (PreferenceStore.getInstance().getBoolean("show_start_dialog", false) &&
            PreferenceStore.getInstance().getBoolean("show_start_dialog_key", false)) {
            viewModel.showStartDialog(
                App.getInstance().user.email,
                requireContext()
            )
        }
    }

    private fun setAiPosition() {
        val x = PreferenceStore.getInstance()
            .getFloat("float_x", -10F)
        val y = PreferenceStore.getInstance()
            .getFloat("float_y", -10F)
        // The saved position is applied only when both coordinates are positive and inside the
        // screen less a 180 px by 400 px margin. The defaults of -10 keep the layout position.
        // Example: a 1080-wide screen accepts x values from 1 to 899.
        if (x > 0 && y > 0 && x < (ScreenUtils.getScreenWidth() - 180) && y < (ScreenUtils.getScreenHeight() - 400)) {
            // The 20 px offset is added on every restore.
            binding.aiFloatView.x = x + 20f
            binding.aiFloatView.y = y + 20f
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("AC------onPause")


        hideReconnectDialog()
        viewModel.setFragmentGone(true)
        // Scanning stops when the fragment leaves the screen, so the scanner does not keep running
        // in the background.
        if (viewModel.isScanning) {
            BleManager.getInstance().cancelScan()
            viewModel.setScanning(false)
        }

        // Throws if no scene was ever set.
        App.getInstance().lastScene = viewModel.scene.value!!

        // Drops the pending delayed reconnect from onResume.
        mUiHandler.removeCallbacksAndMessages(null)
        viewModel.removeCallbacksAndMessages()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code 2 handles each permission on its own; only RECORD_AUDIO triggers an action,
        // which starts dictation.
        if (requestCode == 2) {

            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i]);
                    }
                }
            }
        }


    }
    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.RECORD_AUDIO -> {
                startTalkXunFei()
            }
        }
    }
    var aiAssistantBottomDialog: AiAssistantBottomDialog? = null
    private lateinit var aiSendUserMessage: AiSendUserMessage

    private fun clickDeviceOrGroup() {}

    private fun getCurrentDevice(mac: String): DeviceInfo {
        return DeviceRepository.getDeviceByMac(mac)
    }

    private fun getSoldafenDevice(mac: String): DeviceInfo? {
        // The elvis with null has no effect; the result is whatever getDeviceByMac returns.
        return DeviceRepository.getDeviceByMac(mac) ?: null
    }

    private fun startTalk() {
        speechRecognizerHelper?.startListening(object : SpeechRecognizerHelper.SpeakListener {
            override fun speakResult(msg: String) {
                LogUtils.e("SceneFragment", "speakResult: $msg")
                binding.etInput.setText(msg)
                // aiSendUserMessage is lateinit; a speech result that arrives before it is
                // assigned throws UninitializedPropertyAccessException.
                aiSendUserMessage.msg = msg
                aiSendUserMessage.inputMode = "voice"
            }

            override fun speakError(errorMsg: String) {
                LogUtils.e("SceneFragment", "speakError: $errorMsg")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterBluetoothReceiver()
        xunFeiVoiceDictationUtils.unInit()
    }

    private fun unregisterBluetoothReceiver() {
        requireActivity().unregisterReceiver(mBluetoothReceiver)
    }

    private fun goToGooglePlayComment(packageName: String) {
        try {
            val uri = "market://details?id=$packageName".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val uri = "https://play.google.com/store/apps/details?id=$packageName".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    companion object
}
