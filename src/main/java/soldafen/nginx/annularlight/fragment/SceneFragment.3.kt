package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.ai.AiSendUserMessage
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView
import soldafen.nginx.annularlight.ui.adapter.SceneDeviceAdapter
import soldafen.nginx.annularlight.ui.adapter.SceneGroupAdapter
import soldafen.nginx.annularlight.viewmodel.SceneViewModel
import unnamed.BleManager
import unnamed.DeviceClassifyUtils
import unnamed.DeviceLimitDialog
import unnamed.FragmentSceneBinding
import unnamed.MacAddressUtils

class SceneFragment : PortraitBaseFragment<FragmentSceneBinding, SceneViewModel>() {
    private var lastClickTime: Long = 0

    private val sceneDeviceAdapter = SceneDeviceAdapter()
    internal val sceneGroupAdapter = SceneGroupAdapter()


    private var aiOutSideState = SceneFragment.AiOutSideState.TEXT_INPUT
    private val UPDAT_UI = 0

    @SuppressLint("HandlerLeak")
    private lateinit var mUiHandler:Handler
    private lateinit var aiSendUserMessage: AiSendUserMessage

    enum class AiOutSideState {
        TEXT_INPUT, RECORD_INPUT, RECORD_UNINPUT
    }

    companion object

