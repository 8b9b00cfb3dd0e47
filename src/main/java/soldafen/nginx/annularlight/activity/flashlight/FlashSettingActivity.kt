/*
 * Edits the settings of one flash device. It copies the device, its BLE handle and firmware info
 * from the launching intent into the view model. Trigger method, channel, group and 2.4G id
 * changes are sent to the hardware at once, through BleDeviceControl writes or the view model's
 * send24GParameterData. Other options open child screens for result, and onActivityResult copies
 * their answers onto currentFlashLightDevice and rebinds the view. Rename and delete go through
 * dialogs that work on the device list from LightDataHelper and then run a silent scene sync.
 * Leaving by back or the device icon returns RESULT_OK with the possibly edited device.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.fragment.SceneFragment
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel
import unnamed.ManualParamRepository
import unnamed.BleDeviceControl
import unnamed.DeleteConfirmDialog
import unnamed.DeviceCommandBuilder
import unnamed.DeviceConfigUtil
import unnamed.EditDeviceUtil
import unnamed.FlashSettingBinding
import unnamed.InputDialog2
import unnamed.LightDataHelper
import unnamed.LightDevice2
import unnamed.SpinnerListAdapter
import unnamed.StatusBarUtils
import unnamed.ToastUtils2
import unnamed.ToolUtils
import java.util.Timer
import java.util.TimerTask

class FlashSettingActivity : BaseActivity<FlashSettingBinding?, FlashSettingViewModel?>() {
    /**
     * Set after burst, time-lapse and CCT results when the newly enabled option coincides with a
     * flashMode value: 2 for burst, 1 for time lapse, any non-zero value for CCT.
     */
    var changeFlashModeTag = false
    private var delDialog: DeleteConfirmDialog? = null
    /**
     * Read from the intent; when true, finishing a delete also opens the scene screen instead of
     * only returning to the caller.
     */
    var isLastDev = false
    /**
     * Cached result of DeviceSupport.isSupportFlashType for the current device; it decides whether
     * the flash-type row or the CCT row is shown.
     */
    private var isSupportFlashType = false
    /**
     * Snapshot of all stored devices taken in initData; rename and delete search it by MAC, and
     * renameDevice edits its entries in place.
     */
    private var soldafenDevices: List<LightDevice2?>? = null
    /**
     * Together with isSpGrpFirst, these flags start true so each spinner's first selection
     * callback is swallowed; each flips to false on its first callback.
     */
    var isSpChFirst = true
    var isSpGrpFirst = true

    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDATE_UI_DELETE_DEVICE) {
                // Hides the loading view that the delete confirmation made visible.
                binding!!.loadingView.visibility = View.GONE
                Log.e("TAG_SettingActivity", "UPDAT_UI_DELETE_DEVICE->")
                if (isLastDev) {
                    // The result is set and the screen finished first; the scene screen then opens
                    // with the app's current scene as its argument.
                    finishByResult()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "KEY_SCENE",
                        App.getInstance().currentScene
                    )
                    startContainerActivity(
                        SceneFragment::class.java.canonicalName,
                        bundle
                    )
                } else {
                    // The name is cleared before finishByResult so the device returned to the
                    // caller carries the cleared name.
                    viewModel!!.currentFlashLightDevice.deviceName = ""
                    finishByResult()
                }
            } else if (msg.what == UPDATE_UI_DELETE_DEVICE_BACK) {
                Log.e("TAG_SettingActivity", "UPDAT_UI_DELETE_DEVICE->")
                // Goes through onBackPressed, which returns the result the same way finishByResult
                // does.
                onBackPressed()
            }
        }
    }

    private fun bindingData() {
        // Pushes the current device object into the binding and executes pending bindings at once,
        // so edits made in place on the device show immediately. It is called after init, on each
        // mRefreshEvent and after every accepted child result.
        binding!!.setVariable(6, viewModel!!.currentFlashLightDevice)
        binding!!.executePendingBindings()
    }

    private fun finishByResult() {
        // The caller gets a flag asking it to reload, plus the device object itself, under
        // FlashMainContrlFragment's keys.
        val intent = Intent()
        intent.putExtra(FlashMainContrlFragment.KEY_NEED_UPDATE_FLASH_DATA, true)
        intent.putExtra(FlashMainContrlFragment.KEY_FLASH_DEVICE, viewModel!!.currentFlashLightDevice)
        setResult(Activity.RESULT_OK, intent)
        viewModel!!.finish()
    }

    /**
     * Linear scan comparing deviceMac for exact equality; returns the first match, or null when
     * the list is empty or nothing matches.
     */
    private fun getDeviceForMac(mac: String): LightDevice2? {
        // Throws if soldafenDevices has not been loaded; initData loads it before any click handler
        // can run.
        if (soldafenDevices!!.size > 0) {
            for (next in soldafenDevices!!) {
                if (next!!.deviceMac == mac) {
                    return next
                }
            }
        }
        return null
    }

    /**
     * Wires every row, spinner, text field and switch. Options needing a sub-screen are started
     * for result with distinct request codes; inline controls write to the device right away.
     */
    private fun initOnClickEvents() {
        binding!!.deviceIcon.setOnClickListener { view: View? -> finishByResult() }
        // Burst mode is offered as a two-option list. Index 0 means on, so selectedIndex is 0 when
        // burst is on and 1 when it is off; onActivityResult maps index 0 back to true.
        binding!!.rowFlash.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putInt("commandType", 0)
            bundle.putString("optionTitle", getString(2131755800))
            bundle.putString("option1", resources.getString(2131755582))
            bundle.putString("option2", resources.getString(2131755486))
            bundle.putBoolean("isShowSubDes", false)
            bundle.putString(
                "optionDes",
                getString(2131755802) + "\n" + getString(
                    2131755801
                )
            )
            bundle.putInt(
                "selectedIndex",
                if (!viewModel!!.currentFlashLightDevice.isBurstMode) 1 else 0
            )
            bundle.putParcelable(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice)
            startActivityForResult(
                Intent(this@FlashSettingActivity, OptionActivity::class.java).putExtras(
                    bundle
                ),
                BURST_MODE_REQUEST_CODE
            )
        }
        // Same two-option pattern for CCT mode, with commandType 1: CCT on → index 0, off → index
        // 1.
        binding!!.rowTimer.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putInt("commandType", 1)
            bundle.putString("optionTitle", getString(2131755808))
            bundle.putString("option1", resources.getString(2131755582))
            bundle.putString("option2", resources.getString(2131755486))
            bundle.putBoolean("isShowSubDes", false)
            bundle.putString(
                "optionDes",
                getString(2131755810) + "\n" + getString(
                    2131755835
                )
            )
            bundle.putInt(
                "selectedIndex",
                if (!viewModel!!.currentFlashLightDevice.isCCTMode) 1 else 0
            )
            bundle.putParcelable(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice)
            startActivityForResult(
                Intent(
                    this@FlashSettingActivity,
                    OptionActivity::class.java
                ).putExtras(bundle), CCT_MODE_REQUEST_CODE
            )
        }
        // The current flashType value is passed as the selected index; FlashTypeActivity's answer
        // is applied under FLASH_TYPE_REQUEST_CODE.
        binding!!.rowPower.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putInt("selectedIndex", viewModel!!.currentFlashLightDevice.flashType)
            bundle.putParcelable(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice)
            startActivityForResult(
                Intent(this@FlashSettingActivity, FlashTypeActivity::class.java).putExtras(
                    bundle
                ),
                FLASH_TYPE_REQUEST_CODE
            )
        }
        // Time-lapse state and delay are passed as-is. The result is both stored and written to
        // the device in onActivityResult.
        binding!!.rowExtra7.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putBoolean("isTimeLapse", viewModel!!.currentFlashLightDevice.isTimeLapse)
            bundle.putInt("timeLapseDelay", viewModel!!.currentFlashLightDevice.timeLapseDelay)
            startActivityForResult(
                Intent(this@FlashSettingActivity, TimeLapseActivity::class.java).putExtras(
                    bundle
                ),
                TIME_LAPSE_REQUEST_CODE
            )
        }
        // Unlike burst and CCT, the selected index here is MOTIFMode itself, so 0 is CONT and 1 is
        // INTER.
        binding!!.rowExtra1.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putInt("commandType", 2)
            bundle.putString("optionTitle", getString(2131755842))
            bundle.putString("option1", "CONT")
            bundle.putString("option2", "INTER")
            bundle.putBoolean("isShowSubDes", true)
            bundle.putString(
                "subDes1",
                getString(2131755841)
            )
            bundle.putString(
                "subDes2",
                getString(2131755843)
            )
            bundle.putString("optionDes", "")
            bundle.putInt("selectedIndex", viewModel!!.currentFlashLightDevice.MOTIFMode)
            bundle.putParcelable(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice)
            startActivityForResult(
                Intent(this@FlashSettingActivity, OptionActivity::class.java).putExtras(
                    bundle
                ),
                MOTIF_MODE_REQUEST_CODE
            )
        }
        binding!!.settingsContainer.setOnClickListener { view: View? ->
            switchTriggerMethod(0)
            Timer().schedule(SendParameterTask(), 100)
        }
        // Row-to-mode mapping: rowExtra3 → 1, rowExtra4 → 2, rowExtra2 → 3. Any non-zero mode also
        // resets flashMode (see switchTriggerMethod).
        binding!!.rowExtra3.setOnClickListener { view: View? -> switchTriggerMethod(1) }
        binding!!.rowExtra4.setOnClickListener { view: View? -> switchTriggerMethod(2) }
        binding!!.rowExtra2.setOnClickListener { view: View? -> switchTriggerMethod(3) }
        binding!!.rowExtra5.setOnClickListener { view: View? ->
            val deviceForMac = getDeviceForMac(
                viewModel!!.currentMac!!
            )
            deviceForMac?.let { toShowDialogConnctStation(0, 0, it) }
        }
        binding!!.rowSpeed.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putBoolean("isCallBackPrompt", viewModel!!.currentFlashLightDevice.isCallBackPrompt)
            bundle.putInt("standbyTime", viewModel!!.currentFlashLightDevice.standbyTime)
            bundle.putInt("powerStep", viewModel!!.currentFlashLightDevice.powerStep)
            bundle.putInt("powerDisplayMode", viewModel!!.currentFlashLightDevice.powerDisplayMode)
            bundle.putInt("screenStandbyTime", viewModel!!.currentFlashLightDevice.screenStandbyTime)
            bundle.putParcelable(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE, viewModel!!.flashBleDevice)
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel!!.mDeviceVersion)
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel!!.mServerVersion)
            bundle.putParcelable("KEY_SERVER_JSON", viewModel!!.mFirmwareJsonObject)
            bundle.putInt("key_x_system_state", viewModel!!.currentFlashLightDevice.xSystem)
            startActivityForResult(
                Intent(
                    this@FlashSettingActivity,
                    FlashAdvancedSettingActivity::class.java
                ).putExtras(bundle), ADVANCED_SETTING_REQUEST_CODE
            )
        }
        // Channels are shown as "1".."32" while ch is 1-based, so list position = ch - 1; for
        // example, ch 5 sits at position 4.
        val arrayList = ArrayList<String>()
        for (i in 1..32) {
            arrayList.add(i.toString())
        }
        val spinnerListAdapter = SpinnerListAdapter(arrayList, applicationContext)
        spinnerListAdapter.setSelectedIndex(viewModel!!.currentFlashLightDevice.ch - 1)
        binding!!.modeSpinner.adapter = spinnerListAdapter
        // Groups are the letters A–E and grp is used directly as the 0-based position, so grp 2
        // shows "C".
        val arrayList2 = ArrayList<String?>()
        arrayList2.add("A")
        arrayList2.add("B")
        arrayList2.add("C")
        arrayList2.add("D")
        arrayList2.add("E")
        val spinnerListAdapter2 = SpinnerListAdapter(arrayList2, applicationContext)
        spinnerListAdapter2.setSelectedIndex(viewModel!!.currentFlashLightDevice.grp)
        binding!!.frequencySpinner.adapter = spinnerListAdapter2
        // Selections are set before the listeners are attached.
        binding!!.modeSpinner.setSelection(viewModel!!.currentFlashLightDevice.ch - 1)
        binding!!.frequencySpinner.setSelection(viewModel!!.currentFlashLightDevice.grp)
        // The first selection callback comes from attaching the adapter and is ignored
        binding!!.modeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (isSpChFirst) {
                    isSpChFirst = false
                } else {
                    // Maps position back to the 1-based channel (position 0 → ch 1), keeps the
                    // adapter's highlight in step, then sends the parameters.
                    viewModel!!.currentFlashLightDevice.ch = position + 1
                    spinnerListAdapter.setSelectedIndex(viewModel!!.currentFlashLightDevice.ch - 1)
                    viewModel!!.send24GParameterData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding!!.frequencySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (isSpGrpFirst) {
                        isSpGrpFirst = false
                    } else {
                        // Group position is stored unchanged, for example position 4 ("E") → grp
                        // 4.
                        viewModel!!.currentFlashLightDevice.grp = position
                        spinnerListAdapter2.setSelectedIndex(viewModel!!.currentFlashLightDevice.grp)
                        viewModel!!.send24GParameterData()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // Input is restricted by a range filter built from 1 and 99.
        binding!!.et24gId.filters = arrayOf<InputFilter>(ToolUtils.getNumberRangeFilter(1, 99))
        binding!!.et24gId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Cleared text sets id 0 rather than leaving the previous value.
                if (s.length > 0) {
                    viewModel!!.currentFlashLightDevice.id = s.toString().toInt()
                } else {
                    viewModel!!.currentFlashLightDevice.id = 0
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Parameters are sent after every edit, including when the field is cleared.
                viewModel!!.send24GParameterData()
            }
        })
        // Turning the switch on takes the id from the field (0 if empty) and shows it; turning it
        // off forces id 0 and hides the field. The parameters are sent in both cases.
        binding!!.enableSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (binding!!.et24gId.text != null && binding!!.et24gId.text.length > 0) {
                    viewModel!!.currentFlashLightDevice.id =
                        binding!!.et24gId.text.toString().toInt()
                } else {
                    viewModel!!.currentFlashLightDevice.id = 0
                }
                binding!!.et24gId.visibility = View.VISIBLE
            } else {
                viewModel!!.currentFlashLightDevice.id = 0
                binding!!.et24gId.visibility = View.GONE
            }
            viewModel!!.send24GParameterData()
        }
        binding!!.rowStrobe.setOnClickListener { view: View? ->
            val deviceForMac = getDeviceForMac(
                viewModel!!.currentMac!!
            )
            deviceForMac?.let { showMultiDeleteDialog(it) }
        }
    }

    /**
     * An empty name only shows a toast. Otherwise the first device with a matching MAC gets the
     * new name, is saved with update() and triggers a sync; if no device matches, nothing changes.
     */
    private fun renameDevice(mac: String, name: String) {
        if (name.isNotEmpty()) {
            for (next in soldafenDevices!!) {
                if (next!!.deviceMac == mac) {
                    next.modifiedName = name
                    viewModel!!.currentFlashLightDevice.deviceName = name
                    // A device still marked ADD keeps that status, so an add that has not been
                    // synced yet is not turned into an edit.
                    if (next.realStatus != DataSyncStatus.ADD.code) {
                        next.realStatus = DataSyncStatus.EDIT.code
                    }
                    next.update()
                    DataSyncUtils.syncSceneSilently()
                    return
                }
            }
            return
        }
        ToastUtils2.showShort(2131755961)
    }

    /**
     * On confirm, a current MAC without ":" skips all local deletion and posts the finish message
     * at once. Otherwise the device is deleted by connection type, a sync runs, the loading view
     * shows, and the screen finishes 500 ms later through mUiHandler.
     */
    private fun showMultiDeleteDialog(device: LightDevice2) {
        delDialog = DeleteConfirmDialog()
        delDialog!!.setOnPositiveButtonListener {
            if (!viewModel!!.currentMac!!.contains(":")) {
                mUiHandler.sendEmptyMessage(UPDATE_UI_DELETE_DEVICE)
                delDialog!!.dismiss()
                return@setOnPositiveButtonListener
            }
            val deviceList = ArrayList<LightDevice2>()
            // Connection type 1 uses the list-based 2.4G delete; device type 23 also clears its
            // stored manual parameters by MAC before the usual BLE delete.
            if (DeviceConfigUtil.getConnectionType(device.deviceType) == 1) {
                deviceList.add(device)
                EditDeviceUtil.delete24GBleDeviceList(deviceList)
            } else if (device.deviceType == 23) {
                ManualParamRepository.deletePageStatusByMac(device.deviceMac)
                EditDeviceUtil.delOldBleDevice(device)
            } else {
                EditDeviceUtil.delOldBleDevice(device)
            }
            DataSyncUtils.syncSceneSilently()
            mUiHandler.sendEmptyMessageDelayed(UPDATE_UI_DELETE_DEVICE, 500)
            binding!!.loadingView.visibility = View.VISIBLE
        }
        delDialog!!.show(supportFragmentManager, DeleteConfirmDialog::class.java.simpleName)
    }

    private fun switchTriggerMethod(mode: Int) {
        // Updates the observable used by the UI and the device model, then writes the trigger-mode
        // command to the device. The local state changes even if the write fails.
        viewModel!!.triggerMethod.set(mode)
        viewModel!!.currentFlashLightDevice.triggerMethod = mode
        BleDeviceControl.getInstance().write(
            DeviceCommandBuilder.getInstance().switchTriggerMode(mode),
            viewModel!!.flashBleDevice
        )
        if (mode != 0) {
            // Any trigger method other than 0 forces flashMode back to 0.
            viewModel!!.currentFlashLightDevice.flashMode = 0
        }
    }

    override fun initData() {
        // Each extra is read only when extras exist; the two getParcelable calls with !! throw if
        // the device or BLE handle is missing.
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding!!.rlTitle, 10f, App.getInstance().mApplication
        )
        val extras = intent.extras
        if (extras != null) {
            viewModel!!.currentMac = extras.getString("current_mac")
            viewModel!!.deviceName.set(extras.getString("device_name"))
            isLastDev = extras.getBoolean(FlashMainContrlFragment.KEY_FLASH_IS_LAST_DEV)
            viewModel!!.currentFlashLightDevice =
                extras.getParcelable<FlashLightDevice>(FlashMainContrlFragment.KEY_FLASH_DEVICE)!!
            viewModel!!.flashBleDevice =
                extras.getParcelable<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!!
            viewModel!!.triggerMethod.set(viewModel!!.currentFlashLightDevice.triggerMethod)
            viewModel!!.mDeviceVersion = extras.getParcelable<FirmwareVersion>("KEY_DEVICE_VERSION")
            viewModel!!.mServerVersion = extras.getParcelable<FirmwareVersion>("KEY_SERVER_VERSION")
            viewModel!!.mFirmwareJsonObject = extras.getParcelable<FirmwareJsonObject>("KEY_SERVER_JSON")
        }
        // Records the flash mode as it was on entry, before any edit on this screen.
        viewModel!!.mStartflashMode = viewModel!!.currentFlashLightDevice.flashMode
        viewModel!!.read()
        // Must load before the MAC lookups just below and before the rename and delete handlers.
        this.soldafenDevices = LightDataHelper.getAllDevice()
        bindingData()
        // Every refresh event from the view model rebinds the current device to the view.
        viewModel!!.mRefreshEvent.observe(this) { v -> bindingData() }
        if (viewModel!!.currentMac != null) {
            val deviceForMac =
                getDeviceForMac(viewModel!!.currentMac!!)
            if (deviceForMac != null) {
                // Devices supporting a flash type show the flash-type row and its label; the
                // others show the CCT row instead. If the MAC is unknown, neither visibility is
                // changed here.
                val isSupportFlashType = DeviceSupport.isSupportFlashType(deviceForMac.deviceType)
                this.isSupportFlashType = isSupportFlashType
                if (isSupportFlashType) {
                    binding!!.rowPower.visibility = View.VISIBLE
                    binding!!.rowTimer.visibility = View.GONE
                    updateFlashType()
                } else {
                    binding!!.rowPower.visibility = View.GONE
                    binding!!.rowTimer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled child screens leave the device untouched and skip the rebind.
        if (resultCode == RESULT_OK) {
            if (requestCode == BURST_MODE_REQUEST_CODE) {
                // For example, choosing index 0 sets burst on, and index 1 (or a missing extra)
                // sets it off.
                viewModel!!.currentFlashLightDevice.isBurstMode =
                    intent?.getIntExtra(OptionActivity.OPTION_INDEX, 0) == 0
                this.changeFlashModeTag =
                    viewModel!!.currentFlashLightDevice.isBurstMode && viewModel!!.currentFlashLightDevice.flashMode == 2
            } else if (requestCode == TIME_LAPSE_REQUEST_CODE) {
                // Time lapse is the only child result that is also written to the device from
                // here; the others just update the model.
                val booleanExtra = intent?.getBooleanExtra(TimeLapseActivity.TIME_LAPSE_IS_OPEN, false)
                val intExtra = intent?.getIntExtra(TimeLapseActivity.TIME_LAPSE_DELAY, 0)
                viewModel!!.currentFlashLightDevice.isTimeLapse = booleanExtra!!
                viewModel!!.currentFlashLightDevice.timeLapseDelay = intExtra!!
                changeFlashModeTag =
                    viewModel!!.currentFlashLightDevice.isTimeLapse && viewModel!!.currentFlashLightDevice.flashMode == 1
                BleDeviceControl.getInstance()
                    .write(
                        DeviceCommandBuilder.getInstance().setTimeLapseData(
                            viewModel!!.currentFlashLightDevice.isTimeLapse,
                            viewModel!!.currentFlashLightDevice.timeLapseDelay
                        ), viewModel!!.flashBleDevice
                    )
            } else if (requestCode == CCT_MODE_REQUEST_CODE) {
                // Same mapping as burst mode: index 0 → CCT on.
                viewModel!!.currentFlashLightDevice.isCCTMode =
                    intent?.getIntExtra(OptionActivity.OPTION_INDEX, 0) == 0
                changeFlashModeTag =
                    viewModel!!.currentFlashLightDevice.isCCTMode && viewModel!!.currentFlashLightDevice.flashMode != 0
            } else if (requestCode == MOTIF_MODE_REQUEST_CODE) {
                viewModel!!.currentFlashLightDevice.MOTIFMode = intent?.getIntExtra(OptionActivity.OPTION_INDEX, 0)!!
            } else if (requestCode == ADVANCED_SETTING_REQUEST_CODE) {
                viewModel!!.currentFlashLightDevice.isCallBackPrompt =
                    intent?.getBooleanExtra(StandbyTimeActivity.IS_CALLBACK_PROMPT, false)!!
                viewModel!!.currentFlashLightDevice.standbyTime =
                    intent.getIntExtra(StandbyTimeActivity.STANDBY_TIME, 0)
                viewModel!!.currentFlashLightDevice.powerStep =
                    intent.getIntExtra(StandbyTimeActivity.POWER_STEP, 0)
                viewModel!!.currentFlashLightDevice.powerDisplayMode =
                    intent.getIntExtra(StandbyTimeActivity.POWER_DISPLAY_MODE, 0)
                viewModel!!.currentFlashLightDevice.screenStandbyTime =
                    intent.getIntExtra(StandbyTimeActivity.SCREEN_STANDBY_TIME, 0)
            } else if (requestCode == FLASH_TYPE_REQUEST_CODE) {
                // Index 1 turns CCT mode on and any other index turns it off; the label is then
                // refreshed.
                var intExtra = intent?.getIntExtra(OptionActivity.OPTION_INDEX, 0)
                if (intExtra == null) {
                    intExtra = 0
                }
                viewModel!!.currentFlashLightDevice.flashType = intExtra
                if (intExtra == 1) {
                    viewModel!!.currentFlashLightDevice.isCCTMode = true
                } else {
                    viewModel!!.currentFlashLightDevice.isCCTMode = false
                }
                updateFlashType()
            }
            // Rebinds once for any accepted result so the rows show the new values.
            bindingData()
        }
    }

    /**
     * Mode 0 is a rename dialog prefilled with the current name; mode 1 is a delete prompt. The
     * type value is passed straight to InputDialog2.
     */
    fun toShowDialogConnctStation(type: Int, mode: Int, device: LightDevice2) {
        val editDialog = InputDialog2(this@FlashSettingActivity, type, 0)
        if (mode == 0) {
            editDialog.setTitle(resources.getString(2131755773))
            editDialog.setEditText(viewModel!!.deviceName.get())
        } else if (mode == 1) {
            editDialog.setCount(resources.getString(2131755771))
            editDialog.setYex(resources.getString(2131755765))
        }
        editDialog.setYesOnclickListener(null) { name ->
            if (mode == 0) {
                // For a current MAC without ":", only the displayed name changes and nothing is
                // saved; otherwise the stored device is renamed and synced too.
                if (!viewModel!!.currentMac!!.contains(":")) {
                    viewModel!!.deviceName.set(name)
                } else {
                    viewModel!!.deviceName.set(name)
                    renameDevice(viewModel!!.currentMac!!, name)
                }
            } else if (mode == 1) {
                // Delete path: a MAC without ":" just closes the dialog; otherwise the device is
                // deleted by connection type and a sync follows, without the 500 ms finish used by
                // showMultiDeleteDialog.
                if (!viewModel!!.currentMac!!.contains(":")) {
                    editDialog.dismiss()
                    return@setYesOnclickListener
                }
                if (DeviceConfigUtil.getConnectionType(device.deviceType) == 1) {
                    val deviceList = ArrayList<LightDevice2>()
                    deviceList.add(device)
                    EditDeviceUtil.delete24GBleDeviceList(deviceList)
                } else {
                    EditDeviceUtil.delOldBleDevice(device)
                }
                DataSyncUtils.syncSceneSilently()
            }
            editDialog.dismiss()
        }
        editDialog.setNoOnclickListener(null) { editDialog.dismiss() }
        editDialog.show()
    }

    private fun updateFlashType() {
        // Posted to the UI thread. Values 0, 1 and 2 each get their own label; any other value
        // falls back to the same label as 0.
        runOnUiThread {
            when (viewModel!!.currentFlashLightDevice.flashType) {
                0 -> binding!!.flashTypeText.text = resources.getString(2131755878)
                1 -> binding!!.flashTypeText.text = resources.getString(2131755876)
                2 -> binding!!.flashTypeText.text = resources.getString(2131755879)
                else -> binding!!.flashTypeText.text = resources.getString(2131755878)
            }
        }
    }

    override fun initVariableId(): Int {
        return 22
    }

    override fun initContentView(bundle: Bundle?): Int {
        return 2131492930
    }

    private fun initView() {
        initOnClickEvents()
    }

    /**
     * Replaces the default back behaviour, so backing out always returns the edited device to the
     * caller.
     */
    override fun onBackPressed() {
        finishByResult()
    }

    /**
     * Timer task used by the trigger-0 click; it runs the parameter send on the Timer's thread,
     * not the UI thread.
     */
    private inner class SendParameterTask : TimerTask() {
        override fun run() {
            viewModel!!.send24GParameterData()
        }
    }

    companion object {
        /**
         * Request codes 1–6 tell the child screens apart in onActivityResult; the 1000x values are
         * message codes for mUiHandler.
         */
        val BURST_MODE_REQUEST_CODE = 0x1
        val TIME_LAPSE_REQUEST_CODE = 0x2
        val CCT_MODE_REQUEST_CODE = 0x3
        val MOTIF_MODE_REQUEST_CODE = 0x4
        val ADVANCED_SETTING_REQUEST_CODE = 0x5
        val FLASH_TYPE_REQUEST_CODE = 0x6
        val UPDATE_UI_DELETE_DEVICE = 10001
        val UPDATE_UI_RENAME_SUCCESS = 10002
        val UPDATE_UI_DELETE_DEVICE_BACK = 10003
    }
}