    @SuppressLint("ResourceAsColor", "ClickableViewAccessibility", "CheckResult")
    private fun initViewEvent() {
        binding.svScene.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onSceneScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        binding.tvDeviceTab.setOnClickListener { view -> onDeviceTabClick(view) }
        binding.tvGroupTab.setOnClickListener { view -> onGroupTabClick(view) }
        binding.ivSceneMenu.setOnClickListener { view -> onSceneMenuClick(view) }
        binding.ivAdd.setOnClickListener { view -> onAddClick(view) }
        binding.ivEdit.setOnClickListener { view -> onEditClick(view) }
        binding.ivInputSwitch.setOnClickListener { view -> onInputSwitchClick(view) }
        binding.tvHoldToTalk.setOnTouchListener { view, event -> onHoldToTalkTouch(view, event) }
        binding.etAiMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                Log.e("SceneFragment", "onTextChanged: tempStr-->$text")
                aiSendUserMessage.setMsg(text)
                // An emptied text box returns the message's input mode to keyboard.
                if (s?.length == 0) {
                    aiSendUserMessage.setInputMode("keyboard")
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.ivAiSend.setOnClickListener { view -> onAiSendClick(view) }
        binding.ivAiClose.setOnClickListener { view -> onAiCloseClick(view) }

        sceneDeviceAdapter.setOnItemClickListener { position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within 1.5 s
            if (currentTimeMillis - lastClickTime < 1500L) {
                lastClickTime = currentTimeMillis
                return@setOnItemClickListener
            }
            lastClickTime = currentTimeMillis
            // The 1.5 s click throttle is shared with the group list through lastClickTime, so a
            // device tap also suppresses a group tap that follows within 1.5 s, and the reverse.
            // Rapid taps keep refreshing the timestamp, so a burst stays blocked until 1.5 s pass
            // with no tap.
            viewModel.currentDevice = getCurrentDevice(viewModel.deviceList[position].deviceMac)
            if (App.getInstance().currentScene.isDemoScene) {
                var deviceMac = viewModel?.currentDevice?.deviceMac
                // Demo-scene devices may store a MAC that is not a valid BLE address; "AA:" is
                // prefixed and saved via update() so getRemoteDevice below receives a parsable
                // address. The rewrite is persisted, so a later tap finds a BLE MAC and skips this
                // step.
                if (!MacAddressUtils.getInstance().isBleMac(deviceMac)) {
                    deviceMac = "AA:" + viewModel?.currentDevice?.deviceMac
                    viewModel?.currentDevice?.deviceMac = deviceMac
                    viewModel?.currentDevice?.update()
                    Log.e("TAG", "initViewEvent: \u7ec4\u88c5mac\u5730\u5740$deviceMac")
                }
                // getRemoteDevice throws IllegalArgumentException for an address that is not a
                // valid Bluetooth MAC, which is why the address is repaired first.
                val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                App.getInstance().mDevice = BleDevice(remoteDevice)
                viewModel.jumpToDeviceControl(viewModel.currentDevice!!, ByteArray(0))
            } else {
                // Only classify values 1, 5 and 7 read parameters from the device before control
                // opens; every other type jumps straight to the control screen with an empty
                // payload.
                if (DeviceClassifyUtils.getDeviceClassify(viewModel.currentDevice!!.deviceType) != 5
                    && DeviceClassifyUtils.getDeviceClassify(viewModel.currentDevice!!.deviceType) != 7
                    && DeviceClassifyUtils.getDeviceClassify(viewModel.currentDevice!!.deviceType) != 1
                ) {
                    viewModel.jumpToDeviceControl(viewModel.currentDevice!!, ByteArray(0))
                    return@setOnItemClickListener
                }
                viewModel.getDeviceParameters()
            }
        }
        sceneDeviceAdapter.setOnItemFindLightListener { }
        sceneDeviceAdapter.setOnItemSwitchListener { position, isOn ->
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.switchDevice(position, isOn)
            }
        }
        sceneDeviceAdapter.setOnItemMoreClickListener { position ->
            viewModel.loadDevice()
            viewModel.currentDevice = getCurrentDevice(viewModel.deviceList[position].deviceMac)
            showDeviceMoreBottomSheet()
        }

        // A fold or unfold changes how many rows the group adapter shows, so the whole list is
        // redrawn instead of a single item.
        sceneGroupAdapter.setOnFoldChangeListener {
            sceneGroupAdapter.notifyDataSetChanged()
        }
        sceneGroupAdapter.setOnItemClickListener { position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore clicks that follow the previous one within 1.5 s
            if (currentTimeMillis - lastClickTime < 1500L) {
                lastClickTime = currentTimeMillis
                return@setOnItemClickListener
            }
            lastClickTime = currentTimeMillis
            // Bluetooth off: a request to enable it is made and the tap is dropped; the user must
            // tap again once it is on.
            if (!BleManager.getInstance().bluetoothAdapter.isEnabled) {
                BleManager.getInstance().enableBluetooth()
                return@setOnItemClickListener
            }
            // From API 31 scanning and connecting need the runtime BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT permissions; only the missing ones are requested, and group
            // control opens only when both are granted. Older versions open it directly.
            if (Build.VERSION.SDK_INT >= 31) {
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
        binding.ivListMode.setOnClickListener { view -> onListModeClick(view) }
        binding.ivAiHistory.setOnClickListener { view -> onAiHistoryClick(view) }
        binding.ivAiAssistant.setOnClickListener(DraggableMagneticImageView.OnClickListener { view ->
            onAiAssistantClick(view)
        })
        // Posted after all listeners are set, so the first UI update sees a fully wired view.
        mUiHandler.sendEmptyMessage(UPDAT_UI)
    }

    private fun onSceneScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val rect = Rect()
        binding.layoutTopBar.getGlobalVisibleRect(rect)
        val headerRect = Rect()
        binding.layoutListHeader.getGlobalVisibleRect(headerRect)
        // The header's trigger line is moved 11 dp down its top edge, and its height is set to the
        // top bar's height, so both rectangles are compared at equal size.
        headerRect.top = headerRect.top + SizeUtils.dp2px(11.0f)
        headerRect.bottom = rect.bottom - rect.top + headerRect.top
        // Once the top bar's visible rect reaches or passes the shifted header, the header is
        // treated as covered: the top bar is removed and the float bar hidden. Both list modes
        // currently give the same visibility.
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
        if (viewModel.UI_STATUS == viewModel.UI_DEVICES_STATUS) {
            val size = viewModel.deviceList.size
            // Guest users are stopped at exactly 50 devices; the check uses ==, so a list already
            // above 50 is not blocked here.
            if (App.getInstance().user.isGuestMode && size == 50) {
                DeviceLimitDialog().show(requireActivity().supportFragmentManager, "limite_thirty_devices_dialog")
            } else {
                jumpToAddDevice()
            }
        } else {
            jumpToCreateGroup()
        }
    }

    private fun onInputSwitchClick(view: View) {
        when (aiOutSideState) {
            AiOutSideState.TEXT_INPUT -> {
                // RxPermissions needs an attached activity; while detached, the switch tap does
                // nothing.
                val permissions = activity?.let { RxPermissions(it) }
                if (permissions != null) {
                    // Record mode is entered only with RECORD_AUDIO already granted; otherwise the
                    // permission prompt is shown and the state stays TEXT_INPUT.
                    if (permissions.isGranted("android.permission.RECORD_AUDIO")) {
                        setAiOutSideState(AiOutSideState.RECORD_UNINPUT)
                    } else {
                        showRequestMicroPermission(permissions)
                    }
                }
            }
            // RECORD_INPUT is ignored here, so the mode cannot be switched while recording is in
            // progress.
            AiOutSideState.RECORD_UNINPUT -> setAiOutSideState(AiOutSideState.TEXT_INPUT)
            else -> {}
        }
    }

    private fun onHoldToTalkTouch(view: View, event: MotionEvent): Boolean {
        // Any text message is cleared on every touch event, before the event is handled, so a
        // voice message never carries leftover typed text.
        aiSendUserMessage.clear()
        return handleTouchEvent(event)
    }

}
